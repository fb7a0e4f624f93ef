package com.appdynamics.synthetic.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.appdynamics.eum.credentials.BasicAuthCredentials;
import com.appdynamics.eum.credentials.Credentials;
import com.appdynamics.eum.credentials.SymmetricKeyCredentials;
import com.appdynamics.eum.rest.client.exception.ClientException;
import com.appdynamics.eum.rest.client.exception.UserErrorClientException;
import com.appdynamics.synthetic.SynthAgentGroupQueue;
import com.appdynamics.synthetic.SynthBeaconStorageStrategy;
import com.appdynamics.synthetic.SynthBrowser;
import com.appdynamics.synthetic.SynthConfiguration;
import com.appdynamics.synthetic.SynthCoordinateEvents;
import com.appdynamics.synthetic.SynthLocation;
import com.appdynamics.synthetic.SynthMeasurement;
import com.appdynamics.synthetic.SynthMeasurementSpec;
import com.appdynamics.synthetic.SynthMeasurementStatusCode;
import com.appdynamics.synthetic.SynthSchedule;
import com.appdynamics.synthetic.SynthSchedulePAUtilization;
import com.appdynamics.synthetic.SynthSessionStatus;
import com.appdynamics.synthetic.standin.SynthServerStandIn;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import com.google.inject.Guice;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Collections;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the real client against an in-process SynthServerStandIn seeded from /seed/seed.json. The
 * expected counts, names and ids in these tests come from that seed.
 */
public class SynthClientTest {

    private static final Credentials CUSTOMER = new BasicAuthCredentials("customer1", "secret");

    private static SynthServerStandIn standIn;

    private static SynthClient client;

    @BeforeClass
    public static void startServers() throws Exception {
        // Both ports are passed as 0 and read back through getShepherdPort and getSchedulerPort,
        // so the URLs are built from the ports actually in use.
        standIn = new SynthServerStandIn(0, 0, Paths.get(SynthClientTest.class.getResource("/seed/seed.json").toURI()));
        // The cast holds because SynthClientModule binds ISynthClient to SynthClient.
        client = (SynthClient) clientFor("http://localhost:" + standIn.getShepherdPort(), "http://localhost:" + standIn.getSchedulerPort());
    }

    @AfterClass
    public static void stopServers() {
        standIn.stop();
    }

    /**
     * Builds a new injector on each call, so each client gets its own singleton Jersey client.
     */
    private static ISynthClient clientFor(String shepherdUrl, String schedulerUrl) {
        return Guice.createInjector(new SynthClientModule(new SynthClientModule.Config(shepherdUrl, schedulerUrl))).getInstance(ISynthClient.class);
    }

    private static SynthSchedule schedule(String appKey) {
        return new SynthSchedule().withAppKey(appKey).withName("Home page").withUrl("http://example.com/")
                .withBrowserCodes(ImmutableSet.of("chrome")).withLocationCodes(ImmutableSet.of("NY"));
    }

    private static SynthMeasurementSpec spec(String scheduleId) {
        return new SynthMeasurementSpec().withAppKey("AD-AAB-AAA").withUrl("http://example.com/")
                .withBrowser(new SynthBrowser().withCode("chrome")).withLocation(new SynthLocation().withCode("NY"))
                .withStorageStrategy(SynthBeaconStorageStrategy.storeInCloud()).withScheduleId(scheduleId);
    }

    private static Collection<String> keys(Collection<SynthConfiguration> configurations) {
        return configurations.stream().map(configuration -> configuration.key).sorted().collect(Collectors.toList());
    }

    @Test
    public void accountLimitOfTheCredentialsAccount() throws Exception {
        assertEquals(3600, client.fetchAccountLimit(CUSTOMER).measurementSecondsLimit);
        try {
            // Credentials that carry no account must be rejected with IllegalArgumentException.
            client.fetchAccountLimit(new SymmetricKeyCredentials(Optional.<String>absent(), "shared-key"));
            fail("credentials without an account");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void scheduleLifecycle() throws Exception {
        SynthSchedule created = client.createSchedule(CUSTOMER, schedule("AD-LIFE"));
        // A schedule under a second app key checks that the appKey filter below leaves it out.
        client.createSchedule(CUSTOMER, schedule("AD-OTHER"));
        assertEquals(1, created.version);
        assertEquals("Home page", client.fetchSchedule(CUSTOMER, created.id).name);
        assertEquals(Collections.singletonList(created.id),
                client.fetchAllSchedules(CUSTOMER, Optional.of("AD-LIFE")).stream().map(s -> s.id).collect(Collectors.toList()));

        SynthSchedule updated = client.updateSchedule(CUSTOMER, created.withName("Checkout"));
        // Each update raises the version by one: 1 after create, 2 after the first update.
        assertEquals(2, updated.version);
        assertEquals("Checkout", client.fetchSchedule(CUSTOMER, created.id).name);

        client.requestMeasurement(CUSTOMER, spec(created.id), Optional.<String>absent());
        // Deleting the queued tasks must also remove the measurement requested just above.
        client.deleteScheduleQueueTasks(CUSTOMER, created.id);
        assertTrue(client.fetchMeasurementsByScheduleId(CUSTOMER, created.id).isEmpty());

        client.deleteSchedule(CUSTOMER, created.id);
        try {
            client.fetchSchedule(CUSTOMER, created.id);
            fail("deleted schedule fetched");
        } catch (UserErrorClientException expected) {
            assertEquals(404, expected.getApiError().getHttpStatus());
        }
        // A second delete also answers 404, so callers cannot treat delete as repeatable.
        try {
            client.deleteSchedule(CUSTOMER, created.id);
            fail("deleted schedule deleted again");
        } catch (UserErrorClientException expected) {
            assertEquals(404, expected.getApiError().getHttpStatus());
        }
    }

    @Test
    public void privateAgentUtilizationsByKey() throws Exception {
        Collection<SynthSchedulePAUtilization> utilizations = client.fetchSchedulePAUtilizations(CUSTOMER, "AD-AAB-AAA", ImmutableSet.of("schedule-checkout"));
        assertEquals(1, utilizations.size());
        assertEquals(5, utilizations.iterator().next().unitsUsed);
        // A null schedule-id set applies no filter, so both seeded utilizations come back.
        assertEquals(2, client.fetchSchedulePAUtilizations(CUSTOMER, "AD-AAB-AAA", null).size());
    }

    @Test
    public void requestAndFollowAMeasurement() throws Exception {
        // Passing an agent id pins the measurement to that agent, as the next assertion checks.
        SynthMeasurement measurement = client.requestMeasurement(CUSTOMER, spec("schedule-follow"), Optional.of("agent-ny-1"));
        assertEquals("agent-ny-1", measurement.agentId);
        assertEquals(SynthMeasurementStatusCode.PENDING, client.getMeasurementStatus(CUSTOMER, measurement.getId()).status.code);
        assertEquals("http://example.com/", client.getMeasurementSpec(CUSTOMER, measurement.getId()).url);
        assertEquals(measurement.getId(), client.fetchMeasurementsByScheduleId(CUSTOMER, "schedule-follow").iterator().next().getId());

        // measurement-done-1 is a finished measurement in the seed, with a result, a HAR and
        // script output.
        SynthMeasurement done = client.getMeasurementStatus(CUSTOMER, "measurement-done-1");
        assertEquals(SynthSessionStatus.OK, done.result.sessionStatus);
        assertEquals("3f2a9c1e", done.result.harLog.pages.get(0).screenshots.get(0).hash);
        assertTrue(client.fetchScriptOutputByMeasurementId(CUSTOMER, "measurement-done-1").output.contains("Found the heading"));
    }

    @Test
    public void catalog() throws Exception {
        assertEquals(2, client.fetchAllBrowsers(CUSTOMER).size());
        assertEquals("Firefox", client.fetchBrowser(CUSTOMER, "firefox").name);
        assertEquals(2, client.fetchAllLocations(CUSTOMER).size());
        assertEquals("Frankfurt", client.fetchLocation(CUSTOMER, "FRA").name);
        assertEquals(3, client.fetchAllConfigurations(CUSTOMER).size());
        assertEquals(Collections.singletonList("NY-chrome"),
                keys(client.fetchConfigurations(CUSTOMER, Optional.of("NY"), Optional.of("chrome"), null)));
        // Keys that match no configuration, such as EU-none, are skipped rather than failing the
        // call.
        assertEquals(Collections.singletonList("FRA-chrome"),
                keys(client.fetchConfigurations(CUSTOMER, Optional.<String>absent(), Optional.<String>absent(), ImmutableSet.of("FRA-chrome", "EU-none"))));
        assertEquals(2, client.fetchNetworkProfiles(CUSTOMER).size());
        assertEquals(300, client.fetchNetworkProfile(CUSTOMER, "3G").roundtripTimeMillis);
        assertEquals(2, client.fetchDeviceEmulationProfiles(CUSTOMER).size());
        assertEquals(Integer.valueOf(820), client.fetchDeviceEmulationProfile(CUSTOMER, "Tablet").width);
    }

    @Test
    public void coordinateEventsAfterAnEvent() throws Exception {
        // "1" returns only the events after event 1, and lastEventId is the value to pass on the
        // next call. Absent returns every event.
        SynthCoordinateEvents events = client.fetchCoordinateEvents(CUSTOMER, "AD-AAB-AAA", Optional.of("1"));
        assertEquals(1, events.events.size());
        assertEquals("Page load back to normal", events.events.get(0).message);
        assertEquals("2", events.lastEventId);
        assertEquals(2, client.fetchCoordinateEvents(CUSTOMER, "AD-AAB-AAA", Optional.<String>absent()).events.size());
    }

    @Test
    public void screenshotAndThumbnail() throws Exception {
        BufferedImage screenshot = ImageIO.read(new ByteArrayInputStream(client.fetchScreenshotByHash(CUSTOMER, "3f2a9c1e")));
        assertEquals(320, screenshot.getWidth());
        // The last argument sets the thumbnail width, so 80 gives an 80-pixel-wide image.
        BufferedImage thumbnail = ImageIO.read(new ByteArrayInputStream(client.fetchScreenshotThumbnailByHash(CUSTOMER, "3f2a9c1e", 80)));
        assertEquals(80, thumbnail.getWidth());
        try {
            client.fetchScreenshotByHash(CUSTOMER, "0000");
            fail("unknown screenshot");
        } catch (UserErrorClientException expected) {
            assertEquals(404, expected.getApiError().getHttpStatus());
        }
    }

    @Test
    public void agentsAndQueues() throws Exception {
        assertEquals("ny-pc-1", client.fetchAgents(CUSTOMER).iterator().next().pcName);
        SynthAgentGroupQueue queue = client.fetchAgentGroupQueues(CUSTOMER).iterator().next();
        assertEquals("group-ny", queue.agentGroup.id);
        // Looked up first by priority 1, then by license "PRO".
        assertEquals(3, queue.detailByPriorityByLicense.get(1).get("PRO").length);
    }

    @Test
    public void invalidSpecIsAValidationException() throws Exception {
        try {
            // An empty appKey must produce exactly one violation, prefixed with the field name.
            client.requestMeasurement(CUSTOMER, spec("schedule-invalid").withAppKey(""), Optional.<String>absent());
            fail("invalid spec accepted");
        } catch (SynthRequestValidationException expected) {
            assertEquals(1, expected.error.violations.size());
            assertTrue(expected.error.violations.get(0), expected.error.violations.get(0).startsWith("appKey: "));
        }
    }

    @Test(expected = SynthLicenseViolationException.class)
    public void noRoomInTheLimitIsALicenseViolation() throws Exception {
        // small-customer has no room left in its limit, so the request becomes a license
        // violation.
        client.requestMeasurement(new BasicAuthCredentials("small-customer", "secret"), spec("schedule-small"), Optional.<String>absent());
    }

    @Test
    public void noServerIsAClientException() throws Exception {
        int port;
        // Binding to port 0 and closing the socket yields a free port with nothing listening on
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        try {
            clientFor("http://localhost:" + port, "http://localhost:" + port).fetchAllBrowsers(CUSTOMER);
            fail("nothing listens");
        } catch (ClientException expected) {
            // A connection failure must surface as a plain ClientException, not a user error, and
            // its message must name host and port.
            assertFalse(expected instanceof UserErrorClientException);
            assertTrue(expected.getMessage(), expected.getMessage().contains("localhost:" + port));
        }
    }
}
