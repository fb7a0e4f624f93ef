/*
 * Holds an account's measurement-seconds allowance next to the seconds already used. It is mapped
 * from JSON with unknown properties ignored and built through chainable setters. Nothing here
 * compares the two values or enforces the limit.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthSchedulerAccountLimit {

    public String account;

    /**
     * A primitive long, so a JSON document without this property deserializes to 0 instead of
     * null; the same holds for usedMeasurementSeconds.
     */
    public long measurementSecondsLimit;

    public long usedMeasurementSeconds;

    public SynthSchedulerAccountLimit withAccount(String account) {
        this.account = account;
        return this;
    }

    public SynthSchedulerAccountLimit withMeasurementSecondsLimit(long measurementSecondsLimit) {
        this.measurementSecondsLimit = measurementSecondsLimit;
        return this;
    }

    public SynthSchedulerAccountLimit withUsedMeasurementSeconds(long usedMeasurementSeconds) {
        this.usedMeasurementSeconds = usedMeasurementSeconds;
        return this;
    }

    @Override
    public String toString() {
        return "SynthSchedulerAccountLimit{" +
                "account='" + account + '\'' +
                ", measurementSecondsLimit=" + measurementSecondsLimit +
                ", usedMeasurementSeconds=" + usedMeasurementSeconds +
                '}';
    }
}
