// Stand-in for com.pasw.framework.common.session.SessionCallbackType (the maker's extension framework: kinds of callbacks to a session).
package com.pasw.framework.common.session;

public enum SessionCallbackType {
    application_condition, validate_control_value
}
