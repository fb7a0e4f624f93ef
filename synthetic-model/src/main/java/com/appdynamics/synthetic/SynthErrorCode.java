/*
 * Lists the outcome codes for a measurement, each paired with a human-readable description.
 * Jackson turns an incoming string into a constant through forValue, which looks the exact
 * constant name up in a map that the static initializer fills once with every constant.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum SynthErrorCode {
    NO_FAILURE ("Normal"),
    NAME_NOT_RESOLVED ("DNS resolution failed"),
    RESOURCE_ERROR ("Failed to load some resources"),
    CONNECTION_ABORTED ("Connection to server aborted"),
    CONNECTION_ERROR ("Connection to server refused or timed out"),
    CONNECTION_RESET ("Connection reset by server"),
    /**
     * GENERAL_ERROR and NAVIGATION_ERROR share the description "Connection failed", so a
     * description can't be mapped back to a single code.
     */
    GENERAL_ERROR ("Connection failed"),
    INVALID_SSL_CERT ("Invalid SSL/TLS certificate"),
    NAVIGATION_ERROR ("Connection failed"),
    UNREACHABLE_MEASUREMENT_URL ("URL is not reachable on the public Internet"),
    THROTTLED ("Testing location is overloaded"),
    ONBOARDING ("Skipped while new capacity is being added"),
    TARDY ("Skipped; still waiting for a previous job execution"),
    UNSUPPORTED_URL_TYPE ("URL type unsupported"),
    INTERNAL_ERROR ("Unknown internal Error"),
    FETCH_HAR_ERROR ("Failed to download measurement data"),
    FETCH_OUTPUT_ERROR ("Failed to download script output"),
    SAVE_OUTPUT_ERROR ("Failed to store test script output"),
    TEST_RUNNER_ERROR ("Encountered error while attempting to execute the script"),
    MEASUREMENTS_SERVER_UNREACHABLE ("Measurements server is unreachable"),
    MEASUREMENTS_SERVER_ERROR ("Measurements server error"),
    QUEUE_ERROR ("Synthetic queue error"),
    FAILED_TO_START_SANDBOX ("Failed to create a new sandbox to run test script"),
    EMPTY_HAR ("Failed to collect measurement data"),
    UNKNOWN_RESULT_CODE ("Unrecognized measurement result code"),
    SCRIPT_BROKEN ("Test script crashed"),
    UNKNOWN_EXIT_CODE ("Test script exited with an unknown exit code"),
    SCRIPT_ASSERTION ("Test script assertion failed"),
    TIMEOUT_WAITING_ON_DOM ("Timed out waiting for specified DOM element"),
    /**
     * Three constants share the description "Timed out", so only the constant name tells them
     * apart.
     */
    TIMEOUT_NO_CONTENT_ERRORS ("Timed out"),
    TIMEOUT_CONTENT_ERRORS ("Timed out"),
    TIMEOUT ("Timed out"),
    TIMED_OUT_IN_QUEUE ("Timed out in test queue"),
    AGENT_FAILED_TO_POST_RESULT ("Test agent failed to post result"),
    HTTP_CLIENT_ERROR ("4xx - Client Error"),
    HTTP_SERVER_ERROR ("5xx - Server Error"),
    INVALID_HAR ("Measurement data contains invalid properties"),
    REDIRECT_LOOP ("Failed due to a redirect loop"),
    STORE_EXCEPTION ("Failed to query or update the measurement store"),
    MEASUREMENT_VALIDATION_ERROR ("Failed measurement validation on job submission"),
    UNAVAILABLE_LOCATION ("Test location is currently unavailable"),
    UNAVAILABLE_BROWSER ("Browser is unavailable at the selected location"),
    INVALID_MEASUREMENT_URL ("Test URL is invalid"),
    SCRIPT_LINTING_ERROR ("Test script has compilation errors"),
    LICENSE_EXCEEDED_ERROR ("Not enough license units to request a synthetic measurement"),
    BEACON_JSON_PARSE_ERROR ("Failed to decode measurement"),
    BEACON_GENERIC_PARSE_ERROR ("Failed to parse measurement"),
    BEACON_PARSE_RUNTIME_ERROR ("Failed to parse measurement (RTE)"),
    HAR_INVALID_PAGE_URL ("Page URL missing"),
    HAR_INVALID_PAGE_TITLE ("Failed to parse the title from measurement file"),
    EMPTY_PAGE_URL ("Found empty page URL"),
    BAD_HAR_ENTRY ("Failed to detect base page entry"),
    HAR_UNRECOGNIZED_BROWSER ("Unrecognized browser"),
    MALFORMED_RT_SNAPSHOT_DATA ("Failed to parse resource timing information"),
    BASE_PAGE_EXCLUDED ("Excluding page rules should not exclude the base page"),
    PAGE_NAME_EXCEPTION ("Encountered exception when generating page name"),
    INVALID_PUBLISH_STATE ("Invalid measurement status state when publishing results");

    /**
     * The description is only stored on the constant. The lookup in forValue uses the constant
     * name, not this text.
     */
    public final String description;

    /**
     * The map is keyed by the exact constant name, so the match is case-sensitive.
     */
    private static Map<String, SynthErrorCode> namesMap = new HashMap<>();

    /**
     * Returns the constant whose name equals value, for example "TIMEOUT" gives TIMEOUT. Any other
     * string, including "timeout" or a description text, gives null and not an exception.
     */
    @JsonCreator
    public static SynthErrorCode forValue(String value) {
        return namesMap.get(value);
    }

    static {
        // This runs once when the enum is initialized, after all constants exist, so every
        // constant is registered before forValue can be called.
        for (SynthErrorCode e : SynthErrorCode.values())
            namesMap.put(e.name(), e);
    }

    /**
     * Enum constructors are implicitly private, so the description is set only by the constant
     * list above.
     */
    SynthErrorCode(String desc) { this.description = desc; }
}
