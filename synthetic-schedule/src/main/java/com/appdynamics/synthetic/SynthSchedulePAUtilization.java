/*
 * Records how many units a given key has used, as a JSON-mapped holder with chainable setters.
 * unitsUsed is a primitive int, so it reads as 0 when the property is absent from the JSON.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthSchedulePAUtilization {

    public String key;

    public int unitsUsed;

    public SynthSchedulePAUtilization withKey(String key) {
        this.key = key;
        return this;
    }

    public SynthSchedulePAUtilization withUnitsUsed(int unitsUsed) {
        this.unitsUsed = unitsUsed;
        return this;
    }

    @Override
    public String toString() {
        return "SynthSchedulePAUtilization{" +
                "key='" + key + '\'' +
                ", unitsUsed=" + unitsUsed +
                '}';
    }
}
