// Stand-in for com.pasw.framework.common.application.FrameworkApplicationSupport (the maker's extension framework: the framework side of the host application).
package com.pasw.framework.common.application;

import com.pasw.framework.common.extension.ExtensionManager;

public interface FrameworkApplicationSupport {

    void startup();

    ExtensionManager getExtensionManager();
}
