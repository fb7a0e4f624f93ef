/*
 * Enumerates how a measurement is run and gives Jackson a name lookup built once at class load.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum SynthMeasurementRunMode {
    SCHEDULED, SCHEDULED_PRIMER, RUN_ONCE;

    private static Map<String, SynthMeasurementRunMode> namesMap = new HashMap<String, SynthMeasurementRunMode>();
    static {
        for (SynthMeasurementRunMode e : SynthMeasurementRunMode.values())
            namesMap.put(e.name(), e);
    }

    @JsonCreator
    public static SynthMeasurementRunMode forValue(String value) {
        SynthMeasurementRunMode ret = namesMap.get(value);
        // Any unmatched or null name falls back to SCHEDULED, unlike the license lookup, which
        // returns null.
        return (ret != null) ? ret : SCHEDULED;
    }
}
