/*
 * Holds one posted parameter with its name, value, file name, content type and comment.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarPostDataParam {
    public String name;
    public String value;
    public String comment;
    public String fileName;
    public String contentType;
}
