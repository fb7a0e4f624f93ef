/*
 * Carries the outcome of one measurement: a HAR log, its duration, the session status, and an
 * optional error code with detail text, along with the media type strings under which it is
 * exchanged. Each with-method assigns one field and returns the same instance, so calls can be
 * chained. Unknown JSON properties are ignored when it is read.
 */
package com.appdynamics.synthetic;

import com.appdynamics.synthetic.harformat.HarLog;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthMeasurementResult {

    public static final String MEDIA_TYPE = "application/vnd.appd.synth.measurement.result";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION_1_0 = MEDIA_TYPE_JSON + ";v=1.0";
    /**
     * LATEST is bound to 1.0, the only version defined, so adding a version means adding a
     * constant and moving this alias.
     */
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_0;

    public HarLog harLog;
    public SynthMeasurementDuration duration;
    public SynthSessionStatus sessionStatus;
    public SynthErrorCode sessionErrorCode;
    public String sessionErrorDetail;

    public SynthMeasurementResult withHarLog(HarLog value) {
        this.harLog = value;
        return this;
    }

    public SynthMeasurementResult withSessionStatus(SynthSessionStatus value) {
        this.sessionStatus = value;
        return this;
    }

    public SynthMeasurementResult withSessionErrorCode(SynthErrorCode value) {
        this.sessionErrorCode = value;
        return this;
    }

    public SynthMeasurementResult withSessionErrorDetail(String value) {
        this.sessionErrorDetail = value;
        return this;
    }

    public SynthMeasurementResult withDuration(SynthMeasurementDuration value) {
        this.duration = value;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SynthMeasurementResult");
        sb.append("{sessionStatus=").append(sessionStatus);
        sb.append(", sessionErrorCode=").append(sessionErrorCode);
        // Only sessionErrorDetail is quoted; a null detail prints as 'null' inside the quotes.
        sb.append(", sessionErrorDetail='").append(sessionErrorDetail).append('\'');
        sb.append(", duration=").append(duration);
        sb.append(", harLog=").append(harLog);
        sb.append('}');
        return sb.toString();
    }

}
