/*
 * Runs field-pair selection in-process on one input record channel. It parses the selection
 * settings and, when selection is enabled, runs one map-reduce job per batch of bivariate pairs,
 * folding each job's scores into a shared top-N keeper. It then writes the customer, selected and
 * excluded pairs as JSON into an output container. Control runs setInputData → launch →
 * prepareRecordChannel → execute → runSelectionStrategy/runMapReduceJob → writeContainer, all
 * synchronously in one call. The state field moves from Loaded to Initialized and then to Finished
 * or Failed, and getContainerChannel exposes the output only once Finished is reached.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.MapReduceFactory;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.mapred.DEMapReduceFactory;
import com.qualara.ac.descriptives.settings.SelectionStrategySettings;
import com.qualara.ac.descriptives.settings.SelectionStrategySupportedParams;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Component interface for Descriptives selection strategy
 */
public class SelectionStrategyComponent implements AnalyticComponent, ContainerProducer {
	private static final Logger log = LogManager.getLogger(SelectionStrategyComponent.class);
	/**
	 * Filled only by writeContainer after a successful write and handed out by
	 * getContainerChannel.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	/**
	 * Parameters
	 */
	protected MutableParameters parameters = null;
	
	/**
	 * Execution context
	 */
	protected ComponentContext context = null;
	
	/**
	 * Data model
	 */
	protected DataModel dataModel = null;
	
	/**
	 * Record channel
	 */
	protected RecordChannel recordChannel = null;
	
	/**
	 * VarList
	 */
	protected VarList varList = null;
	
	/**
	 * CancelInfo for interrupting execution 
	 */
	protected CancelInfo cancelInfo = new CancelInfo();
	
	/**
	 * State of Component
	 */
	protected ACConstants.State state = ACConstants.State.Loaded;
	
	/**
	 * Helper class for keep top N field pair with good score.
	 */
	protected TopNKeeper<Tuple2<Double, Tuple2<String, String>>> topNPairKeeper;

	/**
	 * Returns null until launch has completed execute; after a failure the state is Failed, so
	 * this keeps returning null.
	 */
	@Override
	public ContainerChannel getContainerChannel() {
		if (state == ACConstants.State.Finished) {
            return DEUtility.createContainerChannel(outputContainers, "outputContainerChannel");
        }
		
        return null;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("descriptives", "selectionStrategy_","field pair selection component of descriptives engine",
				SelectionStrategySupportedParams.getSupportedParameters());
	}
	
	/**
	 * Execute descriptives component
	 */
	protected void execute() {
		// Settings are parsed from the mutable parameters and the varList built in
		// prepareRecordChannel, so execute must not run before that method succeeds.
		SelectionStrategySettings ssSettings = new SelectionStrategySettings();
		ssSettings.parseParameters(parameters, varList);
		List<Tuple2<String, String>> selectPairList = null;
		List<Tuple2<String, String>> unselectPairList = null;
		List<Tuple2<String, String>> customerPairList = ssSettings.getCustomerFieldPairList();
		
		if(ssSettings.isRunSelectionStrategy()){
			// Pairs kept by score exclude the enforced ones; e.g. a threshold of 20 with 5
			// enforced pairs keeps at most 15 scored pairs across all jobs.
			int topN = ssSettings.getSelectionStrategyThreshold() - ssSettings.getNumOfEnforcedPairs(); 
			topNPairKeeper = DEUtility.createTopNKeeper(topN);
			int totalNumJobs = ssSettings.getNumOfMRJobs();
			
			// Each job scores only its own slice of bivariate pairs and rereads the record
			// channel, while the one keeper collects the best pairs over every job.
			for(int curJob =0; curJob <totalNumJobs; curJob++){
				List<Tuple2<Integer, Integer>> curJobBivPair = ssSettings.getBivPairsForJob(curJob);
				SelectionStrategyRedResult redResult = 
						runSelectionStrategy(parameters, new SelectionStrategySharedData(curJobBivPair, varList));

			    DEUtility.updateTopNKeeper(topNPairKeeper, redResult);
			}
			
			selectPairList = new ArrayList<Tuple2<String, String>>();
			// Input-by-target pairs go first in the selected list, ahead of the kept top-N pairs,
			// in the order getAll returns them.
			selectPairList.addAll(ssSettings.getInputByTargetFieldPairList());
			
			for(Tuple2<Double, Tuple2<String, String>> tup2:topNPairKeeper.getAll()){
				selectPairList.add(tup2.second);
			}
		}else{
			log.debug("No need to call selection strategy");
			// Without selection, the selected pairs come straight from the settings and no
			// map-reduce job runs.
			selectPairList = ssSettings.getFieldPairListWithoutRunSS();
		}
		
		// unselectPairList stays null unless appending is enabled, and writeJsonObject then leaves
		// the excludedFieldPairs key out.
		if(ssSettings.isAppendSSExcludedPairs()){
			unselectPairList = ssSettings.getExcludedFieldPairList(selectPairList);
		}
		
		writeContainer(customerPairList, selectPairList, unselectPairList);
	}
	
	/**
	 * call map-reduce job to run selection strategy algorithm
	 * @param curParameters
	 * @param sharedData
	 * @return
	 */
	private SelectionStrategyRedResult runSelectionStrategy(Parameters curParameters, ACSerializable sharedData){
		// The job type picks the mapper, reducer and finalizer in DEMapReduceFactory; the cast
		// assumes that job yields a SelectionStrategyRedResult.
		final String jobType = "multiKeySelStrategy";
		SelectionStrategyRedResult result = (SelectionStrategyRedResult)runMapReduceJob(jobType,
				curParameters, varList, sharedData);
		return result;
	}
	
	/**
	 * Run one job of selection strategy with map-reduce process.
	 * @param jobType
	 * @param jobVarList
	 * @param sharedData
	 * @return
	 */
	private ACSerializable runMapReduceJob(String jobType, Parameters params, VarList jobVarList, 
			ACSerializable sharedData){
		ACSerializable result = null;
		// Pipeline is mapper, then reducer, then optional finalizer. Each stage gets its own
		// prepareSharedData of the same shared data, and each stage's keyed results are wrapped as
		// a record channel for the next stage.
		MapReduceFactory factory = new DEMapReduceFactory();
		Mapper dsMapper = factory.createMapper(jobType);
		dsMapper.initMapper(params, jobVarList, DEUtility.prepareSharedData(sharedData));
		
		// The mapper consumes every record of the single input channel through a fresh iterator.
		dsMapper.processRecords(recordChannel.getRecordIterator());
		
		Map<String, ACSerializable> mapResult = dsMapper.getMapperResults();
		CustomRecordChannel customChannel = DEUtility.generateZipCustomRecordChannel("mapResultsChannel", mapResult);
		
		Reducer dsReducer = factory.createReducer(jobType);
		dsReducer.initReducer(params, jobVarList, DEUtility.prepareSharedData(sharedData));
		dsReducer.mergeMapperResults(customChannel.getRecordIterator());
		
		Map<String, ACSerializable> redResult = dsReducer.getReduceResults();
		// The reducer output is rewrapped so a finalizer can read it as records; it is unused when
		// the factory returns no finalizer.
		customChannel = DEUtility.generateZipCustomRecordChannel("mapResultsChannel", redResult);
		
		Finalizer finalizer = factory.createFinalizer(jobType);
		// With no finalizer for this job type, the result is taken from the reducer's keyed map by
		// DEUtility.getKeyedResult.
		if(finalizer == null){
			result = DEUtility.getKeyedResult(redResult);
		}else{
			finalizer.initFinalizer(params, jobVarList, DEUtility.prepareSharedData(sharedData));
			finalizer.mergeReducerResults(customChannel.getRecordIterator());
			result = finalizer.getFinalizerResult();
		}

		return result;
	}
	
	/**
	 * write final selection strategy result to temp container
	 * @param customerPairList
	 * @param selectPairList
	 * @param unselectPairList
	 */
	private void writeContainer(List<Tuple2<String, String>> customerPairList, 
			List<Tuple2<String, String>> selectPairList, List<Tuple2<String, String>> unselectPairList){

    	MetaData meta = new MetaData(new com.qualara.utilities.functional.Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
		WritableContainer writableContainer = context.getContainerService()
				.buildContainer("FIELD_PAIR", meta);
        
		// The container must be open before createEntry adds the FIELD_PAIR.txt entry.
		writableContainer.open();
        OutputStream os = writableContainer.createEntry(new ContainerEntry("FIELD_PAIR.txt", meta));
        try {
        	// Flushing before closing pushes the buffered JSON into the entry before the container
        	// closes; any failure here, including encoding, becomes STATXML_EXPORT_ERROR.
        	Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);
			// Produces
			// {"customerPairs":[{"0":a,"1":b},...],"selectedFieldPairs":[...],"excludedFieldPairs":[...]},
			// with null or empty lists omitted.
			jsonWriter.openObject();
			writeJsonObject(jsonWriter, "customerPairs", customerPairList);
			writeJsonObject(jsonWriter, "selectedFieldPairs", selectPairList);
			writeJsonObject(jsonWriter, "excludedFieldPairs", unselectPairList);
			jsonWriter.closeObject();

			writer.flush();
			writer.close();
			writableContainer.close();
		} catch (Exception e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
		
		// Reached only after a successful write, so a failed export adds no container.
		outputContainers.add(writableContainer.asReadableContainer());
	}
	
	/**
	 * Writes nothing for a null or empty name or list; e.g. the pair (age, income) becomes
	 * {"0":"age","1":"income"} inside the named array.
	 */
	private void writeJsonObject(JsonWriter jsonWriter, String name, List<Tuple2<String, String>> fieldPairs){
		if (name != null && !name.isEmpty() && fieldPairs != null && !fieldPairs.isEmpty()) 
		{
			jsonWriter.field(name);
			jsonWriter.openArray();
			
			for(Tuple2<String, String> pair: fieldPairs){
				jsonWriter.openObject();
				jsonWriter.field("0", pair.first);
				jsonWriter.field("1", pair.second);
				jsonWriter.closeObject();
			}
			
			jsonWriter.closeArray();
		}
	}

	@Override
	public void cancel() {
		cancelInfo.setCancel();
	}

	@Override
	public void init(ComponentContext componentContext, Parameters params) {
		this.context = componentContext;
		// Settings and varList are read from this wrapped copy of the parameters.
		this.parameters = new MutableParameters(params);
	}

	@Override
	public void release() {
		return;
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		//do nothing
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Custom record channels are dropped so only data channels count toward the one-channel
		// rule; the whole computation then runs inside this call.
		Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
		launch(iter);
	}
	
	/**
	 * Prepare variable list and data model
	 * @param iter
	 */
	private void prepareRecordChannel(Traversable<RecordChannel> iter) {
		// Exactly one channel is required: none raises RECORD_CHANNEL_ERROR and more than one
		// raises RECORD_MULTIPLE_CHANNELS_ERROR. The state is set to Initialized before the second
		// check, but launch then marks it Failed.
		if(iter.hasNext())
		{
			recordChannel = iter.next();
			dataModel = recordChannel.getDataModel();
			varList = VarListHelper.createVarList(dataModel, parameters);
			state = ACConstants.State.Initialized;
			if(iter.hasNext()){
				throw new ACException(ACMessages.RECORD_MULTIPLE_CHANNELS_ERROR);
			}
		}else{
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		}
	}

	/**
	 * Start point of component execution
	 * @param iter
	 */
	private void launch(Traversable<RecordChannel> iter) {
		// ACExceptions are rethrown unchanged and any other exception is wrapped as UNKNOWN_ERROR;
		// in both cases the state becomes Failed.
		try {
			prepareRecordChannel(iter);
			
			if (state == ACConstants.State.Initialized) {
				execute();
				state = ACConstants.State.Finished;
			}
		} catch (ACException e) {
			state = ACConstants.State.Failed;

			throw e;
		} catch (Exception e) {
			ACException ace = new ACException(e, ACMessages.UNKNOWN_ERROR);

			state = ACConstants.State.Failed;

			throw ace;
		}
	}

}
