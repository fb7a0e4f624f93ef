/*
 * Reports queue load for one agent group: busy and idle agent counts, total queued length, and
 * per-priority breakdowns. The priority maps start as TreeMaps keyed by integer priority, so they
 * iterate and print in ascending priority order. Each field is set independently through chained
 * setters; none of them derives length or the counts from the maps.
 */
package com.appdynamics.synthetic;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class SynthAgentGroupQueue {

    public final static String MEDIA_TYPE                   = "application/vnd.appd.synth.agent.queue";
    public final static String MEDIA_TYPE_JSON              = "application/vnd.appd.synth.agent.queue+json";
    public final static String MEDIA_TYPE_JSON_VERSION_1_0  = "application/vnd.appd.synth.agent.queue+json;v=1.0";
    public final static String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_0;

    public SynthAgentGroup agentGroup;
    public int busyAgents;
    public int idleAgents;
    public int length;

    @Deprecated
    public SortedMap<Integer, Integer> lengthByPriority = new TreeMap<>();

    /**
     * Outer key is priority, inner key a license string, and the value the detail for that pair;
     * the inner maps' type and order depend on whoever fills them.
     */
    public SortedMap<Integer,Map<String,SynthAgentGroupQueuePriorityDetail>> detailByPriorityByLicense = new TreeMap<>();

    public SynthAgentGroupQueue withAgentGroup(SynthAgentGroup agentGroup) {
        this.agentGroup = agentGroup;
        return this;
    }

    public SynthAgentGroupQueue withLength(int length) {
        this.length = length;
        return this;
    }

    /**
     * Replaces the map by reference; the two-argument overload then writes into whichever map is
     * current.
     */
    public SynthAgentGroupQueue withLengthByPriority(SortedMap<Integer,Integer> lengthByPriority) {
        this.lengthByPriority = lengthByPriority;
        return this;
    }

    /**
     * Puts one entry into the current map, and repeating a priority overwrites it: (2, 5) then (2,
     * 7) leaves {2=7}.
     */
    public SynthAgentGroupQueue withLengthByPriority(int priority,int length) {
        this.lengthByPriority.put(priority,length);
        return this;
    }

    public SynthAgentGroupQueue withBusyAgents(int busyAgents) {
        this.busyAgents = busyAgents;
        return this;
    }

    public SynthAgentGroupQueue withIdleAgents(int idleAgents) {
        this.idleAgents = idleAgents;
        return this;
    }

    public SynthAgentGroupQueue withDetailByPriorityByLicense(
        SortedMap<Integer, Map<String, SynthAgentGroupQueuePriorityDetail>> detailByPriorityByLicense
    ) {
        this.detailByPriorityByLicense = detailByPriorityByLicense;
        return this;
    }

    @Override
    public String toString() {
        return "SynthAgentGroupQueue{" +
            "agentGroup=" + agentGroup +
            ", busyAgents=" + busyAgents +
            ", idleAgents=" + idleAgents +
            ", length=" + length +
            ", lengthByPriority=" + lengthByPriority +
            ", detailByPriorityByLicense=" + detailByPriorityByLicense +
            '}';
    }
}
