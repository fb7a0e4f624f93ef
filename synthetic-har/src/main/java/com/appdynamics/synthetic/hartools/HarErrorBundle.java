/*
 * Pairs a HarTools.HarError with optional detail text in two final public fields, and toString
 * prints both of them.
 */
package com.appdynamics.synthetic.hartools;

import com.google.common.base.Optional;

public class HarErrorBundle {

    public final HarTools.HarError error;

    /**
     * Absent means the error carries no extra detail text.
     */
    public final Optional<String> detail;

    public HarErrorBundle(HarTools.HarError error,
            Optional<String> detail) {
        this.error = error;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "HarErrorBundle{" +
                "error=" + error +
                ", detail=" + detail +
                '}';
    }
}
