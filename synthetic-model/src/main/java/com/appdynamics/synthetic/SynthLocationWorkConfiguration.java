/*
 * Describes one agent group and the list of browsers it offers. The list starts empty and can be
 * filled one browser at a time or replaced whole.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthLocationWorkConfiguration {

    public String agentGroup;
    /**
     * The list starts empty, so addBrowser can be used on a new object without any setup.
     */
    public List<SynthBrowser> browsers = new LinkedList<>();

    public SynthLocationWorkConfiguration withAgentGroup(String value) {
        this.agentGroup = value;
        return this;
    }

    public SynthLocationWorkConfiguration withBrowsers(List<SynthBrowser> value) {
        this.browsers = value;
        return this;
    }

    /**
     * This appends to whatever list is currently held, so it follows the same replace-then-add
     * behavior as withBrowsers: it writes into a list that was passed in and throws on null.
     */
    public SynthLocationWorkConfiguration addBrowser(SynthBrowser value) {
        this.browsers.add(value);
        return this;
    }

    @Override
    public String toString() {
        return "SynthLocationWorkConfiguration{" +
                "agentGroup=" + agentGroup +
                ", browsers=" + browsers +
                '}';
    }
}
