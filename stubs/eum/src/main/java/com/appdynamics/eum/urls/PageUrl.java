// Stand-in for AppDynamics' EUM URL library (com.appdynamics.eum.urls), written from its callers.
package com.appdynamics.eum.urls;

/**
 * A URL in its parts; a relative reference has no protocol and, without "//", no domain.
 */
public class PageUrl {

    public final String protocol;

    public final String domainAndPort;

    public final String domain;

    public final String port;

    public final String pathSegment;

    public final String queryParams;

    public final String fragment;

    public PageUrl(String protocol, String domainAndPort, String domain, String port, String pathSegment, String queryParams, String fragment) {
        this.protocol = protocol;
        this.domainAndPort = domainAndPort;
        this.domain = domain;
        this.port = port;
        this.pathSegment = pathSegment;
        this.queryParams = queryParams;
        this.fragment = fragment;
    }

    public String toUrlString() {
        StringBuilder sb = new StringBuilder();
        if (protocol != null) {
            sb.append(protocol).append(':');
        }
        if (domainAndPort != null) {
            sb.append("//").append(domainAndPort);
        }
        sb.append(pathSegment == null ? "" : pathSegment);
        if (queryParams != null && !queryParams.isEmpty()) {
            sb.append('?').append(queryParams);
        }
        if (fragment != null && !fragment.isEmpty()) {
            sb.append('#').append(fragment);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toUrlString();
    }
}
