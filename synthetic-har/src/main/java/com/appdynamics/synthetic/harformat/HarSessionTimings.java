/*
 * Holds session duration and billed duration from _duration and _durationForBilling; both start at
 * -1, so missing keys stay -1.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarSessionTimings {
    @JsonProperty("_duration")
    public long duration;

    @JsonProperty("_durationForBilling")
    public long durationForBilling;

    {
        duration = -1;
        durationForBilling = -1;
    }
}
