/*
 * Describes a screenshot file by name, label, hash and type, and validation rejects a null or
 * empty fileName or hash. timestamp is read from taken_ms and starts at -1, so a missing key stays
 * -1.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.Min;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarScreenshot {
    @NotEmpty
    public String fileName;
    public String label;
    @NotEmpty
    public String hash;
    public String type;

    @JsonProperty("taken_ms")
    @Min(-1)
    public long timestamp;

    {
        timestamp = -1;
    }

    @Override
    public String toString() {
        return "HarScreenshot{" +
                "fileName='" + fileName + '\'' +
                ", hash=" + hash +
                ", type=" + type +
                ", label=" + label +
                ", timestamp=" + timestamp +
                '}';
    }
}
