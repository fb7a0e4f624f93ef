/*
 * Models one measurement resource: the agent that ran it, when it was created and started, and its
 * status, spec and result. It builds on Addressable for its id. Fluent setters fill the fields,
 * and the two timestamps go through custom Joda serializers. Several versioned media type strings
 * are defined here, with LATEST pointing at v=1.4.
 */
package com.appdynamics.synthetic;

import com.appdynamics.eum.rest.dto.Addressable;
import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthMeasurement extends Addressable {
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.measurement";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION_1_4 = MEDIA_TYPE_JSON + ";v=1.4";
    public static final String MEDIA_TYPE_JSON_VERSION_1_3 = MEDIA_TYPE_JSON + ";v=1.3";
    public static final String MEDIA_TYPE_JSON_VERSION_1_2 = MEDIA_TYPE_JSON + ";v=1.2";
    public static final String MEDIA_TYPE_JSON_VERSION_1_1 = MEDIA_TYPE_JSON + ";v=1.1";
    public static final String MEDIA_TYPE_JSON_VERSION_1_0 = MEDIA_TYPE_JSON + ";v=1.0";

    /**
     * LATEST points at the v=1.4 string, so adding a newer version means updating this alias as
     * well.
     */
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_4;

    public String agentId;

    /**
     * The custom Joda serializer and deserializer control how this timestamp is written to and
     * read from JSON, and started uses the same pair.
     */
    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime created;

    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime started;

    public SynthMeasurementStatus status;
    public SynthMeasurementSpec spec;
    public SynthMeasurementResult result;

    /**
     * A no-argument constructor that leaves the id unset, which a JSON library can use to create
     * the object before filling its fields.
     */
    public SynthMeasurement() {
    }

    /**
     * This hands the id to Addressable, which stores it.
     */
    public SynthMeasurement(String id) {
        super(id);
    }

    public SynthMeasurement withAgentId(String value) {
        this.agentId = value;
        return this;
    }

    public SynthMeasurement withCreated(DateTime value) {
        this.created = value;
        return this;
    }

    public SynthMeasurement withStarted(DateTime value) {
        this.started = value;
        return this;
    }

    public SynthMeasurement withStatus(SynthMeasurementStatus value) {
        this.status = value;
        return this;
    }

    public SynthMeasurement withSpec(SynthMeasurementSpec value) {
        this.spec = value;
        return this;
    }

    public SynthMeasurement withResult(SynthMeasurementResult value) {
        this.result = value;
        return this;
    }

    /**
     * The string includes only status, spec and result.
     */
    @Override
    public String toString() {
        return "SynthMeasurement{" +
                "status=" + status +
                ", spec=" + spec +
                ", result=" + result +
                '}';
    }
}
