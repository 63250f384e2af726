// Stand-in for com.pasw.framework.common.session.RuntimeSupport (the maker's extension framework: turns a feature's task into the host's execution document).
package com.pasw.framework.common.session;

import org.w3c.dom.Element;

import com.pasw.framework.common.extension.runtime.ExecutionTask;

public interface RuntimeSupport {

    Element getExecutionXML(ExecutionTask task);
}
