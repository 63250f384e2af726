// Stand-in for com.pasw.core.extension.runtime.ExecutionXML (the maker's extension framework: the execution document of a feature).
package com.pasw.core.extension.runtime;

public class ExecutionXML extends XMLGenerator {

    private static final ExecutionXML INSTANCE = new ExecutionXML();

    public static ExecutionXML getInstance() {
        return INSTANCE;
    }
}
