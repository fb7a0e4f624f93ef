/*
 * Enumerates license levels and gives Jackson a name lookup, filled once at class load, that turns
 * an exact constant name into its value.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum SynthMeasurementLicense {
    ADMIN, LITE, TRIAL, PRO;

    private static Map<String, SynthMeasurementLicense> namesMap = new HashMap<String, SynthMeasurementLicense>();
    static {
        for (SynthMeasurementLicense e : SynthMeasurementLicense.values())
            namesMap.put(e.name(), e);
    }

    @JsonCreator
    public static SynthMeasurementLicense forValue(String value) {
        SynthMeasurementLicense ret = namesMap.get(value);
        // Unknown or null names yield null here instead of an exception, so callers must handle a
        // null license.
        return (ret != null) ? ret : null;
    }
}
