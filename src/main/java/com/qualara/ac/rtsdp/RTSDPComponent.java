/*
 * Runs the whole RTSDP engine as one component by wrapping an RTSDPDirector in a
 * DirectorLocalRunner. init and both input setters forward straight to the runner. The output is
 * the runner's last record channel.
 */
package com.qualara.ac.rtsdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.rtsdp.base.RTSDPConstants;
import com.qualara.ac.rtsdp.settings.RTSDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

/**
 * Single component of RTSDP engine
 */
public class RTSDPComponent implements AnalyticComponent, RecordProducer{
					
	/**
	 * Each component instance owns one runner and one director, created when the component is
	 * constructed.
	 */
	private DirectorLocalRunner localRunner = new DirectorLocalRunner(new RTSDPDirector());

	@Override
	public void cancel() {
	}

	/**
	 * get record Channel
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// The runner's final channel is wrapped as a one-element traversable, so the output
		// depends on what the runner produced from the director's plans.
		return AFUtils.toTraversable(localRunner.getLastRecordChannel()); 
	}

	/**
	 * get component descriptor
	 */
	@Override
	public ComponentDescriptor getDescriptor() 
	{
		// Shares the module id and the supported parameters with the mapper, reducer and director
		// descriptors; only the component id and description differ.
		return new ACComponentDescriptor(RTSDPConstants.MODULE_ID, RTSDPConstants.SINGLE_COMPONENT_ID, RTSDPConstants.SINGLE_COMPONENT_DESCRIPTION, RTSDPSupportedParameters.getSupportedParameters());
	}

	/**
	 * initialization
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters) {
		localRunner.init(context, parameters);	
	}

	/**
	 * set input containers
	 */
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		localRunner.setInputContainers(inputContainers);			
	}

	/**
	 * set input data
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		localRunner.setInputData(inputData);	
	}

	@Override
	public void release() {
	}

}
