// Stand-in for com.pasw.framework.common.session.SessionCallbackRequest (the maker's extension framework: a callback from a feature to its session).
package com.pasw.framework.common.session;

public class SessionCallbackRequest {

    private final SessionCallbackType callbackType;
    private final String callbackId;
    private final Object request;

    public SessionCallbackRequest(SessionCallbackType callbackType, String callbackId, Object request) {
        this.callbackType = callbackType;
        this.callbackId = callbackId;
        this.request = request;
    }

    public SessionCallbackType getCallbackType() {
        return callbackType;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public Object getRequest() {
        return request;
    }
}
