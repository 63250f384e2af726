/*
 * Runs the SA analysis as an iterative director that normally takes two passes. setDataModel and
 * setContainers must come before init. setContainers reads the metadata-only container and parses
 * the data container. init builds the input var list and SASettings from them. getExecutionPlan
 * returns a search plan while the last valid target position is -1. Otherwise it returns a
 * data-parallel or task-parallel plan, with that position added to the parameters. postAnalyze
 * first reads the search result, sets the forecast span and writes the SAOutput container. On the
 * next call it keeps only the main output channel and marks the director finished.
 */
package com.qualara.ac.tsc.analysis.sa;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.analysis.mapreduce.SADataPlan;
import com.qualara.ac.tsc.analysis.mapreduce.SATaskPlan;
import com.qualara.ac.tsc.analysis.mapreduce.SearchLastValidTimePlan;
import com.qualara.ac.tsc.analysis.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.analysis.parameter.ParameterParser;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.analysis.parameter.SASupportedParameters;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.ac.tsc.score.output.JSONExporter;
import com.qualara.ac.tsc.score.output.OutDataModelHelper;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SADirector implements IterativeExecutionDirector,
		DataModelConsumer, ContainerConsumerDirector, DataModelProducer, ContainerProducerDirector {

	private static Logger log = LogManager.getLogger(SADirector.class);
	private MutableParameters parameters = null;
	private DirectorContext context = null;
	private DataModel dataModel = null;
	/**
	 * Set only by the second branch of postAnalyze; finished returns it.
	 */
	private boolean done = false;
	
	private VarList inputDataVarList;
	private VarList builtModelVarList = null;
	private ContainerChannel inputContainer;
	
	private ContainerParser conParser = null;
	private TSDPOutput inputTsdpOutput = null;
	private SASettings settings = null;
	
	private DataModel outputDM = null;
	/**
	 * Stays -1 until postAnalyze reads a search result, and that value decides which branch
	 * postAnalyze takes.
	 */
	private int lastValidPointPosOfTarget = -1;
	
	/**
	 * Filled by createOutputContainer; while it is empty, getContainerChannel returns null.
	 */
	private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();

	@Override
	public DirectorDescriptor getDescriptor() {
		log.debug("getDescriptor()");
		return new ACDirectorDescriptor("tsc", "sa",
					"SA director component of time series engine",
					SASupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		log.debug("init()");
		// Wrapped as MutableParameters so that getExecutionPlan can add the last-valid-position
		// parameters later.
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		
		// dataModel comes from setDataModel, so that call has to come before init.
		inputDataVarList = VarListHelper.createVarList(dataModel, parameters);
		settings = new SASettings();

		ACMessageService acMsgSrv = new ACMessageService(
				this.context.getMessageService());

		// inputTsdpOutput, builtModelVarList and conParser are set by setContainers, so it must
		// run before init.
		ParameterParser.parseSASettings(settings, this.parameters,
				inputTsdpOutput, builtModelVarList, inputDataVarList, conParser,
				acMsgSrv);
		
		// The values field is expected to be list-encoded; its element count is the number of time
		// points.
		ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(
				settings.getValuesFieldIndex()).getEncoder();
		
		settings.setNumOfTimePoints(encoder.getElementCount());
		int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(),
				inputTsdpOutput);
		settings.setTsIndex(index);
		// Without splits, the index must lie in 1..elementCount; with 12 points, an index of 0 or
		// 13 throws and 12 is accepted.
		if (!settings.hasSplits() && (index <= 0 || index > encoder.getElementCount()))
			throw new ACException(Messages.INVALID_DATA);

		// Future values exist only when the index is before the last point, e.g. index 10 of 12.
		if (index < settings.getNumOfTimePoints() - 1)
			settings.setHasFutureValues(true);
		
		ParameterParser.setAllIndexs4Splits(conParser, inputTsdpOutput,
				inputDataVarList, settings);
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		ExecutionPlan plan = null;
		// An unknown position (-1) first needs a plan that searches for it.
		if(settings.getLastTargetValidPos() == -1){
			plan = new SearchLastValidTimePlan(this.parameters, settings, inputContainer, settings.getTargetSeries(), 
					inputDataVarList, conParser);
		}else{
			// The parameter name is spelt exactly as the downstream plans expect it.
			parameters.setParameter(Parameter.makeIntParam("lastValidPointPositionOfTaget", settings.getLastTargetValidPos()));
			// With splits, each split gets a struct that pairs its name with its own last valid
			// position; two splits make a list of two structs.
			if(settings.hasSplits()){
				List<ParamValue> lastTargetValidPos = new ArrayList<ParamValue>();
				Set<String> splits = settings.getSplits();
				for(String split : splits){
					lastTargetValidPos.add(new ExpectStructParam(new Parameter[]{new ExpectParam("split", new ExpectStringParam(split)),
							new ExpectParam("lastValidPointPositionOfTaget",
									new ExpectIntParam(settings.getLastTargetValidPos(split)))}));
				}
				parameters.setParameter(new Parameter("lastValidPointPositionOfTagetSplit",new ExpectListParam(lastTargetValidPos)));
			}
			// Only the exact string "DATA_PARALLEL" selects SADataPlan; any other mode gets
			// SATaskPlan.
			if(settings.getParallelMode().equals("DATA_PARALLEL"))
				plan = new SADataPlan(this.parameters, settings,
							inputContainer, settings.getTargetSeries(), inputDataVarList, conParser);
			else
				plan = new SATaskPlan(this.parameters, settings,
						settings.getTargetSeries(), inputContainer);
	    }
		return plan;
	}

	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults previousResults) {
		log.debug("postAnalyze() start");
		  
		// Still -1 means these results are treated as search output, and only the first DATA
		// result is read.
		if (lastValidPointPosOfTarget == -1) {
		      
			for (DirectorExecutionResults.Result result : previousResults) {
				if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA){
					RecordChannel channel = result.asRecordChannel();
					channel.getName();
					
					lastValidPointPosOfTarget = digestGetTargetTimeResult(channel.getRecordIterator());
					break;
				}
			}
			
			settings.setLastTargetValidPos(lastValidPointPosOfTarget);
			// Furthest index 20 and last valid position 15 give a span of 20 - 15 + 1 = 6 points
			// to forecast.
			int forecastSpan = settings.getFurthestTimePointIndex() - settings.getLastTargetValidPos() + 1;
			settings.setForecastSpan(forecastSpan);
			// The output container is created only here, after the last valid position is known,
			// because the exporter needs its time.
			createOutputContainer();
		}else{
			DirectorExecutionResults.Result outputRecords = null;
			
			for(DirectorExecutionResults.Result result : previousResults){
				if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA){
					RecordChannel channel = result.asRecordChannel();
					String name = channel.getName();
					// Status and message channels are skipped, and the last remaining DATA result
					// becomes the output.
					if(name.equals("statusRecordChannel") || name.equals("messagesRecordChannel")){
						continue;
					}else
						outputRecords = result;
				}
			}
	      
			// Throws if the plan produced only status or message channels.
			if (outputRecords == null) {
				throw new ACException("no map/reduce result", ACMessages.RECORD_CHANNEL_ERROR);
			}
	      
			// Only the main output channel is passed on to the caller.
			previousResults = new DirectorExecutionResults(new DirectorExecutionResults.Result[]{outputRecords});
			done = true;
		}
	    
		log.debug( "postAnalyze() end");
		return previousResults;
	}

	@Override
	public void setContainers(ContainerChannel containerChannel) {
		inputContainer = containerChannel;
		// Same container sorting as in the map component; the last container that has data entries
		// sets conParser and builtModelVarList.
		ContainerIterator it = containerChannel.getContainerIterator();
		while(it.hasNext()){
			ReadableContainer readCont = it.next();
			readCont.open();
			log.debug("Readable container name: " + readCont.getName());
			if(readCont.getEntry("TSDPOutput.json") != null){
				//There is no data entry
				if(readCont.getEntriesSet().size() <= 1){
					InputStream is = readCont.getEntry("TSDPOutput.json").getData();
					if(is != null){
						inputTsdpOutput = new TSDPOutput(is, true, true);
						IOUtils.close(readCont);
					}else
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					
				}else{//There is also data entry
					IOUtils.close(readCont);
					conParser = new ContainerParser(readCont);
					builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
				}
			}else
				IOUtils.close(readCont);
		}
		// Both a metadata-only container and a data container with its own TSDPOutput are
		// required.
		if (conParser.getTsdpOutput() == null || this.inputTsdpOutput == null)
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public boolean finished() {
		return done;
	}

	@Override
	public int getNumIterationsHint() { return 2; }

	@Override
	public DataModel getDataModel() {
		// Built once and cached; it needs settings and both var lists, so init must have run.
		if (outputDM == null){
			VarList outputVarList = OutRecordChannelFactory.createSAOutputVarList(settings,
					builtModelVarList, inputDataVarList);

			OutDataModelHelper outDMHelper = new OutDataModelHelper();
			
			outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), outputVarList);

			outputDM = outDMHelper.getOutputDataModel();
		}
		return outputDM;
	}
	
	/**
	 * Reads each record as TimeSeriesData and treats its first element as a time point position.
	 * It tracks the overall maximum and a maximum per split, and fills any gaps from the settings'
	 * indexes.
	 */
	private int digestGetTargetTimeResult(RecordIterator iterator){
		int lastPoint = -1;
		Map<String, Integer> lastPointMap = new HashMap<String, Integer>();
		RecordIterator newIterator = iterator;
		while(newIterator.hasNext()){
			Record record = newIterator.next();
			TimeSeriesData tsData = ACSerializationUtils.readObject(TimeSeriesData.class, record);
			// lastPoint starts at -1, so positions 5, 9, 7 leave 9.
			if(tsData.toArray()[0] > lastPoint)
				lastPoint = (int)tsData.toArray()[0];
			
			// A record whose field maps to no split affects only the overall maximum.
			String split = settings.getSplit(tsData.getFieldID());
			if(split == null)
				continue;
			if(lastPointMap.containsKey(split)){
				if(tsData.toArray()[0] > lastPointMap.get(split))
					lastPointMap.put(split, (int)tsData.toArray()[0]);
			}else
				lastPointMap.put(split, (int)tsData.toArray()[0]);
			
		}
		
		// If no record gave a position above -1, the series index from init is used instead.
		if(lastPoint == -1)
			lastPoint = settings.getTsIndex();
		
		// Every configured split gets an entry; a split seen at 4 keeps 4, and one never seen
		// falls back to getTsIndex(split).
		Iterator<String> iter = settings.getSplits().iterator();
		while(iter.hasNext()){
			String split = iter.next();
			int lp = -1;
			if(lastPointMap.containsKey(split))
				lp = lastPointMap.get(split);
			if(lp == -1)
				lp = settings.getTsIndex(split);
			lastPointMap.put(split, lp);
		}
		
		// The map is stored only when it has entries, so settings keep their previous map when
		// there are no splits and no record maps to one.
		if(!lastPointMap.isEmpty()){
			settings.setLastTargetValidPosMap(lastPointMap);
		}
		
		return lastPoint;
	}
	
	private void createOutputContainer(){
		// A binary data container named SAOutput is built through the director's container
		// service.
		MetaData metaData = ContainerUtils.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		WritableContainer writableContainer = context.getContainerService()
				.buildContainer("SAOutput", metaData);
		writableContainer.open();
		// The index of the last valid position is turned into a time using the input metadata, and
		// the exporter writes the JSON with that time.
		JSONExporter exporter = new JSONExporter(
				ScoreUtils.getTimefromIndex(inputTsdpOutput,
						settings.getLastTargetValidPos()));
		exporter.exportJson(writableContainer, settings, inputTsdpOutput);
		IOUtils.close(writableContainer);
		// The readable view is kept so that getContainerChannel can hand it out.
		outputContainer.add(writableContainer.asReadableContainer());
	}

	@Override
	public ContainerChannel getContainerChannel() {
		if(outputContainer.size() == 0)
			return null;
		return new ContainerChannel(){

			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator(){
					//current iterator pointed to outputContainer
					private Iterator<ReadableContainer> iter = outputContainer.iterator();
					private int contIterCount = 0;
					
					@Override
					public boolean hasNext() {
						return iter.hasNext();
					}

					@Override
					public ReadableContainer next() {
						contIterCount++;
						return iter.next();
					}
					
					@Override
					public float getProgress() {
						// Progress is 0 before any next call, 0.1 after the first, and 1.0 after
						// two or more.
						switch(contIterCount){
						case 0:
							return 0.0f;
						case 1:
							return 0.1f;
						default:
							return 1.0f;
						}
					}
					
				};
			}

			@Override
			public String getName() {
				return "SA_OutputContainerChannel";
			}
			
		};
		
	}

}
