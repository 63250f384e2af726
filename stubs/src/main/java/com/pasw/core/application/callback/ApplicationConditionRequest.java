// Stand-in for com.pasw.core.application.callback.ApplicationConditionRequest (the maker's extension framework: asks the session whether a condition holds).
package com.pasw.core.application.callback;

import com.pasw.framework.common.session.SessionCallbackRequest;
import com.pasw.framework.common.session.SessionCallbackType;

public class ApplicationConditionRequest extends SessionCallbackRequest {

    public ApplicationConditionRequest(String callbackId, Object request) {
        super(SessionCallbackType.application_condition, callbackId, request);
    }
}
