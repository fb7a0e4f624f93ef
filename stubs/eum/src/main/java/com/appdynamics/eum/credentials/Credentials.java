// Stand-in for AppDynamics' EUM credentials library (com.appdynamics.eum.credentials), written from its callers.
package com.appdynamics.eum.credentials;

import javax.ws.rs.client.Invocation;

/**
 * Credentials of an EUM caller: they sign a request by adding its Authorization header.
 */
public interface Credentials {

    Invocation.Builder addToResource(Invocation.Builder builder, String path, String method);
}
