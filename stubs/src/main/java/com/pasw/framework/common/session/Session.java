// Stand-in for com.pasw.framework.common.session.Session (the maker's extension framework: a session of the host application).
package com.pasw.framework.common.session;

import com.pasw.framework.common.application.Application;

public interface Session {

    Application getApplication();
}
