// Stand-in for AppDynamics' EUM REST library (com.appdynamics.eum.rest), written from its callers.
package com.appdynamics.eum.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A request that failed validation: one entry per violated constraint, "property: message".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthRequestValidationError extends ApiError {

    public List<String> violations = new ArrayList<>();

    public SynthRequestValidationError() {
    }

    public SynthRequestValidationError(int httpStatus, String message, List<String> violations) {
        super(httpStatus, message);
        this.violations = violations;
    }

    @Override
    public String toString() {
        return super.toString() + violations;
    }
}
