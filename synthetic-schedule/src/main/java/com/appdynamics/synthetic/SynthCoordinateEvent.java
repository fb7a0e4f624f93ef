/*
 * Carries one coordinate event as a mutable JSON bean: identifiers, a Joda timestamp, enum
 * severity, type and category, and error details. Each with-method sets one field and returns
 * this, so a builder chain can fill any subset in any order. Fields that are never set stay null,
 * or 0 for scriptExitCode. The constants give the versioned content-type strings for this payload.
 */
package com.appdynamics.synthetic;

import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthCoordinateEvent {
    /**
     * Versioned types are built by appending +json and then a ;v= parameter, so
     * MEDIA_TYPE_JSON_VERSION_1_0 ends in +json;v=1.0.
     */
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.coord.event";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    /**
     * LATEST is pinned to 1.2 by this literal, so moving to a new version means editing it here;
     * the 1.1 and 1.0 strings remain separate constants.
     */
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON + ";v=1.2";
    public static final String MEDIA_TYPE_JSON_VERSION_1_1 = MEDIA_TYPE_JSON + ";v=1.1";
    public static final String MEDIA_TYPE_JSON_VERSION_1_0 = MEDIA_TYPE_JSON + ";v=1.0";
    public String scheduleId;
    public String scheduleName;
    public String appKey;
    public String message;
    /**
     * Timestamps go through the project's Joda serializer and deserializer pair instead of
     * Jackson's default handling, and the two annotations are kept together so a written value can
     * be read back.
     */
    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime timestamp;
    public SynthCoordinateEventSeverity severity;
    public SynthCoordinateEventType type;
    public String correlationId;
    /**
     * This is a primitive int, so an absent JSON value deserializes to 0 and cannot be told apart
     * from a real exit code of 0.
     */
    public int scriptExitCode;
    public String synthSessionStatus;
    public String errorCode;
    public String errorDescription;
    /**
     * On read, category goes through SynthCoordinateEventCategory.forValue, so an unrecognised
     * name becomes UNKNOWN instead of failing. Severity and type have no such fallback, and
     * Jackson by default rejects names it does not know for them.
     */
    public SynthCoordinateEventCategory category;
    public String measurementId;

    public SynthCoordinateEvent withScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
        return this;
    }

    public SynthCoordinateEvent withScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
        return this;
    }

    public SynthCoordinateEvent withAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public SynthCoordinateEvent withMessage(String message) {
        this.message = message;
        return this;
    }

    public SynthCoordinateEvent withTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public SynthCoordinateEvent withSeverity(SynthCoordinateEventSeverity severity) {
        this.severity = severity;
        return this;
    }

    public SynthCoordinateEvent withType(SynthCoordinateEventType type) {
        this.type = type;
        return this;
    }

    public SynthCoordinateEvent withCorrelationId(String correlationId) {
        this.correlationId = correlationId;
        return this;
    }

    public SynthCoordinateEvent withScriptExitCode(int scriptExitCode) {
        this.scriptExitCode = scriptExitCode;
        return this;
    }

    public SynthCoordinateEvent withSynthSessionStatus(String synthSessionStatus) {
        this.synthSessionStatus = synthSessionStatus;
        return this;
    }

    public SynthCoordinateEvent withErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public SynthCoordinateEvent withErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
        return this;
    }

    public SynthCoordinateEvent withCategory(SynthCoordinateEventCategory category) {
        this.category = category;
        return this;
    }

    public SynthCoordinateEvent withMeasurementId(String measurementId) {
        this.measurementId = measurementId;
        return this;
    }

    /**
     * String fields are quoted, while timestamp and the enums print unquoted; a null field prints
     * as the text null.
     */
    @Override
    public String toString() {
        return "SynthCoordinateEvent{" +
                "scheduleId='" + scheduleId + '\'' +
                ", scheduleName='" + scheduleName + '\'' +
                ", appKey='" + appKey + '\'' +
                ", message='" + message + '\'' +
                ", timestamp=" + timestamp +
                ", severity=" + severity +
                ", type=" + type +
                ", correlationId='" + correlationId + '\'' +
                ", scriptExitCode=" + scriptExitCode +
                ", synthSessionStatus='" + synthSessionStatus + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                ", category=" + category +
                ", measurementId=" + measurementId +
                '}';
    }
}
