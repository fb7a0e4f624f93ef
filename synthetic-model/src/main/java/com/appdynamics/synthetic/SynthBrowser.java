package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SynthBrowser {

    @NotEmpty
    public String code;

    public String name;

    public String version;

    public SynthBrowser withCode(String code) {
        this.code = code;
        return this;
    }

    public SynthBrowser withName(String name) {
        this.name = name;
        return this;
    }

    public SynthBrowser withVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SynthBrowser that = (SynthBrowser) o;

        return Objects.equals(code, that.code) && Objects.equals(name, that.name) && Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name, version);
    }

    @Override
    public String toString() {
        return "SynthBrowser{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
