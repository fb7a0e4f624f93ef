/*
 * Records one log line from a script run: page index, severity, function name under JSON key func,
 * logger, message, line, and relative and wall times.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarScriptLog {
    /**
     * pageIndex and line accept -1, but no initializer sets them, so an absent key leaves them at
     * 0.
     */
    @Min(-1)
    public long pageIndex;

    /**
     * severity must be non-empty, while message below only has to be non-null.
     */
    @NotEmpty
    public String severity;

    @JsonProperty("func")
    public String funcName;

    public String logger;

    @NotNull
    public String message;

    @Min(-1)
    public int line;

    @Min(0)
    public long relativeTime;

    @Min(0)
    public long wallTime;

    @Override
    public String toString() {
        return "HarScriptLog{" +
                "pageIndex='" + pageIndex + '\'' +
                ", severity=" + severity +
                ", funcName=" + funcName +
                ", message=" + message +
                ", line=" + line +
                ", logger=" + logger +
                ", relativeTime=" + relativeTime +
                ", wallTime=" + wallTime +
                '}';
    }
}
