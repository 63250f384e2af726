/*
 * Runs the reduce side of one STC map-reduce job. init copies the parameters and marks the
 * component Initialized. setInputData then runs the reduction once: runReduer reads the shared
 * data from "redSharedDataChannel" and treats any other channel as the mapper results. It builds
 * the reducer for the job type, merges the results and stores the reducer's map. getRecordChannels
 * returns that map as one channel named "redResultsChannel", or no channel at all while the map is
 * null. cancel sets the state to Canceled, and after that setInputData does nothing.
 */
package com.qualara.ac.stc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stc.base.MapReduceJob;
import com.qualara.ac.stc.initcomp.InitCompReducer;
import com.qualara.ac.stc.prepare.PrepareReducer;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.ac.stc.settings.STCSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class STCReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
    
    // Logger name
    private static final Logger log = LogManager.getLogger(STCReduceComponent.class);

    // private member variables
    private Map<String, ACSerializable> reducerResult = null;
    private Parameters parameters = null;
    STCSettings settings = null;
    /**
     * Loaded until init sets Initialized. setInputData then moves it to Running and Finished, or
     * to Failed on an ACException; cancel sets Canceled.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private CancelInfo cancelInfo = new CancelInfo();

    ProgressListener progressListener = null;
    private float progress = 0;
    
    @Override
    public void cancel() {
        log.debug("Cancel STC reducer component's execution");
        cancelInfo.setCancel();
        // Any state other than Initialized makes setInputData skip its work, so cancelling before
        // input arrives prevents the reduction.
        this.state = ACConstants.State.Canceled;
    }
    
    public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("Enter getRecordChannels");
		
		return new Traversable<RecordChannel>() {

			boolean hasNext = true;
			@Override
			public boolean hasNext() {
				// Before a successful reduction reducerResult is null, so no channel is offered.
				if (reducerResult == null) {
					hasNext = false;
				}
				return hasNext;
			}
			@Override
			public RecordChannel next() {
			    // Only one channel is ever returned, because next clears the flag.
			    hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel", reducerResult); 
			}
		};
	}
    
    @Override
	public float getProgress() {
		return progress;
	}

	public ComponentDescriptor getDescriptor() {
		// construct and return a descriptor fully describing the component
		return new ACComponentDescriptor("stc", 
			"stc_reducer",
		    "reducer component of spatial temporal cluster",
		    STCSupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {

		log.debug("Enter init");
	    this.state = ACConstants.State.Initialized;
		// we must store a copy of the parameters that are used by the mapper/reducer
		this.parameters = new Parameters(parameters);
	    log.debug("init end");
	}
	
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		// no containers are expected
		
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("Enter setInputData");

		// The reduction runs only from the Initialized state, so a second call after Finished,
		// Failed or Canceled does nothing.
		if (this.state == ACConstants.State.Initialized) {
			this.state = ACConstants.State.Running;
			try {
				// Custom record channels are removed before runReduer looks at the channel names.
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			
				runReduer(iter);
			} catch (ACException e) {
				this.state = ACConstants.State.Failed;
				log.error("Error occurred:" + e);
				throw e;		
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			log.debug("setInputData end");
			this.state = ACConstants.State.Finished;
		}
	}

	public void release() {
		
	}
	
	private void runReduer(Traversable<RecordChannel> iter) {
		log.debug("Enter runReduer");
		RecordIterator mapperResultsIter = null;
		DataInput sharedData = null;
		VarList varList = null;
		String jobName = "";
		Parameter param = parameters.getParameter("jobType");
		// Unlike the mapper, a missing or empty jobType parameter is allowed here; it leaves
		// jobName empty for fromString to resolve.
		if (param != null && param.getValue() != null)
		{
			jobName = ((StringParamValue)param.getValue()).getValue();
		}
		MapReduceJob jobType =MapReduceJob.fromString(jobName);  
		
		while(iter.hasNext()) {

			RecordChannel ch = iter.next();
			final String name = ch.getName();
			log.debug("Current channel name: " + name);
			
			RecordIterator it = null;
			if (jobType ==  MapReduceJob.PREPARE)
			{
				// Custom records are removed from the channel's iterator, which may span several
				// chunks, before the records are used.
				it = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(ch.getRecordIterator());
			}
			else
			{
				it = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(ch.getRecordIterator());
			} 
			// Only the first record of the shared-data channel is read, and only an opaque field 0
			// becomes the shared DataInput; any other type leaves sharedData null.
			if(name.equals("redSharedDataChannel")) {
				
				Record inRec = (Record)it.next();
				DataVal val = inRec.getField(0);
				if(DataVal.DataType.OPAQUE == val.getDataType()) {
					ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
					log.debug("Buffer size of shared data in mapper: " + byteBuff.array().length);
					ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
					sharedData = new DataInputStream(inStream);
				}
			} else {
				// Every other channel is taken as the mapper results; if several arrive, the last
				// iterator wins.
				mapperResultsIter = it;
			}
			
		}

		Reducer reducer = null;
		// Only PREPARE and INITCOMPUTE create a reducer; ESTIMATION and any other value leave it
		// null.
		switch (jobType) {
		case PREPARE: 		
			reducer = new PrepareReducer();
			break;
		case INITCOMPUTE:
			reducer = new InitCompReducer();		
			break;
		
		case ESTIMATION:

			break;
		default:
			break;
		}
		// varList is never assigned in this method, so the reducer always receives null for it,
		// along with the copied parameters and the shared data.
		reducer.initReducer(parameters, varList, sharedData);
		reducer.mergeMapperResults(mapperResultsIter);
		// This stored map is what getRecordChannels serializes into "redResultsChannel".
		reducerResult = reducer.getReduceResults();
		log.debug("runReduer complete");
	}
	
}
