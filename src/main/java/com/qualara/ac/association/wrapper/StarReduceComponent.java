/*
 * Runs the reduce step of a map-reduce job: it picks a reducer from the job type in the
 * parameters, feeds it the mapper output and optional shared data, and exposes the results as
 * record channels. init stores the parameters and the no-data mode first. setInputData then reads
 * the channels, builds the reducer and calls initReducer, mergeMapperResults and getReduceResults
 * in that order. getRecordChannels afterwards either delegates to a reducer that is itself a
 * RecordProducer, or wraps reducerResult in a single custom channel. In no-data mode setInputData
 * returns early, so no reducer exists and the channel wraps a null map.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.association.mapreduce.ARReducer;
import com.qualara.ac.association.mapreduce.GeoInfoReducer;
import com.qualara.ac.association.mapreduce.MapReduceJob;
import com.qualara.ac.association.pfp.FPAggregatingReducer;
import com.qualara.ac.association.pfp.FPCountingReducer;
import com.qualara.ac.association.pfp.FPGrowthReducer;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.ParametersParser;
import com.qualara.ac.association.settings.SupportedParameters;
import com.qualara.ac.association.util.Utils;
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
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reduce component of star; delegates to a reducer chosen by the map-reduce job type.
 */
public class StarReduceComponent implements AnalyticComponent, RecordProducer, DataModelConsumer {

	private static final Logger log = LogManager.getLogger(StarReduceComponent.class);

	private Parameters parameters = null;

	protected VarList varList = null;
	
	/**
	 * Filled by setInputData. It stays null in no-data mode or when no reducer matches the job
	 * type.
	 */
	private Map<String, ACSerializable> reducerResult = null;

	private long startTime = 0;
	
	/**
	 * Assigned only in release, and only when debug logging is on.
	 */
	private long endTime = 0;
	
	private boolean noData = false;

	/**
	 * Set by setDataModel, and overwritten by setInputData with the data model of a mapper-result
	 * channel.
	 */
	private DataModel dataModel = null;

	private Reducer reducer = null;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.componentapi.AnalyticComponent#cancel()
	 */
	public void cancel() {
		// do nothing as no cancellation logic is needed at this stage
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.componentapi.componenttype.RecordProducer#getRecordChannels()
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// A reducer that produces its own channels takes over output entirely, and reducerResult
		// is ignored.
		if ( reducer!= null && reducer instanceof RecordProducer){
			return ((RecordProducer)reducer).getRecordChannels();
		}
		
		// Yields exactly one channel: hasNext turns false after the first next. Each call to
		// getRecordChannels builds a fresh iterator.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}
			
			@Override
			public RecordChannel next() {
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannel("redResultsChannel", reducerResult);
			}
		};
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("star", "starReducer", "Reduce Component of star", SupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		// The start time is later subtracted in release to log execution time.
		startTime = System.currentTimeMillis();
		
		this.parameters = parameters;

		this.noData = context.isNoDataMode();
	}

	
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		// no input containers are consumed
	}


	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("[star reducer] setInputData() Enter");
		
		if (noData) {
			return;
		}
		
		// Custom channels are dropped first; if no ordinary channel remains, the step fails with
		// RECORD_CHANNEL_ERROR.
		Traversable<RecordChannel> channelIter = AFUtils.filterOutCustomRecordChannels(inputData);
		if(!channelIter.hasNext()) {
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		}
		
		RecordIterator mapperResultsIter = null;
		DataInput sharedData = null;
		while (channelIter.hasNext()) {
			RecordChannel recChannel = channelIter.next();
			String name = recChannel.getName();
			if(log.isDebugEnabled()) {
				log.debug("Current channel name: " + name);
			}
			
			// Only the first record's first field is read. If it is not opaque, sharedData stays
			// null and the reducer is initialised without shared data.
			if(name.equals("redSharedDataChannel")) {
				RecordIterator recIter = recChannel.getRecordIterator();
				Record rec = recIter.next();
				DataVal val = rec.getField(0);
				if(DataVal.DataType.OPAQUE == val.getDataType()) {
					ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
					if(log.isDebugEnabled()) {
						log.debug( "[star reducer] Size of shared data:" + byteBuff.array().length + " bytes");
					}
					ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
					sharedData = new DataInputStream(inStream);
				}
			} else {
				// Any other channel counts as mapper output; with several, the last one read wins.
				mapperResultsIter = recChannel.getRecordIterator();
				
				dataModel = recChannel.getDataModel();
				// The variable list is rebuilt from the data model only when field names are
				// case-sensitive. Otherwise it keeps its current value, which starts as null.
				if(dataModel != null && dataModel.getFields().isCaseSensitive()) {
					varList = VarListHelper.createVarList(dataModel, parameters);
				}
			}
		}
		
		ParametersParser paramParser = new ParametersParser();
        // Settings are parsed after the channels are read, and are used only by createReducer.
        AssociationAlgorithmSettings settings = paramParser.parse(parameters);
        
        reducer = createReducer(settings);
        // An unrecognised job type yields no reducer, which leaves reducerResult null.
        if(reducer != null){
            reducer.initReducer(parameters, varList, sharedData);

            reducer.mergeMapperResults(mapperResultsIter);
            
            reducerResult = reducer.getReduceResults();
        }
		log.debug("[star reducer] setInputData() Exit");
	}

	/**
	 * Timing is measured and logged only when debug logging is enabled.
	 */
	public void release() {
		if(log.isDebugEnabled()) {
			log.debug("[star reducer] reducer task finished");
			endTime = System.currentTimeMillis();
			long executionTime = endTime - startTime;
			log.debug("[star reducer] execution time: " + executionTime + " ms");
		}
	}
	
	/**
	 * Maps each of five job types to its reducer, and only the FP-growth reducer receives the
	 * parsed settings. Any other job type returns null.
	 */
	private Reducer createReducer(AssociationAlgorithmSettings settings) {
		Reducer result = null;
		// get job type
		MapReduceJob jobType = Utils.getJobType(parameters);
		if ( jobType == MapReduceJob.GSAR_MODELBUILDING ) {
		    result = new ARReducer();
        } else if(jobType == MapReduceJob.FP_COUNTING) {
            result = new FPCountingReducer();       
        } else if(jobType == MapReduceJob.FP_GROWTHING) {
            result = new FPGrowthReducer(settings);    
        } else if(jobType == MapReduceJob.FP_AGGREGATIONG) {
            result = new FPAggregatingReducer();
        } else if ( jobType == MapReduceJob.COLLECT_GEO_INFO ){
            result = new GeoInfoReducer();
        }

		return result;
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}
}
