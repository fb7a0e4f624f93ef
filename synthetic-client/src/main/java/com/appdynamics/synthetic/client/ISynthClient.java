/*
 * Declares the client operations for synthetic monitoring: managing schedules and their
 * utilization, requesting and tracking measurements with their script output and specs, and
 * looking up browsers, locations, configurations, network profiles, device emulation profiles,
 * screenshots and coordinate events. Every operation takes Credentials as its first argument and
 * declares ClientException, so callers handle all failures through one exception hierarchy. Guava
 * Optional marks the arguments that may be left out. SynthClientModule binds this interface to
 * SynthClient for injection.
 */
package com.appdynamics.synthetic.client;

import com.appdynamics.eum.credentials.Credentials;
import com.appdynamics.eum.rest.client.exception.ClientException;
import com.appdynamics.synthetic.SynthBrowser;
import com.appdynamics.synthetic.SynthConfiguration;
import com.appdynamics.synthetic.SynthCoordinateEvents;
import com.appdynamics.synthetic.SynthDeviceEmulationProfile;
import com.appdynamics.synthetic.SynthLocation;
import com.appdynamics.synthetic.SynthMeasurement;
import com.appdynamics.synthetic.SynthMeasurementSpec;
import com.appdynamics.synthetic.SynthNetworkProfile;
import com.appdynamics.synthetic.SynthSchedule;
import com.appdynamics.synthetic.SynthSchedulePAUtilization;
import com.appdynamics.synthetic.SynthSchedulerAccountLimit;
import com.appdynamics.synthetic.SynthScriptOutput;
import com.google.common.base.Optional;

import java.util.Collection;
import java.util.Set;

public interface ISynthClient {

    SynthSchedulerAccountLimit fetchAccountLimit(Credentials credentials) throws ClientException;


    /**
     * appKey is a Guava Optional, so a caller with no key passes Optional.absent() rather than
     * null.
     */
    Collection<SynthSchedule> fetchAllSchedules(Credentials credentials, Optional<String> appKey) throws ClientException;

    SynthSchedule createSchedule(Credentials credentials, SynthSchedule schedule) throws ClientException;

    SynthSchedule fetchSchedule(Credentials credentials, String scheduleId) throws ClientException;

    void deleteSchedule(Credentials credentials, String scheduleId) throws ClientException;

    SynthSchedule updateSchedule(Credentials credentials, SynthSchedule schedule) throws ClientException;

    /**
     * The schedule ids come as a Set, so any duplicate ids collapse before the call; unlike
     * fetchAllSchedules, appKey here is a plain required String.
     */
    Collection<SynthSchedulePAUtilization> fetchSchedulePAUtilizations(Credentials credentials, String appKey, Set<String> scheduleIds) throws ClientException;


    SynthScriptOutput fetchScriptOutputByMeasurementId(Credentials credentials, String measurementId) throws ClientException;


    Collection<SynthMeasurement> fetchMeasurementsByScheduleId(Credentials credentials, String scheduleId) throws ClientException;

    /**
     * agentId is the only optional argument. The status, spec and script-output lookups take a
     * measurementId string rather than a SynthMeasurement.
     */
    SynthMeasurement requestMeasurement(Credentials credentials, SynthMeasurementSpec spec, Optional<String> agentId) throws ClientException;

    SynthMeasurement getMeasurementStatus(Credentials credentials, String measurementId) throws ClientException;

    SynthMeasurementSpec getMeasurementSpec(Credentials credentials, String measurementId) throws ClientException;


    /**
     * Browsers
     */

    SynthBrowser fetchBrowser(Credentials credentials, String code) throws ClientException;

    Collection<SynthBrowser> fetchAllBrowsers(Credentials credentials) throws ClientException;

    SynthLocation fetchLocation(Credentials credentials, String code) throws ClientException;

    Collection<SynthLocation> fetchAllLocations(Credentials credentials) throws ClientException;

    /**
     * location and browser are optional Guava values, while configurationKeys is a plain Set of
     * keys.
     */
    Collection<SynthConfiguration> fetchConfigurations(Credentials credentials, Optional<String> location, Optional<String> browser, Set<String> configurationKeys)
        throws ClientException;

    /**
     * Besides appKey, the optional filterAfterEventId is the only argument that narrows the
     * result.
     */
    SynthCoordinateEvents fetchCoordinateEvents(Credentials credentials, String appKey, Optional<String> filterAfterEventId) throws ClientException;

    // get browser combinations
    Collection<SynthConfiguration> fetchAllConfigurations(Credentials credentials) throws ClientException;

    Collection<SynthNetworkProfile> fetchNetworkProfiles(Credentials credentials) throws ClientException;

    SynthNetworkProfile fetchNetworkProfile(Credentials credentials, String profileCode) throws ClientException;

    byte[] fetchScreenshotByHash(Credentials credentials, String hash) throws ClientException;

    /**
     * Takes the same hash as fetchScreenshotByHash plus an int width, and returns a raw byte array
     * rather than a model object.
     */
    byte[] fetchScreenshotThumbnailByHash(Credentials credentials, String hash, int width) throws ClientException;

    Collection<SynthDeviceEmulationProfile> fetchDeviceEmulationProfiles(Credentials credentials) throws ClientException;

    SynthDeviceEmulationProfile fetchDeviceEmulationProfile(Credentials credentials, String profileCode) throws ClientException;
}
