// Stand-in for com.pasw.framework.common.extension.runtime.ExecutionTask (outside API that no registry serves).
package com.pasw.framework.common.extension.runtime;

public class ExecutionTask {
}
