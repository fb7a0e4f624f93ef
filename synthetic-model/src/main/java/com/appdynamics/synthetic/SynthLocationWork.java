/*
 * Groups the work details reported for one location. Items can be added one at a time or replaced
 * as a whole list, and each detail's shape is defined in SynthLocationWorkDetail.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthLocationWork {

    public static final String MEDIA_TYPE = "application/vnd.appd.synth.location.work";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";

    public SynthLocation location;
    /**
     * The list starts empty, so addWorkDetail works on a new object without any setup.
     */
    public List<SynthLocationWorkDetail> workDetails = new LinkedList<>();

    public SynthLocationWork withLocation(SynthLocation value) {
        this.location = value;
        return this;
    }

    /**
     * This replaces the list reference without copying it. A later addWorkDetail then appends to
     * the list passed in, throws NullPointerException if null was passed, and fails if that list
     * can't be modified.
     */
    public SynthLocationWork withWorkDetails(List<SynthLocationWorkDetail> value) {
        this.workDetails = value;
        return this;
    }

    public SynthLocationWork addWorkDetail(SynthLocationWorkDetail value) {
        this.workDetails.add(value);
        return this;
    }

    @Override
    public String toString() {
        return "SynthLocationWork{" +
                "location=" + location +
                ", workDetails=" + workDetails +
                '}';
    }
}
