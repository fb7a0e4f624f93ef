/*
 * Jackson-mapped configuration that pairs a key with a location and a browser. Unknown JSON
 * properties are ignored. Each with-method sets one field and returns the same instance, so calls
 * can be chained.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthConfiguration {

    @NotEmpty
    public String key;

    @Valid @NotNull
    public SynthLocation location;

    @Valid @NotNull
    public SynthBrowser browser;

    public SynthConfiguration withKey(String key) {
        this.key = key;
        return this;
    }

    public SynthConfiguration withLocation(SynthLocation location) {
        this.location = location;
        return this;
    }

    public SynthConfiguration withBrowser(SynthBrowser browser) {
        this.browser = browser;
        return this;
    }

    @Override
    public String toString() {
        return "SynthConfiguration{" +
                "key='" + key + '\'' +
                ", location=" + location +
                ", browser=" + browser +
                '}';
    }
}
