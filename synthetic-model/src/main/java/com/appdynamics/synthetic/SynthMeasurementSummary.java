/*
 * Holds the listing view of one measurement: account, agent and agent group, app key, browser
 * code, creation time, network profile name, schedule id, session outcome and a required status
 * code. It extends Addressable, and one of its two constructors passes an id up to it. Unknown
 * JSON properties are ignored when it is read.
 */
package com.appdynamics.synthetic;

import com.appdynamics.eum.rest.dto.Addressable;
import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.validation.constraints.NotNull;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthMeasurementSummary extends Addressable {
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.measurement.summary";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION1_0 = MEDIA_TYPE_JSON + ";v=1.0";
    // LATEST VERSION - below
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION1_0;

    public String account;
    public String agentId;
    public String appKey;
    public String browserCode;

    /**
     * created uses the same Joda serializer pair as the spec's scheduleUpdated, so both share one
     * wire format.
     */
    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime created;

    public String networkProfileName;
    public String scheduleId;
    public SynthErrorCode sessionErrorCode;
    public SynthSessionStatus sessionStatus;
    /**
     * statusCode is the only constrained field here; every other field may be null.
     */
    @NotNull
    public SynthMeasurementStatusCode statusCode;
    public String agentGroupId;

    public SynthMeasurementSummary() {
        super();
    }

    public SynthMeasurementSummary(String id) {
        super(id);
    }
}
