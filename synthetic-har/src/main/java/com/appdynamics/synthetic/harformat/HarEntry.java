/*
 * Models one request and response pair of a HAR log, with nested request, response, cache and
 * timings objects; @Valid makes Bean Validation check the request, response and timings too. The
 * underscore-prefixed fields map custom JSON keys for the start and end marks of each phase. The
 * instance initializer sets time and each underscore-prefixed long field to -1, so an entry read
 * from JSON without those keys keeps -1 rather than 0. shallowCopy gives a field-by-field copy
 * that shares the nested objects.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;
import javax.validation.Valid;
import javax.validation.constraints.Min;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarEntry implements Cloneable {
    public String pageref; // optional; references the page id.
    public String startedDateTime;
    public long time;

    @Nullable
    public String triggeredStatus;

    public boolean ignoreTriggerStatus;

    @Valid
    public HarRequest request;
    @Valid
    public HarResponse response;
    public HarCache cache;

    @Valid
    public HarEntryTimings timings;

    public String serverIPAddress;

    public String connection;
    public String comment;

    @Deprecated
    @JsonProperty("_ip_addr")
    public String ipAddr;

    @JsonProperty("_is_secure")
    @Min(-1)
    public int isSecure;

    @JsonProperty("_dns_start")
    @Min(-1)
    public long dnsStart;

    @JsonProperty("_dns_end")
    @Min(-1)
    public long dnsEnd;

    @JsonProperty("_connect_start")
    @Min(-1)
    public long connectStart;

    @JsonProperty("_connect_end")
    @Min(-1)
    public long connectEnd;

    @JsonProperty("_ssl_start")
    @Min(-1)
    public long sslStart;

    @JsonProperty("_ssl_end")
    @Min(-1)
    public long sslEnd;

    @JsonProperty("_download_start")
    @Min(-1)
    public long downloadStart;

    @JsonProperty("_download_end")
    @Min(-1)
    public long downloadEnd;

    @JsonProperty("_ttfb_start")
    @Min(-1)
    public long ttfbStart;

    @JsonProperty("_ttfb_end")
    @Min(-1)
    public long ttfbEnd;

    @Deprecated
    @JsonProperty("_load_start")
    @Min(-1)
    public long loadStart;

    @JsonProperty("_all_start")
    @Min(-1)
    public long allStart;

    @JsonProperty("_all_end")
    @Min(-1)
    public long allEnd;

    {
        // -1 is the lowest value @Min(-1) allows, so it marks a field as unset without failing
        // validation.
        time = -1;
        dnsStart = -1;
        dnsEnd = -1;
        connectStart = -1;
        connectEnd = -1;
        sslStart = -1;
        sslEnd = -1;
        downloadStart = -1;
        downloadEnd = -1;
        ttfbStart = -1;
        ttfbEnd = -1;
        loadStart = -1;
        allStart = -1;
        allEnd = -1;
    }

    /**
     * make a shallow copy of the entry, doesn't copy the content of the child classes
     * @return the shallow copy
     */
    public HarEntry shallowCopy() {

        // clone() succeeds because the class implements Cloneable; Object.clone copies field
        // values, so request, response, cache and timings are the same objects in both copies and
        // a change to one shows in the other.
        try {
            return (HarEntry)clone();
        }
        catch (CloneNotSupportedException e) {
            // Cannot be reached while the class implements Cloneable, so an unchecked
            // AssertionError stands in for the checked exception.
            throw new AssertionError();
        }
    }
}
