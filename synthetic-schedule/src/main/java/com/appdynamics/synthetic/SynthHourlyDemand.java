/*
 * Describes scheduled measurement load as three nested levels: hour, then location code, then
 * browser code, ending in a count of seconds. Each map starts out empty, so a freshly built object
 * serializes with empty maps instead of nulls. The hour keys are Joda DateTimes and need a
 * dedicated key deserializer on read. totalMeasurementSeconds is an independent field, and nothing
 * here sums the nested counts into it.
 */
package com.appdynamics.synthetic;

import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeKeyDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthHourlyDemand {
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.scheduler.hourlydemand";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON + ";v=1.0";
    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime startDate;
    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime accountRenewalDate;
    public long totalMeasurementSeconds;
    /**
     * JSON object keys are strings, so this key deserializer turns each hour key back into a
     * DateTime. Lookups then depend on DateTime.equals, which also compares chronology and zone,
     * so 10:00Z and 11:00+01:00 are different keys even though they are the same instant.
     */
    @JsonDeserialize(keyUsing = JodaDateTimeKeyDeserializer.class)
    public Map<DateTime, LocBrowserMeasurementSeconds> locBrowserMeasurementSecondsByHour = new HashMap<>();

    /**
     * Per-hour entry that maps a location code to that location's per-browser seconds. One value
     * is read as
     * byHour.get(h).browserMeasurementSecondsByLoc.get(loc).measurementSecondsByBrowser.get(browser).
     */
    public static class LocBrowserMeasurementSeconds{
        public Map<String, BrowserMeasurementSeconds> browserMeasurementSecondsByLoc = new HashMap<>();

        @Override
        public String toString() {
            return "LocBrowserMeasurementSeconds{" +
                    "browserMeasurementSecondsByLoc=" + browserMeasurementSecondsByLoc +
                    '}';
        }
    }

    public static class BrowserMeasurementSeconds{
        /**
         * The values are boxed Longs, so a missing browser returns null from get, and unboxing
         * that into a long throws.
         */
        public Map<String, Long> measurementSecondsByBrowser = new HashMap<>();

        @Override
        public String toString() {
            return "BrowserMeasurementSeconds{" +
                    "measurementSecondsByBrowser=" + measurementSecondsByBrowser +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "SynthHourlyDemand{" +
                "startDate=" + startDate +
                ", accountRenewalDate=" + accountRenewalDate +
                ", totalMeasurementSeconds=" + totalMeasurementSeconds +
                ", locBrowserMeasurementSecondsByHour=" + locBrowserMeasurementSecondsByHour +
                '}';
    }
}
