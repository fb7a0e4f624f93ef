/*
 * Holds an agent's latest runtime activity: whether it is busy, check-in and work timestamps, the
 * last task it handled and its current measurement. SynthAgent embeds it in its activity field.
 */
package com.appdynamics.synthetic;

import com.appdynamics.eum.rest.dto.ReadOnly;
import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SynthAgentActivity {
    
    /**
     * Primitive flag, so an absent JSON property deserializes to false.
     */
    @ReadOnly
    public boolean busy;
    
    // Most recent check-in time.
    @ReadOnly
    @JsonSerialize(using=JodaDateTimeSerializer.class)
    @JsonDeserialize(using=JodaDateTimeDeserializer.class)
    public DateTime lastCheckIn;
    
    // Most recent work-sent time.
    @ReadOnly
    @JsonSerialize(using=JodaDateTimeSerializer.class)
    @JsonDeserialize(using=JodaDateTimeDeserializer.class)
    public DateTime lastWork;
    
    @ReadOnly
    public String lastTaskId;
    
    /**
     * Deserialized through SynthAgentTaskType.forValue, so an unrecognized name becomes UNKNOWN
     * rather than an error.
     */
    @ReadOnly
    public SynthAgentTaskType lastTaskType;
    
    @ReadOnly
    public String currentMeasurementId;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SynthAgentActivity{");
        sb.append("busy=").append(busy);
        sb.append(", lastCheckIn=").append(lastCheckIn);
        sb.append(", lastWork=").append(lastWork);
        sb.append(", lastTaskId='").append(lastTaskId).append('\'');
        sb.append(", lastTaskType=").append(lastTaskType);
        sb.append(", currentMeasurementId=").append(currentMeasurementId);
        sb.append('}');
        return sb.toString();
    }
}
