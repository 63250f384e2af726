// Stand-in for com.pasw.framework.common.application.Application (the maker's extension framework: the host application).
package com.pasw.framework.common.application;

public interface Application {

    FrameworkApplicationSupport getFrameworkApplicationSupport();
}
