/*
 * Mapper component. It relies on BaseComponent for channel and parameter setup, and its output
 * comes from RTSDPMapReduceFactory applied to the input channel, the shared channel, the container
 * and the parameters.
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
 * Mapper component of RTSDP engine
 */
public class RTSDPMapComponent extends BaseComponent {

	/**
	 * get component descriptor
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor(RTSDPConstants.MODULE_ID, RTSDPConstants.MAPPER_COMPONENT_ID, RTSDPConstants.MAPPER_COMPONENT_DESCRIPTION, RTSDPSupportedParameters.getSupportedParameters());
	}

	/**
	 * get record Channel
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// sharedDataChannel is still null when no input channel carried the shared name, and the
		// factory receives that null.
		return RTSDPMapReduceFactory.createMapOutput(inputRecordChannel, sharedDataChannel, inputContainerChannel, parameters);
	}
}
