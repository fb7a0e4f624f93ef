// Stand-in for AppDynamics' EUM JAX-RS library (com.appdynamics.eum.jaxrs), written from its callers.
package com.appdynamics.eum.jaxrs;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an endpoint URL that the synthetic request filter lets through.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SynthFilterPassThrough {
}
