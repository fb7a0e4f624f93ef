/*
 * Represents a storage choice as one of two variants: a stateless "store in cloud" variant, or a
 * variant that carries a destination string and a symmetric-key flag. Callers get instances from
 * the static factories, and Jackson maps each variant to and from JSON through a "type" property.
 */
package com.appdynamics.synthetic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Written JSON carries a "type" property set to "storeInCloud" or "forwardToUrl". On reading, that
 * property picks the subclass to build, and any other unknown properties are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = SynthBeaconStorageStrategy.StoreInCloud.class, name = "storeInCloud"),
        @JsonSubTypes.Type(value = SynthBeaconStorageStrategy.ForwardToUrl.class, name = "forwardToUrl"),
})
public abstract class SynthBeaconStorageStrategy {
    // With a private constructor, only code nested inside this class can extend it, so the two
    // nested classes are the variants Jackson can map.
    private SynthBeaconStorageStrategy() {}

    public static class StoreInCloud extends SynthBeaconStorageStrategy {
        private StoreInCloud() { }
    }

    // There is one shared stateless instance, and storeInCloud() returns this same object on every
    // call.
    private static final SynthBeaconStorageStrategy STORE_IN_CLOUD = new StoreInCloud();

    public static SynthBeaconStorageStrategy storeInCloud() {
        return STORE_IN_CLOUD;
    }

    public static class ForwardToUrl extends SynthBeaconStorageStrategy {
        private String destination;
        private boolean useSymmetricKeyAuth = false;

        private ForwardToUrl(String destination) {
            this.destination = destination;
        }

        private ForwardToUrl(String destination, boolean useSymmetricKeyAuth) {
            this.destination = destination;
            this.useSymmetricKeyAuth = useSymmetricKeyAuth;
        }

        /**
         * The no-argument constructor leaves destination null and the flag false. Being private,
         * it can't be called from outside this class.
         */
        private ForwardToUrl () { }

        public String getDestination() {
            return destination;
        }

        public boolean isUseSymmetricKeyAuth() {
            return useSymmetricKeyAuth;
        }

        @Override
        public String toString() {
            return "ForwardToUrl{" +
                    "destination='" + destination + '\'' +
                    ", useSymmetricKeyAuth=" + useSymmetricKeyAuth +
                    '}';
        }
    }

    // Each call builds a new instance. The destination is stored as given, with no check for null
    // or for its format.
    public static SynthBeaconStorageStrategy forwardToUrl(String destination, boolean useSymmetricKeyAuth) {
        return new ForwardToUrl(destination, useSymmetricKeyAuth);
    }

}
