// Stand-in for com.pasw.framework.common.extension.runtime.ExecutionTask (the maker's extension framework: what a feature hands the host to run).
package com.pasw.framework.common.extension.runtime;

public interface ExecutionTask {
}
