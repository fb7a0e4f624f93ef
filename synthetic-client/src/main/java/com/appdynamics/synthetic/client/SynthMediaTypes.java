/*
 * Vendor JSON media types that SynthClientErrorHandler maps to ApiError subclasses for error
 * bodies of each type. The class is package-private, so only this package refers to them.
 */
package com.appdynamics.synthetic.client;

import com.appdynamics.eum.rest.ErrorMediaTypes;

import javax.ws.rs.core.MediaType;

class SynthMediaTypes extends ErrorMediaTypes {

    public static final MediaType REQUEST_VALIDATION_ERROR_JSON =
            MediaType.valueOf("application/vnd.appd.synth.error.request.validation+json");

    public static final MediaType REQUEST_SCRIPT_LINTING_VALIDATION_ERROR_JSON =
            MediaType.valueOf("application/vnd.appd.synth.error.request.validation.lint+json");
}
