// Stand-in for AppDynamics' EUM URL library (com.appdynamics.eum.urls), written from its callers.
package com.appdynamics.eum.urls;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits any string into URL parts (RFC 3986, appendix B) without ever refusing it; user info is dropped,
 * protocol and domain are lower-cased.
 */
public class TolerantUrlParser {

    private static final Pattern URL = Pattern.compile("^(?:([a-zA-Z][a-zA-Z0-9+.-]*):)?(?://([^/?#]*))?([^?#]*)(?:\\?([^#]*))?(?:#(.*))?$", Pattern.DOTALL);

    public PageUrl parse(String url) {
        Matcher m = URL.matcher(url == null ? "" : url.trim());
        m.matches();
        String protocol = m.group(1) == null ? null : m.group(1).toLowerCase(Locale.ROOT);
        String domainAndPort = m.group(2);
        String domain = null;
        String port = "";
        if (domainAndPort != null) {
            domainAndPort = domainAndPort.substring(domainAndPort.lastIndexOf('@') + 1).toLowerCase(Locale.ROOT);
            int colon = domainAndPort.lastIndexOf(':');
            if (colon > domainAndPort.lastIndexOf(']')) {
                domain = domainAndPort.substring(0, colon);
                port = domainAndPort.substring(colon + 1);
            } else {
                domain = domainAndPort;
            }
        }
        return new PageUrl(protocol, domainAndPort, domain, port, m.group(3), m.group(4), m.group(5));
    }
}
