package com.qualara.ac.svm;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.mr.SVMMapReduceFactory;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.ac.svm.settings.SVMSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reduce component of SVM algorithm
 * general structure follows that of Map component
 *
 */
public class SVMReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
    private static final Logger log = LogManager.getLogger(SVMReduceComponent.class);
    
    private Parameters parameters = null;
    //Settings
    SVMSettings settings = null;
    private ACConstants.State state = ACConstants.State.Loaded;
    private CancelInfo cancelInfo = new CancelInfo();    

    //The parent progress listener
    ProgressListener progressListener = null;

    private float progress = 0.0f;
    
    //set current job to default, which is the 1st job
    MapReduceJob jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;
    
    //Iterative record iterator
    RecordIterator dataIter = null;

    /**
     * Cancel the reduce component.
     *
     */
    public void cancel() {
        // The cancel flag is set first; nothing shown reads it, and the state change stops a later
        // setInputData from running.
        cancelInfo.setCancel();
    	state = ACConstants.State.Canceled;
    }

    /**
     * Get the collection of output record channels.
     * Typically used only by the component context.
     * the iteration is complete when the iterator hasNext method returns false;
     * the Traversable getRecordChannels method may return null if there are no channels
     *
     * @return 
     * A <code>Traversable</code> of record channels. Each record channel is obtained from the <code>RecordChannelFactory</code>. 
     */
    public Traversable<? extends RecordChannel> getRecordChannels() {
    	log.debug("Enter getRecordChannels");
        return SVMMapReduceFactory.createOutputRecordChannel(
        		dataIter, 
        		parameters, 
        		jobType);
    }
    
    
    /**
     * Get current progress
     *
     * @return 	The current progress. A value between 0.0 and 1.0. 
     */
    public float getProgress() {
        return progress;
    }

    /**
     * Return the metadata object for this component
     *
     * @return The metadata object for this component
     */
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("svm", "svm_reducer", //$NON-NLS-1$ //$NON-NLS-2$
                                          "reducer component of linear support vector machine engine", //$NON-NLS-1$
                                          SVMSupportedParameters.getSupportedParameters());
    }

    /**
     * Initialize the reduce component
     *
     * @param context The component context
     * @param parameters The client parameters
     */
    public void init(ComponentContext context, Parameters parameters) {
    	log.debug("init");
    	// Unlike the map component, the parameters are copied as they are, without unpacking a
    	// clientParameter struct.
    	this.parameters = new Parameters(parameters);
    	jobType = SVMUtility.getJobType(parameters);
    	state = ACConstants.State.Initialized;
    }

    /**
     * Release the component. No methods on this component will be called after they have been released.
     *
     */
    public void release() {
    }

    /**
     * Set the input container channels (required for reduce transform components)
     *
     * @param arg0 
     * A <code>TraversableBuilder</code> of the ContainerChannel set by a driver.
     * A <code>Traversable</code> of container channels. Each container channel is passed to the <code>RecordProducer</code> 
     * the iteration is complete when the iterator hasNext method returns false; 
     * the ContainerChannel getContainer method may return null. the Traverable may be empty but will never be null.
     */
    public void setInputContainers(TraversableBuilder<ContainerChannel> arg0) {
    }

    /**
     * Set the input record data channels
     *
     * @param inputData 
     * A <code>TraversableBuilder</code> of record channels. Channels are obtained from the <code>RecordChannelFactory</code>.
     */
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
    	log.debug("setInputData");
    	// Input is taken only once after init; a second call, or one after cancel or failure, is
    	// ignored.
    	if (state == ACConstants.State.Initialized){ 
    		state = ACConstants.State.Running;
    		try {
    			DataInput sharedData = null;
    			//Filter out custom record channels (pass filter false)
    			Traversable<RecordChannel> iter =
    				AFUtils.filterOutCustomRecordChannels(inputData);

    			//Extract the underlying record channels 
    			//if it's channel for accumulator's shared output, 
    			//then we need to hold on this part; otherwise
    			//set data model and data iterator 
    			while (iter.hasNext()) {
    				RecordChannel recordChannel = iter.next();
    				String name = recordChannel.getName();
    				RecordIterator recordIter = recordChannel.getRecordIterator();
    				// Any channel not named redSharedDataChannel becomes the data iterator; with
    				// several, the last one wins.
    				if ("redSharedDataChannel".equals(name)) {
    					// Only the first record of the shared channel is read, and the result is
    					// held in a local that is dropped when the method returns.
    					sharedData = ACSerializationUtils.createDataInput(
    							recordIter.next());
    				}else
    					dataIter = recordIter;
    			}

                progress = 0.1f;
    		}catch(ACException e){
    			state = ACConstants.State.Failed;
    			log.error("Error occurred:" + e + "Error message:" + e.getMessage(),e);
    			throw e;
    		}catch(Exception e){
    			state = ACConstants.State.Failed;
    			log.error("Set input data error: " + e);
    			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    		}    		    		   		
    		// Progress jumps to 1.0 once input is attached, even though reducing happens later
    		// through getRecordChannels.
    		progress = 1.0f;
    	}
    }
}
