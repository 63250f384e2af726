package com.qualara.ae.client.meta.records;

import com.qualara.ae.client.meta.ExecutionResult;

import java.io.Closeable;

/**
 * An execution result read as a channel of records; discard() removes the stored result.
 */
public interface RecordChannelExecutionResult extends ExecutionResult, Closeable {

	RecordChannelSpec getRecordChannel();

	boolean discard();

	/**
	 * Redeclared so that closing does not throw the IOException that Closeable.close declares.
	 */
	@Override
	void close();
}
