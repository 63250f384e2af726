/*
 * Base for RTSDP components that keeps the state the framework hands in. init stores the context
 * and the parameters wrapped in MutableParameters, setInputContainers takes the first container
 * channel, and setInputData sorts record channels into the shared-data channel and the input
 * channel. Subclasses read these protected fields once those calls have run.
 */
package com.qualara.ac.rtsdp.base;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.rtsdp.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class BaseComponent implements AnalyticComponent, RecordProducer {

	private static Logger log = LogManager.getLogger(BaseComponent.class);

	protected RecordChannel inputRecordChannel;
	protected ContainerChannel inputContainerChannel;
	protected ComponentContext context;
	protected MutableParameters parameters;
	protected RecordChannel sharedDataChannel;

	/**
	 * Cancelling does nothing here.
	 */
	@Override
	public void cancel() {
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = new MutableParameters(parameters);
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();
		// Only the first container is used; if none is given and none was set before,
		// INVALID_INPUT_CONTAINER is thrown.
		if (iter.hasNext()) {
			ContainerChannel channel = iter.next();
			inputContainerChannel = channel;
		}
		if (inputContainerChannel == null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		try {
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				RecordChannel channel = iter.next();
				// Every channel not named sharedDataChannel becomes the input, so with several
				// such channels the last one wins.
				if (channel.getName().equals("sharedDataChannel")) {
					sharedDataChannel = channel;
				}
				else {
					inputRecordChannel = channel;
				}
			}

			// A missing input channel is logged and rethrown by the handler below; other failures
			// are wrapped as unknown errors.
			if (inputRecordChannel == null) {
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}
		}
		catch (ACException e) {
			log.error("error occured: " + e);
			throw e;
		}
		catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	/**
	 * Releasing holds nothing to free.
	 */
	@Override
	public void release() {
	}

}
