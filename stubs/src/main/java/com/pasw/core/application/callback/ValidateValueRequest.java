// Stand-in for com.pasw.core.application.callback.ValidateValueRequest (the maker's extension framework: asks the session whether a control's value is valid).
package com.pasw.core.application.callback;

import com.pasw.framework.common.session.SessionCallbackRequest;
import com.pasw.framework.common.session.SessionCallbackType;

public class ValidateValueRequest extends SessionCallbackRequest {

    public ValidateValueRequest(String callbackId, Object value) {
        super(SessionCallbackType.validate_control_value, callbackId, value);
    }
}
