/*
 * Unit tests that run model classes through a plain Jackson ObjectMapper. One test serializes a
 * fully built measurement spec and reads it back, checking that the nested objects, the
 * polymorphic storage strategy and the Joda timestamp survive. The other checks that unrecognised
 * enum strings map to fallback constants instead of failing.
 */
package com.appdynamics.synthetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class ModelJsonTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void measurementSpecSurvivesARoundTrip() throws Exception {
        // Built in UTC so that its serialized form ends in Z with millisecond precision, which the
        // string check below must match exactly.
        DateTime updated = new DateTime(2026, 12, 10, 9, 30, DateTimeZone.UTC);
        SynthMeasurementSpec spec = new SynthMeasurementSpec()
                .withAppKey("AD-AAB-AAA")
                .withUrl("http://example.com/")
                .withBrowser(new SynthBrowser().withCode("chrome").withVersion("120"))
                .withLocation(new SynthLocation().withCode("NY"))
                .withStorageStrategy(SynthBeaconStorageStrategy.forwardToUrl("https://collector.example.com/beacons", true))
                .withComposableConfig(new SynthComposableConfig()
                        .withDeviceEmulationProfile(new SynthDeviceEmulationProfile().withName("Phone").withWidth(412)))
                .withScheduleUpdated(updated);

        String json = mapper.writeValueAsString(spec);
        // Passing json as the message prints the whole payload when either substring is missing.
        // The type property shows that the strategy is written with a discriminator.
        assertTrue(json, json.contains("\"type\":\"forwardToUrl\"") && json.contains("\"scheduleUpdated\":\"2026-12-10T09:30:00.000Z\""));

        SynthMeasurementSpec read = mapper.readValue(json, SynthMeasurementSpec.class);
        // This cast works only if deserialization picked the ForwardToUrl subtype from the type
        // property; otherwise it throws ClassCastException.
        SynthBeaconStorageStrategy.ForwardToUrl storage = (SynthBeaconStorageStrategy.ForwardToUrl) read.storageStrategy;
        assertEquals("https://collector.example.com/beacons", storage.getDestination());
        assertTrue(storage.isUseSymmetricKeyAuth());
        // Compares instants through millis instead of DateTime equality, which would also compare
        // zone and chronology.
        assertEquals(updated.getMillis(), read.scheduleUpdated.getMillis());
        assertEquals(Integer.valueOf(412), read.composableConfig.deviceEmulationProfile.width);
        // Compared with equals, so this assertion relies on SynthBrowser having value equality.
        assertEquals(spec.browser, read.browser);
    }

    @Test
    public void unknownEnumValuesFallBack() throws Exception {
        SynthAgentTask task = mapper.readValue("{\"type\":\"VIDEO_TEST\"}", SynthAgentTask.class);
        assertEquals(SynthAgentTaskType.UNKNOWN, task.type);
        SynthMeasurementSpec spec = mapper.readValue("{\"runMode\":\"SOMETIMES\"}", SynthMeasurementSpec.class);
        // SOMETIMES is not a run mode, and the test expects it to fall back to SCHEDULED.
        assertEquals(SynthMeasurementRunMode.SCHEDULED, spec.runMode);
    }
}
