/*
 * Describes a group of agents sharing a provider id, location and browser set;
 * SynthAgentGroupQueue embeds it to report load for that group. Chained setters mutate and return
 * this instance.
 */
package com.appdynamics.synthetic;

import com.appdynamics.eum.rest.dto.Addressable;

import java.util.HashSet;
import java.util.Set;

public class SynthAgentGroup extends Addressable {

    public final static String MEDIA_TYPE                   = "application/vnd.appd.synth.agent.group";
    public final static String MEDIA_TYPE_JSON              = "application/vnd.appd.synth.agent.group+json";
    public final static String MEDIA_TYPE_JSON_VERSION_1_0  = "application/vnd.appd.synth.agent.group+json;v=1.0";
    public final static String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_0;

    public String providerId;
    public SynthLocation location;
    /**
     * A HashSet, so browsers equal under SynthBrowser's equals and hashCode are stored once, and
     * iteration and toString order are not fixed.
     */
    public Set<SynthBrowser> browsers = new HashSet<>();
    
    public SynthAgentGroup withProviderId(String providerId) {
        this.providerId = providerId;
        return this;
    }
    
    public SynthAgentGroup withLocation(SynthLocation location) {
        this.location = location;
        return this;
    }
    
    /**
     * Keeps the caller's set by reference; withBrowser then adds into that set and throws if it is
     * null or unmodifiable.
     */
    public SynthAgentGroup withBrowsers(Set<SynthBrowser> browsers) {
        this.browsers = browsers;
        return this;
    }
    
    /**
     * Adds one browser to the current set rather than replacing it.
     */
    public SynthAgentGroup withBrowser(SynthBrowser browser) {
        this.browsers.add(browser);
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SynthAgentGroup{");
        sb.append("id='").append(id).append('\'');
        sb.append(", providerId='").append(providerId).append('\'');
        sb.append(", location=").append(location);
        sb.append(", browsers=").append(browsers);
        sb.append('}');
        return sb.toString();
    }
}
