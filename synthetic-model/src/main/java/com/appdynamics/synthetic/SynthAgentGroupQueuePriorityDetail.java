package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthAgentGroupQueuePriorityDetail {

    public int length;

    public SynthAgentGroupQueuePressure pressure;

    public SynthAgentGroupQueuePriorityDetail withLength(int length) {
        this.length = length;
        return this;
    }

    public SynthAgentGroupQueuePriorityDetail withPressure(SynthAgentGroupQueuePressure pressure) {
        this.pressure = pressure;
        return this;
    }

    @Override
    public String toString() {
        return "SynthAgentGroupQueuePriorityDetail{" +
                "length=" + length +
                ", pressure=" + pressure +
                '}';
    }
}
