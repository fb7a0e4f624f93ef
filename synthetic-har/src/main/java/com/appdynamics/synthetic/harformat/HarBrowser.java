/*
 * Holds the browser name, version and comment of a HAR log, read from JSON with unknown keys
 * skipped; each with-method sets one field and returns this, so calls can be chained.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarBrowser {
    public String name;
    public String version;
    public String comment;

    public HarBrowser withName(String name) {
        this.name = name;
        return this;
    }

    public HarBrowser withVersion(String version) {
        this.version = version;
        return this;
    }

    public HarBrowser withComment(String comment) {
        this.comment = comment;
        return this;
    }
}
