/*
 * User-error client exception that SynthClientErrorHandler raises for API errors with HTTP status
 * 402, wrapping the ApiError as given.
 */
package com.appdynamics.synthetic.client;

import com.appdynamics.eum.rest.ApiError;
import com.appdynamics.eum.rest.client.exception.UserErrorClientException;

public class SynthLicenseViolationException extends UserErrorClientException {

    public SynthLicenseViolationException(final ApiError error) {
        super(error);
    }
}
