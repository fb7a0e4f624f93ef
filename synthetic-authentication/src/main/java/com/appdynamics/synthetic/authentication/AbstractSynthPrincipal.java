/*
 * Base for principals that hold only an account name, fixed at construction. Every license query
 * answers absent or false and impersonator credentials are refused, so subclasses need to supply
 * only the authorization.
 */
package com.appdynamics.synthetic.authentication;

import com.appdynamics.eum.credentials.SymmetricKeyCredentials;
import com.google.common.base.Optional;

public abstract class AbstractSynthPrincipal extends SynthPrincipal {
    private final String accountName;

    protected AbstractSynthPrincipal(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    @Override
    public SymmetricKeyCredentials getImpersonatorCredentials() {
        // Throws rather than returning a value, so any caller that asks these principals for
        // credentials fails at once.
        throw new IllegalStateException(getClass().getSimpleName() + " is not allowed to create SynthCredentials");
    }

    @Override
    public Optional<LicenseType> getSynthLicenseTypeName() {
        return Optional.absent();
    }

    @Override
    public Optional<LicenseType> getSynthPrivateAgentLicenseTypeName() {
        return Optional.absent();
    }

    @Override
    public boolean hasValidPrivateAgentLicense() {
        return false;
    }
}
