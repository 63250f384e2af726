/*
 * Provides the mapper side of the SDC MapReduce jobs. Map output is built by SDCMapReduceFactory
 * from the input records, the shared data channel and the parameters that this component inherits
 * from BaseComponent.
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
 * SDC mapper component.
 * 
 */
public class SDCMapComponent extends BaseComponent {

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("sdc", "sdc_mapper", "mapper component of sdc engine",
				SDCSupportedParameters.getSupportedParameters());
	}
	
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Each call builds fresh map output channels from the inherited inputs.
		return SDCMapReduceFactory.createMapOutput(inputRecordChannel, sharedDataChannel, parameters);
	}
}
