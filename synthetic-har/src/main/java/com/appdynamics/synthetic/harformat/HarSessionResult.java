/*
 * Holds a session's overall status, error code and error detail, each read from an
 * underscore-prefixed JSON key; all three are plain strings with no validation, so any may be
 * null.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarSessionResult {
    @JsonProperty("_status")
    public String status;

    @JsonProperty("_errorCode")
    public String errorCode;

    @JsonProperty("_errorDetail")
    public String errorDetail;

    @Override
    public String toString() {
        return "HarSessionResult{" +
                "status='" + status + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDetail='" + errorDetail + '\'' +
                '}';
    }
}
