package com.qualara.ae.client.meta;

import com.qualara.datarecord.Record;

/**
 * A listener that is given each record an execution puts out.
 */
public interface RecordExecutionListener extends ExecutionListener {

	/**
	 * Called for each record the execution puts out.
	 */
	void onRecord(Record record);
}
