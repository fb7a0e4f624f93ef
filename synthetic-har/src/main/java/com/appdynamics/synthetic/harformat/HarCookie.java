/*
 * Holds one cookie; this class lacks ignoreUnknown, so unknown JSON keys follow the mapper's own
 * setting.
 */
package com.appdynamics.synthetic.harformat;

import org.hibernate.validator.constraints.NotEmpty;

public class HarCookie {
    /**
     * Bean Validation rejects a null or empty name.
     */
    @NotEmpty
    public String name;
    public String value;
    public String path;
    public String domain;
    public String expires;
    public boolean httpOnly;
    public boolean secure;
    public String comment;
}
