/*
 * Holds the cache state before and after a request, plus a comment, skipping unknown JSON keys.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarCache {
    public HarCacheRequest beforeRequest;
    public HarCacheRequest afterRequest;
    public String comment;
}
