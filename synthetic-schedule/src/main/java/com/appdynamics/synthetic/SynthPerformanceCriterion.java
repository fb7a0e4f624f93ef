/*
 * Defines one performance rule: a metric, warning and critical thresholds, and the number of
 * occurrences allowed before each violation. Bean Validation rejects negative values and a missing
 * metric. The relation between the warning and critical thresholds is not checked here.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthPerformanceCriterion {
    @Min(0)
    public int maxWarningMetricValue;
    @Min(0)
    public int maxCriticalMetricValue;
    @Min(0)
    public int numBeforeWarningViolation;
    @Min(0)
    public int numBeforeCriticalViolation;
    @NotNull
    public SynthPerformanceCriteriaProperty performanceCriteriaProperty;

    public SynthPerformanceCriterion withMaxWarningMetricValue(int maxWarningMetricValue) {
        this.maxWarningMetricValue = maxWarningMetricValue;
        return this;
    }

    public SynthPerformanceCriterion withMaxCriticalMetricValue(int maxCriticalMetricValue) {
        this.maxCriticalMetricValue = maxCriticalMetricValue;
        return this;
    }

    public SynthPerformanceCriterion withNumBeforeWarningViolation(int numBeforeWarningViolation) {
        this.numBeforeWarningViolation = numBeforeWarningViolation;
        return this;
    }

    public SynthPerformanceCriterion withNumBeforeCriticalViolation(int numBeforeCriticalViolation) {
        this.numBeforeCriticalViolation = numBeforeCriticalViolation;
        return this;
    }

    public SynthPerformanceCriterion withPerformanceCriteriaProperty(SynthPerformanceCriteriaProperty performanceCriteriaProperty) {
        this.performanceCriteriaProperty = performanceCriteriaProperty;
        return this;
    }

    /**
     * The printed label is SynthPerformanceCriteriaItem, not the class name, so log searches
     * should use that text.
     */
    @Override
    public String toString() {
        return "SynthPerformanceCriteriaItem{" +
                "maxWarningMetricValue=" + maxWarningMetricValue +
                ", maxCriticalMetricValue=" + maxCriticalMetricValue +
                ", numBeforeWarningViolation=" + numBeforeWarningViolation +
                ", numBeforeCriticalViolation=" + numBeforeCriticalViolation +
                ", performanceCriteriaProperty=" + performanceCriteriaProperty +
                '}';
    }
}
