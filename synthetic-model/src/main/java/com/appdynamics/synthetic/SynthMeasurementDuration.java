/*
 * Holds four phase timings for a measurement as plain ints with fluent setters. A field missing
 * from the incoming JSON stays 0.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthMeasurementDuration {
    /**
     * No rule here ties taskDuration to the other three phases. Each value is stored as given,
     * with no range check.
     */
    public int setup;
    public int teardown;
    public int postProcessing;
    public int taskDuration;

    public SynthMeasurementDuration withSetup(int value) {
        this.setup = value;
        return this;
    }

    public SynthMeasurementDuration withTeardown(int value) {
        this.teardown = value;
        return this;
    }

    public SynthMeasurementDuration withPostProcessing(int value) {
        this.postProcessing = value;
        return this;
    }

    public SynthMeasurementDuration withTaskDuration(int value) {
        this.taskDuration = value;
        return this;
    }

    @Override
    public String toString() {
        return "SynthMeasurementDuration{" +
                "setup=" + setup +
                ", teardown=" + teardown +
                ", postProcessing=" + postProcessing +
                ", taskDuration=" + taskDuration +
                '}';
    }
}
