/*
 * Names the page metric a criterion measures and maps JSON text to it by exact name, falling back
 * to UNKNOWN.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum SynthPerformanceCriteriaProperty {
    ON_LOAD,
    FULLY_LOADED,
    VISUALLY_COMPLETE,
    FIRST_BYTE_TIME,
    ON_READY,
    START_RENDER,
    BYTES,
    UNKNOWN;

    /**
     * Built once by the static block from each constant's name().
     */
    private static Map<String, SynthPerformanceCriteriaProperty> namesMap = new HashMap<>();

    static {
        for (SynthPerformanceCriteriaProperty e : SynthPerformanceCriteriaProperty.values()) {
            namesMap.put(e.name(), e);
        }
    }

    @JsonCreator
    public static SynthPerformanceCriteriaProperty forValue(String value) {
        SynthPerformanceCriteriaProperty ret = namesMap.get(value);
        return ret != null ? ret : UNKNOWN;
    }
}
