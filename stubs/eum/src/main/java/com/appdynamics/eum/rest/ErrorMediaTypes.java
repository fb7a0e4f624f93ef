// Stand-in for AppDynamics' EUM REST library (com.appdynamics.eum.rest), written from its callers.
package com.appdynamics.eum.rest;

import javax.ws.rs.core.MediaType;

public class ErrorMediaTypes {

    public static final MediaType API_ERROR_JSON = MediaType.valueOf("application/vnd.appd.eum.error+json");
}
