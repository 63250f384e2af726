// Stand-in for com.pasw.framework.common.application.ApplicationBranding (the maker's extension framework: name and vendor of the host application).
package com.pasw.framework.common.application;

public interface ApplicationBranding {
}
