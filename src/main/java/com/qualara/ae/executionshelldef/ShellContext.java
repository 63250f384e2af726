package com.qualara.ae.executionshelldef;

import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.analyticframework.api.ExecutionConfig;
import com.qualara.datamodel.DataModel;

import java.util.Locale;

/**
 * Context handed to a shell runner when it is initialized
 *
 */
public interface ShellContext {

    /**
     * @return
     *      The execution info, describing the execution to run.
     */
    ExecutionInfo getExecutionInfo();
    
    /**
     * Context may contain an execution.
     * 
     * @return
     *      the execution
     */
    ExecutionCode getExecution();
    
    /**
     * Context may contain a data model that may be used by the shell to extract additional data
     * 
     * @return
     *      Input Datamodel
     */
    DataModel getInputDataModel();
    
    /**
     * Locale in which the execution runs
     * 
     * @return
     *      Locale
     */
    Locale getLocale();
    
    /**
     * Retrieve the random seed kept in the execution context
     * 
     * @return
     *      Random Seed
     */
    int getContextSeed();
    
    /**
     * Configuration for the analytic framework execution, if available
     * 
     * @return
     *      Execution config
     */
    ExecutionConfig getAFExecutionConfig();
    
    /**
     * Retrieve the Stream runner instance
     * 
     * @return
     *      Stream runner
     */
    StreamRunner getStreamRunner();
    
    /**
     * Retrieve the Asynchronous Stream runner instance.
     * The difference between this and {@link #getStreamRunner()}
     * is that this method will return a StreamRunner instance that executes streams asynchronously.
     * 
     * @return
     *      Stream runner
     */
    StreamRunner getAsyncStreamRunner();
    
    /**
     * Retrieve the Asl runtime instance.
     * 
     * @return
     *      Asl Runtime
     */
    AslRuntime getAslRuntime();
}
