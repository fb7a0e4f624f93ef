/*
 * Reports the number of queued tasks for one queue priority.
 */
package com.appdynamics.synthetic;

public class SynthLocationQueue {
    public SynthLocationQueuePriority priority;
    /**
     * As a primitive int, the count reads as 0 when it was never set.
     */
    public int numQueuedTasks;

    public SynthLocationQueue withPriority(SynthLocationQueuePriority value) {
        this.priority = value;
        return this;
    }

    public SynthLocationQueue withNumQueuedTasks(int value) {
        this.numQueuedTasks = value;
        return this;
    }

    @Override
    public String toString() {
        return "SynthLocationQueue{" +
                "priority=" + priority +
                ", numQueuedTasks=" + numQueuedTasks +
                '}';
    }
}
