// Stand-in for com.pasw.framework.common.application.ApplicationCallbackType (the maker's extension framework: kinds of callbacks to the host application).
package com.pasw.framework.common.application;

public enum ApplicationCallbackType {
    exception
}
