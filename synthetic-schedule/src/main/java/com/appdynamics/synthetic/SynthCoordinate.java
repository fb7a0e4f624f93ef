/*
 * Identifies one slot by schedule, location and browser, held as three public strings that Jackson
 * binds directly while skipping unknown JSON keys. The with-setters return this, so a caller can
 * chain them in any order. toString prints all three, and a null field shows as the text null.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthCoordinate {
    public String scheduleId;
    public String locationCode;
    public String browserCode;

    public SynthCoordinate withScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
        return this;
    }

    public SynthCoordinate withLocationCode(String locationCode) {
        this.locationCode = locationCode;
        return this;
    }

    public SynthCoordinate withBrowserCode(String browserCode) {
        this.browserCode = browserCode;
        return this;
    }

    @Override
    public String toString() {
        return "SynthCoordinate{" +
                "scheduleId='" + scheduleId + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", browserCode='" + browserCode + '\'' +
                '}';
    }
}
