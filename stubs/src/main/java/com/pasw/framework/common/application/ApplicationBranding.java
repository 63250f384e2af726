// Stand-in for com.pasw.framework.common.application.ApplicationBranding (outside API that no registry serves).
package com.pasw.framework.common.application;

public interface ApplicationBranding {
}
