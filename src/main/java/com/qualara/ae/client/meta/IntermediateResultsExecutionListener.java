package com.qualara.ae.client.meta;

/**
 * A listener that is also given the results an execution has so far.
 */
public interface IntermediateResultsExecutionListener extends ExecutionListener {

	/**
	 * Gives the results the execution has so far, not its final ones.
	 */
	void onIntermediateResults(ExecutionResults results);
}
