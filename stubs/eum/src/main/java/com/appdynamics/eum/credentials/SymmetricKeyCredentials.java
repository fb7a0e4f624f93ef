// Stand-in for AppDynamics' EUM credentials library (com.appdynamics.eum.credentials), written from its callers.
package com.appdynamics.eum.credentials;

import com.google.common.base.Optional;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.HttpHeaders;

/**
 * A key shared between services: the request's method and path are signed with HMAC-SHA256,
 * optionally on behalf of an account.
 */
public class SymmetricKeyCredentials implements Credentials {

    private final Optional<String> accountName;

    private final String sharedKey;

    public SymmetricKeyCredentials(Optional<String> accountName, String sharedKey) {
        this.accountName = accountName;
        this.sharedKey = sharedKey;
    }

    public Optional<String> getAccountName() {
        return accountName;
    }

    @Override
    public Invocation.Builder addToResource(Invocation.Builder builder, String path, String method) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sharedKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal((method + " " + path).getBytes(StandardCharsets.UTF_8)));
            return builder.header(HttpHeaders.AUTHORIZATION, "SymmetricKey " + accountName.or("") + ":" + signature);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot sign the request", e);
        }
    }

    @Override
    public String toString() {
        return "SymmetricKeyCredentials{accountName=" + accountName + ", sharedKey=[FILTERED]}";
    }
}
