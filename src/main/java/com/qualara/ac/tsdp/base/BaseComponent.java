/*
 * Abstract base for record-producing analytic components. It keeps the context and a mutable copy
 * of the parameters from init, and sorts the channels the framework hands over into a shared data
 * channel, a main record channel and an input container for subclasses to use. cancel and release
 * do nothing here.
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

import org.apache.log4j.Logger;

public abstract class BaseComponent implements AnalyticComponent,RecordProducer {
	private static Logger log = Logger.getLogger(BaseComponent.class);
	
	protected RecordChannel inputRecordChannel;
	protected ContainerChannel inputContainer;
	
	protected ComponentContext context;
	protected MutableParameters parameters;
	protected RecordChannel sharedDataChannel;
	
	@Override
	public void cancel() {
	}

	@Override
	public void init(ComponentContext context, Parameters params) {
		this.context = context;
		this.parameters = new MutableParameters(params);
	}

	@Override
	public void setInputContainers( TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();
		while(iter.hasNext()){
			// Each pass overwrites the field, so only the last container is kept; an empty builder
			// leaves any earlier value in place.
			inputContainer = iter.next();
		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		try{
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while(iter.hasNext()){
				RecordChannel channel = iter.next();
				// The shared data channel is set aside; every other channel overwrites
				// inputRecordChannel, so the last one offered wins.
				if(channel.getName().equals(TSDPConstants.SHARED_DATA_CHANNEL)){
					sharedDataChannel = channel;
					continue;
				}else{
					inputRecordChannel = channel;
				}
			}
			// Fails when no channel was offered or only the shared one was, though a value left by
			// an earlier call also passes this check.
			if(inputRecordChannel == null){
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}
		}catch(ACException e){
			// ACException, including the one raised above, is logged and rethrown unchanged; any
			// other exception is wrapped with the unknown-error message.
			log.error("error occured: " + e );
			throw e;
		}
		catch(Exception e){
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}
	@Override
	public void release() {
	}

}
