// Stand-in for AppDynamics' EUM authorization library (com.appdynamics.eum.auth.authorization), written from its callers.
package com.appdynamics.eum.auth.authorization;

/**
 * The principal is not allowed to do what it asked for.
 */
public class AuthorizationException extends Exception {

    public AuthorizationException(String message) {
        super(message);
    }
}
