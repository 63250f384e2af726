package com.qualara.ac.generalizedlinear.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Generalized Linear Models history iteration data
 */
public class IterationHistory {
	private List<IterationOutput> iterations = new ArrayList<IterationOutput>();

	/**
	 * Add one iteration history data
	 * @param outputObj One iteration history data
	 */
	public void addIteration(IterationOutput outputObj) {
		// Both branches append to the end, so iterations stay in the order they were added.
		if(iterations.size()==0) {
			iterations.add(0, outputObj);
		} else {
            iterations.add(iterations.size(), outputObj);
        }
	}
	
    /**
     * 
     * @return iteration history list
     */
	public List<IterationOutput> getIerationHistory() {
		return this.iterations;
	}
}
