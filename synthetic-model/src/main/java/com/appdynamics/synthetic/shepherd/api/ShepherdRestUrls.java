/*
 * Defines string constants for REST endpoint routes, where each full route is a version prefix
 * joined to a resource path, and a subset of the full routes carries the SynthFilterPassThrough
 * annotation.
 */
package com.appdynamics.synthetic.shepherd.api;

import com.appdynamics.eum.jaxrs.SynthFilterPassThrough;

/**
 * The URLs JAX-RS endpoints respond on.
 */
public class ShepherdRestUrls {
    /**
     * Version prefixes are joined directly to the paths below, so each path must start with a
     * slash and the prefixes must not end with one.
     */
    public static final String VERSION_1 = "/v1";
    public static final String VERSION_1_1 = "/v1.1";

    public static final String AGENT_PATH = "/agent";
    /**
     * Compile-time constant concatenation gives "/v1/agent", and as constants these routes can be
     * used as annotation values.
     */
    public static final String AGENT = VERSION_1 + AGENT_PATH;
    /**
     * This path has no versioned counterpart here, so it stays unprefixed.
     */
    public static final String AGENT_TASK_DRAIN_PATH = "/task/drain";

    public static final String AGENT_GROUP_QUEUE_PATH = "/agentgroup/queue";
    public static final String AGENT_GROUP_QUEUE = VERSION_1 + AGENT_GROUP_QUEUE_PATH;

    public static final String BROWSER_PATH = "/browser";
    /**
     * Browser and configuration exist under both versions: BROWSER resolves to "/v1.1/browser" and
     * BROWSER_V1 to "/v1/browser".
     */
    @SynthFilterPassThrough
    public static final String BROWSER = VERSION_1_1 + BROWSER_PATH;
    @SynthFilterPassThrough
    public static final String BROWSER_V1 = VERSION_1 + BROWSER_PATH;

    public static final String CONFIGURATION_PATH = "/configuration";
    @SynthFilterPassThrough
    public static final String CONFIGURATION = VERSION_1_1 + CONFIGURATION_PATH;
    @SynthFilterPassThrough
    public static final String CONFIGURATION_V1 = VERSION_1 + CONFIGURATION_PATH;

    /**
     * From here on, every route uses only the "/v1" prefix.
     */
    public static final String LOCATION_PATH = "/location";
    @SynthFilterPassThrough
    public static final String LOCATION = VERSION_1 + LOCATION_PATH;

    public static final String LOCATION_ASSIGNMENT_PATH = "/location/assignment";
    /**
     * Shares the "/location" start with LOCATION but has no annotation.
     */
    public static final String LOCATION_ASSIGNMENT = VERSION_1 + LOCATION_ASSIGNMENT_PATH;

    public static final String MEASUREMENT_PATH = "/measurement";
    @SynthFilterPassThrough
    public static final String MEASUREMENT = VERSION_1 + MEASUREMENT_PATH;

    public static final String NETWORK_PROFILE_PATH = "/network/profile";
    @SynthFilterPassThrough
    public static final String NETWORK_PROFILE = VERSION_1 + NETWORK_PROFILE_PATH;

    public static final String DEVICE_EMULATION_PROFILE_PATH = "/device_emulation/profile";
    @SynthFilterPassThrough
    public static final String DEVICE_EMULATION_PROFILE = VERSION_1 + DEVICE_EMULATION_PROFILE_PATH;

    public static final String QUEUE_TASK_PATH = "/queue/task";
    public static final String QUEUE_TASK = VERSION_1 + QUEUE_TASK_PATH;

    public static final String SCRIPT_LINTER_PATH = "/script/lint";
    /**
     * Resolves to "/v1/script/lint".
     */
    @SynthFilterPassThrough
    public static final String SCRIPT_LINTER = VERSION_1 + SCRIPT_LINTER_PATH;

    public static final String SCREENSHOT_PATH = "/screenshot";
    @SynthFilterPassThrough
    public static final String SCREENSHOT = VERSION_1 + SCREENSHOT_PATH;
}
