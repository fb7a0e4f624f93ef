/*
 * Records an exception from a script run: its type, message, help text, line, stack trace, a
 * selenium flag and relative and wall times.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarScriptException {
    @NotEmpty
    public String exception;

    public String help;

    @NotNull
    public String message;

    public boolean selenium;

    /**
     * No initializer sets line to -1, so an absent line reads as 0; both times must be at least 0.
     */
    @Min(-1)
    public int line;

    public List<String> stacktrace;

    @Min(0)
    public long relativeTime;

    @Min(0)
    public long wallTime;

    @Override
    public String toString() {
        return "HarScriptException{" +
                "exception=" + exception +
                ", help=" + help +
                ", message=" + message +
                ", line=" + line +
                ", selenium=" + selenium +
                ", stacktrace=" + stacktrace +
                ", relativeTime=" + relativeTime +
                ", wallTime=" + wallTime +
                '}';
    }
}
