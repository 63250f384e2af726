package com.qualara.ae.client.meta;

/**
 * One result of an execution: its name and where it is stored.
 */
public interface ExecutionResult {

	String getName();

	/**
	 * getLocation is where the result named by getName is kept.
	 */
	String getLocation();
}
