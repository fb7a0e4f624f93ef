// Stand-in for AppDynamics' EUM REST library (com.appdynamics.eum.rest), written from its callers.
package com.appdynamics.eum.rest.client;

import com.appdynamics.eum.rest.ApiError;
import com.appdynamics.eum.rest.ErrorMediaTypes;
import com.appdynamics.eum.rest.client.exception.ClientException;
import com.appdynamics.eum.rest.client.exception.UserErrorClientException;

import java.util.HashMap;
import java.util.Map;

import javax.validation.Validator;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Turns what a failed call threw into a ClientException: an error response is read as the ApiError class
 * that its media type maps to, anything else (no server, say) is wrapped with the target it was sent to.
 */
public class ClientErrorHandler {

    private final Validator validator;

    private final Map<MediaType, Class<? extends ApiError>> errorTypes = new HashMap<>();

    public ClientErrorHandler(Validator validator, Map<MediaType, Class<? extends ApiError>> errorTypes) {
        this.validator = validator;
        this.errorTypes.put(ErrorMediaTypes.API_ERROR_JSON, ApiError.class);
        this.errorTypes.putAll(errorTypes);
    }

    public ClientException wrapException(Exception e, WebTarget target) {
        if (e instanceof ClientException) {
            return (ClientException) e;
        }
        if (e instanceof WebApplicationException) {
            return apiErrorToClientEx(readApiError(((WebApplicationException) e).getResponse(), e.getMessage()));
        }
        return new ClientException("Request to " + target.getUri() + " failed: " + e, e);
    }

    protected ClientException apiErrorToClientEx(ApiError error) {
        if (error.getHttpStatus() >= 400 && error.getHttpStatus() < 500) {
            return new UserErrorClientException(error);
        }
        return new ClientException("Server error: " + error);
    }

    private ApiError readApiError(Response response, String fallbackMessage) {
        MediaType mediaType = response.getMediaType();
        if (mediaType != null) {
            for (Map.Entry<MediaType, Class<? extends ApiError>> errorType : errorTypes.entrySet()) {
                if (errorType.getKey().isCompatible(mediaType)) {
                    ApiError error = response.readEntity(errorType.getValue());
                    if (validator.validate(error).isEmpty()) {
                        error.httpStatus = response.getStatus();
                        return error;
                    }
                }
            }
        }
        String text = response.hasEntity() ? response.readEntity(String.class) : fallbackMessage;
        return new ApiError(response.getStatus(), text);
    }
}
