/*
 * Lists measurement lifecycle states, with COMPLETE and FAILED as the only end states isEndState
 * reports.
 */
package com.appdynamics.synthetic;

public enum SynthMeasurementStatusCode {
    PENDING,
    STARTED,
    COMPLETE,
    FAILED
    ;


    public boolean isEndState() {
        return this.equals(COMPLETE) || this.equals(FAILED);
    }
}
