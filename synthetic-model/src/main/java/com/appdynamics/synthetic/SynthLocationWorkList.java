/*
 * Wraps a collection of location work entries for the location work list media type. Entries can
 * be appended one at a time or the whole collection replaced.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collection;
import java.util.LinkedList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthLocationWorkList {
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.location.work.list";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";

    /**
     * The field is typed as Collection, so callers can rely on no index order beyond what the held
     * collection gives. It starts as an empty LinkedList.
     */
    public Collection<SynthLocationWork> items = new LinkedList<>();

    public SynthLocationWorkList withItems(Collection<SynthLocationWork> value) {
        this.items = value;
        return this;
    }

    /**
     * This adds to whatever collection is currently held, so it throws after withItems(null) and
     * fails if an unmodifiable collection was set.
     */
    public SynthLocationWorkList addItem(SynthLocationWork value) {
        this.items.add(value);
        return this;
    }

    @Override
    public String toString() {
        return "SynthLocationWorkList{" +
                "items=" + items +
                '}';
    }
}
