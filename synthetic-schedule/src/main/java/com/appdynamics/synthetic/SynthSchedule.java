/*
 * A schedule of synthetic measurements for one app key: a target URL tested on a set of browser
 * codes and a set of location codes, with optional performance criteria. It extends Addressable,
 * whose id appears in toString. The fields marked @ReadOnly (version, the updated timestamp and
 * projected usage) sit beside the writable ones. The updated time goes through custom Joda
 * serializer and deserializer classes. Each with-method sets one field and returns this for
 * chaining.
 */
package com.appdynamics.synthetic;

import com.appdynamics.eum.rest.dto.Addressable;
import com.appdynamics.eum.rest.dto.ReadOnly;
import com.appdynamics.json.JodaDateTimeDeserializer;
import com.appdynamics.json.JodaDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashSet;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.Min;

import org.hibernate.validator.constraints.NotEmpty;
import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthSchedule extends Addressable {

    @NotEmpty
    public String appKey;

    @NotEmpty
    public String name;

    @ReadOnly
    @Min(0)
    public int version;

    @ReadOnly
    @JsonSerialize(using = JodaDateTimeSerializer.class)
    @JsonDeserialize(using = JodaDateTimeDeserializer.class)
    public DateTime updated;

    @NotEmpty
    public String url;

    @NotEmpty
    public Set<String> browserCodes = new HashSet<>();

    @NotEmpty
    public Set<String> locationCodes = new HashSet<>();

    @Valid
    public SynthPerformanceCriteria performanceCriteria;

    @ReadOnly
    public SynthProjectedUsage projectedUsage;

    public SynthSchedule withAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public SynthSchedule withName(String name) {
        this.name = name;
        return this;
    }

    public SynthSchedule withVersion(int version) {
        this.version = version;
        return this;
    }

    public SynthSchedule withUpdated(DateTime updated) {
        this.updated = updated;
        return this;
    }

    public SynthSchedule withUrl(String url) {
        this.url = url;
        return this;
    }

    public SynthSchedule withBrowserCodes(Set<String> browserCodes) {
        this.browserCodes = browserCodes;
        return this;
    }

    public SynthSchedule withLocationCodes(Set<String> locationCodes) {
        this.locationCodes = locationCodes;
        return this;
    }

    public SynthSchedule withPerformanceCriteria(SynthPerformanceCriteria performanceCriteria) {
        this.performanceCriteria = performanceCriteria;
        return this;
    }

    public SynthSchedule withProjectedUsage(SynthProjectedUsage projectedUsage) {
        this.projectedUsage = projectedUsage;
        return this;
    }

    @Override
    public String toString() {
        return "SynthSchedule{" +
                "id='" + id + '\'' +
                ", appKey='" + appKey + '\'' +
                ", name='" + name + '\'' +
                ", version=" + version +
                ", updated=" + updated +
                ", url='" + url + '\'' +
                ", browserCodes=" + browserCodes +
                ", locationCodes=" + locationCodes +
                ", performanceCriteria=" + performanceCriteria +
                ", projectedUsage=" + projectedUsage +
                '}';
    }
}
