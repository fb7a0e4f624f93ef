/*
 * Configures how resource errors bear on a session. It holds an optional status restricted to OK,
 * FAILED or WARNING, and two rule sets, ignoreWhen and onlyWhen. Each rule set matches resources
 * by URL substrings and MIME types. The outer and nested classes are value objects whose equals
 * and hashCode compare every field null-safely, and whose JSON omits null fields.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Set;

import javax.annotation.Nullable;
import javax.validation.constraints.Pattern;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SynthResourceErrorDetection {

    /**
     * The pattern must match the whole string, so case matters and "ok" fails; a null value skips
     * the check.
     */
    @Nullable
    @Pattern(regexp = "OK|FAILED|WARNING")
    public String sessionStatus;

    public ResourceRules ignoreWhen;

    public ResourceRules onlyWhen;

    public SynthResourceErrorDetection withSessionStatus(@Nullable String sessionStatus) {
        this.sessionStatus = sessionStatus;
        return this;
    }

    public SynthResourceErrorDetection withIgnoreWhen(ResourceRules ignoreWhen) {
        this.ignoreWhen = ignoreWhen;
        return this;
    }

    public SynthResourceErrorDetection withOnlyWhen(ResourceRules onlyWhen) {
        this.onlyWhen = onlyWhen;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a base one, unlike the
        // instanceof test in SynthMeasurementStatus.
        if (o == null || getClass() != o.getClass()) return false;

        SynthResourceErrorDetection that = (SynthResourceErrorDetection) o;

        // Two nulls count as equal, while a null and a non-null value do not.
        if (sessionStatus != null ? !sessionStatus.equals(that.sessionStatus) : that.sessionStatus != null)
            return false;
        if (ignoreWhen != null ? !ignoreWhen.equals(that.ignoreWhen) : that.ignoreWhen != null) return false;
        return onlyWhen != null ? onlyWhen.equals(that.onlyWhen) : that.onlyWhen == null;

    }

    @Override
    public int hashCode() {
        int result = sessionStatus != null ? sessionStatus.hashCode() : 0;
        // Null fields contribute 0 to match the null-safe equals, and multiplying by 31 makes the
        // result depend on field order.
        result = 31 * result + (ignoreWhen != null ? ignoreWhen.hashCode() : 0);
        result = 31 * result + (onlyWhen != null ? onlyWhen.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SynthResourceErrorDetection{" +
                "sessionStatus='" + sessionStatus + '\'' +
                ", ignoreWhen=" + ignoreWhen +
                ", onlyWhen=" + onlyWhen +
                '}';
    }

    /**
     * Static, so it can be built and deserialized without an enclosing instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ResourceRules {

        /**
         * Set equality ignores element order, so rules with the same entries in a different order
         * compare equal.
         */
        public Set<String> resourceUrlContains;
        public Set<String> resourceMimeType;

        /**
         * Stores the caller's set reference as given.
         */
        public ResourceRules withResourceUrlContains(Set<String> resourceUrlContains) {
            this.resourceUrlContains = resourceUrlContains;
            return this;
        }

        public ResourceRules withResourceMimeType(Set<String> resourceMimeType) {
            this.resourceMimeType = resourceMimeType;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ResourceRules that = (ResourceRules) o;

            if (resourceUrlContains != null ? !resourceUrlContains.equals(that.resourceUrlContains) : that.resourceUrlContains != null)
                return false;
            return resourceMimeType != null ? resourceMimeType.equals(that.resourceMimeType) : that.resourceMimeType == null;

        }

        @Override
        public int hashCode() {
            int result = resourceUrlContains != null ? resourceUrlContains.hashCode() : 0;
            result = 31 * result + (resourceMimeType != null ? resourceMimeType.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ResourceRules{" +
                    "resourceUrlContains=" + resourceUrlContains +
                    ", resourceMimeType=" + resourceMimeType +
                    '}';
        }
    }
}
