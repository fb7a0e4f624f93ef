/*
 * Holds an entry's request; Bean Validation requires a non-null url and descends into cookies,
 * headers, query parameters and post data.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarRequest {
    public String method;
    @NotNull
    public String url;
    public String httpVersion;
    @Valid
    public List<HarCookie> cookies;
    @Valid
    public List<HarHeader> headers;
    @Valid
    public List<HarQueryString> queryString;
    @Valid
    public HarPostData postData;
    public long headerSize;
    public long bodySize;
    public String comment;

    {
        // -1 keeps an absent size distinct from a real 0-byte size.
        headerSize = -1;
        bodySize = -1;
    }
}
