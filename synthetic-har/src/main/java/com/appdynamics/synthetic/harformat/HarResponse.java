/*
 * Holds an entry's response; Bean Validation descends into cookies and headers but not into
 * content. transferSize and cached come from the custom keys _transferSize and _cached.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarResponse {
    public int status;
    public String statusText;
    public String httpVersion;
    @Valid
    public List<HarCookie> cookies;
    @Valid
    public List<HarHeader> headers;
    public HarContent content;
    public String redirectURL;
    public long headerSize;
    public long bodySize;
    public String comment;

    @JsonProperty("_transferSize")
    public long transferSize;

    /**
     * A Boolean rather than a boolean, so an absent _cached stays null, which differs from false.
     */
    @JsonProperty("_cached")
    public Boolean cached;

    {
        headerSize = -1;
        bodySize = -1;
        transferSize = -1;
    }
}
