/*
 * Holds optional user-agent settings for requests: a replacement user agent, whether to tag it,
 * and the tag value. Every field is nullable, so an unset value stays distinct from a set one.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.annotation.Nullable;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthRequestHeaderConfig {

    @Nullable
    @Size(min = 0, max = 760, message = "User agent value must be less than or equal to 760 characters")
    public String userAgent;

    /**
     * Boxed so that null can mean "not specified". withTagUserAgent takes a primitive and
     * autoboxes it, so it can never set null.
     */
    @Nullable
    public Boolean tagUserAgent;

    @Nullable
    @Size(min = 0, max = 760, message = "User agent tag value must be less than or equal to 760 characters")
    public String tagUserAgentValue;

    public SynthRequestHeaderConfig withUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public SynthRequestHeaderConfig withTagUserAgent(boolean tagUserAgent) {
        this.tagUserAgent = tagUserAgent;
        return this;
    }

    public SynthRequestHeaderConfig withTagUserAgentValue(String tagUserAgentValue) {
        this.tagUserAgentValue = tagUserAgentValue;
        return this;
    }

    @Override
    public String toString() {
        return "SynthRequestHeaderConfig{" +
                "userAgent='" + userAgent + '\'' +
                ", tagUserAgent=" + tagUserAgent +
                ", tagUserAgentValue='" + tagUserAgentValue + '\'' +
                '}';
    }
}
