/*
 * Event types: cleared, plus plain, confirmed and ongoing stages of warning and error.
 */
package com.appdynamics.synthetic;

public enum SynthCoordinateEventType {
    CLEARED,
    WARNING,
    CONFIRMED_WARNING,
    ONGOING_WARNING,
    ERROR,
    CONFIRMED_ERROR,
    ONGOING_ERROR
}
