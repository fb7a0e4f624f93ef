/*
 * Lists event categories and maps JSON text to them by exact, case-sensitive name, falling back to
 * UNKNOWN.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum SynthCoordinateEventCategory {
    AVAILABILITY,
    PERFORMANCE,
    UNKNOWN;

    /**
     * Filled once by the static block below, using each constant's name() as its key.
     */
    private static Map<String, SynthCoordinateEventCategory> namesMap = new HashMap<>();

    static {
        for (SynthCoordinateEventCategory e : SynthCoordinateEventCategory.values()) {
            namesMap.put(e.name(), e);
        }
    }

    @JsonCreator
    public static SynthCoordinateEventCategory forValue(String value) {
        SynthCoordinateEventCategory ret = namesMap.get(value);
        return ret != null ? ret : UNKNOWN;
    }
}
