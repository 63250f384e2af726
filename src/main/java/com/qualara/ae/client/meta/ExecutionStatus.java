/*
 * Read-only view of one submitted execution: its id, status, message and code, timing, progress,
 * cancellation, and both its final and intermediate results.
 */
package com.qualara.ae.client.meta;

/**
 * The state of a submitted execution.
 */
public interface ExecutionStatus {

	String getExecutionId();

	StatusCode getStatusCode();

	String getMessage();

	String getMessageCode();

	String getDescription();

	String getProject();

	long getStartTime();

	long getElapsedTime();

	Progress getProgress();

	boolean isCanceled();

	ExecutionResults getResult();

	ExecutionResults getIntermediateResults();
}
