/*
 * Describes a device to emulate: its name, description, user agent, screen size, pixel ratio and
 * touch flag. Only the name is required. The other fields may be null and are checked only when
 * present. Fluent setters build the profile, and isDefaultProfile turns the nullable default flag
 * into a plain boolean.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import javax.annotation.Nullable;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * Fields that are null are left out of the JSON, and unknown incoming properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SynthDeviceEmulationProfile {
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.device.emulation.profile";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON + ";v=1.0";

    @NotEmpty(message = "Device name is mandatory")
    public String name;

    @Nullable
    @Size(min=0, max=2048, message = "Device emulation description should be less than or equal to 2048 characters")
    public String description;

    @Nullable
    public Boolean isDefault;

    @Nullable
    @Size(min=0, max=760, message = "User agent value must be less than or equal to 760 characters")
    public String userAgent;

    /**
     * When present, width must be at least 50; for example 49 fails. A null width is not checked.
     * The same rule applies to height.
     */
    @Nullable
    @Min(value = 50, message = "Device width must be greater than 50")
    public Integer width;

    @Nullable
    @Min(value = 50, message = "Device height must be greater than 50")
    public Integer height;

    @Nullable
    @Range(min = 1, max = 10, message = "Pixel ratio must be between 1 and 10")
    public Double pixelRatio;

    @Nullable
    public Boolean touch;

    @JsonIgnore
    public boolean isDefaultProfile () {
        return isDefault != null && isDefault;
    }

    public SynthDeviceEmulationProfile withWidth(Integer width) {
        this.width = width;
        return this;
    }

    public SynthDeviceEmulationProfile withHeight(Integer height) {
        this.height = height;
        return this;
    }

    public SynthDeviceEmulationProfile withPixelRatio(Double pixelRatio) {
        this.pixelRatio = pixelRatio;
        return this;
    }

    public SynthDeviceEmulationProfile withName(String name) {
        this.name = name;
        return this;
    }

    public SynthDeviceEmulationProfile withDescription(@Nullable  String description) {
        this.description = description;
        return this;
    }

    public SynthDeviceEmulationProfile withUserAgent(@Nullable String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     * This sets the field directly and accepts null, which means "not set" and is skipped in the
     * JSON.
     */
    public SynthDeviceEmulationProfile withIsDefault(Boolean aDefault) {
        isDefault = aDefault;
        return this;
    }

    public SynthDeviceEmulationProfile withTouch(Boolean touch) {
        this.touch = touch;
        return this;
    }

    @Override
    public String toString() {
        return "SynthDeviceEmulationProfile{" +
            "name='" + name + '\'' +
            ", description='" + description + '\'' +
            ", isDefault=" + isDefault +
            ", userAgent='" + userAgent + '\'' +
            ", width=" + width +
            ", height=" + height +
            ", pixelRatio=" + pixelRatio +
            ", touch=" + touch +
            '}';
    }
}
