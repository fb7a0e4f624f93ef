/*
 * Holds one query parameter; validation rejects a null or empty name, while value may be anything.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarQueryString {
    @NotEmpty
    public String name;
    public String value;
    public String comment;
}
