package com.qualara.ae.orchestrator.commands.def;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.path.Path;

import java.util.Locale;

/**
 * {@link EngineCommand} is a basic representation of any command that might be executed by the engine.
 *
 */
public interface EngineCommand extends Cancelable {

    /**
     * Returns true if the command needs async execution
     * 
     * @return true if the command needs async execution
     */
    public boolean isAsynchronous();
    
    /**
     * runs the command
     * 
     * @param executionTracker executionTracker
     */
    public void run(ExecutionTracker executionTracker);

    /**
     * Returns true if the command is a realtime execution.
     * 
     * @return
     */
    public boolean isRealtimeExecution();

    /**
     * isHistoryEligible
     *
     * @return historyEligible
     */
    public boolean isHistoryEligible();

    /**
     * Get description
     * @return
     */
    public String getDescription();

    /**
     * Returns locale
     *
     * @return locale
     */
    public Locale getLocale();
    
    /**
     * getParentExecutionId
     *
     * @return
     */
    public String getParentExecutionId();

    /**
     * getContextPath
     *
     * @return
     */
    public Path getContextPath();

    /**
     * getExecutionInfo
     *
     * @return
     */
    public ExecutionInfo getExecutionInfo();

    /**
     * coreDump
     *
     * @return
     */
    public boolean coreDump();

    /**
     * getProjectName
     *
     * @return
     */
    public String getProjectName();

    /**
     * preventCoreFailureLogging
     *
     * @return boolean indicating whether to suppress logging in case of failure.
     */
    public boolean preventCoreFailureLogging();

    /**
     * isLineInfo
     * 
     * @return
     */
	public boolean isIncludeLineInfo();
    
}
