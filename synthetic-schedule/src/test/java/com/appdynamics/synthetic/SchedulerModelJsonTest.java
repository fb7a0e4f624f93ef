/*
 * Tests Jackson deserialization of scheduler models. One test checks that hourly demand nests
 * seconds by hour, then location, then browser, with DateTime map keys. The other checks that an
 * unknown event category maps to a fallback constant.
 */
package com.appdynamics.synthetic;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.joda.time.DateTime;
import org.junit.Test;

public class SchedulerModelJsonTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void hourlyDemandIsKeyedByDate() throws Exception {
        SynthHourlyDemand demand = mapper.readValue("{\"totalMeasurementSeconds\":90,\"locBrowserMeasurementSecondsByHour\":"
                + "{\"2026-12-10T09:00:00.000Z\":{\"browserMeasurementSecondsByLoc\":{\"NY\":{\"measurementSecondsByBrowser\":{\"chrome\":90}}}}}}",
                SynthHourlyDemand.class);
        // Takes the only key, which must already be a DateTime. Comparing millis checks the parsed
        // instant regardless of zone.
        DateTime hour = demand.locBrowserMeasurementSecondsByHour.keySet().iterator().next();
        assertEquals(DateTime.parse("2026-12-10T09:00:00.000Z").getMillis(), hour.getMillis());
        // Walks hour, then NY, then chrome, and expects the 90 seconds from the JSON as a Long.
        assertEquals(Long.valueOf(90), demand.locBrowserMeasurementSecondsByHour.get(hour)
                .browserMeasurementSecondsByLoc.get("NY").measurementSecondsByBrowser.get("chrome"));
    }

    @Test
    public void unknownEventCategoryFallsBack() throws Exception {
        SynthCoordinateEvent event = mapper.readValue("{\"category\":\"SECURITY\"}", SynthCoordinateEvent.class);
        // SECURITY is not a known category, so the test expects it to become UNKNOWN instead of
        // failing deserialization.
        assertEquals(SynthCoordinateEventCategory.UNKNOWN, event.category);
    }
}
