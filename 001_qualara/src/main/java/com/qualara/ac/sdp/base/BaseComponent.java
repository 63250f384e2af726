/*
 * Base class for analytic components that also produce records. init stores the context and wraps
 * the parameters in MutableParameters. setInputData assigns the input channels after custom record
 * channels are filtered out. cancel, release and setInputContainers do nothing here. The channel
 * fields stay null until setInputData runs.
 */
package com.qualara.ac.sdp.base;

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

	@Override
	public void cancel() {
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = new MutableParameters(parameters);
	}

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		try {
			// A channel named "sharedDataChannel" goes to sharedDataChannel; every other channel
			// overwrites inputRecordChannel, so when there are several, the last one wins.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				RecordChannel channel = iter.next();
				if (channel.getName().equals("sharedDataChannel")) {
					this.sharedDataChannel = channel;
					continue;
				}

				this.inputRecordChannel = channel;
			}

			// Fails when every channel was the shared one, or when there was none.
			if (inputRecordChannel == null) {
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}
		} catch (ACException e) {
			log.error("error occured: " +e);
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}
}
