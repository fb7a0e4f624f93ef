/*
 * A location with a required non-empty code and a display name. It is read from JSON with unknown
 * fields ignored and built through chained with-methods.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthLocation {

    @NotEmpty
    public String code;

    /**
     * No constraint is placed here, so a location with a null name still validates.
     */
    public String name;

    public SynthLocation withCode(String code) {
        this.code = code;
        return this;
    }

    public SynthLocation withName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return "SynthLocation{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
