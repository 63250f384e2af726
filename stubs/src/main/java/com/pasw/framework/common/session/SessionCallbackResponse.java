// Stand-in for com.pasw.framework.common.session.SessionCallbackResponse (the maker's extension framework: a session's answer to a callback).
package com.pasw.framework.common.session;

public class SessionCallbackResponse {

    private boolean response;
    private String errorMessage;

    public void setResponse(boolean response) {
        this.response = response;
    }

    public boolean getResponse() {
        return response;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
