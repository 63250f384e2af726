package com.qualara.ae.executionshelldef;

import com.qualara.ae.asl.compiler.terms.codegen.Code;

/**
 * Interface containing the runnable run of a stream
 *
 */
public interface StreamRunner {

    
    /**
     * Interface describing the execution context
     *
     */
    interface ExecutionContext {
        /**
         * Seed used for randomness in the run, matching ShellContext.getContextSeed.
         */
        int getContextSeed();
    }
    
    /**
     * Run the stream specified by the name.
     * 
     * @param streamName
     *      The stream name to run
     * @param executionMonitor
     *      Listener of the execution
     */
    void run(String streamName, ExecutionMonitor executionMonitor);
    
    /**
     * Run the stream specified by the compiled code. Use the specified execution context
     * 
     * @param code
     *      The code of the stream
     * @param executionMonitor
     *      Listener of the execution
     * @param ec 
     *      The execution context
     */
    void run(Code code, ExecutionMonitor executionMonitor, ExecutionContext ec);
}
