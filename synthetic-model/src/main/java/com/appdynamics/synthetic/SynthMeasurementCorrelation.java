/*
 * Carries a single id string, and a null id is left out of the JSON.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * With NON_NULL, an object whose id is null is written as "{}".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthMeasurementCorrelation {
    public String id;

    public SynthMeasurementCorrelation withId(String value) {
        this.id = value;
        return this;
    }

    @Override
    public String toString() {
        return "SynthMeasurementCorrelation{" +
                "id='" + id + '\'' +
                '}';
    }
}
