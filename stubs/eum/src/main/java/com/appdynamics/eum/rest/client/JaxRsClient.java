// Stand-in for AppDynamics' EUM REST library (com.appdynamics.eum.rest), written from its callers.
package com.appdynamics.eum.rest.client;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.glassfish.jersey.apache.connector.ApacheClientProperties;
import org.glassfish.jersey.apache.connector.ApacheConnectorProvider;
import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;

/**
 * A JAX-RS client on Jersey's Apache connector that reads and writes JSON media types (+json) with Jackson.
 */
public class JaxRsClient {

    public static class Builder {

        private int connectTimeout;

        private int connectRequestTimeout;

        private int socketTimeout;

        private int maxTotalConnections = 20;

        public Builder withConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder withConnectRequestTimeout(int connectRequestTimeout) {
            this.connectRequestTimeout = connectRequestTimeout;
            return this;
        }

        public Builder withSocketTimeout(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        public Builder withMaxTotalConnections(int maxTotalConnections) {
            this.maxTotalConnections = maxTotalConnections;
            return this;
        }

        public Client build() {
            PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
            connectionManager.setMaxTotal(maxTotalConnections);
            connectionManager.setDefaultMaxPerRoute(maxTotalConnections);
            ClientConfig config = new ClientConfig()
                    .connectorProvider(new ApacheConnectorProvider())
                    .property(ClientProperties.CONNECT_TIMEOUT, connectTimeout)
                    .property(ClientProperties.READ_TIMEOUT, socketTimeout)
                    .property(ApacheClientProperties.CONNECTION_MANAGER, connectionManager)
                    .property(ApacheClientProperties.REQUEST_CONFIG, RequestConfig.custom().setConnectionRequestTimeout(connectRequestTimeout).build())
                    .register(JacksonJsonProvider.class);
            return ClientBuilder.newClient(config);
        }
    }
}
