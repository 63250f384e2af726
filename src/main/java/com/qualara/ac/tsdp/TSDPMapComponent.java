/*
 * Mapper-side component for both TSDP jobs. getRecordChannels passes the input records, shared
 * data channel, parameters and input container held by BaseComponent to MapReduceFactory, which
 * builds the map output for the job the parameters describe.
 */
package com.qualara.ac.tsdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.tsdp.base.BaseComponent;
import com.qualara.ac.tsdp.mr.MapReduceFactory;
import com.qualara.ac.tsdp.settings.TSDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * Component for TSDP Mapper.
 * TSDPMapComponent calls MapReduceFactory to intialize mapper class for TSDP processing.
 *
 */
public class TSDPMapComponent extends BaseComponent {

	/**
	 * Gets descriptor of TSDP map. 
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tsdp", "tsdp_mapper", "mapper component of TSDP engine", TSDPSupportedParameters.getSupportedParameters());
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		super.setInputData(inputData);
		
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Relies on BaseComponent having stored the input channels and parameters through
		// setInputData and init before this call.
		return MapReduceFactory.createMapOutput(inputRecordChannel, sharedDataChannel, parameters, inputContainer);
	}
}
