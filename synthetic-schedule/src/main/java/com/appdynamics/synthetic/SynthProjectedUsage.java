/*
 * Reports projected run counts per day and per month as two int fields, set by chained
 * with-methods that return this.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthProjectedUsage {
    /**
     * Both counts are stored independently, so nothing here derives the monthly figure from the
     * daily one; a missing JSON value reads as 0.
     */
    public int projectedDailyRuns;
    public int projectedMonthlyRuns;

    public SynthProjectedUsage withProjectedDailyRuns(int projectedDailyRuns) {
        this.projectedDailyRuns = projectedDailyRuns;
        return this;
    }

    public SynthProjectedUsage withProjectedMonthlyRuns(int projectedMonthlyRuns) {
        this.projectedMonthlyRuns = projectedMonthlyRuns;
        return this;
    }

    @Override
    public String toString() {
        return "SynthProjectedUsage{" +
                "projectedDailyRuns=" + projectedDailyRuns +
                ", projectedMonthlyRuns=" + projectedMonthlyRuns +
                '}';
    }
}
