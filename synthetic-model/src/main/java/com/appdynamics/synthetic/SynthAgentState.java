/*
 * Agent lifecycle state, with a lenient factory for JSON input.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum SynthAgentState {
    
    ACTIVE,
    INACTIVE;

    private static Map<String, SynthAgentState> namesMap = new HashMap<> ();

    static {
        for (SynthAgentState e : SynthAgentState.values ()) {
            namesMap.put (e.name (), e);
        }
    }

    @JsonCreator
    public static SynthAgentState forValue (String value) {
        SynthAgentState ret = namesMap.get (value);
        if (null != ret) {
            return ret;
        }
        // default return state
        return null;
    }
}
