/*
 * Base for the mapper, reducer and prescore components: init stores the context and wraps the
 * parameters in a MutableParameters, and the two setters pick the channels that subclasses read
 * when they build output in getRecordChannels. setInputContainers keeps the first container, and
 * setInputData separates the channel named by RTSDPConstants.SHARED_DATA_CHANNEL from the ordinary
 * input channel. Both setters throw ACException when they find nothing usable.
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

import org.apache.log4j.Logger;

/**
 * the base class of all components
 */
public abstract class BaseComponent implements AnalyticComponent,RecordProducer{
		
	private static Logger log = Logger.getLogger(BaseComponent.class);
	
	/** The data record channel. **/
	protected RecordChannel inputRecordChannel;

	/** The input container channel. **/
	protected ContainerChannel inputContainerChannel;

	/** The component context of Analytic Framework **/
	protected ComponentContext context;

	/** The component parameters **/
	protected MutableParameters parameters;
	
	/** The shared input data **/
	protected RecordChannel sharedDataChannel;

	@Override
	public void cancel() {
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) 
	{
		this.context = context;
		this.parameters = new MutableParameters(parameters);
	}

	/**
	 * set input containers
	 */
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) 
	{
		// Only the first container is kept and any further ones are ignored; if the builder yields
		// none, the field stays null and the check below rejects it.
		Traversable<ContainerChannel> iter = inputContainers.build();
		if(iter.hasNext()) {
			inputContainerChannel = iter.next(); 
		}
		if (this.inputContainerChannel == null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
	}

	/**
	 * set input data
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) 
	{
		try
		{
			// Custom record channels are dropped before the loop, so they never become the input
			// or shared channel.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				RecordChannel channel = iter.next();
				// The shared channel is matched by exact name; every other channel overwrites
				// inputRecordChannel, so with several data channels the last one yielded wins.
				if (channel.getName().equals(RTSDPConstants.SHARED_DATA_CHANNEL)) {
					this.sharedDataChannel = channel;
					continue;
				}
				this.inputRecordChannel = channel;
			}
			
			// The shared channel alone is not enough; at least one other channel is required.
			if (this.inputRecordChannel == null) {
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}
		}
		catch(com.qualara.ac.accode.ACException acException)
		{
			// Errors already raised as ACException are logged and rethrown unchanged; anything
			// else is wrapped below as UNKNOWN_ERROR.
			log.error("error occured: " + acException);
			throw acException;
		}
		catch (Exception e) 
		{
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public void release() {
	}

}
