/*
 * Holds a request body: MIME type, posted params, raw text and a comment, skipping unknown JSON
 * keys.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarPostData {
    public String mimeType;
    public List<HarPostDataParam> params;
    public String text;
    public String comment;
}
