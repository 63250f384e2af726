package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.utilities.control.Cancelable;

/**
 * Meta data describing a single execution within the {@link ExecutionTrackerBase} hierarchy.
 */
public class TrackerMeta {

    /**
     * Read by notifyInit and cancelTree; a null value there throws.
     */
    protected ExecutionInfo executionInfo;
    /**
     * Must be non-null for an execution to be cancelable by cancelTree. For real-time executions
     * it must also be a RealTimeDataProvider.
     */
    protected Cancelable cancelHandle;
    protected String program;
    /**
     * A flag with no setter here; fields are set by subclasses or from within the package.
     */
    protected boolean historyEligible;

    /**
     * @return the execution handle that may be used for cancellation
     */
    public Cancelable getCancelHandle() {
        return cancelHandle;
    }

    /**
     * @return the program corresponding to this execution
     */
    public String getProgram() {
        return program;
    }

    /**
     * @return the execution meta data.
     */
    public ExecutionInfo getExecutionInfo() {
        return executionInfo;
    }

    /**
     *
     * @return the history eligibility
     */
    public boolean isHistoryEligible() {
        return this.historyEligible;
    }
}
