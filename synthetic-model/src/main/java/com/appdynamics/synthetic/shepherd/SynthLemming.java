/*
 * Carries only a version string. It is read from JSON with unknown properties ignored and set
 * through a chainable with-method that returns the same instance.
 */
package com.appdynamics.synthetic.shepherd;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthLemming {

    public String version;

    public SynthLemming withVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public String toString() {
        return "SynthLemming{" +
                "version='" + version + '\'' +
                '}';
    }
}
