/*
 * Base for record-producing components that keep the context and a mutable copy of the parameters
 * given to init. setInputData sorts the incoming record channels by name into a shared-data
 * channel and the main input channel, and fails if no input channel is found. cancel, release and
 * setInputContainers do nothing at this level.
 */
package com.qualara.ac.sdc.base;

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

	private static Logger log = LogManager.getLogger(BaseComponent.class);

	protected RecordChannel inputRecordChannel;
	protected ContainerChannel inputContainerChannel;
	protected ComponentContext context;
	protected MutableParameters parameters;
	protected RecordChannel sharedDataChannel;

	public void cancel() {
	}

	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = new MutableParameters(parameters);
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	/**
	 * Custom channels are filtered out first. The channel named sharedDataChannel is kept apart,
	 * and every other channel overwrites inputRecordChannel, so with several inputs only the last
	 * one is kept. An ACException is logged and rethrown unchanged; any other exception is wrapped
	 * as UNKNOWN_ERROR.
	 */
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		try {
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				RecordChannel channel = iter.next();
				if (channel.getName().equals("sharedDataChannel")) {
					sharedDataChannel = channel;
				} else {
					inputRecordChannel = channel;
				}
			}
			// A missing shared channel is allowed here, but a missing main input channel is not.
			if (inputRecordChannel == null) {
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}
		} catch (ACException e) {
			log.error("error occured: " + e);
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	public void release() {

	}

}
