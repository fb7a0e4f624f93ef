// Stand-in for AppDynamics' EUM credentials library (com.appdynamics.eum.credentials), written from its callers.
package com.appdynamics.eum.credentials;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.HttpHeaders;

/**
 * HTTP basic authentication of an EUM account: the account name is the user name.
 */
public class BasicAuthCredentials implements Credentials {

    private final String accountName;

    private final String password;

    public BasicAuthCredentials(String accountName, String password) {
        this.accountName = accountName;
        this.password = password;
    }

    public String getAccountName() {
        return accountName;
    }

    @Override
    public Invocation.Builder addToResource(Invocation.Builder builder, String path, String method) {
        String token = Base64.getEncoder().encodeToString((accountName + ":" + password).getBytes(StandardCharsets.UTF_8));
        return builder.header(HttpHeaders.AUTHORIZATION, "Basic " + token);
    }

    @Override
    public String toString() {
        return "BasicAuthCredentials{accountName='" + accountName + "', password=[FILTERED]}";
    }
}
