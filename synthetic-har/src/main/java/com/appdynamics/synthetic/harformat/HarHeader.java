/*
 * Holds one HTTP header name, value and comment, skipping unknown JSON keys.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarHeader {
    public String name;
    public String value;
    public String comment;
}
