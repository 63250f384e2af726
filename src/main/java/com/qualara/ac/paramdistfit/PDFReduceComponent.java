/*
 * Runs the reduce step of the distribution-fitting map-reduce job inside the analytic framework,
 * and the calls must come in the order init, setInputData, getRecordChannels. init wraps the
 * parameters, picks jobType and fills settings. setInputData sorts the incoming channels into
 * shared data and a data channel. For any job other than DATA_PREP it then merges the mapper
 * results through a reducer into redResults. getRecordChannels builds DATA_PREP output from the
 * stored channel and shared data; otherwise it returns one channel wrapping redResults.
 */
package com.qualara.ac.paramdistfit;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.pdf.PDFTimePointsCollector;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.base.PDFConstants;
import com.qualara.ac.paramdistfit.mr.MapReduceJob;
import com.qualara.ac.paramdistfit.mr.PDFMapReduceFactory;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.ac.paramdistfit.settings.SupportedParameters;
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
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.Map;

import org.apache.log4j.Logger;

public class PDFReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
	
	private static final Logger log = Logger.getLogger(PDFReduceComponent.class); 
	/**
	 * setInputData does its work only while this is Initialized, so a call before init, after
	 * cancel or a second call leaves everything unchanged.
	 */
	private State state = State.Loaded;
	/**
	 * Reported by getProgress: 0.1 once the input channels are sorted, 1.0 on success, and left as
	 * it was when an exception escapes.
	 */
	private float progress = 0f;
	private Parameters parameters;

	/**
	 * Set in init from the jobType parameter; DATA_PREP selects the pass-through path in both
	 * setInputData and getRecordChannels.
	 */
	private MapReduceJob jobType;
	
	/**
	 * Built from the first record of the channel named redSharedDataChannel; it stays null if no
	 * such channel arrives, and is then passed on as null.
	 */
	DataInput sharedData = null;
	private VarList varList = null;
    
    private PDFSettings settings = new PDFSettings();
    
    RecordIterator mapperResultsIter = null;
    /**
     * Set from each channel not named redSharedDataChannel, so when several arrive the last one
     * seen is kept.
     */
    RecordChannel dataChannel = null;
    
	/**
	 * Reducer output keyed by name, filled only for non-DATA_PREP jobs once setInputData finishes
	 * the merge.
	 */
	private Map<String, ACSerializable> redResults;
 
	@Override
	public void cancel() {
		log.info("cancel");
		state = State.Canceled;
	}

	/**
	 * Get channels that are created by this component
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("getRecordChannels");
		// This branch passes null for several arguments and relies on dataChannel and sharedData
		// captured in setInputData, so it must run after that call.
		if (jobType == MapReduceJob.DATA_PREP){ //if data prep run in reducer
	        return DPMapReduceFactory.createReduceOutput(parameters,
	        		settings,
	        		null,
	                sharedData,
	        		null,
	        		dataChannel,
	        		new PDFTimePointsCollector(settings),
	        		null);
		}
		else
		{
			// A one-shot traversable: hasNext stays true until the first next call, so exactly one
			// channel is yielded.
			return new Traversable<RecordChannel>() {
				
				boolean hasNext = true;				
				
				@Override
				public boolean hasNext() {
					return hasNext;
				}
	
				@Override
				public RecordChannel next() {
					hasNext = false;
					
					// Wraps redResults in a chunked channel; redResults is still null if
					// setInputData did not complete a non-DATA_PREP reduction.
					return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel", redResults);
				}
			};
		}
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor(PDFConstants.MODULE_ID,
			PDFConstants.REDUCE_COMPONENT_ID, PDFConstants.REDUCE_COMPONENT_DESCRIPTION,
			SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters params) {
		log.info("init");
        // The MutableParameters wrapper, not the raw params, is what the parsers, the reducer and
        // the DATA_PREP output all receive.
        this.parameters = new MutableParameters(params);
        ParamParser paramparser = ParamParser.getParser(parameters);
        String jobStr = paramparser.getString("jobType");
        jobType = MapReduceJob.fromString(jobStr);
        
        PDFParameterParser parser = new PDFParameterParser();
        // Fills settings in place; PDFTimePointsCollector and DPMapReduceFactory later read it
        // when building DATA_PREP output.
        parser.parsePDF(settings, parameters, null);
        
        state = State.Initialized;
	}

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers(
		TraversableBuilder<ContainerChannel> inputContainers) {
	}
	

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> traversableBuilder) {
		log.info("setInputData");
		if (state == State.Initialized) {
			state = State.Running;		
			try {
				varList = null;
				// Custom record channels are dropped first, so the loop sorts only the shared data
				// channel and data channels.
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(traversableBuilder);
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();
					// Only the first record of the shared channel is read and turned into a
					// DataInput for the reducer or the DATA_PREP output.
					if ("redSharedDataChannel".equals(name)) {
						sharedData = ACSerializationUtils.createDataInput((Record)recordIter.next());
					} else{
						dataChannel = recordChannel;
						// For DATA_PREP the channel is kept whole for getRecordChannels; other
						// jobs read it now as mapper results, with custom chunk records filtered
						// out.
						if (jobType != MapReduceJob.DATA_PREP){
							mapperResultsIter = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(recordIter);
						}
					}
				}
		    	
				this.progress = 0.1f;
				if (jobType != MapReduceJob.DATA_PREP){
					// The reducer is initialised before merging and receives the parameters, the
					// varList field (null at this point) and the shared data.
					Reducer reducer = PDFMapReduceFactory.createReducer(jobType);
					reducer.initReducer(parameters, varList, sharedData);
					reducer.mergeMapperResults(mapperResultsIter);
					this.redResults = reducer.getReduceResults();
				}

			} catch (ACException e) {
				state = State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				// Any non-ACException is wrapped in an ACException with UNKNOWN_ERROR, so callers
				// see one exception type and the state is Failed.
				state = State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Reached only when no exception escaped, so Finished follows a full pass, including
			// DATA_PREP runs where no reduction happens.
			this.progress = 1.0f;
			state = State.Finished;
		}
	}
}
