// Stand-in for AppDynamics' EUM REST library (com.appdynamics.eum.rest), written from its callers.
package com.appdynamics.eum.rest.dto;

/**
 * A resource addressed by its id.
 */
public class Addressable {

    @ReadOnly
    public String id;

    public Addressable() {
    }

    public Addressable(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
