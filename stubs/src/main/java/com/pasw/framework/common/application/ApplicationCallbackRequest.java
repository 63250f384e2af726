// Stand-in for com.pasw.framework.common.application.ApplicationCallbackRequest (the maker's extension framework: a callback from the framework to the host application).
package com.pasw.framework.common.application;

public class ApplicationCallbackRequest {

    private final ApplicationCallbackType callbackType;
    private final Object request;

    public ApplicationCallbackRequest(ApplicationCallbackType callbackType, Object request) {
        this.callbackType = callbackType;
        this.request = request;
    }

    public ApplicationCallbackType getCallbackType() {
        return callbackType;
    }

    public Object getRequest() {
        return request;
    }
}
