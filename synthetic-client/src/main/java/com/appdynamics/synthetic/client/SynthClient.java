/*
 * Wraps the REST endpoints of two synthetic-monitoring services in typed Java calls. Schedules,
 * account limits, utilizations and coordinate events go to the scheduler URL. Measurements,
 * screenshots, browsers, locations, configurations, profiles, agents and queue tasks go to the
 * shepherd URL. Most public methods build a WebTarget from one base URL, add a version segment and
 * the optional path prefix through buildBasePath, then append resource segments and query
 * parameters. They hand the target to a getWithAuth, postWithAuth, putWithAuth or deleteWithAuth
 * helper along with a versioned vendor media type. Those helpers let the Credentials add
 * authentication for the path and verb, and turn any failure into a ClientException through the
 * injected error handler.
 */
package com.appdynamics.synthetic.client;

import com.appdynamics.eum.credentials.BasicAuthCredentials;
import com.appdynamics.eum.credentials.Credentials;
import com.appdynamics.eum.credentials.SymmetricKeyCredentials;
import com.appdynamics.eum.rest.client.exception.ClientException;
import com.appdynamics.eum.rest.dto.Pageable;
import com.appdynamics.synthetic.SynthAgent;
import com.appdynamics.synthetic.SynthAgentGroupQueue;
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
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.message.internal.ReaderWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of the client.
 * <p>
 * Contains knowledge of the outgoing rest calls and associated errors. Throws exceptions of relevant type.
 */
public class SynthClient implements ISynthClient {

    private static final Logger logger = LoggerFactory.getLogger(SynthClient.class);

    /**
     * Base URL of the service that serves measurements, screenshots, browsers, locations,
     * configurations, network and device profiles, agents and queue tasks.
     */
    private final String shepherdUrl;

    /**
     * Base URL of the service that holds schedules, account limits, schedule utilizations and
     * coordinate events.
     */
    private final String schedulerUrl;

    /**
     * Shared Jersey client; every request in this class starts from client.target on one of the
     * two base URLs.
     */
    private final Client client;

    /**
     * Converts any exception raised while a request runs into a ClientException, given the target
     * that failed, so request failures reach callers as that checked type.
     */
    private final SynthClientErrorHandler clientErrorHandler;

    /**
     * Optional segment placed after the version segment on every path built by buildBasePath; when
     * absent the resource path follows the version directly.
     */
    private final Optional<String> syntheticPathPrefix;

    /**
     * Guice supplies every dependency by name; the constructor only stores them, so no request is
     * made until a method is called.
     */
    @Inject
    public SynthClient(@Named("synthShepherdUrl") String shepherdUrl, @Named("synthSchedulerUrl") String schedulerUrl,
            SynthClientErrorHandler clientErrorHandler, @Named("synthJerseyClient") Client client,
            @Named("syntheticPathPrefix") Optional<String> syntheticPathPrefix) {
        this.shepherdUrl = shepherdUrl;
        this.schedulerUrl = schedulerUrl;
        this.clientErrorHandler = clientErrorHandler;
        this.client = client;
        this.syntheticPathPrefix = syntheticPathPrefix;
    }

    @Override
    public SynthSchedulerAccountLimit fetchAccountLimit(Credentials credentials) throws ClientException {
        logger.trace("fetchAccountLimit invoked");
        WebTarget webTarget;
        // The account name is part of the URL, so credentials without one are rejected here with
        // IllegalArgumentException, before any request and outside the ClientException path.
        Optional<String> account = getCredentialsAccountName(credentials);
        if (!account.isPresent()) {
            throw new IllegalArgumentException("This method requires credentials that correspond to an EUM account");
        }
        webTarget = client.target(schedulerUrl);
        webTarget = buildBasePath(webTarget);
        // For account "acct1" and no prefix the path becomes schedulerUrl/v1/account/acct1/limit.
        webTarget = webTarget.path("/account").path(account.get()).path("/limit");
        return getWithAuth(SynthSchedulerAccountLimit.class, webTarget, "application/vnd.appd.synth.scheduler.acct.limit+json;v=1.0", credentials);
    }

    @Override
    public Collection<SynthSchedule> fetchAllSchedules(Credentials credentials, Optional<String> appKey) throws ClientException {
        logger.trace("fetchAllSchedules invoked");
        WebTarget webTarget = client.target(schedulerUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/schedule");
        // Without an appKey no query parameter is sent at all.
        if (appKey.isPresent()) {
            webTarget = webTarget.queryParam("appKey", appKey.get());
        }
        // The anonymous GenericType subclass keeps the full type Pageable<SynthSchedule> at
        // runtime so the entity reader can bind the items. Only the items of this one response
        // page are returned, and no further pages are requested.
        Pageable<SynthSchedule> response = getWithAuth(new GenericType<Pageable<SynthSchedule>>() {
        }, webTarget, "application/vnd.appd.synth.schedule+json;v=1.4", credentials);
        return response.getItems();
    }

    @Override
    public SynthSchedule createSchedule(Credentials credentials, SynthSchedule request) throws ClientException {
        logger.trace("createSchedule invoked for account: {}", getCredentialsAccountName(credentials));
        WebTarget webTarget = client.target(schedulerUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/schedule");
        // Accept and Content-Type are the same schedule media type here. The schedule read from
        // the response is returned, and its id is logged.
        SynthSchedule result = postWithAuth(SynthSchedule.class, request, webTarget,
                "application/vnd.appd.synth.schedule+json;v=1.4", "application/vnd.appd.synth.schedule+json;v=1.4", credentials);
        logger.debug("New schedule id: {}, account: {}", result.id, getCredentialsAccountName(credentials));
        return result;
    }

    @Override
    public SynthSchedule fetchSchedule(Credentials credentials, String id) throws ClientException {
        logger.trace("fetchSchedule invoked for: {}", id);
        WebTarget webTarget = client.target(schedulerUrl);
        webTarget = buildBasePath(webTarget);
        // GET on schedulerUrl/v1[/prefix]/schedule/{id}.
        webTarget = webTarget.path("/schedule").path(id);
        return getWithAuth(SynthSchedule.class, webTarget, "application/vnd.appd.synth.schedule+json;v=1.4", credentials);
    }

    @Override
    public void deleteSchedule(Credentials credentials, String id) throws ClientException {
        logger.trace("deleteSchedule invoked for: {}", id);
        WebTarget webTarget = client.target(schedulerUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/schedule").path(id);
        // deleteWithAuth treats any non-2xx status as failure, so a 4xx or 5xx reply such as 404
        // surfaces as a ClientException.
        deleteWithAuth(webTarget, "application/vnd.appd.synth.schedule+json;v=1.4", credentials);
    }

    /**
     * Removes queued tasks for one schedule on the shepherd service, not the scheduler. The
     * schedule id goes in the query string, e.g. DELETE shepherdUrl/v1/queue/task?scheduleId=s1,
     * and the accept type is plain JSON.
     */
    public void deleteScheduleQueueTasks(Credentials credentials, String scheduleId) throws ClientException {
        logger.trace("deleteScheduleQueueTasks invoked for: {}", scheduleId);
        WebTarget webTarget;
        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/queue/task").queryParam("scheduleId", scheduleId);
        deleteWithAuth(webTarget, "application/json", credentials);
    }

    @Override
    public SynthSchedule updateSchedule(Credentials credentials, SynthSchedule schedule) throws ClientException {
        logger.trace("updateSchedule invoked for: {}", schedule);
        WebTarget webTarget;
        webTarget = client.target(schedulerUrl);
        webTarget = buildBasePath(webTarget);
        // The schedule's own id selects the URL and the whole object is the PUT body. putWithAuth
        // uses its single media type for both Accept and Content-Type.
        webTarget = webTarget.path("/schedule").path(schedule.id);
        return putWithAuth(SynthSchedule.class, schedule, webTarget, "application/vnd.appd.synth.schedule+json;v=1.4", credentials);
    }

    @Override
    public Collection<SynthSchedulePAUtilization> fetchSchedulePAUtilizations(Credentials credentials, String appKey, Set<String> scheduleIds) throws ClientException {
        logger.trace("fetchScheduleUtilizations invoked");
        WebTarget webTarget = client.target(schedulerUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/schedule");
        // Segments are appended in order, giving
        // schedulerUrl/v1[/prefix]/schedule/private/{appKey}/utilization.
        webTarget = webTarget.path("private");
        webTarget = webTarget.path(appKey);
        webTarget = webTarget.path("utilization");
        // Null or empty ids mean no filter. Otherwise the array form repeats the parameter once
        // per id in the set's iteration order, e.g. ids {a, b} give ?key=a&key=b.
        if (scheduleIds != null && !scheduleIds.isEmpty()) {
            webTarget = webTarget.queryParam("key", scheduleIds.toArray());
        }
        Pageable<SynthSchedulePAUtilization> response = getWithAuth(new GenericType<Pageable<SynthSchedulePAUtilization>>() {
        }, webTarget, "application/vnd.appd.synth.schedule.pa.utilization+json;v=1.0", credentials);
        return response.getItems();
    }

    @Override
    public SynthScriptOutput fetchScriptOutputByMeasurementId(Credentials credentials, String measurementId) throws ClientException {
        logger.trace("fetchScriptOutputByMeasurementId invoked for: {}", measurementId);

        WebTarget webTarget;
        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget);
        // Output lives under the measurement, at
        // shepherdUrl/v1[/prefix]/measurement/{measurementId}/output.
        webTarget = webTarget.path("/measurement").
                path(measurementId).path("output");

        try {
            return getWithAuth(SynthScriptOutput.class, webTarget, "application/vnd.appd.synth.script.output+json;v=1.0", credentials);
        } catch (Exception e) {
            ClientException wrappedEx = clientErrorHandler.wrapException(e, webTarget);
            logger.debug("Request failed:", wrappedEx);
            throw wrappedEx;
        }
    }

    @Override
    public Collection<SynthMeasurement> fetchMeasurementsByScheduleId(Credentials credentials, String scheduleId) throws ClientException {
        logger.trace("fetchMeasurementsByScheduleId invoked for: {}", scheduleId);
        WebTarget webTarget;
        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/measurement").
                queryParam("scheduleId", scheduleId);
        Pageable<SynthMeasurement> pageable = getWithAuth(
                new GenericType<Pageable<SynthMeasurement>>() {
                }, webTarget, "application/vnd.appd.synth.measurement+json;v=1.4", credentials);
        return pageable.getItems();
    }

    @Override
    public byte[] fetchScreenshotByHash(Credentials credentials, String imageHash) throws ClientException {
        logger.trace("fetchScreenshotByHash invoked for: {}", imageHash);
        WebTarget webTarget;
        Response response = null;
        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/screenshot").
                path(imageHash);
        try {
            // Asking for the raw Response means the client does not throw on an error status, so
            // the status is checked by hand below. getWithAuth has already buffered the entity,
            // which lets the error branch read it as text.
            response = getWithAuth(Response.class, webTarget, "image/jpeg", credentials);
            // Only 200 is accepted; any other status, including other 2xx codes, becomes a
            // WebApplicationException carrying the status and the body text. The catch below then
            // wraps it into a ClientException.
            if (response.getStatus() != 200) {
                throw new WebApplicationException("Non-200 response:" + response.toString() + " with entity: " + response.readEntity(String.class), response.getStatus());
            }
            // The entity stream is copied in full into memory with Jersey's ReaderWriter, so the
            // returned array holds the whole image.
            InputStream entity = (InputStream) response.getEntity();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ReaderWriter.writeTo(entity, baos);
            return baos.toByteArray();
        } catch (Exception e) {
            ClientException wrappedEx = clientErrorHandler.wrapException(e, webTarget);
            logger.debug("Request failed:", wrappedEx);
            throw wrappedEx;
        } finally {
            // Runs on success and failure alike to release the response. It is null only if
            // getWithAuth itself threw.
            if (response != null) {
                response.close();
            }
        }
    }

    @Override
    public byte[] fetchScreenshotThumbnailByHash(Credentials credentials, String imageHash, int width) throws ClientException {
        logger.trace("fetchScreenshotThumbnailByHash invoked for: {}", imageHash);
        WebTarget webResource;
        Response response = null;
        webResource = client.target(shepherdUrl);
        webResource = buildBasePath(webResource);
        // The width becomes its own path segment through string concatenation, e.g. width 120
        // gives screenshot/{hash}/thumbnail/120. Status check, copying and closing match
        // fetchScreenshotByHash.
        webResource = webResource.path("/screenshot").
                path(imageHash).path("thumbnail").path("" + width);
        try {
            response = getWithAuth(Response.class, webResource, "image/jpeg", credentials);
            if (response.getStatus() != 200) {
                throw new WebApplicationException("Non-200 response:" + response.toString() + " with entity: " + response.readEntity(String.class), response.getStatus());
            }
            InputStream entity = (InputStream) response.getEntity();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ReaderWriter.writeTo(entity, baos);
            return baos.toByteArray();
        } catch (Exception e) {
            ClientException wrappedEx = clientErrorHandler.wrapException(e, webResource);
            logger.debug("Request failed:", wrappedEx);
            throw wrappedEx;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    @Override
    public SynthMeasurement requestMeasurement(Credentials credentials, SynthMeasurementSpec request, Optional<String> agentId)
            throws ClientException {
        logger.trace("requestMeasurement invoked for account: {}", getCredentialsAccountName(credentials));
        WebTarget webTarget;

        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/measurement");
        // When given, agentId goes in the query string, e.g.
        // shepherdUrl/v1/measurement?agentId=a1.
        if (agentId.isPresent()) {
            webTarget = webTarget.queryParam("agentId", agentId.get());
        }

        // The body is sent as a measurement spec (v1.5) while the reply is read as a measurement
        // (v1.4). postWithAuth takes the accept type before the content type, so swapping these
        // two arguments would mislabel the body.
        SynthMeasurement result = postWithAuth(SynthMeasurement.class, request, webTarget, "application/vnd.appd.synth.measurement+json;v=1.4", "application/vnd.appd.synth.measurement.spec+json;v=1.5",
                credentials);
        logger.debug("New measurement id: {}, account: {}", result.getId(), getCredentialsAccountName(credentials));
        return result;
    }

    /**
     * getMeasurementStatus
     * <p>
     * Get a particular measure by measurementId
     *
     * @param id the id of the launched measure
     * @return a Measure response entity
     */
    @Override
    public SynthMeasurement getMeasurementStatus(Credentials credentials, String id) throws ClientException {
        logger.trace("getMeasurementStatus invoked for: {}", id);
        WebTarget webTarget;
        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/measurement").path(id);
        SynthMeasurement result = getWithAuth(SynthMeasurement.class, webTarget, "application/vnd.appd.synth.measurement+json;v=1.4", credentials);
        // Final states are logged at debug and all others only at trace, so each status check of a
        // running measurement adds no debug line.
        if (result.status.code.isEndState()) {
            logger.debug("Measurement {} status: {}, account: {}", id, result.status, getCredentialsAccountName(credentials));
        } else {
            logger.trace("Measurement {} status: {}, account: {}", id, result.status, getCredentialsAccountName(credentials));
        }
        return result;
    }

    /**
     * getMeasurementSpec
     * <p>
     * Get the spec of a particular measurement by measurementId
     *
     * @param id the id of the measurement
     * @return the measurement spec
     */
    @Override
    public SynthMeasurementSpec getMeasurementSpec(Credentials credentials, String id) throws ClientException {
        logger.trace("getMeasurementSpec invoked for: {}", id);
        WebTarget webTarget;
        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget);
        // Reads the spec with the same v1.5 spec media type that requestMeasurement posts.
        webTarget = webTarget.path("/measurement").path(id).path("spec");
        return getWithAuth(SynthMeasurementSpec.class, webTarget, "application/vnd.appd.synth.measurement.spec+json;v=1.5", credentials);
    }

    /**
     * Fetch a particular browser with the specified browser code.
     *
     * @param credentials
     * @param code
     * @return the browser
     * @throws ClientException
     */
    @Override
    public SynthBrowser fetchBrowser(Credentials credentials, String code) throws ClientException {
        logger.trace("fetchBrowser called with code: {}", code);
        WebTarget webTarget;
        webTarget = client.target(shepherdUrl);
        // Browsers are served under /v1.1 rather than the default /v1, with the prefix still after
        // the version: shepherdUrl/v1.1[/prefix]/browser/{code}.
        webTarget = buildBasePath(webTarget, "/v1.1");

        webTarget = webTarget.path("/browser").path(code);

        SynthBrowser result = getWithAuth(SynthBrowser.class, webTarget, "application/vnd.appd.synth.measurement.browser+json;v=1.0", credentials);
        logger.trace("Browser code {} corresponds to browser {}", code, result.name);
        return result;
    }

    /**
     * Fetch all the supported browsers
     */
    @Override
    public Collection<SynthBrowser> fetchAllBrowsers(Credentials credentials) throws ClientException {
        logger.trace("Attempting to fetch all browsers");
        WebTarget webTarget;
        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget, "/v1.1");
        webTarget = webTarget.path("/browser");
        // The browser list is read as a plain collection, not a Pageable, so there are no page
        // items to unwrap.
        Collection<SynthBrowser> result = getWithAuth(new GenericType<Collection<SynthBrowser>>() {
        }, webTarget, "application/vnd.appd.synth.measurement.browser+json;v=1.0", credentials);
        logger.trace("All supported browsers: {}", result);
        return result;
    }

    @Override
    public SynthLocation fetchLocation(Credentials credentials, String code) throws ClientException {
        logger.trace("fetchLocation called with code: {}", code);
        WebTarget webTarget;
        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget);

        // Locations stay on the default /v1 version, unlike browsers and configurations.
        webTarget = webTarget.path("/location").path(code);

        SynthLocation result = getWithAuth(SynthLocation.class, webTarget, "application/vnd.appd.synth.measurement.location+json;v=1.1", credentials);
        logger.trace("Location code {} corresponds to location {}", code, result.name);
        return result;
    }

    @Override
    public Collection<SynthLocation> fetchAllLocations(Credentials credentials) throws ClientException {
        logger.trace("Attempting to fetch all locations");
        WebTarget webTarget;
        webTarget = client.target(shepherdUrl);
        webTarget = buildBasePath(webTarget);
        webTarget = webTarget.path("/location");
        Collection<SynthLocation> result = getWithAuth(new GenericType<Collection<SynthLocation>>() {
        }, webTarget, "application/vnd.appd.synth.measurement.location+json;v=1.1", credentials);
        logger.trace("All supported locations: {}", result);
        return result;
    }

    @Override
    public Collection<SynthConfiguration> fetchConfigurations(Credentials credentials, Optional<String> location, Optional<String> browser, Set<String> configurationKeys)
            throws ClientException {
        WebTarget configurationResource;
        configurationResource = client.target(shepherdUrl);
        // Configurations share the /v1.1 version with browsers.
        configurationResource = buildBasePath(configurationResource, "/v1.1");
        configurationResource = configurationResource.path("/configuration");
        // Each filter is added only when given, so absent location, absent browser and null or
        // empty keys together produce a bare configuration request. Keys repeat as key=... once
        // per entry.
        if (location.isPresent()) {
            configurationResource = configurationResource.queryParam("location", location.get());
        }
        if (browser.isPresent()) {
            configurationResource = configurationResource.queryParam("browser", browser.get());
        }
        if (configurationKeys != null && !configurationKeys.isEmpty()) {
            configurationResource = configurationResource.queryParam("key", configurationKeys.toArray());
        }
        Collection<SynthConfiguration> result = getWithAuth(new GenericType<Collection<SynthConfiguration>>() {
        }, configurationResource, "application/vnd.appd.synth.measurement.configuration+json;v=1.1", credentials);
        logger.trace("All configurations: {}", result);
        return result;
    }

    @Override
    public SynthCoordinateEvents fetchCoordinateEvents(Credentials credentials, String appKey, Optional<String> filterAfterEventId) throws ClientException {
        WebTarget coordinateEventResource;
        coordinateEventResource = client.target(schedulerUrl);
        coordinateEventResource = buildBasePath(coordinateEventResource);
        // Coordinate events come from the scheduler, at
        // schedulerUrl/v1[/prefix]/coordinate/event/{appKey}.
        coordinateEventResource = coordinateEventResource.path("/coordinate").path("/event").path(appKey);
        if (filterAfterEventId.isPresent()) {
            coordinateEventResource = coordinateEventResource.queryParam("filterAfterEventId", filterAfterEventId.get());
        }
        SynthCoordinateEvents result = getWithAuth(SynthCoordinateEvents.class, coordinateEventResource, "application/vnd.appd.synth.coord.events+json;v=1.2", credentials);
        logger.trace("Pending synth coordinate events: {}", result);
        return result;
    }

    @Override
    public Collection<SynthConfiguration> fetchAllConfigurations(Credentials credentials) throws ClientException {
        // Passing absent options and an empty set makes fetchConfigurations add no query
        // parameters at all.
        return fetchConfigurations(credentials, Optional.<String>absent(), Optional.<String>absent(), Collections.<String>emptySet());
    }

    @Override
    public Collection<SynthNetworkProfile> fetchNetworkProfiles(Credentials credentials) throws ClientException {
        WebTarget networkProfileResource;
        networkProfileResource = client.target(shepherdUrl);
        networkProfileResource = buildBasePath(networkProfileResource);
        networkProfileResource = networkProfileResource.path("/network/profile");
        // Profiles arrive paged, and only this page's items are returned.
        Pageable<SynthNetworkProfile> result = getWithAuth(new GenericType<Pageable<SynthNetworkProfile>>() {
        }, networkProfileResource, "application/vnd.appd.synth.network.profile+json;v=1.1", credentials);
        logger.trace("All network profiles: {}", result);
        return result.getItems();
    }

    @Override
    public SynthNetworkProfile fetchNetworkProfile(Credentials credentials, String profileCode) throws ClientException {
        WebTarget networkProfileResource;
        networkProfileResource = client.target(shepherdUrl);
        networkProfileResource = buildBasePath(networkProfileResource);
        // The profile code is appended as its own segment after network/profile.
        networkProfileResource = networkProfileResource.path("/network/profile").path(profileCode);
        SynthNetworkProfile result = getWithAuth(SynthNetworkProfile.class, networkProfileResource, "application/vnd.appd.synth.network.profile+json;v=1.1", credentials);
        logger.trace("Network profile for code {}: {}", profileCode, result);
        return result;
    }

    @Override
    public Collection<SynthDeviceEmulationProfile> fetchDeviceEmulationProfiles(Credentials credentials) throws ClientException {
        WebTarget deviceEmulationProfileResource;
        deviceEmulationProfileResource = client.target(shepherdUrl);
        deviceEmulationProfileResource = buildBasePath(deviceEmulationProfileResource);
        deviceEmulationProfileResource = deviceEmulationProfileResource.path("/device_emulation/profile");
        // Device profiles arrive paged like network profiles, and only this page's items are
        // returned.
        Pageable<SynthDeviceEmulationProfile> result = getWithAuth(new GenericType<Pageable<SynthDeviceEmulationProfile>>() {
        }, deviceEmulationProfileResource, "application/vnd.appd.synth.device.emulation.profile+json;v=1.0", credentials);
        logger.trace("All device emulation profiles: {}", result);
        return result.getItems();
    }

    @Override
    public SynthDeviceEmulationProfile fetchDeviceEmulationProfile(Credentials credentials, String profileCode) throws ClientException {
        WebTarget deviceEmulationProfileResource;
        deviceEmulationProfileResource = client.target(shepherdUrl);
        deviceEmulationProfileResource = buildBasePath(deviceEmulationProfileResource);
        deviceEmulationProfileResource = deviceEmulationProfileResource.path("/device_emulation/profile").path(profileCode);
        SynthDeviceEmulationProfile result = getWithAuth(SynthDeviceEmulationProfile.class, deviceEmulationProfileResource, "application/vnd.appd.synth.device.emulation.profile+json;v=1.0",
                credentials);
        logger.trace("Device emulation profile for code {}: {}", profileCode, result);
        return result;
    }

    public Collection<SynthAgent> fetchAgents(Credentials credentials) throws ClientException {
        // Unlike the other calls, this path is fixed to /v1/agent and bypasses buildBasePath, so
        // the configured path prefix is never applied here.
        WebTarget resource = client.target(shepherdUrl).path("/v1/agent");
        Pageable<SynthAgent> result = getWithAuth(new GenericType<Pageable<SynthAgent>>() {
        }, resource, "application/vnd.appd.synth.agent+json;v=1.0", credentials);
        return result.getItems();
    }

    public Collection<SynthAgentGroupQueue> fetchAgentGroupQueues(Credentials credentials) throws ClientException {
        // Same fixed version and no prefix, for agent group queues.
        WebTarget resource = client.target(shepherdUrl).path("/v1/agentgroup/queue");
        Pageable<SynthAgentGroupQueue> result = getWithAuth(new GenericType<Pageable<SynthAgentGroupQueue>>() {
        }, resource, "application/vnd.appd.synth.agent.queue+json;v=1.0", credentials);
        return result.getItems();
    }

    /**
     * Finds the account name by credential type. Symmetric-key credentials pass through their own
     * Optional, which may be absent. Basic-auth ones are wrapped with Optional.of, which throws
     * NullPointerException on a null name. Any other type yields absent. The result feeds both the
     * account-limit URL and log messages.
     */
    private Optional<String> getCredentialsAccountName(Credentials credentials) {
        if (credentials instanceof SymmetricKeyCredentials) {
            return ((SymmetricKeyCredentials) credentials).getAccountName();
        } else if (credentials instanceof BasicAuthCredentials) {
            return Optional.of(((BasicAuthCredentials) credentials).getAccountName());
        }
        return Optional.absent();
    }

    /**
     * Variant for generic result types such as Pageable or Collection. Unlike the Class variant,
     * it never buffers a Response entity.
     */
    private <T> T getWithAuth(GenericType<T> gt, WebTarget webTarget, String accept, Credentials credentials) throws ClientException {
        try {
            Invocation.Builder builder = webTarget.request();
            // Credentials are applied before the Accept header and receive only the URI path,
            // without scheme, host or query string, together with the HTTP verb.
            builder = credentials.addToResource(builder, webTarget.getUri().getPath(), "GET").accept(accept);
            // For a typed result a non-2xx status makes the client throw, and the catch turns that
            // into a ClientException.
            return builder.get(gt);
        } catch (Exception e) {
            // Catching Exception covers both transport errors and HTTP status exceptions. Each is
            // logged at debug and rethrown as a ClientException.
            ClientException wrappedEx = clientErrorHandler.wrapException(e, webTarget);
            logger.debug("Request failed:", wrappedEx);
            throw wrappedEx;
        }
    }

    /**
     * Package-visible Class variant, used for single entities and for raw Response results that
     * callers inspect themselves.
     */
    @VisibleForTesting
    <T> T getWithAuth(Class<T> c, WebTarget webTarget, String accept, Credentials credentials) throws ClientException {
        try {
            Invocation.Builder builder = webTarget.request();
            builder = credentials.addToResource(builder, webTarget.getUri().getPath(), "GET").accept(accept);
            T response = builder.get(c);
            if (c == Response.class) {
                // for the responses that return a Response object, it's on us to buffer the entity here or else risk
                // attempting to read the stream more than once - for instance if we read error from this object.
                ((Response) response).bufferEntity();
            }
            return response;
        } catch (Exception e) {
            ClientException wrappedEx = clientErrorHandler.wrapException(e, webTarget);
            logger.debug("Request failed:", wrappedEx);
            throw wrappedEx;
        }
    }

    /**
     * Sends a DELETE with no result type and returns normally only for a 2xx status.
     */
    private void deleteWithAuth(WebTarget webTarget, String accept, Credentials credentials) throws ClientException {
        Response r = null;
        try {
            Invocation.Builder builder = webTarget.request();
            builder = credentials.addToResource(builder, webTarget.getUri().getPath(), "DELETE").accept(accept);
            r = builder.delete();
            // The family check accepts 200, 202, 204 or any other 2xx. A 404, for example, builds
            // a WebApplicationException around the response, which the catch then wraps.
            if (r.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
                throw new WebApplicationException(r);
            }
        } catch (Exception e) {
            ClientException wrappedEx = clientErrorHandler.wrapException(e, webTarget);
            logger.debug("Request failed:", wrappedEx);
            throw wrappedEx;
        } finally {
            // Closes the response whether the delete succeeded or failed, once one exists.
            if (r != null) {
                r.close();
            }
        }
    }

    /**
     * accept names the media type read back and type the content type of the body. Raw Response
     * results are buffered as in getWithAuth.
     */
    @VisibleForTesting
    <T> T postWithAuth(Class<T> c, Object entity, WebTarget webTarget, String accept, String type, Credentials credentials) throws ClientException {
        try {
            Invocation.Builder builder = webTarget.request();
            builder = credentials.addToResource(builder, webTarget.getUri().getPath(), "POST").accept(accept);
            T response = builder.post(Entity.entity(entity, type), c);
            if (c == Response.class) {
                ((Response) response).bufferEntity();
            }
            return response;
        } catch (Exception e) {
            ClientException wrappedEx = clientErrorHandler.wrapException(e, webTarget);
            logger.debug("Request failed:", wrappedEx);
            throw wrappedEx;
        }
    }

    /**
     * Takes a single media type that serves as both Accept and Content-Type, and the body has the
     * same type as the result.
     */
    private <T> T putWithAuth(Class<T> c, T entity, WebTarget webTarget, String type, Credentials credentials) throws ClientException {
        try {
            Invocation.Builder builder = webTarget.request();
            builder = credentials.addToResource(builder, webTarget.getUri().getPath(), "PUT").accept(type);
            return builder.put(Entity.entity(entity, type), c);
        } catch (Exception e) {
            ClientException wrappedEx = clientErrorHandler.wrapException(e, webTarget);
            logger.debug("Request failed:", wrappedEx);
            throw wrappedEx;
        }
    }

    /**
     * Default version segment for every call that does not ask for /v1.1.
     */
    private WebTarget buildBasePath(WebTarget webTarget) {
        return buildBasePath(webTarget, "/v1");
    }

    /**
     * Path order is always version then prefix. With version "/v1" and prefix "synthetic", a later
     * /schedule gives base/v1/synthetic/schedule.
     */
    private WebTarget buildBasePath(WebTarget webTarget, String version) {
        webTarget = webTarget.path(version);
        if (syntheticPathPrefix.isPresent()) {
            webTarget = webTarget.path(syntheticPathPrefix.get());
        }
        return webTarget;
    }

}
