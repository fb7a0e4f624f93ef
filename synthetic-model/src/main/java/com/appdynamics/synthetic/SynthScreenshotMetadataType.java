/*
 * Names the kinds of screenshot metadata and gives Jackson a name lookup built once at class load.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum SynthScreenshotMetadataType {
    VISUALLY_COMPLETE,
    SESSION_RESULT,
    SCRIPT;

    private static Map<String, SynthScreenshotMetadataType> namesMap = new HashMap<String, SynthScreenshotMetadataType>();
    static {
        for (SynthScreenshotMetadataType e : SynthScreenshotMetadataType.values())
            namesMap.put(e.name(), e);
    }

    @JsonCreator
    public static SynthScreenshotMetadataType forValue(String value) {
        // Unknown or null names return null, with no fallback constant.
        return namesMap.get(value);
    }
}
