package com.qualara.ae.client.meta;

/**
 * The state of an execution with the consumer and user it runs for.
 */
public interface ExtendedExecutionStatus extends ExecutionStatus {

	/**
	 * These identify the consumer and user, beyond the project of ExecutionStatus.
	 */
	String getConsumer();

	String getUser();
}
