/*
 * Pairs a realtime input channel with the record channel that carries realtime output.
 */
package com.qualara.ae.orchestrator.engine.definitions;

import com.qualara.ae.orchestrator.engine.realtime.RealtimeRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;

public interface RealtimeState
{
	RealtimeRecordChannel getRealtimeInput();

	RecordChannel getRealtimeOutput();
}
