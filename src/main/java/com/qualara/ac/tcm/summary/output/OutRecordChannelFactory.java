package com.qualara.ac.tcm.summary.output;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.score.mr.MapInstruction;
import com.qualara.ac.tcm.summary.mr.ModelSelectorMapper;
import com.qualara.ac.tcm.summary.parameter.SummarySetting;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.util.Map;

public class OutRecordChannelFactory {
	/**
	 * Runs the model selector mapper and wraps its selected models in a single record channel.
	 * 
	 * @param setting the summary settings
	 * @param instructions channel holding the map instruction
	 * @param targetPredictGraph the target/predictor graph
	 * @param tcmxmlCon container with the model XML
	 * @return a traversable yielding one record channel with the map results
	 */
	public static Traversable<? extends RecordChannel> createSelectorMapOutChannle(final SummarySetting setting, final RecordChannel instructions, final TargetPredictorGraph targetPredictGraph, final ReadableContainer tcmxmlCon) {
		// Only the first object in the instruction channel is read; its entry list tells the
		// mapper which models to consider.
		MapInstruction instruction = ComponentUtils.readObject(MapInstruction.class, instructions);
		ModelSelectorMapper mapper = new ModelSelectorMapper(setting, tcmxmlCon, targetPredictGraph, instruction.getEntryList());
		// selectModels must run before getSelectedModel, otherwise the result map is not yet
		// filled.
		mapper.selectModels();
		final Map<String, ACSerializable> mapResult = mapper.getSelectedModel();
		return new Traversable<RecordChannel>() {
			// Single-shot traversable: it yields exactly one channel, then hasNext turns false.
			boolean hasNext = true;
			@Override
			public boolean hasNext() {
				return hasNext;
			}
			@Override
			public RecordChannel next() {
				hasNext = false;
				// The channel is built on each call to next, but the flag above allows only one
				// call to come through hasNext.
				return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);
			}
		};		
	}
}
