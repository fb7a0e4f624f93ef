/*
 * Models one synthetic agent as a JSON resource with bean-validation rules. It holds scalar
 * identity and version fields, nested display, location, browser and activity objects, and a
 * capability list. Each with and add method mutates this instance and returns it, so a caller can
 * chain them in any order to build or patch an agent. The media-type constants name the wire
 * format for this resource.
 */
package com.appdynamics.synthetic;

import com.appdynamics.eum.rest.dto.Addressable;
import com.appdynamics.eum.rest.dto.ReadOnly;
import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.LinkedList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.joda.time.DateTime;

/**
 * Unknown JSON properties are skipped during deserialization instead of failing, so payloads with
 * extra fields still map onto this class.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class SynthAgent extends Addressable {

    public final static String MEDIA_TYPE                   = "application/vnd.appd.synth.agent";
    public final static String MEDIA_TYPE_JSON              = "application/vnd.appd.synth.agent+json";
    public final static String MEDIA_TYPE_JSON_VERSION_1_0  = "application/vnd.appd.synth.agent+json;v=1.0";
    /**
     * Alias for the 1.0 string; code that refers to LATEST follows this assignment whenever it
     * changes.
     */
    public final static String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_0;

    @ReadOnly
    @Min (0)
    public int version;
    @ReadOnly @NotNull
    public String agentGroupId;
    @ReadOnly @NotNull
    public String pcName;
    @ReadOnly @NotNull
    public String providerId;
    @NotNull
    public SynthAgentState state;
    
    public String lemmingVersion;
    @NotNull
    public String driverVersion;
    
    /**
     * Joda DateTime values go through the project's serializer and deserializer pair in both
     * directions, so created and updated share one wire format.
     */
    @ReadOnly
    @JsonSerialize(using=JodaDateTimeSerializer.class)
    @JsonDeserialize(using=JodaDateTimeDeserializer.class)
    public DateTime created;
    
    @ReadOnly
    @JsonSerialize(using=JodaDateTimeSerializer.class)
    @JsonDeserialize(using=JodaDateTimeDeserializer.class)
    public DateTime updated;
    
    @Valid
    @NotNull
    public SynthAgentDisplay display;
    @Valid
    @NotNull
    public SynthLocation location;
    /**
     * Starts as an empty LinkedList so addBrowser works on a fresh instance without a prior
     * withBrowsers call.
     */
    @Valid
    @NotNull
    public List<SynthBrowser> browsers = new LinkedList<>();
    @ReadOnly
    public SynthAgentActivity activity;
    @NotNull
    public List<SynthAgentCapability> capabilities = new LinkedList<>();
    
    public SynthAgent withAgentGroupId(String agentGroupId) {
        this.agentGroupId = agentGroupId;
        return this;
    }
    
    public SynthAgent withPcName(String pcName) {
        this.pcName = pcName;
        return this;
    }
    
    public SynthAgent withProviderId(String providerId) {
        this.providerId = providerId;
        return this;
    }
    
    public SynthAgent withState(SynthAgentState state) {
        this.state = state;
        return this;
    }
    
    public SynthAgent withLemmingVersion(String lemmingVersion) {
        this.lemmingVersion = lemmingVersion;
        return this;
    }
    
    public SynthAgent withDriverVersion(String driverVersion) {
        this.driverVersion = driverVersion;
        return this;
    }
    
    public SynthAgent withActivity(SynthAgentActivity activity) {
        this.activity = activity;
        return this;
    }
    
    public SynthAgent withCreated(DateTime created) {
        this.created = created;
        return this;
    }
    
    public SynthAgent withUpdated(DateTime updated) {
        this.updated = updated;
        return this;
    }
    
    /**
     * Stores the argument in the display field; this class has no withDisplay, so this is the
     * chained setter for display.
     */
    public SynthAgent withScreenSize(SynthAgentDisplay screenSize) {
        this.display = screenSize;
        return this;
    }
    
    public SynthAgent withLocation(SynthLocation location) {
        this.location = location;
        return this;
    }
    
    /**
     * Keeps the caller's list by reference, not a copy, and later addBrowser calls append to that
     * same list; a null or unmodifiable list makes addBrowser throw.
     */
    public SynthAgent withBrowsers(List<SynthBrowser> browsers) {
        this.browsers = browsers;
        return this;
    }
    
    public SynthAgent addBrowser(SynthBrowser browser) {
        this.browsers.add(browser);
        return this;
    }
    
    /**
     * Same reference semantics as withBrowsers: addCapability appends into whatever list was
     * passed here, and duplicates are kept because a List does not dedupe.
     */
    public SynthAgent withCapabilities(List<SynthAgentCapability> capabilities) {
        this.capabilities = capabilities;
        return this;
    }
    
    public SynthAgent addCapability(SynthAgentCapability capability) {
        this.capabilities.add(capability);
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SynthAgent{");
        sb.append("id=").append(id);
        sb.append(", version=").append(version);
        sb.append(", agentGroupId='").append(agentGroupId).append('\'');
        sb.append(", pcName='").append(pcName).append('\'');
        sb.append(", providerId='").append(providerId).append('\'');
        sb.append(", state=").append(state);
        sb.append(", lemmingVersion='").append(lemmingVersion).append('\'');
        sb.append(", driverVersion='").append(driverVersion).append('\'');
        sb.append(", created=").append(created);
        sb.append(", updated=").append(updated);
        sb.append(", display=").append(display);
        sb.append(", location=").append(location);
        sb.append(", browsers=").append(browsers);
        sb.append(", activity=").append(activity);
        sb.append(", capabilities=").append(capabilities);
        sb.append('}');
        return sb.toString();
    }
}
