/*
 * Three severity levels for coordinate events, read from JSON by exact constant name.
 */
package com.appdynamics.synthetic;

public enum SynthCoordinateEventSeverity {
    INFO,
    WARNING,
    CRITICAL
}
