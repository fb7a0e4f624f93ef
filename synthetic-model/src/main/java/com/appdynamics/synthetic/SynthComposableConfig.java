/*
 * Groups three optional browser settings into one object: resource error detection, request
 * headers and device emulation. Null sections are left out of the JSON, and @Valid makes
 * validation check each section that is present.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import javax.validation.Valid;

/**
 * NON_NULL means a section that was never set is left out of the serialized JSON, not written as
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SynthComposableConfig {

    @Valid
    public SynthResourceErrorDetection resourceErrorDetection;

    @Valid
    public SynthRequestHeaderConfig requestHeader;

    @Valid
    public SynthDeviceEmulationProfile deviceEmulationProfile;

    public SynthComposableConfig withResourceErrorDetection(SynthResourceErrorDetection resourceErrorDetection) {
        this.resourceErrorDetection = resourceErrorDetection;
        return this;
    }

    public SynthComposableConfig withRequestHeader(SynthRequestHeaderConfig requestHeader) {
        this.requestHeader = requestHeader;
        return this;
    }

    public SynthComposableConfig withDeviceEmulationProfile(SynthDeviceEmulationProfile deviceEmulationProfile) {
        this.deviceEmulationProfile = deviceEmulationProfile;
        return this;
    }

    @Override
    public String toString() {
        return "SynthComposableConfig{" +
            "requestHeader=" + requestHeader +
            ", deviceEmulationProfile=" + deviceEmulationProfile +
            '}';
    }
}
