package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.orchestrator.history.History;

/**
 * Represents the status of an execution.
 */
public abstract class ExecutionStatus {

    /**
     * Returns information about the current progress of the execution.
     */
    public abstract ExecutionProgress getProgress();

    /**
     * Returns the history entry for the execution.
     */
    public abstract History getHistory();

    /**
     * Returns true if the execution is still running.
     */
    public abstract boolean inProgress();
}
