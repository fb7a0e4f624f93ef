// Stand-in for AppDynamics' EUM REST library (com.appdynamics.eum.rest), written from its callers.
package com.appdynamics.eum.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The JSON body of an error response of an EUM API.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiError {

    public int httpStatus;

    public String message;

    public ApiError() {
    }

    public ApiError(int httpStatus, String message) {
        this.httpStatus = httpStatus;
        this.message = message;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{httpStatus=" + httpStatus + ", message='" + message + "'}";
    }
}
