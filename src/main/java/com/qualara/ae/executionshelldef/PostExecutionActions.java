/*
 * Stores named callbacks and runs each of them against the final execution results.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.utilities.functional.Function1Unit;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PostExecutionActions {
    
    protected static final Logger log = Logger.getLogger(PostExecutionActions.class);
    
    /**
     * Keyed by name, so setting an action under an existing name replaces the earlier one. HashMap
     * gives the actions no defined run order.
     */
    private Map<String, Function1Unit<ExecutionResults>> actions = new HashMap<>();

    public PostExecutionActions setAction(String actionName, Function1Unit<ExecutionResults> function) {
        actions.put(actionName, function);
        return this;
    }

    public void runAllPostActions(ExecutionResults finalResults) {
        for (Function1Unit<ExecutionResults> f : actions.values()) {
            try {
                f.apply(finalResults);
            } catch (RuntimeException e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("runAllPostActions");
                }
                throw e;
            }
        }
    }
    
}
