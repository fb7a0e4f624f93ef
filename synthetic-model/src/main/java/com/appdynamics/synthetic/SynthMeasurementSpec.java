/*
 * Describes one measurement request: app key, URL or script, browser, location, page-error and
 * visual-metric flags, network profile, storage strategy, timeout and schedule details. Bean
 * Validation annotations carry the required fields and ranges, and they apply only when a
 * validator runs over the object. Jackson reads it ignoring unknown properties and writes it
 * omitting null fields. Each with-method sets one field and returns this for chaining, and
 * toString prints every field.
 */
package com.appdynamics.synthetic;

import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;
import org.joda.time.DateTime;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthMeasurementSpec {

    public static final String MEDIA_TYPE = "application/vnd.appd.synth.measurement.spec";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    /**
     * Versions are listed newest first, and the LATEST alias below resolves to this 1.5 string.
     */
    public static final String MEDIA_TYPE_JSON_VERSION_1_5 = MEDIA_TYPE_JSON + ";v=1.5";
    public static final String MEDIA_TYPE_JSON_VERSION_1_4 = MEDIA_TYPE_JSON + ";v=1.4";
    public static final String MEDIA_TYPE_JSON_VERSION_1_3 = MEDIA_TYPE_JSON + ";v=1.3";
    public static final String MEDIA_TYPE_JSON_VERSION_1_2 = MEDIA_TYPE_JSON + ";v=1.2";
    public static final String MEDIA_TYPE_JSON_VERSION_1_1 = MEDIA_TYPE_JSON + ";v=1.1";
    public static final String MEDIA_TYPE_JSON_VERSION_1_0 = MEDIA_TYPE_JSON + ";v=1.0";
    // LATEST VERSION - below
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_5;

    /**
     * Used as the field's initial value and as the substitute when withTimeout receives 0.
     */
    public static final int DEFAULT_TIMEOUT = 30;

    /**
     * appKey must be non-null and non-empty under validation; the other string fields have no
     * constraint.
     */
    @NotEmpty
    public String appKey;
    /**
     * No annotation requires url or script, so both may be null and the object still passes
     * validation.
     */
    public String url;

    @Valid
    public SynthScript script;

    /**
     * Browser and location must both be non-null, and their own constraints are checked too.
     */
    @Valid @NotNull
    public SynthBrowser browser;

    @Valid @NotNull
    public SynthLocation location;

    /**
     * The initializer is the default for JSON that omits the property, because Jackson only
     * overwrites fields it finds.
     */
    public boolean failOnPageError = true;

    public boolean captureVisualMetrics = true;

    public boolean simulateMobileBrowser = false;

    @Valid
    public SynthNetworkProfile networkProfile;

    /**
     * storageStrategy is required and validated in depth, like browser and location.
     */
    @Valid @NotNull
    public SynthBeaconStorageStrategy storageStrategy;

    /**
     * Validation accepts 1 to 3600 seconds. withTimeout does not check these bounds, so an
     * out-of-range value is only caught when the object is validated.
     */
    @Min(1)
    @Max(3600) // 1 hour
    public int timeoutSeconds = DEFAULT_TIMEOUT;

    public String scheduleId;

    public String scheduleName;

    @Valid
    public SynthComposableConfig composableConfig;

    /**
     * An absent property leaves this int at 0.
     */
    @Valid
    public int scheduleVersion;

    /**
     * Read and written through the project's Joda serializer pair, so the wire format is set by
     * those classes.
     */
    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime scheduleUpdated;

    /**
     * An omitted runMode stays null and is then dropped on output. An unrecognised name becomes
     * SCHEDULED through the enum's lookup.
     */
    public SynthMeasurementRunMode runMode;

    public SynthMeasurementSpec withAppKey(String value) {
        this.appKey = value;
        return this;
    }

    public SynthMeasurementSpec withUrl(String value) {
        this.url = value;
        return this;
    }

    public SynthMeasurementSpec withScript(SynthScript value) {
        this.script = value;
        return this;
    }

    public SynthMeasurementSpec withBrowser(SynthBrowser value) {
        this.browser = value;
        return this;
    }

    public SynthMeasurementSpec withLocation(SynthLocation value) {
        this.location = value;
        return this;
    }

    public SynthMeasurementSpec withFailOnPageError(boolean value) {
        this.failOnPageError = value;
        return this;
    }

    public SynthMeasurementSpec withCaptureVisualMetrics(boolean value) {
        this.captureVisualMetrics = value;
        return this;
    }

    public SynthMeasurementSpec withSimulateMobileBrowser(boolean value) {
        this.simulateMobileBrowser = value;
        return this;
    }

    public SynthMeasurementSpec withComposableConfig(SynthComposableConfig value) {
        this.composableConfig = value;
        return this;
    }

    public SynthMeasurementSpec withNetworkProfile(SynthNetworkProfile value) {
        this.networkProfile = value;
        return this;
    }

    public SynthMeasurementSpec withStorageStrategy(SynthBeaconStorageStrategy value) {
        this.storageStrategy = value;
        return this;
    }

    public SynthMeasurementSpec withScheduleId(String value) {
        this.scheduleId = value;
        return this;
    }

    public SynthMeasurementSpec withScheduleName(String value) {
        this.scheduleName = value;
        return this;
    }


    /**
     * Zero means use the default: withTimeout(0) stores 30 and withTimeout(45) stores 45. Any
     * other value, negatives included, is stored unchanged and left for validation to reject.
     */
    public SynthMeasurementSpec withTimeout(int timeout) {
        if (timeout == 0) {
            timeoutSeconds = DEFAULT_TIMEOUT;
        } else {
            timeoutSeconds = timeout;
        }
        return this;
    }

    public SynthMeasurementSpec withScheduleUpdated(DateTime scheduleUpdated) {
        this.scheduleUpdated = scheduleUpdated;
        return this;
    }

    public SynthMeasurementSpec withRunMode(SynthMeasurementRunMode runMode) {
        this.runMode = runMode;
        return this;
    }

    public SynthMeasurementSpec withScheduleVersion(int scheduleVersion) {
        this.scheduleVersion = scheduleVersion;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SynthMeasurementSpec");
        sb.append("{appKey='").append(appKey).append('\'');
        sb.append(", url='").append(url).append('\'');
        // The script's own toString masks its text, so printing a spec never shows the script
        // body.
        sb.append(", script=").append(script);
        sb.append(", browser=").append(browser);
        sb.append(", location=").append(location);
        sb.append(", failOnPageError=").append(failOnPageError);
        sb.append(", captureVisualMetrics=").append(captureVisualMetrics);
        sb.append(", simulateMobileBrowser=").append(simulateMobileBrowser);
        sb.append(", networkProfile=").append(networkProfile);
        sb.append(", storageStrategy=").append(storageStrategy);
        sb.append(", timeoutSeconds=").append(timeoutSeconds);
        sb.append(", scheduleId='").append(scheduleId).append('\'');
        sb.append(", scheduleName='").append(scheduleName).append('\'');
        sb.append(", composableConfig=").append(composableConfig);
        sb.append(", scheduleUpdated=").append(scheduleUpdated);
        sb.append(", runMode=").append(runMode);
        sb.append(", scheduleVersion=").append(scheduleVersion);
        sb.append('}');
        return sb.toString();
    }

}
