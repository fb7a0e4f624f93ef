/*
 * Pairs a measurement id and an agent id with the measurement spec to run; SynthBeacon carries the
 * same three fields alongside its result data. Chained setters mutate and return this instance.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SynthAgentWork {
    
    public final static String MEDIA_TYPE                   = "application/vnd.appd.synth.agent.work";
    /**
     * Only the base and +json media types are defined here; there is no versioned constant or
     * LATEST alias as the other resources have.
     */
    public final static String MEDIA_TYPE_JSON              = "application/vnd.appd.synth.agent.work+json";

    public String measurementId;
    
    public String agentId;

    public SynthMeasurementSpec spec;

    public SynthAgentWork withMeasurementId(String measurementId) {
        this.measurementId = measurementId;
        return this;
    }

    public SynthAgentWork withAgentId(String agentId) {
        this.agentId = agentId;
        return this;
    }

    public SynthAgentWork withSpec(SynthMeasurementSpec spec) {
        this.spec = spec;
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SynthAgentWork{");
        sb.append("measurementId='").append(measurementId).append('\'');
        sb.append(", agentId='").append(agentId).append('\'');
        sb.append(", spec=").append(spec);
        sb.append('}');
        return sb.toString();
    }
}
