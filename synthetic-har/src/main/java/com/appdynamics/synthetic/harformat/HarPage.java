/*
 * Models one page of a HAR log with the standard fields plus many underscore-prefixed metrics,
 * each mapped to its JSON key by @JsonProperty. Bean Validation requires a non-empty id and a
 * non-null url, and descends into pageTimings, customMetrics and screenshots. The instance
 * initializer gives each long metric -1, the floor @Min(-1) allows, and sets pageErrorCode to the
 * name of HarTools.HarError.NO_FAILURE. A page read from JSON that lacks these keys therefore
 * reads as unmeasured and not failed.
 */
package com.appdynamics.synthetic.harformat;

import com.appdynamics.synthetic.hartools.HarTools;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarPage {
    public String startedDateTime;
    @NotEmpty
    public String id;
    public String title;
    @Valid
    public HarPageTimings pageTimings;
    public String comment;
    @NotNull
    @JsonProperty("_URL")
    public String url;
    /**
     * customTitle comes from the custom key _title and is kept apart from the standard title
     * field.
     */
    @JsonProperty("_title")
    public String customTitle;

    @JsonProperty("_loadEventStart")
    @Min(-1)
    public long loadEventStart;

    @JsonProperty("_loadEventEnd")
    @Min(-1)
    public long loadEventEnd;

    @JsonProperty("_pageErrorCode")
    public String pageErrorCode;

    public String pageErrorDetail;

    @JsonProperty("_TTFB")
    @Min(-1)
    public long ttfb;

    @Min(-1)
    @JsonProperty("_domContentLoadedEventStart")
    public long domContentLoadedEventStart;
    @Min(-1)
    @JsonProperty("_domContentLoadedEventEnd")
    public long domContentLoadedEventEnd;
    @Min(-1)
    @JsonProperty("_visualComplete")
    public long visuallyComplete;

    @JsonProperty("_customMetrics")
    @Valid
    public List<HarCustomMetric> customMetrics;

    @JsonProperty("_pageScreenshots")
    @Valid
    public List<HarScreenshot> screenshots;

    @Min(-1)
    @JsonProperty("_SpeedIndex")
    public long speedIndex;

    @Min(-1)
    @JsonProperty("_domElements")
    public long domElements;

    /**
     * The Java names differ from the JSON keys: _requestsDoc maps to requestsByOnload and
     * _requests to requestsByFullyLoaded, and the two byte counts below follow the same pattern.
     */
    @Min(-1)
    @JsonProperty("_requestsDoc")
    public long requestsByOnload;

    @Min(-1)
    @JsonProperty("_requests")
    public long requestsByFullyLoaded;

    @Min(-1)
    @JsonProperty("_bytesInDoc")
    public long bytesByOnLoad;

    @Min(-1)
    @JsonProperty("_bytesIn")
    public long bytesPerPageView;

    @Min(-1)
    @JsonProperty("_fullyLoaded")
    public long fullyLoaded;

    @JsonProperty("_numResourceErrors")
    @Min(-1)
    public long numResourceErrors;

    {
        loadEventStart = -1;
        loadEventEnd = -1;
        // Stored as the enum constant's name string, so it is compared with names of
        // HarTools.HarError values rather than with the enum itself.
        pageErrorCode = HarTools.HarError.NO_FAILURE.name();
        ttfb = -1;
        domContentLoadedEventStart = -1;
        domContentLoadedEventEnd = -1;
        visuallyComplete = -1;
        speedIndex = -1;
        domElements = -1;
        requestsByOnload = -1;
        requestsByFullyLoaded = -1;
        bytesByOnLoad = -1;
        bytesPerPageView = -1;
        fullyLoaded = -1;
        numResourceErrors = -1;
    }

    @Override
    public String toString() {
        // pageTimings prints through HarPageTimings.toString and the two lists through their list
        // toString, so each screenshot shows in full.
        return "HarPage{" +
                "startedDateTime='" + startedDateTime + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", pageTimings=" + pageTimings +
                ", comment='" + comment + '\'' +
                ", url='" + url + '\'' +
                ", customTitle='" + customTitle + '\'' +
                ", loadEventStart=" + loadEventStart +
                ", loadEventEnd=" + loadEventEnd +
                ", pageErrorCode='" + pageErrorCode + '\'' +
                ", pageErrorDetail='" + pageErrorDetail + '\'' +
                ", ttfb=" + ttfb +
                ", domContentLoadedEventStart=" + domContentLoadedEventStart +
                ", domContentLoadedEventEnd=" + domContentLoadedEventEnd +
                ", visuallyComplete=" + visuallyComplete +
                ", screenshots=" + screenshots +
                ", speedIndex=" + speedIndex +
                ", domElements=" + domElements +
                ", requestsByOnload=" + requestsByOnload +
                ", requestsByFullyLoaded=" + requestsByFullyLoaded +
                ", bytesByOnLoad=" + bytesByOnLoad +
                ", bytesPerPageView=" + bytesPerPageView +
                ", fullyLoaded=" + fullyLoaded +
                ", numResourceErrors=" + numResourceErrors +
                ", customMetrics=" + customMetrics +
                '}';
    }
}
