// Stand-in for com.pasw.framework.common.core.Diagnostic (the maker's extension framework: a message about a feature).
package com.pasw.framework.common.core;

public interface Diagnostic {

    enum Severity {
        SEVERE
    }

    Severity getSeverity();

    String getMessage();
}
