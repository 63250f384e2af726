// Stand-in for com.pasw.core.extension.runtime.FrameworkAction (the maker's extension framework: actions the host runs for a feature).
package com.pasw.core.extension.runtime;

public enum FrameworkAction {
    executeFeature
}
