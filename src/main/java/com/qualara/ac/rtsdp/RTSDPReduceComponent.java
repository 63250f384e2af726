/*
 * Reducer component. It uses the channel and parameter setup from BaseComponent and builds its
 * output with RTSDPMapReduceFactory from the input channel, the shared channel, the container and
 * the parameters.
 */
package com.qualara.ac.rtsdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.rtsdp.base.BaseComponent;
import com.qualara.ac.rtsdp.base.RTSDPConstants;
import com.qualara.ac.rtsdp.mr.RTSDPMapReduceFactory;
import com.qualara.ac.rtsdp.settings.RTSDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * Reducer component of RTSDP engine
 */
public class RTSDPReduceComponent extends BaseComponent {

	/**
	 * get component descriptor
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor(RTSDPConstants.MODULE_ID, RTSDPConstants.REDUCER_COMPONENT_ID, RTSDPConstants.REDUCER_COMPONENT_DESCRIPTION, RTSDPSupportedParameters.getSupportedParameters());
	}

	/**
	 * get record channel
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() 
	{
		// Gets the same four inputs as the mapper's createMapOutput call; the shared channel may
		// be null if no channel had the shared name.
		return RTSDPMapReduceFactory.createReduceOutput(inputRecordChannel, sharedDataChannel, inputContainerChannel, parameters);
	}

	
}
