/*
 * Tracks a run's iteration counter and the results recorded for each iteration, keyed by the
 * caller's integer.
 */
package com.qualara.analyticframework.directorrunner.state;

import com.qualara.analyticframework.directorapi.DirectorExecutionResults;

import java.util.LinkedHashMap;
import java.util.Map;

public class DirectorRunnerState {

    private int iterationCount = 0; // sequential iteration number starting from zero
    /**
     * Insertion order is kept; putting an existing key replaces its value without moving it.
     */
    private Map<Integer,DirectorExecutionResults> iterationResultsMap = new LinkedHashMap<>();
    
    public int getIterationCount() {
        return iterationCount;
    }
    
    public void incrementIterationCount() {
        iterationCount++;
    }
    
    /**
     * Returns null when no results were stored under the key.
     */
    public DirectorExecutionResults getIterationResults(Integer key) {
        return iterationResultsMap.get(key);
    }
    
    public void putIterationResults(Integer key,DirectorExecutionResults value) {
        iterationResultsMap.put(key, value);
    }
 
}
