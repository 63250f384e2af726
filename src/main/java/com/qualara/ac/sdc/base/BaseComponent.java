/*
 * Gives analytic components in the sdc module a shared base that stores their setup state and
 * sorts their incoming record channels. The framework is expected to call init first, which keeps
 * the context and a parameter wrapper. Then setInputData fills the input and shared-data channel
 * fields that subclasses read when producing records.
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

import org.apache.log4j.Logger;

public abstract class BaseComponent implements AnalyticComponent, RecordProducer {

	private static Logger log = Logger.getLogger(BaseComponent.class);

	/**
	 * Input record channel holding the data to be processed
	 */
	protected RecordChannel inputRecordChannel;
	/**
	 * Input container channel
	 */
	protected ContainerChannel inputContainerChannel;
	protected ComponentContext context;
	protected MutableParameters parameters;
	protected RecordChannel sharedDataChannel;

	public void cancel() {
	
}

	public void init(ComponentContext context, Parameters parameters) {

		this.context = context;
		// Subclasses read and change settings through this MutableParameters wrapper rather than
		// through the framework Parameters passed in.
		this.parameters = new MutableParameters(parameters);

	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		  
	
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {

		try {

			// Channels that the framework utility treats as custom are dropped here, so only the
			// remaining channels are assigned below.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				RecordChannel channel = iter.next();
				if (channel.getName().equals(SDCConstants.SHARED_DATA_CHANNEL)) {
					sharedDataChannel = channel;
				} else {
					// Each non-shared channel overwrites the one before, so when there are
					// several, only the last one returned by the iterator is kept.
					this.inputRecordChannel = channel;
				}
			}

			// A missing shared-data channel is allowed, but having no data channel at all stops
			// setup.
			if (inputRecordChannel == null)
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
                                                          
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
