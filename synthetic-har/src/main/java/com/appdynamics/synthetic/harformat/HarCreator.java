/*
 * Names the tool that made the HAR log; the extra tester field is read from and written to the
 * JSON key _tester.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarCreator {
    public String name;
    public String version;
    public String comment;

    @JsonProperty("_tester")
    public String tester;
}
