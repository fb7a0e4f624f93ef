/*
 * Holds one cache snapshot: expiry, last access, entity tag, hit count and comment; hitCount
 * defaults to 0.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarCacheRequest {
    public String expires;
    public String lastAccess;
    public String eTag;
    public long hitCount;
    public String comment;
}
