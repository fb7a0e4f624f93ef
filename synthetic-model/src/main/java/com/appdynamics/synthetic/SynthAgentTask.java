/*
 * A queued task for an agent: its type, the target agent id and the time it was enqueued, plus the
 * id inherited from Addressable. A task is built either with the type constructor or with the
 * no-argument constructor and chained setters.
 */
package com.appdynamics.synthetic;

import com.appdynamics.eum.rest.dto.Addressable;
import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.validation.constraints.NotNull;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SynthAgentTask extends Addressable {

    public final static String MEDIA_TYPE                   = "application/vnd.appd.synth.agent.task";
    public final static String MEDIA_TYPE_JSON              = "application/vnd.appd.synth.agent.task+json";
    public final static String MEDIA_TYPE_JSON_VERSION_1_0  = "application/vnd.appd.synth.agent.task+json;v=1.0";
    public final static String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_0;

    @NotNull
    public SynthAgentTaskType type;
    
    /**
     * No constraint, so a task can exist without an assigned agent.
     */
    public String agentId;
    
    @NotNull
    @JsonSerialize(using=JodaDateTimeSerializer.class)
    @JsonDeserialize(using=JodaDateTimeDeserializer.class)
    public DateTime enqueueTime;
    
    /**
     * No-argument constructor that Jackson can use when deserializing; every field starts null.
     */
    public SynthAgentTask() {
    }
    
    public SynthAgentTask(SynthAgentTaskType type) {
        this.type = type;
    }
    
    public SynthAgentTask withType(SynthAgentTaskType taskType) {
        this.type = taskType;
        return this;
    }

    public SynthAgentTask withAgentId(String id) {
        this.agentId = id;
        return this;
    }

    public SynthAgentTask withEnqueueTime(DateTime enqueueTime) {
        this.enqueueTime = enqueueTime;
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SynthAgentTask{");
        sb.append("type=").append(type);
        sb.append(", id='").append(id).append('\'');
        sb.append(", agentId='").append(agentId).append('\'');
        sb.append(", enqueueTime='").append(enqueueTime).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
