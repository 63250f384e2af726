/*
 * Adapts the scatter sampler to the framework's component lifecycle. init builds a ScatterContext
 * from the parameters. setInputData then attaches the first standard input channel to that context
 * and wraps it in a ScatterRecordChannel, and getRecordChannels exposes that one channel. init
 * must run before setInputData, because setInputData uses the context that init created.
 */
package com.qualara.ac.sampling.scatter;

import com.qualara.ac.sampling.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.i18n.LocMsg;

/**
 * 'Scatter' Sampling Component
 */

public class ScatterComponent implements AnalyticComponent, RecordProducer {
	/**
	 * A single shared descriptor instance; the descriptor has only static constants, so sharing it
	 * is harmless.
	 */
	private static final ComponentDescriptor DESCRIPTOR = new ScatterComponentDescriptor();
	
	private ScatterRecordChannel recordChannel = null;
	private ScatterContext scatterContext = null;
	
	//INHERITDOC
	public Traversable<? extends RecordChannel> getRecordChannels() {
		return AFUtils.toTraversable(recordChannel);
	}

	//INHERITDOC
	public ComponentDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	//INHERITDOC
	public void init(ComponentContext componentContext, Parameters parameters) {
		scatterContext = new ScatterContext(componentContext, parameters);
	}

	//INHERITDOC
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		//inputContainers unused by this component
	}

	//INHERITDOC
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);

		if (it.hasNext()) {
			// withRecordChannel stores the channel in this same context and returns it, so the new
			// channel and its iterator read from this input. Any further input channels are
			// ignored.
			this.recordChannel = new ScatterRecordChannel(scatterContext.withRecordChannel(it.next()));
		} else {
			// If no standard input channel is left after filtering, the component fails here
			// instead of producing empty output.
			throw new ComponentException(new LocMsg (Messages.MISSING_INPUT_DATA));
		}
	}

	
	//INHERITDOC
	public void release() {
		//Unused by this sampling component
	}

	//INHERITDOC
	public void cancel() {
		//Unused by this sampling component
	}

}
