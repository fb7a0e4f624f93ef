/*
 * Holds the task that carries one browser measurement to an agent: a measurement id, the
 * measurement spec, an optional lemming and the fields inherited from SynthAgentTask. The
 * constructor fixes the task type, and the fluent setters fill in the rest. Bean Validation
 * requires the id and the spec, and it also validates the spec's own constraints.
 */
package com.appdynamics.synthetic;

import com.appdynamics.synthetic.shepherd.SynthLemming;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthBrowserMeasurementTask extends SynthAgentTask {
    /**
     * The latest media type resolves to the same string as the v=1.0 type,
     * "application/vnd.appd.synth.agent.task.browser+json;v=1.0".
     */
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.agent.task.browser";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION_1_0 = MEDIA_TYPE_JSON + ";v=1.0";
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION_1_0;

    @NotNull
    public String measurementId;

    @Valid
    @NotNull
    public SynthMeasurementSpec measurementSpec;

    public SynthLemming lemming;

    /**
     * The task type is always BROWSER_TEST for this class, and no setter here changes it.
     */
    public SynthBrowserMeasurementTask() {
        super(SynthAgentTaskType.BROWSER_TEST);
    }

    public SynthBrowserMeasurementTask withMeasurementId(String value) {
        this.measurementId = value;
        return this;
    }

    /**
     * This override narrows the return type to this class, so a chain that starts with withAgentId
     * can still call withMeasurementSpec and the other setters here. It sets the inherited agentId
     * field.
     */
    @Override
    public SynthBrowserMeasurementTask withAgentId(String value) {
        this.agentId = value;
        return this;
    }

    public SynthBrowserMeasurementTask withMeasurementSpec(SynthMeasurementSpec value) {
        this.measurementSpec = value;
        return this;
    }

    public SynthBrowserMeasurementTask withLemming(SynthLemming value) {
        this.lemming = value;
        return this;
    }

    /**
     * This override also narrows the return type for chaining, and it sets the inherited
     * enqueueTime field.
     */
    @Override
    public SynthBrowserMeasurementTask withEnqueueTime(DateTime value) {
        this.enqueueTime = value;
        return this;
    }

    @Override
    public String toString() {
        // The task id comes from the inherited getId().
        return "SynthBrowserMeasurementTask{" +
                "taskId='" + getId() + '\'' +
                ", measurementId='" + measurementId + '\'' +
                ", agentId='" + agentId + '\'' +
                ", measurementSpec=" + measurementSpec +
                ", lemming=" + lemming +
                ", enqueueTime=" + enqueueTime +
                '}';
    }

}
