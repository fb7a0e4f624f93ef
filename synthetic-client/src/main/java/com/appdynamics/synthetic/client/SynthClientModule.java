/*
 * Guice wiring for the synthetic client: binds ISynthClient to SynthClient and exposes values from
 * a Config whose fields carry Jackson @JsonProperty and Bean Validation annotations. The two
 * service URLs are provided under named String keys, the retry settings as an unnamed
 * HttpRetryConfig, and one shared JAX-RS Client under its own name. Injection points must use the
 * same @Named values to receive these.
 */
package com.appdynamics.synthetic.client;

import com.appdynamics.eum.rest.client.JaxRsClient;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Optional;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.name.Named;

import javax.validation.Valid;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.ws.rs.client.Client;

public class SynthClientModule extends AbstractModule {

    private final Config config;

    public static class Config {

        @NotNull
        @JsonProperty
        private String shepherdUrl = "http://localhost:10001";

        @NotNull
        @JsonProperty
        private String schedulerUrl = "http://localhost:12001";

        @Valid
        @NotNull
        @JsonProperty
        private HttpRetryConfig httpRetries = new HttpRetryConfig();

        public Config() {
        }

        /**
         * Leaves httpRetries at its defaults of 10 retries and 2_000 millis between retries.
         */
        public Config(String shepherdUrl, String schedulerUrl) {
            this.shepherdUrl = shepherdUrl;
            this.schedulerUrl = schedulerUrl;
        }

        public String getShepherdUrl() {
            return shepherdUrl;
        }

        public String getSchedulerUrl() {
            return schedulerUrl;
        }

        public HttpRetryConfig getHttpRetryConfig() {
            return httpRetries;
        }

        @Override
        public String toString() {
            return "Config{" +
                    "sharedSymmetricKey='" + "[FILTERED]" + '\'' +
                    ", shepherdUrl='" + shepherdUrl + '\'' +
                    ", schedulerUrl='" + schedulerUrl + '\'' +
                    ", maxRetries='" + httpRetries + "'" +
                    '}';
        }

        public static class HttpRetryConfig {

            @JsonProperty
            @Min(0)
            private int maxRetries = 10;

            @JsonProperty
            @Min(0)
            private int waitBetweenRetriesMillis = 2_000;

            public int getMaxRetries() {
                return maxRetries;
            }

            public int getWaitBetweenRetriesMillis() {
                return waitBetweenRetriesMillis;
            }

            public HttpRetryConfig withMaxRetries(int maxRetries) {
                this.maxRetries = maxRetries;
                return this;
            }

            public HttpRetryConfig withWaitBetweenRetriesMillis(int waitBetweenRetriesMillis) {
                this.waitBetweenRetriesMillis = waitBetweenRetriesMillis;
                return this;
            }

            @Override
            public String toString() {
                return "HttpRetryConfig{" +
                        "maxRetries=" + maxRetries +
                        ", waitBetweenRetriesMillis=" + waitBetweenRetriesMillis +
                        '}';
            }
        }
    }

    public SynthClientModule(final Config config) {
        this.config = config;
    }

    @Override
    protected void configure() {
        bind(ISynthClient.class).to(SynthClient.class);
    }

    @Provides
    @Named("synthShepherdUrl")
    public String getShepherdUrl() {
        return config.getShepherdUrl();
    }

    @Provides
    @Named("synthSchedulerUrl")
    public String getSchedulerUrl() {
        return config.getSchedulerUrl();
    }

    /**
     * Each call returns the same instance that config holds, not a copy, so changes made through
     * the with-methods reach every injection point.
     */
    @Provides
    public Config.HttpRetryConfig getHttpRetryConfig() {
        return config.getHttpRetryConfig();
    }

    @Provides @Singleton
    @Named("synthJerseyClient")
    public Client getSynthJerseyClient() {
        return new JaxRsClient.Builder()
                .withConnectTimeout(5_000)
                .withConnectRequestTimeout(5_000)
                .withSocketTimeout(65_000)
                .withMaxTotalConnections(20)
                .build();
    }

    /**
     * By default no synthetic path prefix is known.
     * @return Absent
     */
    @Provides
    @Singleton
    @Named("syntheticPathPrefix")
    public Optional<String> syntheticPathPrefix() {
        return Optional.absent();
    }
}
