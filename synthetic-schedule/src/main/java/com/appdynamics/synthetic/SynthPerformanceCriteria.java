/*
 * Groups performance criteria for a schedule with two retest flags that default to false. Bean
 * Validation cascades into each criterion through @Valid and rejects a null set through @NotNull.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashSet;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthPerformanceCriteria {
    public boolean retestOnWarning = false;
    public boolean retestOnCritical = false;
    @Valid
    @NotNull
    public Set<SynthPerformanceCriterion> criterion = new HashSet<>();

    public SynthPerformanceCriteria withRetestOnWarning(boolean retestOnWarning) {
        this.retestOnWarning = retestOnWarning;
        return this;
    }

    public SynthPerformanceCriteria withRetestOnCritical(boolean retestOnCritical) {
        this.retestOnCritical = retestOnCritical;
        return this;
    }

    /**
     * Replaces the set with the caller's own instance. If that instance is null or unmodifiable, a
     * later addCriterion throws.
     */
    public SynthPerformanceCriteria withCriterion(Set<SynthPerformanceCriterion> criterion) {
        this.criterion = criterion;
        return this;
    }

    public SynthPerformanceCriteria addCriterion(SynthPerformanceCriterion item) {
        criterion.add(item);
        return this;
    }

    @Override
    public String toString() {
        return "SynthPerformanceCriteria{" +
                "retestOnWarning=" + retestOnWarning +
                ", retestOnCritical=" + retestOnCritical +
                ", criterion=" + criterion +
                '}';
    }
}
