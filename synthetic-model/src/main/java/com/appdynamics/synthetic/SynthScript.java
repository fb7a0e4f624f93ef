/*
 * Holds a measurement script and its content type, which defaults to inline Python, with the media
 * type strings for its JSON form.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthScript {
    public static final String MEDIA_TYPE = "application/vnd.appd.synth.beacon";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION1_0 = MEDIA_TYPE_JSON + ";v=1.0";
    // LATEST VERSION - below
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON_VERSION1_0;

    @NotNull
    public SynthScriptContentType contentType = SynthScriptContentType.INLINE_PYTHON;

    /**
     * Must be non-null and non-empty when validated.
     */
    @NotEmpty
    public String script;

    public SynthScript withScript(String value) {
        this.script = value;
        return this;
    }

    public SynthScript withContentType(SynthScriptContentType value) {
        this.contentType = value;
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SynthScript");
        sb.append("{contentType=").append(contentType);
        // The script body is never printed; toString always writes the fixed [FILTERED] marker, so
        // logged specs leave out the script text.
        sb.append(", script=").append("[FILTERED]");
        sb.append('}');
        return sb.toString();
    }
}
