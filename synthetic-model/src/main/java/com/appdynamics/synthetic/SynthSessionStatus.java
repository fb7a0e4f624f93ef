/*
 * Session outcome enum whose Jackson factory maps a JSON string to a constant by its exact name.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum SynthSessionStatus {
    OK,
    FAILED,
    WARNING,
    BROKEN,
    INTERNAL_ERROR;

    private static Map<String, SynthSessionStatus> namesMap = new HashMap<>();

    static {
        for (SynthSessionStatus e : SynthSessionStatus.values()) {
            namesMap.put(e.name(), e);
        }
    }

    @JsonCreator
    public static SynthSessionStatus forValue(String value) {
        // The lookup is case-sensitive. An unmatched string, or null, yields null instead of an
        // exception.
        return namesMap.get(value);
    }
}
