/*
 * Holds the state recorded for one coordinate: the SynthCoordinate key, a measurement id, an
 * availability state string, created and updated Joda times, and a SynthMeasurementCorrelation.
 * The fields are public for Jackson and can be filled by chained with-methods that return this.
 * Unlike the event types, it has a single media-type version, 1.0.
 */
package com.appdynamics.synthetic;

import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthCoordinateState {
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.job.coordinate";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON + ";v=1.0";
    public SynthCoordinate coordinate;
    public String measurementId;
    /**
     * The Java name differs from the wire name because JSON uses healthState. Renaming this field
     * leaves the payload unchanged, but removing the annotation would change it.
     */
    @JsonProperty("healthState")
    public String availabilityState;
    /**
     * Created and updated each use the same Joda serializer pair as the event timestamp; nothing
     * here orders them or sets them automatically.
     */
    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime created;
    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime updated;
    public SynthMeasurementCorrelation correlation;

    public SynthCoordinateState withCoordinate(SynthCoordinate coordinate) {
        this.coordinate = coordinate;
        return this;
    }

    public SynthCoordinateState withMeasurementId(String measurementId) {
        this.measurementId = measurementId;
        return this;
    }

    /**
     * The setter keeps the Java name, so builders write availability while the serialized output
     * says healthState.
     */
    public SynthCoordinateState withAvailabilityState(String availabilityState) {
        this.availabilityState = availabilityState;
        return this;
    }

    public SynthCoordinateState withCreated(DateTime created) {
        this.created = created;
        return this;
    }

    public SynthCoordinateState withUpdated(DateTime updated) {
        this.updated = updated;
        return this;
    }

    public SynthCoordinateState withCorrelation(SynthMeasurementCorrelation correlation) {
        this.correlation = correlation;
        return this;
    }

    /**
     * Nests the coordinate's and the correlation's own toString output.
     */
    @Override
    public String toString() {
        return "SynthCoordinateState{" +
                "coordinate=" + coordinate +
                ", measurementId='" + measurementId + '\'' +
                ", availabilityState='" + availabilityState + '\'' +
                ", created=" + created +
                ", updated=" + updated +
                ", correlation=" + correlation +
                '}';
    }
}
