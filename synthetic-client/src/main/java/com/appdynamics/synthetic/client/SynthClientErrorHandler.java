/*
 * Turns error responses from the synthetic services into typed client exceptions, building on the
 * shared ClientErrorHandler. The constructor registers two vendor media types with the ApiError
 * classes they map to. apiErrorToClientEx then turns those errors into validation or license
 * exceptions and leaves every other error to the base class.
 */
package com.appdynamics.synthetic.client;

import com.appdynamics.eum.rest.ApiError;
import com.appdynamics.eum.rest.SynthRequestValidationError;
import com.appdynamics.eum.rest.client.ClientErrorHandler;
import com.appdynamics.eum.rest.client.exception.ClientException;
import com.appdynamics.synthetic.linter.RequestScriptValidationError;
import com.google.common.collect.ImmutableMap;

import javax.validation.Validation;
import javax.validation.Validator;
import javax.ws.rs.core.MediaType;

public class SynthClientErrorHandler extends ClientErrorHandler {

    public SynthClientErrorHandler() {
        // Uses the default Bean Validation factory, so callers that have no Validator of their own
        // still get one.
        this(Validation.buildDefaultValidatorFactory().getValidator());
    }

    public SynthClientErrorHandler(final Validator validator) {
        super(validator, ImmutableMap.<MediaType, Class<? extends ApiError>>builder()
                .put(SynthMediaTypes.REQUEST_VALIDATION_ERROR_JSON, SynthRequestValidationError.class)
                .put(SynthMediaTypes.REQUEST_SCRIPT_LINTING_VALIDATION_ERROR_JSON, RequestScriptValidationError.class)
                .build());
    }

    @Override
    protected ClientException apiErrorToClientEx(ApiError error) {
        if (error instanceof SynthRequestValidationError) {
            return new SynthRequestValidationException((SynthRequestValidationError) error);
        } else  if (error instanceof RequestScriptValidationError) {
            return new SynthRequestValidationException((RequestScriptValidationError) error);
        }  else if (error.getHttpStatus() == 402) {
            return new SynthLicenseViolationException(error);
        } else {
            return super.apiErrorToClientEx(error);
        }
    }

}
