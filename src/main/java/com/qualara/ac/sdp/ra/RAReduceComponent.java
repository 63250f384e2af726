/*
 * Runs the reduce step of an SDP map-reduce job inside the analytic framework. The framework calls
 * init first, which records the job type. It then calls setInputData, which reads an optional
 * shared-data channel and a mapper-results channel and hands both to a Reducer that
 * SDPMapReduceFactory builds for that job type. The reducer's result map is kept in reducerResult,
 * and getRecordChannels serves it as one zipped channel, so that channel must be fetched after
 * setInputData has finished.
 */
package com.qualara.ac.sdp.ra;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.mr.SDPMapReduceFactory;
import com.qualara.ac.sdp.settings.SDPJobType;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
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
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RAReduceComponent implements AnalyticComponent, Progressable,
		RecordProducer {

	private static final Logger log =
            LogManager.getLogger(RAReduceComponent.class);

	protected Parameters parameters = null;
	
	protected String mrJob = null;
	/**
	 * Filled by runJob from the reducer and read by getRecordChannels; it stays null until
	 * setInputData has completed successfully.
	 */
	protected Map <String, ACSerializable> reducerResult = null;

	/**
	 * Moves from Loaded to Initialized to Running, then to Finished or Failed; setInputData only
	 * does work from Initialized, so a second call is ignored.
	 */
	protected State state = ACConstants.State.Loaded;
	
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("sdp",
				"ra_reducer",
				"reducer component of ra component of SDP engine",
				SDPSupportedParameters.getSupportedParameters());
	}

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        return new Traversable<RecordChannel>() {
            // Single-shot traversal: the first call to next clears the flag, so callers see
            // exactly one channel.
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                // The channel is built on each call to next from whatever reducerResult holds at
                // that moment, which is why the reduce must already have run.
                return SDPUtils.generateZipCustomRecordChannel(
                        "redResultsChannel", reducerResult);
            }
        };
    }

    @Override
    public float getProgress() {
        // Progress is not tracked here; the value is always zero.
        return 0;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
		this.parameters = parameters;

		ParamParser parser = ParamParser.getParser(parameters);
    	// The job type is read once here; runJob uses it both to pick the reducer and to decide
    	// how the shared data is read.
    	mrJob = parser.getString("mrJobType");
		
		state = State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Without a prior init the state is still Loaded, and the call returns without reducing
		// anything.
		if (state == State.Initialized) {
			state = State.Running;
			try {
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				runJob(mrJob, iter);
			} catch (ACException e) {
				state = State.Failed;
				log.error("Error occurred:" + e + "Error message:"
						+ e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				// Other exceptions are wrapped as an unknown error without logging, and the state
				// stays Running rather than Failed.
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// This is reached only when runJob returned normally.
			state = State.Finished;
		}
    }

    @Override
    public void release() {
    }

    private void runJob(String job, Traversable<RecordChannel> iter) {
    	
    	// All three stay null when no shared-data channel arrives, and the reducer is then
    	// initialised with nulls.
    	VarList varList = null;
    	RecordIterator mapperResultsIter = null;
    	DataInput sharedData = null;
    	
    	while (iter.hasNext()) {
            RecordChannel ch = iter.next();
            String name = ch.getName();

            if (log.isDebugEnabled()) {
                log.debug("Current channel name: " + name);
            }

            RecordIterator it = ch.getRecordIterator();

            // Only the first field of the first record is read from the shared-data channel; a
            // field that is not opaque leaves varList and sharedData unchanged.
            if (name.equals("redSharedDataChannel")){
            	Record inRec = (Record) it.next();
            	DataVal val = inRec.getField(0);
                if (DataVal.DataType.OPAQUE == val.getDataType()) {
                	ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
                	ByteArrayInputStream inStream = new  ByteArrayInputStream(byteBuff.array());
                	DataInput dataInput = new DataInputStream(inStream);
                	try {
                		// the bivariate job reads the shared data itself; other jobs get a serialized VarList
                		if (mrJob.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString())){
	                		sharedData = dataInput;
                		}
                		else{
	                		varList = new VarList();
	                		varList.readObject(dataInput);
	                		sharedData = null;
                		}
					} catch (IOException e) {
						// The IOException is replaced by a serialization error, and its cause is
						// not attached.
						throw new ACException(ACMessages.SERIALIZATION_ERROR);
					} 
                }
            }
            else{
            	// Any channel with another name is taken as the mapper output; if several arrive,
            	// the last one is used.
            	mapperResultsIter = it;
            }
    	}

        // The reducer is created, initialised and fed in this order, and its results are read only
        // after mergeMapperResults returns.
        Reducer reducer = new SDPMapReduceFactory().createReducer(mrJob);
        reducer.initReducer(parameters, varList, sharedData);
        reducer.mergeMapperResults(mapperResultsIter);
        reducerResult = reducer.getReduceResults();

    }
	
}
