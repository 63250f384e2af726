package com.qualara.ac.svm;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.svm.admmhelper.ADMMHelper;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.estimation.SVMAccumStats;
import com.qualara.ac.svm.mr.SVMMapReduceFactory;
import com.qualara.ac.svm.settings.SVMSettingParser;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.ac.svm.settings.SVMSupportedParameters;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The component for the map phase.
 * Right now it serves as a wrapper of
 * different mappers in different jobs (in svm).  
 * 
 */
public class SVMMapComponent 
  implements AnalyticComponent, Progressable, RecordProducer  {
	
	private static final Logger log = LogManager.getLogger(SVMMapComponent.class);
    private Parameters parameters;
    
    private DataModel dataModel = null;
    private ACConstants.State state = ACConstants.State.Loaded;
    private DataInput sharedData = null;
    private float progress = 0.0f;
    
    private VarList varList = null;

    //set current job to default, which is the 1st job. 
    //It will get updated in the init method
    MapReduceJob jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;
    
    //Settings
    SVMSettings settings = null;
    //Iterative record iterator
    RecordIterator dataIter = null;
    
    int taskId = 0;  //task id of this map task
    
    //Cached records, loaded from the cache channel in the estimation job
    private CachedRecords cachedRecords;
    
    /**
     * Cancel the map component.
     * Currently not implemented.
     *
     */
    public void cancel() {
    }
    
    /**
     * Get the collection of output record channels.
     * Typically used only by the component context.
     *
     * @return 
     * A <code>Traversable</code> of record channels. Each record channel is obtained from the <code>RecordChannelFactory</code>. 
     * The iteration is complete when the Iterator <code>hasNext</code> method returns <code>false</code>; 
     * the Traversable <code>getRecordChannels</code> method may return null if there are no channels
     */
    public Traversable<? extends RecordChannel> getRecordChannels() {
    	 // Called after setInputData, since settings, varList and dataIter are set there; a null
    	 // settings here throws.
    	 return SVMMapReduceFactory.createOutputRecordChannel(dataIter, sharedData, 
    			 										parameters, varList,
    			 										jobType, fromADMMMapper, cachedRecords, settings.isLargeP());
    }
    
    //Output from ADMM mapper
    SVMAccumStats fromADMMMapper = null;
    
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
        log.debug("Enter getDescriptor");
        return new ACComponentDescriptor("svm", "svm_mapper", //$NON-NLS-1$ //$NON-NLS-2$
                                          "mapper component of linear support vector machine engine", //$NON-NLS-1$
                                          SVMSupportedParameters.getSupportedParameters());
    }

    /**
     * Initialize the map component
     *
     * @param context, The component context
     * @param parametersParam, The parameters for the map component
     */
    public void init(ComponentContext context, Parameters parametersParam) {
    	log.debug("Enter init");
    	state = ACConstants.State.Initialized;
    
    	// With null parameters the field stays null and getJobType receives null.
    	if (parametersParam != null) {
    		if (parametersParam.getParameter("clientParameter") != null){
    			// Client parameters nested under the clientParameter struct are unpacked into a
    			// flat list so they are read like top-level ones.
    			Iterator<Parameter> it = ((StructParamValue)parametersParam.getParameter("clientParameter").getValue()).iterator();
    			List<Parameter> params = new ArrayList<Parameter>();
    			while(it.hasNext()) params.add(it.next());
    			parameters = new Parameters(params);
    		}else{
    			parameters = new Parameters(parametersParam);
    		}
    	}
        ContextProperties properties = context.getProperties();
        // The task id stays 0 when the context does not supply task.id.
        Integer idValue = properties.getInt("task.id"); //$NON-NLS-1$
        if (idValue != null) {
            taskId = idValue.intValue();
        }
        // The job type comes from the parameters, so each map task learns which job of the
        // sequence it serves.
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
     * Set the input container channels (required for map components)
     *
     * @param inputContainers 
     * A <code>TraversableBuilder</code> of the ContainerChannel set by a driver.
     * A <code>Traversable</code> of container channels. Each container channel is passed to the <code>RecordProducer</code> 
     * An iteration is complete when the Iterator hasNext method returns false; the ContainerChannel getContainer method may return null.
     * This <code>Traverable</code> may be empty but will never be null.
     * In the case of a <code>TraversableBuilder</code> the method will never be called, as all channels should have been supplied at initialization.
     */
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    /**
     * Set the input record data channels
     *
     * @param inputChannels 
     * A <code>TraversableBuilder</code> of record channels (Channels are provided by a driver).
     * This <code>Traversable</code> may be empty but will never be null.
     * In the case of a <code>TraversableBuilder</code> the method will never be called, as all channels should have been supplied at initialization.
     */
    public void setInputData(TraversableBuilder<RecordChannel> inputChannels){
    	log.debug("Enter setInputData");
    	if (log.isDebugEnabled()) log.debug("jobName:"+jobType.toString());

    	try{
    		//Filter out custom record channels (pass filter false)
    		Traversable<RecordChannel> iter =
    				AFUtils.filterOutCustomRecordChannels(inputChannels);
    		boolean isCached = false;
    		//Extract the underlying record channels 
    		//if it's channel for map's shared output, 
    		//then we need to hold on this part; otherwise
    		//set data model and data iterator
    		while (iter.hasNext()) {
    			RecordChannel recordChannel = iter.next();
    			String name = recordChannel.getName();
    			RecordIterator recordIter = recordChannel.getRecordIterator();
    			
    			if (log.isDebugEnabled()) {
    				log.debug("Current channel name: "+name);
    			}
    			// Channels are dispatched by name; any unrecognised name is treated as the client
    			// data channel.
    			if (name.equals("ToClientRecordChannel")){
    				fromADMMMapper =
    					ADMMHelper.extractResultFromADMMMapper(recordIter, settings,
    															fromADMMMapper);
    			}
    			else if (name.equals("cacheChannel")) {
    				//In the estimation job, load the cached records
    				//if they are not loaded yet
    				if (jobType == MapReduceJob.ESTIMATION && cachedRecords == null){
    					Record record = null;
    					if (recordIter.hasNext() == true){
    						//get the record
    						record = recordIter.next();
    						//extract cached records from it
    						cachedRecords = (CachedRecords)
    								(CachedRecords)record.getField(0).getUnderlyingValue();
    						isCached = true;
    					}
    				}
    			}
    			else if (name.equals("mapSharedDataChannel")) {
    				// Only the first record of the shared data channel is read; an empty channel
    				// throws and becomes an ACException.
    				sharedData = SVMUtility.createDataInput(
    												recordIter.next());
    			}else{
    				//The rest, including client record channel
    				dataModel = recordChannel.getDataModel();
    				this.dataIter = recordIter;
    				// The settings used by the ADMM extraction above come from this branch, so the
    				// client channel has to arrive before ToClientRecordChannel for them to be
    				// set.
    				varList = (VarList)VarListHelper.
    						createVarList(dataModel, parameters);
    				SVMSettingParser parser = 
    						new SVMSettingParser(varList, parameters);
    				settings = parser.parse();
    				state = ACConstants.State.Initialized;
    			}
    		}			
			//Suggests not to use cached records
			if (isCached == false){
				//In this case, the record iterator will operate
				//based on raw input data
				cachedRecords = new CachedRecords();
			}
    	}catch(ACException e){
    		state = ACConstants.State.Failed;
    		log.error("Error occurred:" + e);
    		throw e;
    	}catch(Exception e){
    		// Unlike the ACException path, wrapped errors leave the state unchanged.
    		throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    	}
    }
}
