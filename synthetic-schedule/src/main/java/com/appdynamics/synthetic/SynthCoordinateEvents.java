/*
 * Wraps a batch of coordinate events together with a last-event id. The batch has its own media
 * type, which mirrors the single-event versions 1.0 to 1.2. The builder methods chain by returning
 * this.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthCoordinateEvents {
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.coord.events";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON + ";v=1.2";
    public static final String MEDIA_TYPE_JSON_VERSION_1_1 = MEDIA_TYPE_JSON + ";v=1.1";
    public static final String MEDIA_TYPE_JSON_VERSION_1_0 = MEDIA_TYPE_JSON + ";v=1.0";
    /**
     * Holds the last event's id as a string; nothing here checks that it matches the final element
     * of events.
     */
    public String lastEventId;
    /**
     * The list is stored as passed, so later changes the caller makes to it show through; it stays
     * null until it is set.
     */
    public List<SynthCoordinateEvent> events;

    public SynthCoordinateEvents withLastEventId(String lastEventId) {
        this.lastEventId = lastEventId;
        return this;
    }

    public SynthCoordinateEvents withEvents(List<SynthCoordinateEvent> events) {
        this.events = events;
        return this;
    }

    @Override
    public String toString() {
        return "SynthCoordinateEvents{" +
                "lastEventId='" + lastEventId + '\'' +
                ", events=" + events +
                '}';
    }
}
