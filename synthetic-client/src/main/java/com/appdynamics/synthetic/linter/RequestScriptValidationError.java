package com.appdynamics.synthetic.linter;

import com.appdynamics.eum.rest.SynthRequestValidationError;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A measurement script that failed linting: one violation per lint error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestScriptValidationError extends SynthRequestValidationError {
}
