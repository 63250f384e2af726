// Stand-in for com.pasw.framework.common.session.FrameworkSessionSupport (the maker's extension framework: the framework side of a session).
package com.pasw.framework.common.session;

public interface FrameworkSessionSupport {

    RuntimeSupport getRuntimeSupport();
}
