/*
 * Carries the outcome of one measurement run: measurement and agent ids, the spec, the script exit
 * code, a session status with error code, description and detail, correlation data and an HTTP
 * archive log. Chained setters mutate and return this instance. No validation constraints are
 * declared here, so any reference field may be null.
 */
package com.appdynamics.synthetic;

import com.appdynamics.synthetic.harformat.HarLog;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SynthBeacon {
    
    public final static String MEDIA_TYPE                   = "application/vnd.appd.synth.beacon";
    public final static String MEDIA_TYPE_JSON              = "application/vnd.appd.synth.beacon+json";
    public final static String MEDIA_TYPE_JSON_VERSION1_5   = "application/vnd.appd.synth.beacon+json;v=1.5";
    public final static String MEDIA_TYPE_JSON_VERSION1_4   = "application/vnd.appd.synth.beacon+json;v=1.4";
    public final static String MEDIA_TYPE_JSON_VERSION1_3   = "application/vnd.appd.synth.beacon+json;v=1.3";
    public final static String MEDIA_TYPE_JSON_VERSION1_2   = "application/vnd.appd.synth.beacon+json;v=1.2";
    public final static String MEDIA_TYPE_JSON_VERSION1_1   = "application/vnd.appd.synth.beacon+json;v=1.1";
    public final static String MEDIA_TYPE_JSON_VERSION1_0   = "application/vnd.appd.synth.beacon+json;v=1.0";
    /**
     * LATEST aliases the 1.5 string, the highest of the six versioned constants.
     */
    public final static String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION1_5;
    
    public String measurementId;
    public String agentId;
    public SynthMeasurementSpec spec;
    /**
     * Primitive int, so a beacon deserialized without this property reads exit code 0.
     */
    public int scriptExitCode;
    /**
     * Set through withSessionStatus; the field name status is the JSON property name.
     */
    public SynthSessionStatus status;
    /**
     * The three session error fields are independent strings; no setter ties them to status.
     */
    public String sessionErrorCode;
    public String sessionErrorCodeDescription;
    public String sessionErrorDetail;
    public SynthMeasurementCorrelation correlation;
    public HarLog har;
    
    public SynthBeacon withMeasurementId(String measurementId) {
        this.measurementId = measurementId;
        return this;
    }
    
    public SynthBeacon withAgentId(String agentId) {
        this.agentId = agentId;
        return this;
    }
    
    public SynthBeacon withSpec(SynthMeasurementSpec spec) {
        this.spec = spec;
        return this;
    }
    
    public SynthBeacon withCorrelation(SynthMeasurementCorrelation correlation) {
        this.correlation = correlation;
        return this;
    }
    
    public SynthBeacon withHar(HarLog har) {
        this.har = har;
        return this;
    }

    public SynthBeacon withScriptExitCode(int exitCode) {
        this.scriptExitCode = exitCode;
        return this;
    }

    public SynthBeacon withSessionStatus(SynthSessionStatus status) {
        this.status = status;
        return this;
    }

    public SynthBeacon withSessionErrorCode(String code) {
        this.sessionErrorCode = code;
        return this;
    }

    public SynthBeacon withSessionErrorCodeDescription(String errorCodeDescription) {
        this.sessionErrorCodeDescription = errorCodeDescription;
        return this;
    }

    public SynthBeacon withSessionErrorDetail(String detail) {
        this.sessionErrorDetail = detail;
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SynthBeacon{");
        sb.append("measurementId=").append(measurementId);
        sb.append(", agentId=").append(agentId);
        sb.append(", scriptExitCode=").append(scriptExitCode);
        sb.append(", status=").append(status);
        sb.append(", sessionErrorCode=").append(sessionErrorCode);
        sb.append(", sessionErrorCodeDescription=").append(sessionErrorCodeDescription);
        sb.append(", sessionErrorDetail=").append(sessionErrorDetail);
        sb.append(", spec=").append(spec);
        sb.append(", correlation=").append(correlation);
        sb.append(", har=").append(har);
        sb.append('}');
        return sb.toString();
    }
}
