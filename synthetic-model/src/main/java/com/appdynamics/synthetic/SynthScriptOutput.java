/*
 * Pairs a measurement id with the text output of a script, as a JSON-mapped holder with chainable
 * setters. Neither field carries a validation constraint, so both may be null.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthScriptOutput {

    public String measurementId;

    public String output;

    public SynthScriptOutput withMeasurementId(String measurementId) {
        this.measurementId = measurementId;
        return this;
    }

    public SynthScriptOutput withOutput(String output) {
        this.output = output;
        return this;
    }

    @Override
    public String toString() {
        return "SynthScriptOutput{" +
                "measurementId='" + measurementId + '\'' +
                ", output='" + output + '\'' +
                '}';
    }
}
