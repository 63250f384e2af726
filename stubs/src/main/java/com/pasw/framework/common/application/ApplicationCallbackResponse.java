// Stand-in for com.pasw.framework.common.application.ApplicationCallbackResponse (the maker's extension framework: the host application's answer to a callback).
package com.pasw.framework.common.application;

public class ApplicationCallbackResponse {
}
