// Stand-in for com.pasw.core.extension.feature.DiagnosticImpl (the maker's extension framework: a message about a feature).
package com.pasw.core.extension.feature;

import com.pasw.framework.common.core.Diagnostic;

public class DiagnosticImpl implements Diagnostic {

    private final Diagnostic.Severity severity;
    private final String message;

    public DiagnosticImpl(Diagnostic.Severity severity, String message) {
        this.severity = severity;
        this.message = message;
    }

    public Diagnostic.Severity getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }
}
