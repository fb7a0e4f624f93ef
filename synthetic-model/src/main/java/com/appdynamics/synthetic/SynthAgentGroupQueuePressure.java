/*
 * Orders queue-pressure levels from NONE to CRITICAL; declaration order drives ordinal and
 * compareTo.
 */
package com.appdynamics.synthetic;

public enum SynthAgentGroupQueuePressure {

    NONE,
    LOW,
    MODERATE,
    HIGH,
    CRITICAL
}
