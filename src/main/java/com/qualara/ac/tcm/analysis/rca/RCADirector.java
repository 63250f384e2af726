/*
 * Runs root-cause analysis on time series as a framework director. setContainers parses the model
 * containers, and init resolves the target series, checks that a TCM model exists and picks the
 * first map-reduce job. getExecutionPlan builds the plan for that job, and postAnalyze merges its
 * results. With automatic outlier detection, a first pass finds outlier time points and writes
 * them back into the parameters, so a second pass runs root-cause analysis on them. The final
 * result is written as JSON into a container that getContainerChannel serves. setDataModel and
 * setContainers must run before init, because init reads dataModel, statXML and tsdpOutput without
 * null checks.
 */
package com.qualara.ac.tcm.analysis.rca;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TCMXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.analysis.mapreduce.MapReduceJob;
import com.qualara.ac.tcm.analysis.mapreduce.ODPlan;
import com.qualara.ac.tcm.analysis.mapreduce.ODResult;
import com.qualara.ac.tcm.analysis.mapreduce.ODResults;
import com.qualara.ac.tcm.analysis.mapreduce.RCAPlan;
import com.qualara.ac.tcm.analysis.mapreduce.RCAResult;
import com.qualara.ac.tcm.analysis.parameter.ParameterParser;
import com.qualara.ac.tcm.analysis.parameter.RCASettings;
import com.qualara.ac.tcm.analysis.parameter.SupportedParameter;
import com.qualara.ac.tcm.analysis.parameter.TimeSettings;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.model.ModelManager;
import com.qualara.ac.tcm.score.model.ModelType;
import com.qualara.ac.tcm.score.model.TCMScoreModel;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Acts as an iterative director: the framework keeps asking for plans and calling postAnalyze
 * until finished() returns true. It also consumes a data model and input containers, and produces
 * the output containers.
 */
public class RCADirector implements IterativeExecutionDirector, ContainerProducerDirector, DataModelConsumer, ContainerConsumerDirector {

	private static final Logger log = LogManager.getLogger(RCADirector.class);
	/**
	 * Records the start of each map-reduce job and the end of its computation; finished() dumps it
	 * once the work is done.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();
	
	/**
	 * Reported as the iteration hint; nothing in this class updates it.
	 */
	private int totalMRjobs = 1;
	/**
	 * Goes from Loaded to Initialized in init, or to Failed when postAnalyze gets no results.
	 * postAnalyze only does work in the Initialized state.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private DirectorContext context;
	private MutableParameters parameters;
	private RCASettings settings = new RCASettings();
	
	private DataModel dataModel;
	private VarList varList;
	/**
	 * Set to true only in postAnalyze; finished() returns it to end the iteration.
	 */
	private boolean mrDone = false;
	/**
	 * Stays UNKNOWN until init picks a job; getExecutionPlan returns null while it is UNKNOWN.
	 */
	private MapReduceJob mrJob = MapReduceJob.UNKNOWN;
	
	private StatXMLParser statXML;
	
	private ModelManager modelManager;
	private FieldID targetID;
	private TCMScoreModel scoreModel;
	
	/**
	 * Set by setContainers from the parser; init loads the model from it.
	 */
	ReadableContainer pmmlContainer;
	private ContainerChannel containerChannel;
	
	/**
	 * Column positions in varList of the dimension and metric fields of the scoring data; export
	 * uses them to decode root causes.
	 */
	private int[] dimMetricFieldIndex;
	private int valuesFieldIndex;
	private TargetPredictorGraph graph; 
	private TSDPOutput tsdpOutput;
	
	/**
	 * Filled by export and read lazily by the iterators of the output container channel.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
	/**
	 * These three lists are filled only when the outlier pass finds outliers, and export reads
	 * them only when auto detection is on.
	 */
	private List<Double> observedVals;
	private List<Double> predictedVals;
	private List<Double> probabilities;
	
	@Override
	public boolean finished() {
		// Dumps the log on every call made after mrDone becomes true, not just the first.
		if(mrDone){
			acLog.dumpLogInfo();
		}
		return mrDone;
	}

	public int getNumIterationsHint() {
		return totalMRjobs;
	}

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tcm", "rca", "director component of rca component of TCM engine", 
				SupportedParameter.getRCASupportedParameters());
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		ExecutionPlan result = null;
		
		//pass some setting paramters to mapper/reducer
		parameters.setParameter(Parameter.makeIntParam("maxLag", settings.getLag()));
		
		if (mrJob == MapReduceJob.OUTLIER_DETECTION) {
			// Outlier detection needs the time range type and the target.
			result = new ODPlan(parameters, containerChannel, settings.getTimeSettings().isStdTime(), targetID);
			acLog.startMRJob(mrJob.toString());
		}else if (mrJob == MapReduceJob.ROOT_CAUSE_ANALYSIS) {
			// Root-cause analysis also needs the predictor graph and the oldest generation.
			result = new RCAPlan(parameters, containerChannel, graph, targetID, settings.getOldestGeneration());
			acLog.startMRJob(mrJob.toString());
		}
		
		// Null when no job has been chosen.
		return result;
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		// Wrapped as mutable so the plans and postAnalyze can add parameters for the mapper and
		// reducer.
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		
		// varList describes the incoming data, and buildVarList the data the model was built on.
		// The target ID is resolved against the build list, while field positions are taken from
		// the incoming list.
		varList = VarListHelper.createVarList(dataModel, this.parameters);
		VarList buildVarList = statXML.getVarList();
		
		// Must run before the target is resolved, because that step reads the target series from
		// settings.
		ParameterParser.parseRCASettings(settings, this.parameters, tsdpOutput);
		
		int[] dimMetricFieldValueIndex = Utility.getDimMetricFieldValueIndex(buildVarList,  
				statXML.getDimFields(), statXML.getDimMetricFieldIndex());
		targetID = Utility.getFieldID(buildVarList, settings.getSingleTargetTimeSeries(), 
				statXML.getDimMetricFieldIndex(), dimMetricFieldValueIndex);
		
		dimMetricFieldIndex = Utility.getDimMetricFieldIndex(varList, 
				statXML.getDimFields(), statXML.getMetricField());
		valuesFieldIndex = varList.indexOf(statXML.getValueField());
		// A value field missing from the incoming data is fatal.
		if (valuesFieldIndex == -1) {
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, statXML.getValueField());
		}
		// The value field holds a list per record, and its element count is taken as the number of
		// time points.
		settings.setNumOfTimePoints(Utility.getListVariableElementCount(varList, valuesFieldIndex));
		
		if (log.isDebugEnabled()) {
			log.debug("dimMetricFieldIndex: " + Arrays.toString(dimMetricFieldIndex));
			log.debug("valuesFieldIndex: " + valuesFieldIndex);
		} 
		
		modelManager = new ModelManager(varList, statXML.getVarList(), dimMetricFieldIndex);
		// Loads the models from the PMML container for the target, then fetches the TCM model for
		// that target.
		modelManager.getModel(pmmlContainer, targetID);
		scoreModel = modelManager.getTCMModel(targetID);
		
		// Fails when no model was built for the target or when the model is not of type TCM; the
		// message names the target's dimension and metric values.
		if (scoreModel == null || scoreModel.getModelType() != ModelType.TCM) {
			throw new ACException(Messages.MODEL_NOT_BUILT_ORCA, 
					Utility.getDimMetricFieldValue(buildVarList, targetID, 
							statXML.getDimMetricFieldIndex()));
		}else{
			// The model's max lag overrides any configured lag before validation and before maxLag
			// is passed to the plans.
			settings.setLag(scoreModel.getMaxLag());
			
			// Only automatic outlier detection needs a checked time range.
			if(settings.isAutoOutlierDetection()){
				settings.checkTimeRange();
			}
			
			settings.validate();
			
			// With auto detection the first pass finds outliers; otherwise the user-given outlier
			// points go straight to root-cause analysis.
			if(settings.isAutoOutlierDetection()){
				mrJob = MapReduceJob.OUTLIER_DETECTION;
			}else{
				mrJob = MapReduceJob.ROOT_CAUSE_ANALYSIS;
			}
			
			state = ACConstants.State.Initialized;
		}
	}

	/**
	 * Processes the first result only, and only in the Initialized state. After an outlier pass
	 * that finds outliers, mrDone stays false and mrJob becomes ROOT_CAUSE_ANALYSIS, so the
	 * framework runs one more pass. Any other outcome sets mrDone, and exports unless the RCA
	 * pass returned no records.
	 */
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		// Called first on every entry, whatever the state, so each pass's computation is closed in
		// the log.
		acLog.endOfMRComputation();
		
		if (state == ACConstants.State.Initialized) {
			Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
			// An empty result list moves the director to Failed and throws.
			if (!it.hasNext()){
				state = ACConstants.State.Failed;
				log.error("no mapper/reducer result in postAnalyze()");
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}

			DirectorExecutionResults.Result result = it.next();
			if (mrJob == MapReduceJob.OUTLIER_DETECTION) {
				ODResults finResult = null;
				
				RecordIterator iter = result.asRecordChannel().getRecordIterator();
				if (iter.hasNext()) {
					// Records are filtered through RecordChannelHelper before each one is
					// deserialized.
					RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iter);					
					while (newIterator.hasNext()) {
						Record record = newIterator.next();
						ODResults tmp = ACSerializationUtils.readObject(ODResults.class, record);
						// Any partial result that reports a failure throws its own exception,
						// which aborts the merge.
						if (!tmp.isOK()) {
							tmp.throwExecption();
						}
						// Merge
						if (finResult == null) {
							finResult = tmp;
						}else{
							finResult.merge(tmp);
						}
					}
				}
				// Throws even when records existed but none deserialized into a result.
				if (finResult == null) {
					state = ACConstants.State.Failed;
					log.error("no mapper result in postAnalyze()");
					throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
				} 
				
				ODResult odResult = finResult.get(targetID);
				// A target that is missing from the merged results counts as having no outliers.
				boolean hasOutliers = odResult == null ? false : odResult.hasOutliers();
				
				// With stopWhenNoOutlierTimePoints set, finding no outliers is an error instead of
				// an empty export.
				if(!hasOutliers && settings.isStopWhenNoOutlierTimePoints()){
					throw new ACException(Messages.MISSING_OUTLIER_TIME_POINTS);
				}
				
				if(hasOutliers){
					
					// for RCA in the next iteration
					List<Integer> outlierTimePoints = odResult.getOutliers();
					
					List<Integer> stdOutlierTimePoints = null;
					List<List<Integer>> nonStdOutlierTimePoints = null;
					
					TimeSettings timeSettings = settings.getTimeSettings();
					
					// set standard/non-standard outlier time points and validate them
					DateTimeConvertor convertor = timeSettings.getDateTimeConvertor();
					ConvertorSettings convertorSettings = convertor.getConvertorSettings();
					
					// Standard time maps each index to a time value, cast to int. Non-standard
					// time is mapped and decoded into cyclic units, and Arrays.copyOf keeps only the first
					// getRemainedCyclics entries. For example, a decode of length 3 with 2
					// remaining cyclics keeps 2 values.
					if(timeSettings.isStdTime()){
						stdOutlierTimePoints = new ArrayList<Integer>(outlierTimePoints.size());
						for (Integer element : outlierTimePoints) {
							// The mapped time is truncated to int.
							stdOutlierTimePoints.add((int)convertor.mapIndex2Time(element.intValue()));
						}
						settings.setStdOutlierTimePoints(stdOutlierTimePoints);
					}else{
						// CyclicsEncoder transfers the indices' times to cyclic's time units
						CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());
						nonStdOutlierTimePoints = new ArrayList<List<Integer>>(outlierTimePoints.size());	
						for (Integer element : outlierTimePoints) {
							nonStdOutlierTimePoints.add(Utility.toIntList(Arrays.copyOf(
									cyclicEncoder.decode(convertor.mapIndex2Time(element.intValue())), 
									convertorSettings.getRemainedCyclics())));
						}
						settings.setNonStdOutlierTimePoints(nonStdOutlierTimePoints);
					}
					
					// The raw indices are kept as well; export walks them for both the outlier
					// section and the root causes.
					settings.setOutlierTimePoints(outlierTimePoints);
					settings.validateTimePoints();
					
					observedVals = odResult.getObservedVals();
					predictedVals = odResult.getPredictedVals();
					probabilities = odResult.getProbabilities();
					
					if (log.isDebugEnabled()) {
						log.debug("The outlier time points: " + outlierTimePoints);
					}
					
					// update the keep allowed parameters for the next iteration
					parameters.setParameter(new ExpectParam("autoOutlierDetection", 
							new ExpectBoolParam(false)));
					
					if (timeSettings.isStdTime()) {
						ParamValue[] paramValues = new ParamValue[stdOutlierTimePoints.size()];
						// Bounded by outlierTimePoints, which has the same size, since one
						// standard point was added per index.
						for (int i = 0; i < outlierTimePoints.size(); i++) {
							paramValues[i] = new IntParamValue(stdOutlierTimePoints.get(i));
						}
						parameters.setParameter(new ExpectParam("stdOutlierTimePoints", 
								new ExpectListParam(paramValues)));
					} else {
						// Builds a list of lists, one inner list of cyclic values per point, for
						// example [[3,1],[4,2]] for two points with two cyclics each.
						ParamValue[] paramValues = new ParamValue[nonStdOutlierTimePoints.size()];
						for (int i = 0; i < nonStdOutlierTimePoints.size(); i++) {
							List<Integer> points = nonStdOutlierTimePoints.get(i);
							ParamValue[] paramValues2 = new ParamValue[points.size()];
							for (int j = 0; j < points.size(); j++) {
								paramValues2[j] = new IntParamValue(points.get(j));
							}
							paramValues[i] = new ExpectListParam(paramValues2);
						}
						parameters.setParameter(new ExpectParam("nonStdOutlierTimePoints", 
								new ExpectListParam(paramValues)));
					}
					
					// mrDone stays false, so the framework asks for another plan, and
					// getExecutionPlan now builds an RCAPlan.
					mrJob = MapReduceJob.ROOT_CAUSE_ANALYSIS;
				}else{
					mrDone = true;
					// No outliers and no stop flag: the run ends and exports an empty result.
					export(new RCAResult());
				}

			}else if(mrJob == MapReduceJob.ROOT_CAUSE_ANALYSIS){
				RCAResult finResult = null;
				
				RecordIterator iter = result.asRecordChannel().getRecordIterator();
				if (iter.hasNext()) {
					RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iter);
					
					while (newIterator.hasNext()) {
						Record record = newIterator.next();
						RCAResult tmp = ACSerializationUtils.readObject(RCAResult.class, record);
						if (!tmp.isOK()) {
							tmp.throwExecption();
						}
						if (finResult == null) {
							finResult = tmp;
						}else{
							finResult.merge(tmp);
						}
					}
					
					// Exports only when the channel returned records; mrDone is set either way.
					export(finResult);
				}
				mrDone = true;
			}
		}
		
		// Runs on every call, including calls made outside the Initialized state.
		acLog.endOfContoller();
		
		return null;
	}

	private void export(RCAResult finResult) {
		// The same binary data mime type tags both the container and its single JSON entry.
		MetaData metadata = new MetaData(new Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
		WritableContainer container = context.getContainerService().buildContainer("TCMAnalysis", metadata);
						
		try {
			container.open();
			
			// The JSON nests an analysisSettings object, and optional outlier and rootCauses
			// fields, inside a rootCauseAnalysis object.
			OutputStream os = container.createEntry(new ContainerEntry("TCMAnalysis.json", metadata));
			Writer wt = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(wt, false);
			jsonWriter.openObject();
			
			jsonWriter.field("rootCauseAnalysis");
			jsonWriter.openObject();
			
			jsonWriter.field("analysisSettings");
			jsonWriter.openObject();
			
			jsonWriter.field("targetTimeSeries");
			jsonWriter.openArray();
			List<String> targetTimeSeries = settings.getSingleTargetTimeSeries();
			for (String ts : targetTimeSeries) {
				jsonWriter.value(ts);
			}
			jsonWriter.closeArray();
			
			jsonWriter.field("autoOutlierDetection", settings.isAutoOutlierDetection());
			
			TimeSettings timeSettings = settings.getTimeSettings();
			
			// Reflects the user's original setting, because postAnalyze switched off only the
			// parameter, not settings.
			if(settings.isAutoOutlierDetection()){
				jsonWriter.field("outlierDetection");
				jsonWriter.openObject();
				if(timeSettings.isStdTime()){
					jsonWriter.field("stdStartTime", timeSettings.getStdStartTime());
					jsonWriter.field("stdEndTime", timeSettings.getStdEndTime());
				}else{
					List<Integer> nonStdStartTime = timeSettings.getNonStdStartTime();
					jsonWriter.field("nonStdStartTime");
					jsonWriter.openArray();
					for(Integer i:nonStdStartTime){
						jsonWriter.value(i);
					}
					jsonWriter.closeArray();
					
					List<Integer> nonStdEndTime = timeSettings.getNonStdEndTime();
					jsonWriter.field("nonStdEndTime");
					jsonWriter.openArray();
					for(Integer i:nonStdEndTime){
						jsonWriter.value(i);
					}
					jsonWriter.closeArray();
				}
				// The threshold is written only for automatic detection.
				jsonWriter.field("threshold", settings.getThreshold());
				jsonWriter.closeObject();
			}else{
				// outputting the outlier time points user specified
				if(timeSettings.isStdTime()){
					jsonWriter.field("stdOutlierTimePoints");
					jsonWriter.openArray();
					for(Integer i:settings.getStdOutlierTimePoints()){
						jsonWriter.value(i);
					}
					jsonWriter.closeArray();
				}else{
					jsonWriter.field("nonStdOutlierTimePoints");
					jsonWriter.openArray();
					for(List<Integer> cyclicTime:settings.getNonStdOutlierTimePoints()){
						jsonWriter.openArray();
						for(Integer d:cyclicTime){
							jsonWriter.value(d);
						}
						jsonWriter.closeArray();
					}
					jsonWriter.closeArray();
				}
			}
						
			
			// These settings are written in both modes.
			jsonWriter.field("oldestGeneration", settings.getOldestGeneration());
			jsonWriter.field("substituedValuesMethod", settings.getMethod().toString());
			jsonWriter.field("isDataEncoded", settings.isDataEncoded());
			
			jsonWriter.closeObject();
			
			// outlier time points + RCA result
			List<Integer> outliers = null;
			
			// Without outlier time points, the rootCauseAnalysis object holds only
			// analysisSettings.
			if(settings.hasOutlierTimePoints()){
				
				if(settings.isAutoOutlierDetection()){
					DateTimeConvertor dateTimeConvertor = timeSettings.getDateTimeConvertor();
					CyclicsEncoder cyclicEncoder = new CyclicsEncoder(dateTimeConvertor.getConvertorSettings().getCyclicRangeList());
					outliers = settings.getOutlierTimePoints(); // from outlier detection mapper/reducer
					// output outlier time points
					if(timeSettings.isStdTime()){
						jsonWriter.field("stdOutlierTimePoints");
						jsonWriter.openArray();
						for(Integer i:outliers){
							// Standard times are written as long here, while postAnalyze casts
							// them to int for the parameters.
							jsonWriter.value((long)dateTimeConvertor.mapIndex2Time(i));
						}
						jsonWriter.closeArray();
					}else{
						double[] cyclicTime;
						jsonWriter.field("nonStdOutlierTimePoints");
						jsonWriter.openArray();
						for(Integer i:outliers){
							// As in postAnalyze, the index is mapped to time and decoded into
							// cyclic time units.
							cyclicTime = Arrays.copyOf(cyclicEncoder.decode(dateTimeConvertor.mapIndex2Time(i)), 
									dateTimeConvertor.getConvertorSettings().getRemainedCyclics());
							jsonWriter.openArray();
							for(double d:cyclicTime){
								jsonWriter.value((long)d);
							}
							jsonWriter.closeArray();
						}
						jsonWriter.closeArray();
					}
					
					// Observed, predicted and probability values line up index by index with the
					// outlier points from the detection pass.
					jsonWriter.field("observedValues");
					jsonWriter.openArray();
					for(Double i:observedVals){
						jsonWriter.value(i);
					}
					jsonWriter.closeArray();
					
					jsonWriter.field("predictedValues");
					jsonWriter.openArray();
					for(Double i:predictedVals){
						jsonWriter.value(i);
					}
					jsonWriter.closeArray();
					
					jsonWriter.field("outlierProbabilities");
					jsonWriter.openArray();
					for(Double i:probabilities){
						jsonWriter.value(i);
					}
					jsonWriter.closeArray();
				}
				
				// for dimension and measure values
				int[] dimMetricFieldValueIndex = Utility.getDimMetricFieldValueIndex2(statXML.getVarList(),  
						statXML.getDimFields(), statXML.getDimMetricFieldIndex());
				
				Encoder encoder;
				Object obj;
				jsonWriter.field("rootCauses");
				jsonWriter.openArray();
				// serialize result into json 
				for (int point : settings.getOutlierTimePoints()) {
					Set<FieldID> causes = finResult.getCauses(point);
					jsonWriter.openArray();
					if (causes != null) {
						for (FieldID fid : causes) {							
							jsonWriter.openArray();
							int[] dimMetricValue = fid.getDimMetricValue();
							for (int i = 0; i < dimMetricFieldValueIndex.length; i++) {
								// Two lookups per value: dimMetricFieldValueIndex[i] picks a
								// position in the dimension/metric list, and dimMetricFieldIndex
								// maps it to a varList column whose encoder decodes the cause's
								// code. For example, with {0,2} and {5,7,9}, code 0 is decoded
								// with column 5 and code 2 with column 9.
								encoder = varList.getVar(dimMetricFieldIndex[dimMetricFieldValueIndex[i]]).getEncoder();
								obj = encoder.decode(dimMetricValue[dimMetricFieldValueIndex[i]]).getUnderlyingValue();
								jsonWriter.value(obj.toString());
							}
							jsonWriter.closeArray();
						}
					}
					jsonWriter.closeArray();
				}
				jsonWriter.closeArray();
			}
			
			// Closes rootCauseAnalysis and then the outer object.
			jsonWriter.closeObject();
			jsonWriter.closeObject();
			// Flushes before the streams close; the container is closed before its readable view
			// is published to the channel.
			wt.flush();
			wt.close();
			os.close();
						
			container.close();
			outputContainers.add(container.asReadableContainer());
			
		} catch (Exception e) {
			// Any failure while writing is rethrown as an export error.
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}
	
	@Override
	public ContainerChannel getContainerChannel() {
		// Each call creates a new channel, and each iterator starts again at the first exported
		// container.
		return new ContainerChannel() {

			@Override
			public String getName() {
				return "TCM_RCA_OutputContainerChannel";
			}

			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {
					private Iterator<ReadableContainer> iter = outputContainers.iterator();	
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

					public float getProgress() {
						// Progress is 0 before any container, 0.1 after the first and 1.0 after
						// two or more.
						switch (contIterCount) {
						  case 0: return 0.0f;
						  case 1: return 0.1f;
						  default: return 1.0f;
						}
					}
				};
			}
		};
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public void setContainers(ContainerChannel channel) {
		// The parser collects the model, statistics, graph and TSDP output from whichever
		// container it accepts.
		TCMXMLParser tcmParser = new TCMXMLParser();
		containerChannel = channel;
		
		ContainerIterator iter = channel.getContainerIterator();
		// Stops at the first container the parser accepts; containers after it are not read.
		while(iter.hasNext()) {
			ReadableContainer inputContainer = iter.next();
			if (tcmParser.parse(inputContainer)) break;
		}
		
		pmmlContainer = tcmParser.getPmmlContainer();
		// Without a PMML container there is no model to score, so setup fails here.
		if(pmmlContainer == null) {
			log.error("The container of TCMXML is missing.");
			throw new ACException(ACMessages.PMML_NOT_EXISTING);
		}
		
		statXML = tcmParser.getStatXML();
		
		graph = tcmParser.getGraph();
		
		tsdpOutput = tcmParser.getTsdpOutput();
		
		// Copies T from the statistics XML into settings before init parses the other settings.
		settings.setT(statXML.getT());
	}

}
