/*
 * Describes simulated network conditions: download and upload bandwidth, round-trip latency and
 * packet loss, plus a name, description and default flag. Numeric fields start at 0 and the name
 * at Custom, so JSON that omits them keeps those values. Null fields are left out when written,
 * and unknown ones are ignored when read.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import javax.validation.constraints.Min;

import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthNetworkProfile {

    public static final String MEDIA_TYPE = "application/vnd.appd.synth.network.profile";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    public static final String MEDIA_TYPE_JSON_VERSION_1_0 = MEDIA_TYPE_JSON + ";v=1.0";
    /**
     * LATEST names version 1.1, which is newer than the only separate version constant, 1.0.
     */
    public static final String MEDIA_TYPE_JSON_VERSION_LATEST = MEDIA_TYPE_JSON + ";v=1.1";

    @NotEmpty
    public String name = "Custom";

    public String description;

    /**
     * The Kbps and latency values have only a lower bound of 0; no maximum is checked.
     */
    @Min(0)
    public long downloadKbps = 0;

    @Min(0)
    public long uploadKbps = 0;

    @Min(0)
    public long roundtripTimeMillis = 0;

    @Range(min = 0, max = 100)
    public int packetLossPercent = 0;

    public boolean isDefault;

    public SynthNetworkProfile withName(String value) {
        this.name = value;
        return this;
    }

    public SynthNetworkProfile withDescription(String value) {
        this.description = value;
        return this;
    }

    public SynthNetworkProfile withDownloadKbps(long value) {
        this.downloadKbps = value;
        return this;
    }

    public SynthNetworkProfile withUploadKbps(long value) {
        this.uploadKbps = value;
        return this;
    }

    public SynthNetworkProfile withRoundtripTimeMillis(long value) {
        this.roundtripTimeMillis = value;
        return this;
    }

    public SynthNetworkProfile withPacketLossPercent(int value) {
        this.packetLossPercent = value;
        return this;
    }

    public SynthNetworkProfile withIsDefault(boolean value) {
        this.isDefault = value;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SynthNetworkProfile");
        sb.append("{name='").append(name).append('\'');
        // description is printed without quotes, unlike name.
        sb.append(", description=").append(description);
        sb.append(", downloadKbps=").append(downloadKbps);
        sb.append(", uploadKbps=").append(uploadKbps);
        sb.append(", roundtripTimeMillis=").append(roundtripTimeMillis);
        sb.append(", packetLossPercent=").append(packetLossPercent);
        sb.append(", isDefault=").append(isDefault);
        sb.append('}');
        return sb.toString();
    }
}
