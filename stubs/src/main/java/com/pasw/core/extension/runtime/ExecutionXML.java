// Stand-in for com.pasw.core.extension.runtime.ExecutionXML (outside API that no registry serves).
package com.pasw.core.extension.runtime;

public class ExecutionXML {
}
