package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Unknown JSON fields are ignored when reading. Bean validation requires a non-empty name, while
 * value may be null.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class HarCustomMetric {
    @NotEmpty
    public String name;
    public String value;

    @Override
    public String toString() {
        return "HarCustomMetric{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
