/*
 * Read-only view of one recorded execution: its start and end times, error message, id and
 * sub-code, execution info, results and a cancel flag.
 */
package com.qualara.ae.orchestrator.history;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionResults;

public interface History {
    long getStartTime();

    long getEndTime();

    String getErrorMessage();

    String explain();

    ExecutionInfo getExecutionInfo();

    String getErrorId();

    String getSubCode();

    ExecutionResults getResults();

    boolean isCanceled();
}
