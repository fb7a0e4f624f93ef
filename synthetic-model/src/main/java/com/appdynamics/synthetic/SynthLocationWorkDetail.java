/*
 * Pairs one location configuration with its agent counts and per-priority queue depths. The counts
 * are primitives and default to 0, and the queue list starts empty and can be filled with addQueue
 * or replaced with withQueues.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthLocationWorkDetail {

    public SynthLocationWorkConfiguration configuration;
    /**
     * No rule here ties the three agent counts together, such as idle plus running equal to total.
     * Each is stored as given, negative values included.
     */
    public int idleAgents;
    public int totalAgents;
    public int agentsRunningTests;
    /**
     * The list starts empty, so a detail with no queues is written as an empty array, not as null.
     */
    public List<SynthLocationQueue> queues = new LinkedList<>();

    public SynthLocationWorkDetail withConfiguration(SynthLocationWorkConfiguration value) {
        this.configuration = value;
        return this;
    }

    public SynthLocationWorkDetail withIdleAgents(int value) {
        this.idleAgents = value;
        return this;
    }

    public SynthLocationWorkDetail withTotalAgents(int value) {
        this.totalAgents = value;
        return this;
    }

    public SynthLocationWorkDetail withAgentsRunningTests(int value) {
        this.agentsRunningTests = value;
        return this;
    }

    public SynthLocationWorkDetail withQueues(List<SynthLocationQueue> value) {
        this.queues = value;
        return this;
    }

    /**
     * This appends to the list currently held. After withQueues(null) it throws
     * NullPointerException.
     */
    public SynthLocationWorkDetail addQueue(SynthLocationQueue value) {
        this.queues.add(value);
        return this;
    }

    @Override
    public String toString() {
        return "SynthLocationWorkDetail{" +
                "configuration=" + configuration +
                ", idleAgents=" + idleAgents +
                ", totalAgents=" + totalAgents +
                ", agentsRunningTests=" + agentsRunningTests +
                ", queues=" + queues +
                '}';
    }
}
