// Stand-in for AppDynamics' EUM authorization library (com.appdynamics.eum.auth.authorization), written from its callers.
package com.appdynamics.eum.auth.authorization;

/**
 * An authenticated caller and what it may do.
 *
 * @param <A> the authorization of the principal
 */
public abstract class Principal<A> {

    public abstract A getAuthorization();
}
