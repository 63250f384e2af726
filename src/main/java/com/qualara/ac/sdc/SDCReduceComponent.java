/*
 * Provides the reducer side of the SDC MapReduce jobs. Reduce output is built by
 * SDCMapReduceFactory from the input records, the shared data channel and the parameters that this
 * component inherits from BaseComponent.
 */
package com.qualara.ac.sdc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.sdc.base.BaseComponent;
import com.qualara.ac.sdc.mr.SDCMapReduceFactory;
import com.qualara.ac.sdc.settings.SDCSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * SDC reducer component.
 * 
 */
public class SDCReduceComponent extends BaseComponent {

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("sdc", "sdc_reducer", "reducer component of sdc engine",
				SDCSupportedParameters.getSupportedParameters());
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Each call builds fresh reduce output channels from the inherited inputs.
		return SDCMapReduceFactory.createReduceOutput(inputRecordChannel, sharedDataChannel, parameters);
	}
}
