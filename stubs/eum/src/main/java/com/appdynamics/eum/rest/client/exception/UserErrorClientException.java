// Stand-in for AppDynamics' EUM REST library (com.appdynamics.eum.rest), written from its callers.
package com.appdynamics.eum.rest.client.exception;

import com.appdynamics.eum.rest.ApiError;

/**
 * The server answered with an API error.
 */
public class UserErrorClientException extends ClientException {

    private final ApiError apiError;

    public UserErrorClientException(ApiError apiError) {
        super(apiError.toString());
        this.apiError = apiError;
    }

    public ApiError getApiError() {
        return apiError;
    }
}
