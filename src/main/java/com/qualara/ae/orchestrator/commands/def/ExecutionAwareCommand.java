package com.qualara.ae.orchestrator.commands.def;

import com.qualara.ae.executionshelldef.ExecutionInfo;

/**
 * {@link ExecutionAwareCommand} interface implemented by {@link EngineCommand} if {@link ExecutionInfo} is needed during
 * {@link EngineCommand#run(com.qualara.ae.executionshelldef.ExecutionTracker)} method invocation.
 *
 */
public interface ExecutionAwareCommand {

    /**
     * setExecutionInfo
     * @param executionInfo
     */
    public void setExecutionInfo(ExecutionInfo executionInfo);

}
