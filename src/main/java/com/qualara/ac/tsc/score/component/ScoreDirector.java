/*
 * Drives the scoring of time series over two passes of a map/reduce plan. setContainers and
 * setDataModel must run before init, because init reads the parsed model container, the input
 * TSDPOutput and the data model to fill a TSScoreSettings object that getExecutionPlan,
 * postAnalyze and getDataModel all share. The first postAnalyze pass reads the last valid target
 * position from the map results, stores it in the settings and writes a JSON score container. The
 * second pass keeps the record result and marks the run finished. The JSON container is published
 * through getContainerChannel and the output data model through getDataModel.
 */
package com.qualara.ac.tsc.score.component;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.ac.tsc.score.mapreduce.ExecutionPlanFactory;
import com.qualara.ac.tsc.score.output.JSONExporter;
import com.qualara.ac.tsc.score.output.OutDataModelHelper;
import com.qualara.ac.tsc.score.settings.TSScoreParameterParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.score.settings.TSScoreSupportedParameters;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Time Series score engine director component, responsible for:
 *  --parse container
 *  --parameter check and create execution plan
 *  --output
 */
public class ScoreDirector implements 
		IterativeExecutionDirector, DataModelConsumer, ContainerConsumerDirector, DataModelProducer,ContainerProducerDirector {

	private static Logger log = LogManager.getLogger(ScoreDirector.class);
	
	/**
	 * Copy of the parameters given to init, which init extends with the last predictor positions;
	 * it is handed on to the execution plan.
	 */
	private MutableParameters parameters = null;
	private DirectorContext context = null;
	private DataModel dataModel= null;
	private boolean done = false;
	/**
	 * Variables of the input data model, built in init; the values field must use a ListEncoder.
	 */
	private VarList inputDataVarList;
	/**
	 * Variables of the built model's data model, set in setContainers when the model container is
	 * found.
	 */
	private VarList builtModelVarList = null;
	private ContainerChannel inputContainer;
	/**
	 * Parser for the container that holds TSDPOutput.json together with other entries; set in
	 * setContainers and required by init.
	 */
	private ContainerParser conParser = null;
	/**
	 * Time series metadata read from the container whose only entry is TSDPOutput.json.
	 */
	private TSDPOutput inputTsdpOutput = null;
	private TSScoreSettings settings = null;
	/**
	 * Set to Failed when postAnalyze finds no usable result, and to Finished when the second pass
	 * succeeds.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	
	/* output */
	private DataModel outputDM = null;
	/**
	 * Holds -1 until the first postAnalyze pass, and any other value sends the next pass to the
	 * output branch. digestGetTargetTimeResult never returns below 0, so -1 remains only when no
	 * usable channel was found.
	 */
	private int lastValidPointPosOfTarget = -1;
	/**
	 * Receives the JSON score container once the first pass has written it; getContainerChannel
	 * returns null while the list is empty.
	 */
	private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();
	/**
	 * Last time index of the predictors across all series, taken from getLastIndexFromTimes.
	 */
	private int lastPredictorIndex = -1;

	@Override
	public DirectorDescriptor getDescriptor() {
		log.debug("getDescriptor()");
		DirectorDescriptor descriptor = new ACDirectorDescriptor(
				"tsc", 
				"score", 
				"score director component of time series engine", 
				TSScoreSupportedParameters.getSupportedParameters());
		return descriptor;
	}

	/**
	 * Creating mutable parameters from given parameters, 
	 * the context is used for sending message to SPSS.
	 * they will be used later.
	 */
	@Override
	public void init(Parameters parameters, DirectorContext context) {
		log.debug("init()");
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		settings = new TSScoreSettings();
		//perform model and predictor check
		int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(), inputTsdpOutput);
		settings.setTsIndex(index);
		int startIndex = ScoreUtils.getStartPointRelativeIndex(conParser.getTsdpOutput(), inputTsdpOutput);
		settings.setStartPointRelativeIndex(startIndex);
		// Uses the parameters argument rather than the mutable copy, as does createSetting below.
		inputDataVarList = VarListHelper.createVarList(dataModel, parameters);
		lastPredictorIndex = ScoreUtils.getLastIndexFromTimes(inputTsdpOutput);
		// Stores the predictor end position as a parameter so it travels with the parameters
		// handed to the execution plan.
		this.parameters.setParameter(
				Parameter.makeIntParam("lastPointPositionOfPredictor", lastPredictorIndex));
		settings.setInputSplits(inputTsdpOutput.getSplits());
		// The settings built so far are passed in, and the returned object replaces them for every
		// later step.
		settings = TSScoreParameterParser.createSetting(parameters, 
				this.context.getMessageService(), builtModelVarList, 
				conParser, settings);
		// Fitting from the start time is marked valid when both sources begin at the same time or
		// the start-point relative index is positive.
		if (ScoreUtils.isSameBeginTime(conParser.getTsdpOutput(), inputTsdpOutput)
				|| settings.getStartPointRelativeIndex() > 0) {
			//data must be valid
			settings.setDataValid4FitFromStartTime(true);
		}
		// The cast requires the values field to be list-encoded; its element count becomes the
		// number of time points.
		ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(
				settings.getValuesFieldIndex()).getEncoder();
		settings.setNumOfTimePoints(encoder.getElementCount());
		settings.setDataEncoded(inputTsdpOutput.getEncodeFlag());
		// Example: 12 time points, start index 0 and series index 8 give 8 < 11, so futures are
		// flagged; with series index 11 they are not.
		if(index<(settings.getNumOfTimePoints()-startIndex-1)) {
			//has extra data in current time window, need summarize target
			settings.setHasfutures(true);
		}
		// With splits, one struct per split pairs the split name with that split's own last
		// predictor position, and all of them go under one list parameter.
		if(settings.hasSplits()) {
			List<ParamValue> lastPredictorIndexes = new ArrayList<>();
			Set<String> splits = settings.getSplits();
			for(String split : splits) {
				int lpi = ScoreUtils.getLastIndexFromTimes(split,inputTsdpOutput);
				lastPredictorIndexes.add(new ExpectStructParam(new Parameter[]{
						new ExpectParam("split", new ExpectStringParam(split)),
						new ExpectParam("lastPointPositionOfPredictor", new ExpectIntParam(lpi))
				}));
			}
			this.parameters.setParameter(new Parameter("lastPointPositionOfPredictorSplit", 
					new ExpectListParam(lastPredictorIndexes)));
		}
		TSScoreParameterParser.setAllIndexs4Splits(conParser, inputTsdpOutput, inputDataVarList, settings);
		// A model container flagged as not for scoring only raises a warning; init still
		// completes.
		if(conParser.isNot_score()) {
			settings.sendWarningMessage(Messages.NOT_SCORE);
		}
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		log.debug("getExecutionPlan()");
		// Needs init to have run, since settings and inputDataVarList are built there.
		return ExecutionPlanFactory.createExecutionPlan(parameters, settings, 
				inputDataVarList, conParser, inputContainer);
	}

	/**
	 * two step,
	 * 1.find the last valid point of the target and export json
	 * 2.return the output records
	 */
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		log.debug("postAnalyze() start");
		// First pass: lastValidPointPosOfTarget still holds its -1 sentinel.
		if(lastValidPointPosOfTarget==-1){
			for (DirectorExecutionResults.Result result : previousResults) {
				if (result.getType() != DirectorExecutionResults.Result.ResultType.DATA) {
					continue;
				}
				RecordChannel channel = result.asRecordChannel();
				String name = channel.getName();
				if(name.equals("statusRecordChannel") 
						|| name.equals("messagesRecordChannel")) {
					continue;
				}
				// Status and messages channels are skipped, so the first other DATA channel in
				// iteration order is taken as the target-time result.
				lastValidPointPosOfTarget = digestGetTargetTimeResult(channel.getRecordIterator());
				log.debug("last valid point index: " + lastValidPointPosOfTarget);
				break;
			}
			// Still -1 only when there was no DATA result, or every DATA result was a status or
			// messages channel.
			if(lastValidPointPosOfTarget==-1) {
				//no data
				state = ACConstants.State.Failed;
				throw new ACException("no map/reduce result", ACMessages.RECORD_CHANNEL_ERROR);
			}
			// Must come before createOutputContainer, which exports the time at
			// settings.getLastTargetValidPos().
			settings.setLastTargetValidPos(lastValidPointPosOfTarget);
			createOutputContainer();
			// The results are returned unchanged and done stays false, so the records are
			// delivered in the second pass.
			return previousResults;
		} else {
			DirectorExecutionResults.Result outputRecords = null;
			// The loop does not stop at a match, so when several non-status DATA channels exist
			// the last one is kept.
			for (DirectorExecutionResults.Result result : previousResults) {
				if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
					RecordChannel channel = result.asRecordChannel();
					String name = channel.getName();
					if(name.equals("statusRecordChannel") 
							|| name.equals("messagesRecordChannel")) {
						continue;
					} else {
						outputRecords = result;
					}
				}
			}
			if(outputRecords!=null) {
				state = ACConstants.State.Finished;
				// Only the chosen record result is passed on; the status and message results are
				// dropped.
				previousResults = new DirectorExecutionResults(outputRecords);
				log.debug("postAnalyze() end");
				done = true;
				return previousResults;
			}
		}

		// failing to fing the right result
		state = ACConstants.State.Failed;
		// Reached only in the second pass, when no DATA result other than status or messages
		// exists.
		throw new ACException("no map/reduce result", ACMessages.RECORD_CHANNEL_ERROR);
	}
	
	public DataModel getDataModel() {
		// Built on the first call and cached in outputDM; it needs the settings and both variable
		// lists, so it must follow init.
		if(outputDM==null) {
			VarList outputVarList = ScoreUtils.createOutputVarList(settings, 
					builtModelVarList, inputDataVarList,true);
			OutDataModelHelper outDMHelper = new OutDataModelHelper();
			outDMHelper.buildOutputDataModel(settings.getValueField(),
					settings.isDataEncoded(), outputVarList);
			outputDM = outDMHelper.getOutputDataModel();
		}
		return outputDM;
	}

	@Override
	public void setContainers(ContainerChannel containerChannel) {
		inputContainer = containerChannel;
		// Each container is opened so its entries can be checked. One holding only TSDPOutput.json
		// supplies the input metadata, one holding it with other entries is the built model, and
		// any other is closed and ignored.
		ContainerIterator it = containerChannel.getContainerIterator();
		while(it.hasNext()) {
			ReadableContainer readCont = it.next();
			readCont.open();
			log.debug("Readable container name: " + readCont.getName());
			if(readCont.getEntry("TSDPOutput.json") != null) {
				if(readCont.getEntriesSet().size()<=1) {
					InputStream is = readCont.getEntry("TSDPOutput.json").getData();
					// A missing data stream for the single entry rejects the whole input.
					if(is!=null) {
						inputTsdpOutput = new TSDPOutput(is, true, true);
						IOUtils.close(readCont);
					}
					else {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}
				} else {
					IOUtils.close(readCont);
					conParser = new ContainerParser(readCont);
					builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
				}
			} else {
				IOUtils.close(readCont);
			}
		}
	
		// Both kinds of container are required; if several of one kind appear, the last one seen
		// wins.
		if(conParser == null || conParser.getTsdpOutput() == null || inputTsdpOutput==null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		} else {
			// The model and the new data must use the same time interval, otherwise the data is
			// rejected.
			if(!conParser.getTsdpOutput().getDateTimeConvertor()
				.getConvertorSettings().getTimeInterval().equals(
					inputTsdpOutput.getDateTimeConvertor().getConvertorSettings().getTimeInterval())) {
				throw new ACException(Messages.INVALID_DATA);
			}
		}
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}
	

	@Override
	public boolean finished() {
		return done;
	}

	public int getNumIterationsHint() {
		// Matches the two postAnalyze passes.
		return 2;
	}
	
	@Override
	public ContainerChannel getContainerChannel() {
		// Null until the first postAnalyze pass has written the JSON container.
		if(outputContainer.size() == 0) {
			return null;
		}
		ContainerChannel tsContainerChannel = new ContainerChannel(){

			@Override
			public ContainerIterator getContainerIterator() {
				// Each call creates a fresh iterator over the shared outputContainer list, so the
				// channel can be read more than once.
				ContainerIterator contIter = new ContainerIterator() {
					private Iterator<ReadableContainer> iter = outputContainer.iterator();
					private int contIterCount = 0;
					@Override
					public boolean hasNext() {
						return iter.hasNext();
					}

					@Override
					public ReadableContainer next() {
						contIterCount += 1;
						return iter.next();
					}
					
					public float getProgress() {
						// Progress steps with the number of containers taken: 0 before any, 0.10
						// after one, and 1.0 after two or more.
						switch(contIterCount) {
						case 0:
							return 0.0f;
						case 1:
							return 0.10f;
						default:
							return 1.0f;
						}
					}
				};
				return contIter;
			}

			@Override
			public String getName() {
				return "TSC_ES_OutputContainerChannel";
			}};
		return tsContainerChannel;
	}
	
	/**
	 * get the last point index of target
	 * @param iterator
	 * @return lastPoint, the point after the time series index (at least 0) if nothing is found.
	 */
	private int digestGetTargetTimeResult(RecordIterator iterator) {
		// Each record is read as TimeSeriesData whose first array value is taken as a time index;
		// both the overall maximum and a per-split maximum are tracked.
		int lastPoint = -1;
		Map<String,Integer> lastPointMap = new HashMap<>();
		RecordIterator newIterator = iterator;

		while (newIterator.hasNext()) {
			Record record = newIterator.next();
			TimeSeriesData tsData = ACSerializationUtils.readObject(TimeSeriesData.class, record);
			// The value is compared before it is truncated to int.
			if(tsData.toArray()[0] > lastPoint) {
				lastPoint = (int) tsData.toArray()[0];
			}
			// Records whose field has no split count only toward the overall maximum.
			String split = settings.getSplit(tsData.getFieldID());
			if(split!=null) {
				if(lastPointMap.containsKey(split)) {
					if(tsData.toArray()[0] > (int)lastPointMap.get(split)) {
						lastPointMap.put(split, (int) tsData.toArray()[0]);
					}
				} else {
					lastPointMap.put(split, (int) tsData.toArray()[0]);
				}
			}
			log.debug("last valid point index: " + lastPoint);
		}
		// Example: with no records and series index -3, the result is -2, which is clamped to 0.
		// With a largest record index of 7, series index 9 and no fit required, 7 is raised to 10.
		if(lastPoint == -1) {
			//nothing is found
			lastPoint = settings.getTsIndex() +1;
			if(lastPoint<0){
				lastPoint=0;
			}
		} else {
			//found something
			if(lastPoint<=settings.getTsIndex() && !settings.isFitRequired()) {
				lastPoint= settings.getTsIndex() +1;
			}
		}

		/* process for splits*/
		for(String split: settings.getSplits()){
			int lp = -1;
			if(lastPointMap.containsKey(split)) {
				lp = lastPointMap.get(split);	
			}
			if(lp == -1) {
				//nothing is found
				lp = settings.getTsIndex(split) +1;
				if(lp<0){
					lp=0;
				}
			} else {
				//found something
				if(lp<=settings.getTsIndex(split) && !settings.isFitRequired()) {
					lp = settings.getTsIndex(split) +1;
				}
			}
			lastPointMap.put(split, lp);
		}
		// The map is stored only when it has entries, so with no splits the settings keep their
		// previous map.
		if(!lastPointMap.isEmpty()){
			settings.setLastTargetValidPosMap(lastPointMap);
		}
		return lastPoint;
	}

	private void createOutputContainer() {
		// Writes the score JSON into a new container named ScoreOutput. The exporter is given the
		// time that matches the last valid target index, so that index must already be set in the
		// settings.
		MetaData metaData = ContainerUtils.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		WritableContainer writableContainer = 
				context.getContainerService().buildContainer("ScoreOutput", metaData);  
		writableContainer.open();
		JSONExporter exporter = new JSONExporter(ScoreUtils.getTimefromIndex(
				inputTsdpOutput, settings.getLastTargetValidPos()));
		
		exporter.exportJson(writableContainer, settings, inputTsdpOutput);
		// The container is closed after writing, then added in readable form for
		// getContainerChannel.
		IOUtils.close(writableContainer);
		outputContainer.add(writableContainer.asReadableContainer());
	}
	
	private void digestMessages(RecordIterator iterator) {
		ACLocMessages messages = null;
		RecordIterator newIterator = iterator;
		while (newIterator.hasNext()) {
			Record record = newIterator.next();
			ACLocMessages mapResult = ACSerializationUtils.readObject(ACLocMessages.class, record);
			
			if(messages == null) {
				messages = mapResult;
			} else {
				messages.merge(mapResult);
			}
		}
		//send message 
		if(messages!=null) {
			messages.sendWarningMessages(settings.getMessageService());
		}
	}
	
	private void digestCodes(RecordIterator iterator) {
		ACCodes codes = null;
		RecordIterator newIterator = iterator;
		while (newIterator.hasNext()) {
			Record record = newIterator.next();
			ACCodes mapResult = ACSerializationUtils.readObject(ACCodes.class, record);
			
			if(codes == null) {
				codes = mapResult;
			} else {
				codes.merge(mapResult);
			}
		}
		if(codes!=null) {
			Set<FieldID> success = new HashSet<>();
			Set<FieldID> fail = new HashSet<>();
			Set<ACCodes.ACCode> allCodes = codes.getAll();
			for(ACCodes.ACCode code:allCodes) {
				if (code.getCode() == 0) {
					Object[] params = code.getParams();
					for(Object param:params) {
						success.add(new FieldID((String)param));
					}
				} else if (code.getCode() == 1) {
					Object[] params = code.getParams();
					for(Object param:params) {
						fail.add(new FieldID((String)param));
					}
				}
			}
			if(success.isEmpty()) {
				throw new ACException(Messages.NO_TARGET_SCORED);
			}
			Set<FieldID> all = new HashSet<>(settings.getTargetList());
			all.removeAll(success);
			all.removeAll(fail);
			if(!all.isEmpty()) {
				for(FieldID fid:all) {
					settings.sendWarningMessage(Messages.SERIES_NOT_FIND_IN_DATA, fid);
				}
			}
		}
	}
}
