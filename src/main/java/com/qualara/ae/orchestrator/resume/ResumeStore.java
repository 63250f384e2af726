/*
 * Declares paired store and load operations for three kinds of per-execution resume state: ASL
 * state, orchestration state, and execution-shell state keyed by an extra string id. Each takes
 * the ExecutionInfo that locates the state, and release discards what was stored for an execution.
 */
package com.qualara.ae.orchestrator.resume;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;

public interface ResumeStore {
    void storeAslState(ExecutionInfo executionInfo, ResumeWritable resumable);

    void loadAslState(ExecutionInfo executionInfo, ResumeReadable resumable);

    void storeOrchestrationState(ExecutionInfo eInfo, ResumeWritable state);

    void loadOrchestrationState(ExecutionInfo eInfo, ResumeReadable state);

    void storeExecutionShellState(String id, ExecutionInfo eInfo, ResumeWritable state);

    void loadExecutionShellState(String id, ExecutionInfo eInfo, ResumeReadable state);

    public void release(ExecutionInfo executionInfo);
}
