/*
 * Abstract base for analytic components that produce records: it stores the context from init,
 * wraps the incoming parameters in a mutable copy, and keeps the input container and record
 * channels the framework hands over in protected fields for subclasses. Record channels are split
 * into the one named "sharedDataChannel" and the main input channel. cancel and release do nothing
 * here.
 */
package com.qualara.ac.tsdp.base;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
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
	private static Logger log=LogManager.getLogger(BaseComponent.class);
	
	protected RecordChannel inputRecordChannel;
	protected ContainerChannel inputContainer;
	protected ComponentContext context;
	protected MutableParameters parameters;
	protected RecordChannel sharedDataChannel;

	public void cancel() {
	}

	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		// The wrapped copy lets subclasses add or replace parameters on their own object.
		this.parameters = new MutableParameters(parameters);
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();
		// the last container wins
		while (iter.hasNext()) {
			this.inputContainer = iter.next();
		}
	}

	/**
	 * Filters the incoming channels with AFUtils, then sorts them by name; at least one channel
	 * not named "sharedDataChannel" must arrive or the call fails.
	 */
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		try {
			Traversable<RecordChannel> iter = AFUtils
					.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				RecordChannel channel = iter.next();
				// Only an exact name match counts as shared data; every other channel overwrites
				// inputRecordChannel, so with several main channels the last one is kept.
				if(channel.getName().equals("sharedDataChannel")) {
					this.sharedDataChannel = channel;
				}
				else {
					this.inputRecordChannel = channel;
				}
			}
			// Only the main channel is required; a missing shared channel leaves sharedDataChannel
			// null.
			if (this.inputRecordChannel == null)
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);

		} catch (ACException e) {
			// An ACException, including the missing-channel one above, is logged and rethrown
			// unchanged.
			log.error("error occured: " + e);
			throw e;
		} catch (Exception e) {
			// Any other failure, such as a channel returning a null name, is wrapped as
			// UNKNOWN_ERROR.
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public void release() {

	}
}
