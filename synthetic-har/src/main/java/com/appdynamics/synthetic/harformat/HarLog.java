/*
 * Root of a HAR document: version, creator, browser, pages and entries, plus underscore-prefixed
 * JSON keys for the script run's exit code, result, timings, warnings, screenshot, exception, logs
 * and resource error count. @Valid on the nested objects and lists makes Bean Validation descend
 * into them. harVersion defaults to 1.1 and is written under the key version.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Min;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarLog {
    @JsonProperty("version")
    public String harVersion ="1.1";

    @JsonProperty("_scriptExitCode")
    public int scriptExitCode;

    public HarCreator creator;
    @Valid
    public HarBrowser browser;
    @Valid
    public List<HarPage> pages;
    @Valid
    public List<HarEntry> entries;
    @Valid
    @JsonProperty("_sessionResult")
    public HarSessionResult sessionResult;
    @Valid
    @JsonProperty("_sessionTimings")
    public HarSessionTimings sessionTimings;
    public String comment;

    @JsonProperty("_warnings")
    public List<String> warnings;
    @Valid
    @JsonProperty("_resultScreenshot")
    public HarScreenshot resultScreenshot;

    @Valid
    @JsonProperty("_scriptException")
    public HarScriptException scriptException;

    @Valid
    @JsonProperty("_scriptLogs")
    public List<HarScriptLog> scriptLogs;

    @JsonProperty("_numResourceErrors")
    @Min(-1)
    public long numResourceErrors;

    {
        // Both counts start at -1 as "not set"; @Min(-1) on numResourceErrors still accepts that,
        // and a JSON document without these keys leaves them at -1.
        scriptExitCode = -1;
        numResourceErrors = -1;
    }

    @Override
    public String toString() {
        // Prints pages and entries only as counts, giving 0 when a list is null, while the other
        // nested objects print through their own toString.
        return "HarLog{" +
                "harVersion='" + harVersion + '\'' +
                ", scriptExitCode=" + scriptExitCode +
                ", creator=" + creator +
                ", browser=" + browser +
                ", resultScreenshot=" + resultScreenshot +
                ", scriptException=" + scriptException +
                ", scriptLogs=" + scriptLogs +
                ", # pages=" + (pages != null ? pages.size() : 0) +
                ", # entries=" + (entries != null ? entries.size() : 0) +
                ", comment='" + comment + '\'' +
                ", warnings='" + warnings + '\'' +
                ", numResourceErrors='" + numResourceErrors + '\'' +
                '}';
    }
}
