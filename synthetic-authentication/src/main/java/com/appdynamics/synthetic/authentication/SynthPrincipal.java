/*
 * Abstract principal that carries an account name, an authorization object, optional license types
 * and impersonator credentials. Its one concrete method derives an unlimited-locations check from
 * the private-agent license type.
 */
package com.appdynamics.synthetic.authentication;

import com.appdynamics.eum.auth.authorization.Principal;
import com.appdynamics.eum.credentials.SymmetricKeyCredentials;
import com.google.common.base.Optional;

public abstract class SynthPrincipal extends Principal<SynthAuthorization> {

    public enum LicenseType {
        ADMIN,
        PRO,
        LITE,
        TRIAL,
        UNLIMITED_LOCATIONS

    }

    public abstract String getAccountName();

    public abstract SynthAuthorization getAuthorization();

    public abstract Optional<LicenseType> getSynthLicenseTypeName();

    public abstract Optional<LicenseType> getSynthPrivateAgentLicenseTypeName();

    public abstract boolean hasValidPrivateAgentLicense();

    public abstract SymmetricKeyCredentials getImpersonatorCredentials();

    public boolean hasUnlimitedLocationPrivateAgentLicense() {
        Optional<LicenseType> checkType = getSynthPrivateAgentLicenseTypeName();
        // An absent license gives false without calling get; LITE gives false, and only
        // UNLIMITED_LOCATIONS gives true.
        return checkType.isPresent() && checkType.get().equals(LicenseType.UNLIMITED_LOCATIONS);
    }
}
