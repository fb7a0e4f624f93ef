/*
 * Task kinds, with a JSON factory that falls back to UNKNOWN.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum SynthAgentTaskType {
    
    BROWSER_TEST,
    UNKNOWN;

    private static Map<String, SynthAgentTaskType> namesMap = new HashMap<> ();

    static {
        for (SynthAgentTaskType e : SynthAgentTaskType.values ()) {
            namesMap.put (e.name (), e);
        }
    }

    /**
     * Matches the constant name exactly and by case, and any other string maps to UNKNOWN, so an
     * unfamiliar type never fails deserialization; for example "browser_test" gives UNKNOWN.
     */
    @JsonCreator
    public static SynthAgentTaskType forValue (String value) {
        SynthAgentTaskType ret = namesMap.get (value);
        if (null != ret) {
            return ret;
        }
        // default return state
        return UNKNOWN;
    }
}
