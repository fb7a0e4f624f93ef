/*
 * Lists the queue priorities, one on-demand level and three scheduled levels.
 */
package com.appdynamics.synthetic;

public enum  SynthLocationQueuePriority {
    ON_DEMAND,
    SCHEDULED_HIGH,
    SCHEDULED_MEDIUM,
    SCHEDULED_LOW,
}
