// Stand-in for AppDynamics' EUM URL library (com.appdynamics.eum.urls), written from its callers.
package com.appdynamics.eum.urls;

/**
 * Resolves a URL reference against an absolute base URL (RFC 3986, section 5.2).
 */
public class UrlAbsolutizer {

    public static PageUrl absolutize(PageUrl url, PageUrl base) {
        if (url.protocol != null) {
            return new PageUrl(url.protocol, url.domainAndPort, url.domain, url.port, removeDotSegments(url.pathSegment), url.queryParams, url.fragment);
        }
        if (url.domainAndPort != null) {
            return new PageUrl(base.protocol, url.domainAndPort, url.domain, url.port, removeDotSegments(url.pathSegment), url.queryParams, url.fragment);
        }
        String path;
        String query = url.queryParams;
        if (url.pathSegment.isEmpty()) {
            path = base.pathSegment;
            if (query == null) {
                query = base.queryParams;
            }
        } else if (url.pathSegment.startsWith("/")) {
            path = removeDotSegments(url.pathSegment);
        } else if (base.domainAndPort != null && base.pathSegment.isEmpty()) {
            path = removeDotSegments("/" + url.pathSegment);
        } else {
            path = removeDotSegments(base.pathSegment.substring(0, base.pathSegment.lastIndexOf('/') + 1) + url.pathSegment);
        }
        return new PageUrl(base.protocol, base.domainAndPort, base.domain, base.port, path, query, url.fragment);
    }

    private static String removeDotSegments(String path) {
        StringBuilder out = new StringBuilder();
        String in = path;
        while (!in.isEmpty()) {
            if (in.startsWith("../")) {
                in = in.substring(3);
            } else if (in.startsWith("./")) {
                in = in.substring(2);
            } else if (in.startsWith("/./")) {
                in = in.substring(2);
            } else if (in.equals("/.")) {
                in = "/";
            } else if (in.startsWith("/../") || in.equals("/..")) {
                in = "/" + in.substring(in.equals("/..") ? 3 : 4);
                out.setLength(Math.max(out.lastIndexOf("/"), 0));
            } else if (in.equals(".") || in.equals("..")) {
                in = "";
            } else {
                int next = in.indexOf('/', 1);
                next = next < 0 ? in.length() : next;
                out.append(in, 0, next);
                in = in.substring(next);
            }
        }
        return out.toString();
    }
}
