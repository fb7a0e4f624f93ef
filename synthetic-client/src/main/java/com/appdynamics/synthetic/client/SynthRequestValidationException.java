/*
 * User-error exception for request validation failures. It passes the error to the superclass and
 * also keeps it in a public final field, so callers can read its typed details.
 */
package com.appdynamics.synthetic.client;

import com.appdynamics.eum.rest.SynthRequestValidationError;
import com.appdynamics.eum.rest.client.exception.UserErrorClientException;

public class SynthRequestValidationException extends UserErrorClientException {

    public final SynthRequestValidationError error;

    public SynthRequestValidationException(final SynthRequestValidationError error) {
        super(error);
        this.error = error;
    }
}
