/*
 * Enumerates the features an agent can advertise in SynthAgent and in registrations.
 */
package com.appdynamics.synthetic;

public enum SynthAgentCapability {
    
    BROWSER_TEST,
    BROWSER_SCREENSHOTS,
    BROWSER_VIDEO,
    BROWSER_TRAFFIC_SHAPING

}
