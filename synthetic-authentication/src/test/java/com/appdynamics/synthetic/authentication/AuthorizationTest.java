package com.appdynamics.synthetic.authentication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.appdynamics.eum.auth.authorization.AuthorizationException;
import com.google.common.base.Optional;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.Test;

public class AuthorizationTest {

    /**
     * Concrete principal whose only variable part is the private agent license, so license checks
     * can be tested on their own. Its authorization always refuses.
     */
    private static class Principal extends AbstractSynthPrincipal {
        private final Optional<LicenseType> privateAgentLicense;

        Principal(Optional<LicenseType> privateAgentLicense) {
            super("customer1");
            this.privateAgentLicense = privateAgentLicense;
        }

        @Override
        public SynthAuthorization getAuthorization() {
            return new NoSynthAuthorization();
        }

        @Override
        public Optional<LicenseType> getSynthPrivateAgentLicenseTypeName() {
            return privateAgentLicense;
        }
    }

    @Test
    public void noSynthAuthorizationRefusesEveryAction() throws Exception {
        SynthAuthorization authorization = new NoSynthAuthorization();
        // Only void methods are treated as permission checks that must throw. Methods that return
        // a value are skipped here, and the boolean one is asserted after the loop.
        for (Method method : SynthAuthorization.class.getMethods()) {
            if (method.getReturnType() != void.class) {
                continue;
            }
            Object[] args = new Object[method.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                // Int parameters get 1 and every other parameter gets a string. A check with any
                // other parameter type would make invoke throw IllegalArgumentException, which
                // this loop does not catch.
                args[i] = method.getParameterTypes()[i] == int.class ? 1 : "customer1";
            }
            try {
                method.invoke(authorization, args);
                fail(method.getName() + " was allowed");
            } catch (InvocationTargetException e) {
                assertTrue(method.getName(), e.getCause() instanceof AuthorizationException);
            }
        }
        assertFalse(authorization.canRetrievePrivateAgentGroups());
    }

    @Test
    public void onlyTheUnlimitedLocationsLicenseIsUnlimited() {
        assertTrue(new Principal(Optional.of(SynthPrincipal.LicenseType.UNLIMITED_LOCATIONS)).hasUnlimitedLocationPrivateAgentLicense());
        assertFalse(new Principal(Optional.of(SynthPrincipal.LicenseType.PRO)).hasUnlimitedLocationPrivateAgentLicense());
        // An absent license counts as not unlimited, the same as any other license type.
        assertFalse(new Principal(Optional.<SynthPrincipal.LicenseType>absent()).hasUnlimitedLocationPrivateAgentLicense());
    }

    @Test(expected = IllegalStateException.class)
    public void abstractPrincipalRefusesImpersonation() {
        new Principal(Optional.<SynthPrincipal.LicenseType>absent()).getImpersonatorCredentials();
    }
}
