/*
 * Adds record forwarding to the local execution listener, passing each record to the runner's
 * record listener.
 */
package com.qualara.ae.orchestrator.shell.local;

import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.datarecord.Record;

public class LocalExecutionListenerWithRecords extends LocalExecutionListener implements RecordListener {

	public LocalExecutionListenerWithRecords(LocalShellRunner shell, LocalExecutionContext ctx) {
		super(shell, ctx);
	}

	@Override
	public void onRecord(String id, String channelName, Record record) {
		// The listener is read at call time, so records arriving while it is null are dropped.
		if (shell.recordListener != null) {
			shell.recordListener.onRecord(id, channelName, record);
		}
	}

}
