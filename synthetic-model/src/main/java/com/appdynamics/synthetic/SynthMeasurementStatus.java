/*
 * Pairs a measurement status code with a user-facing message. The public constructor rejects
 * nulls, and the validation annotations restate those rules for instances Jackson builds. Equality
 * and hashing use both fields.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthMeasurementStatus {
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.measurement.status";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION_1_0 = MEDIA_TYPE_JSON + ";v=1.0";
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_0;

    @NotNull
    public SynthMeasurementStatusCode code;

    @NotEmpty
    public String userMessage;

    private SynthMeasurementStatus() {
    }

    public SynthMeasurementStatus(SynthMeasurementStatusCode code, String userMessage) {
        if (code == null) {
            throw new IllegalArgumentException("code is required");
        }

        // An empty message passes this check; only @NotEmpty rejects it during validation.
        if (userMessage == null) {
            throw new IllegalArgumentException("userMessage is required");
        }

        this.code = code;
        this.userMessage = userMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SynthMeasurementStatus)) return false;

        SynthMeasurementStatus that = (SynthMeasurementStatus) o;

        if (code != that.code) return false;
        // This relies on userMessage being non-null, as the public constructor ensures; hashCode
        // makes the same assumption for both fields.
        if (!userMessage.equals(that.userMessage)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = code.hashCode();
        result = 31 * result + userMessage.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return String.format("SynthMeasurementStatus{code='%s', userMessage='%s'}", code, userMessage);
    }
}
