/*
 * Supplies the reduce side of the main TSE job by passing the inherited input channel, shared-data
 * channel and parameters to TSEMapReduceFactory.createReduceOutput.
 */
package com.qualara.ac.tse;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.tse.base.BaseComponent;
import com.qualara.ac.tse.mr.TSEMapReduceFactory;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.settings.TSESupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

public class TSEReduceComponent extends BaseComponent {
	protected TSESettings settings;

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tse",
													"tse_reducer",
													"reducer component of TSE engine",
												    TSESupportedParameters.getSupportedParameters());
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Same call as in RepSeriesSelectReduceComponent, which differs only in its descriptor id.
		return TSEMapReduceFactory.createReduceOutput(inputRecordChannel, sharedDataChannel, this.parameters); 

	}
}
