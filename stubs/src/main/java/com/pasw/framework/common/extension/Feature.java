// Stand-in for com.pasw.framework.common.extension.Feature (the maker's extension framework: a feature (a dialog and its syntax) made from an extension).
package com.pasw.framework.common.extension;

import java.util.List;

import com.pasw.framework.common.container.Container;
import com.pasw.framework.common.core.Diagnostic;
import com.pasw.framework.common.core.ValueDescriptor;
import com.pasw.framework.common.extension.runtime.ExecutionTask;
import com.pasw.framework.common.session.Session;

public interface Feature {

    String getExtensionID();

    String getExtensionObjectID();

    Session getSession();

    List<Diagnostic> getDiagnostics();

    ExecutionTask getExecutionTask();

    List<String> propertyNames();

    ValueDescriptor getPropertyValueDescriptor(String name);

    boolean containsContainer(String name);

    Container getContainer(String name);
}
