/*
 * Describes a response body by size, compression, MIME type, text, encoding and comment.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarContent {
    public long size;
    public long compression;
    public String mimeType;
    public String text;
    public String encoding;
    public String comment;
    public HarContent() {
        super();
        // -1 keeps an absent size or compression distinct from a real 0, since a primitive long
        // cannot be null.
        this.size = -1L;
        this.compression = -1L;
    }
}
