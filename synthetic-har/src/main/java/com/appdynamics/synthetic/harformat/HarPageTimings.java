/*
 * Holds a page's content-load, load and start-render times; each starts at -1, the floor @Min(-1)
 * allows, so a value missing from the JSON stays -1 instead of reading as 0.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.Min;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarPageTimings {
    @Min(-1)
    public long onContentLoad;
    @Min(-1)
    public long onLoad;
    public String comment;

    /**
     * startRender is read from the custom key _startRender.
     */
    @Min(-1)
    @JsonProperty("_startRender")
    public long startRender;

    {
        onContentLoad = -1;
        onLoad = -1;
        startRender = -1;
    }

    @Override
    public String toString() {
        return "HarPageTimings{" +
                "onContentLoad=" + onContentLoad +
                ", onLoad=" + onLoad +
                ", comment='" + comment + '\'' +
                ", startRender=" + startRender +
                '}';
    }
}
