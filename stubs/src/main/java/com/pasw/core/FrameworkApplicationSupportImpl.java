// Stand-in for com.pasw.core.FrameworkApplicationSupportImpl (the maker's extension framework: the framework side of the host application).
package com.pasw.core;

import com.pasw.core.extension.manager.ExtensionManagerImpl;
import com.pasw.framework.common.application.ApplicationProperties;
import com.pasw.framework.common.application.FrameworkApplicationSupport;
import com.pasw.framework.common.extension.ExtensionManager;

public class FrameworkApplicationSupportImpl implements FrameworkApplicationSupport {

    private final ApplicationProperties properties;
    private ExtensionManagerImpl extensionManager;

    public FrameworkApplicationSupportImpl(ApplicationProperties properties) {
        this.properties = properties;
    }

    public ApplicationProperties getApplicationProperties() {
        return properties;
    }

    public synchronized void startup() {
        if (extensionManager == null) {
            extensionManager = new ExtensionManagerImpl();
        }
    }

    public synchronized ExtensionManager getExtensionManager() {
        if (extensionManager == null) {
            throw new IllegalStateException("framework not started");
        }
        return extensionManager;
    }
}
