// Stand-in for com.pasw.framework.common.application.DefaultApplication (the maker's extension framework: the base of a host application).
package com.pasw.framework.common.application;

import com.pasw.core.FrameworkApplicationSupportImpl;

/**
 * A host application: its name, branding and settings, and the framework support that holds its
 * extensions.
 */
public class DefaultApplication implements Application {

    private final String name;
    private final ApplicationBranding branding;
    private final FrameworkApplicationSupportImpl support;

    public DefaultApplication(String name, ApplicationBranding branding, ApplicationProperties properties) {
        this.name = name;
        this.branding = branding;
        this.support = new FrameworkApplicationSupportImpl(properties);
    }

    public String getName() {
        return name;
    }

    public ApplicationBranding getBranding() {
        return branding;
    }

    public FrameworkApplicationSupport getFrameworkApplicationSupport() {
        return support;
    }

    /** Handles a callback from the framework; the base application handles none. */
    public boolean handleCallback(ApplicationCallbackRequest request, ApplicationCallbackResponse response) {
        return false;
    }
}
