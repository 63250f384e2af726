/*
 * Base for analytic components that produce records. init stores the component context and a
 * modifiable copy of the incoming parameters. setInputData picks out the shared-data channel and
 * the main input record channel. cancel, setInputContainers and release do nothing. Subclasses
 * read the protected fields, so they need init and setInputData to have run first.
 */
package com.qualara.ac.tse.base;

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

public abstract class BaseComponent implements AnalyticComponent, RecordProducer{
	
	/**
	 * Required: setInputData throws if no channel other than the shared-data one is supplied.
	 */
	protected RecordChannel inputRecordChannel;
	protected ComponentContext context;
    protected MutableParameters parameters;
    /**
     * Optional: stays null when no channel carries the shared-data name.
     */
    protected RecordChannel sharedDataChannel;
    
    /*
     * default implementation of AnalyticComponent.cancel()
     */
	public void cancel() {
		
	}

	/*
     * default implementation of AnalyticComponent.init()
     */
    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        // the parameters are kept as modifiable parameters
        this.parameters = new MutableParameters(parameters);
    }

    /*
     * default implementation of AnalyticComponent.setInputContainers()
     */
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		
	}

	/*
     * default implementation of AnalyticComponent.setInputData()
     */
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		
		try {
            
            // Only the channels returned after custom record channels are filtered out are
            // considered.
            Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
            while (iter.hasNext()) {
                RecordChannel channel = iter.next();
                // A channel with a null name throws here, and the exception is wrapped as
                // UNKNOWN_ERROR below.
                if (channel.getName().equals(TSEConstants.SHARED_DATA_CHANNEL))
                {
                	// If several channels carry this name, the last one seen is kept.
                	sharedDataChannel = channel;
                }
                else
                {
                	// Every other channel lands here, so with two or more plain channels the last
                	// one wins.
                	inputRecordChannel = channel;
                }
            }
            
            if (inputRecordChannel == null) {
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }
            
        } catch (ACException artakException) {
            // Rethrown as is, so that it is not wrapped a second time by the generic handler
            // below.
            throw artakException;
        } catch (Exception ex) {
            // Any other failure becomes an ACException with UNKNOWN_ERROR, and the original
            // exception is kept as its cause.
            throw new ACException(ex, ACMessages.UNKNOWN_ERROR);
        }

	}

	/*
     * default implementation of AnalyticComponent.release()
     */
	public void release() { 
		
	}

}
