/*
 * Carries the fields an agent submits to register, with bean-validation constraints on each.
 * Compared with SynthAgent it has no id, version, agent group id, timestamps or activity. Every
 * field here is @NotNull, including lemmingVersion, which SynthAgent leaves optional. Chained with
 * and add methods build it by mutating and returning the same instance.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SynthAgentRegistration {
    
    public final static String MEDIA_TYPE                   = "application/vnd.appd.synth.agent.registration";
    public final static String MEDIA_TYPE_JSON              = "application/vnd.appd.synth.agent.registration+json";
    public final static String MEDIA_TYPE_JSON_VERSION_1_0  = "application/vnd.appd.synth.agent.registration+json;v=1.0";
    public final static String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_0;
    
    @NotNull
    public String pcName;
    @NotNull
    @Pattern(regexp = "^[a-zA-Z0-9\\-]+$", message = "Only letters, numbers & hyphens are allowed")
    public String providerId;
    @NotNull
    public SynthAgentState state;
    @NotNull
    public String lemmingVersion;
    @NotNull
    public String driverVersion;
    @NotNull
    @Valid
    public SynthAgentDisplay display;
    @NotNull
    @Valid
    public SynthLocation location;
    @NotNull
    @Valid
    public List<SynthBrowser> browsers = new LinkedList<>();
    @NotNull
    public List<SynthAgentCapability> capabilities = new LinkedList<>();
    
    public SynthAgentRegistration withPcName(String pcName) {
        this.pcName = pcName;
        return this;
    }
    
    public SynthAgentRegistration withProviderId(String providerId) {
        this.providerId = providerId;
        return this;
    }
    
    public SynthAgentRegistration withState(SynthAgentState state) {
        this.state = state;
        return this;
    }
    
    public SynthAgentRegistration withLemmingVersion(String lemmingVersion) {
        this.lemmingVersion = lemmingVersion;
        return this;
    }
    
    public SynthAgentRegistration withDriverVersion(String driverVersion) {
        this.driverVersion = driverVersion;
        return this;
    }
    
    public SynthAgentRegistration withDisplay(SynthAgentDisplay display) {
        this.display = display;
        return this;
    }
    
    public SynthAgentRegistration withLocation(SynthLocation location) {
        this.location = location;
        return this;
    }
    
    /**
     * Stores the caller's list by reference, so later addBrowser calls mutate it; a null list
     * makes addBrowser throw NullPointerException.
     */
    public SynthAgentRegistration withBrowsers(List<SynthBrowser> browsers) {
        this.browsers = browsers;
        return this;
    }
    
    public SynthAgentRegistration addBrowser(SynthBrowser browser) {
        this.browsers.add(browser);
        return this;
    }
    
    public SynthAgentRegistration withCapabilities(List<SynthAgentCapability> capabilities) {
        this.capabilities = capabilities;
        return this;
    }
    
    /**
     * Appends to the current capability list; duplicates are kept.
     */
    public SynthAgentRegistration addCapability(SynthAgentCapability capability) {
        this.capabilities.add(capability);
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SynthAgentRegistration{");
        sb.append("pcName='").append(pcName).append('\'');
        sb.append(", providerId='").append(providerId).append('\'');
        sb.append(", state=").append(state);
        sb.append(", lemmingVersion='").append(lemmingVersion).append('\'');
        sb.append(", driverVersion='").append(driverVersion).append('\'');
        sb.append(", display=").append(display);
        sb.append(", location=").append(location);
        sb.append(", browsers=").append(browsers);
        sb.append(", capabilities=").append(capabilities);
        sb.append('}');
        return sb.toString();
    }
}
