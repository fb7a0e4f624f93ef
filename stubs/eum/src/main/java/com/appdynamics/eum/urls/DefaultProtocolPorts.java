// Stand-in for AppDynamics' EUM URL library (com.appdynamics.eum.urls), written from its callers.
package com.appdynamics.eum.urls;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class DefaultProtocolPorts {

    public static final Map<String, Integer> DEFAULT_PORT_BY_PROTOCOL = ImmutableMap.of("http", 80, "https", 443);
}
