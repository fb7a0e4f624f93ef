/*
 * Screen dimensions an agent reports, built with chained setters.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.validation.constraints.Min;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SynthAgentDisplay {

    @Min (1)
    public int width;
    @Min (1)
    public int height;

    public SynthAgentDisplay withWidth(int width) {
        this.width = width;
        return this;
    }

    public SynthAgentDisplay withHeight(int height) {
        this.height = height;
        return this;
    }

    @Override
    public String toString() {
        return "SynthAgentDisplay{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
