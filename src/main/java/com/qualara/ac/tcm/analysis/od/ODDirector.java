/*
 * Runs outlier detection over time series as one map-reduce pass. setDataModel and setContainers
 * must come before init, because setContainers finds the model XML in the input containers and
 * keeps its stats, graph and preprocessing output. init uses these to resolve the requested series
 * into FieldIDs, load their scoring models and validate the settings. init then arms the
 * OUTLIER_DETECTION job, so that getExecutionPlan returns an ODPlan. postAnalyze merges the mapper
 * results and writes one JSON entry per target into a new container, which getContainerChannel
 * exposes. finished turns true once that has happened.
 */
package com.qualara.ac.tcm.analysis.od;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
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
import com.qualara.ac.tcm.analysis.parameter.ODSettings;
import com.qualara.ac.tcm.analysis.parameter.ParameterParser;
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
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ODDirector implements IterativeExecutionDirector,
		ContainerProducerDirector, DataModelConsumer, ContainerConsumerDirector {
	
	private static final Logger log = LogManager.getLogger(ODDirector.class);
	/**
	 * Timing log: a job start in getExecutionPlan, the computation and controller end marks in
	 * postAnalyze, and a dump in finished.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();

	/**
	 * Returned as the iteration hint, which means one pass.
	 */
	private int totalMRjobs = 1;

	/**
	 * Becomes Initialized at the end of init and Failed on any postAnalyze error. postAnalyze only
	 * does work while the state is Initialized.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private DirectorContext context;
	private MutableParameters parameters;
	private ODSettings settings = new ODSettings();
	private DataModel dataModel;

	private VarList varList;

	/**
	 * Set by digestResults once results are read. After that, finished returns true.
	 */
	private boolean mrDone = false;// set the mr job done flag
	private MapReduceJob mrJob = MapReduceJob.UNKNOWN;// current mr job

	private StatXMLParser statXML;

	private ModelManager modelManager;
	
	// all the fields need to run
	private List<FieldID> targetIDs;
	// the original PMML container
	private ReadableContainer pmmlContainer;
	// the container channel for input data
	private ContainerChannel containerChannel;
	//dimension and metric field index
	private int [] dimMetricFieldIndex;
	//values field index
	private int valuesFieldIndex;

	private TargetPredictorGraph graph;

	private TSDPOutput tsdpOutput;

	//only one container so far, just for following the outputcontainerchannel
	private List<ReadableContainer> outputContainers = new ArrayList<>();
	
	//final result
	private ODResults finResult;
	
	private ACMessageService msgService;
	
	@Override
	public boolean finished() {
		// Each call made after completion dumps the log again.
		if (mrDone)
			acLog.dumpLogInfo();
		return mrDone;
	}

	public int getNumIterationsHint() {
		return totalMRjobs;
	}

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tcm", "od", "director component of od component of TCM engine",
				SupportedParameter.getODSupportedParameters());
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		ExecutionPlan result = null;
		// Before init, or while mrJob is UNKNOWN, no plan is returned.
		if (mrJob == MapReduceJob.OUTLIER_DETECTION) {
			// The lag comes from the first TCM model found in init. Every call overwrites "maxLag"
			// and starts a new job entry in the log.
			this.parameters.setParameter(Parameter.makeIntParam("maxLag", settings.getLag()));
			result = new ODPlan(parameters, containerChannel, targetIDs);
			acLog.startMRJob(mrJob.toString());
		}
		return result;
	}

	@Override
	public void init(Parameters params, DirectorContext directorContext) {
			this.parameters = new MutableParameters(params);
			this.context = directorContext;
			msgService = new ACMessageService(context.getMessageService());
			// Two variable lists are used here: varList from the data model, and buildVarList,
			// which describes the series the models were built on.
			this.varList = VarListHelper.createVarList(dataModel, parameters);
			VarList buildVarList = statXML.getVarList();
			ParameterParser.parseODSettings(settings, parameters, tsdpOutput);
			
			int[] dimMetricFieldValueIndex = Utility.getDimMetricFieldValueIndex(buildVarList, statXML.getDimFields(), statXML.getDimMetricFieldIndex());
			List<List<String>> targets = settings.getTargetTimeSeries();
			
			HashMap<FieldID, Object> duplicatedMap = new HashMap<FieldID, Object>();
			// No explicit targets were given, so every graph target is used, up to maxTargetsNum
			// when that number is positive. For example, 50 graph targets with a maximum of 20
			// keep the first 20. This branch does no duplicate or isTarget check.
			if (null == targets || targets.isEmpty()) {
				List<String> targetList = graph.getAllTargetSeries();
				//no target time series,perform on all target series
				int num = 0;
				int maxNum = settings.getMaxTargetsNum();
				targets = new ArrayList<List<String>>(maxNum > 0 ? Math.min(targetList.size(), maxNum) : targetList.size());
				targetIDs = new ArrayList<FieldID>(maxNum > 0 ? Math.min(targetList.size(), maxNum) : targetList.size());
				for (String series : targetList) {
					FieldID fid = new FieldID(series);
					targets.add(Utility.getDimMetricFieldNameList(buildVarList, fid, dimMetricFieldValueIndex));
					targetIDs.add(fid);
					num++;
					if (maxNum > 0 && num >= maxNum) break;
				}
				settings.setTargetTimeSeries(targets);
			} else {
				// Explicit targets are expanded and filtered. Any kept ID is also added to
				// targetIDs at the same position, so that both lists stay aligned.
				List<List<String>> targetsExpanded = new ArrayList<List<String>>(targets.size());
				targetIDs = new ArrayList<>(targets.size());
				for (List<String> target : targets) {
					FieldID fid = Utility.getFieldID(buildVarList, target, statXML.getDimMetricFieldIndex(), dimMetricFieldValueIndex);
					if (fid.hasWildcard()) {
						// A wildcard ID becomes every concrete ID it matches. Matches that are not
						// graph targets are dropped without a warning.
						List<FieldID> fidList = Utility.expandWildcardFieldID(buildVarList, fid, dimMetricFieldValueIndex);
						for (FieldID one : fidList) {
							if (graph.isTarget(one.toString())) {
								// duplicatedMap only serves as a set. A series named twice,
								// directly or through a wildcard, is kept once.
								if (!duplicatedMap.containsKey(one)) {
									targetsExpanded.add(Utility.getDimMetricFieldNameList(buildVarList, one, dimMetricFieldValueIndex));
									targetIDs.add(one);
									duplicatedMap.put(one, null);
								}
							}
						}
					} else if (graph.isTarget(fid.toString())) {
						if (!duplicatedMap.containsKey(fid)) {
							targetsExpanded.add(Utility.getDimMetricFieldNameList(buildVarList, fid, dimMetricFieldValueIndex));
							targetIDs.add(fid);
							duplicatedMap.put(fid, null);
						}
					} else {
						// Only a non-wildcard series that is not a target triggers this warning. A
						// duplicate target is skipped silently.
						msgService.sendWarningMessage(Messages.IGNORE_TIME_SERIES_OD, Utility.getDimMetricFieldValue(buildVarList, fid, statXML.getDimMetricFieldIndex()));
					}
				}
				targets = targetsExpanded;
				settings.setTargetTimeSeries(targets);
			}
			// Reached when every requested series was filtered out, or when the graph has no
			// targets.
			if (targets.size() == 0) {
				throw new ACException(Messages.MISSING_TARGET_TIME_SERIES);
			}
			dimMetricFieldIndex = Utility.getDimMetricFieldIndex(
					varList, statXML.getDimFields(), statXML.getMetricField());
			valuesFieldIndex = varList.indexOf(statXML.getValueField());
			// The value field must exist in the data model's variables.
			if (valuesFieldIndex == -1) {
				throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, statXML.getValueField());
			}
			// The time-point count is the element count of the list-valued value variable.
			settings.setNumOfTimePoints(Utility.getListVariableElementCount(varList, valuesFieldIndex));
			
			if (log.isDebugEnabled()) {
				log.debug("dimMetricFieldIndex: " + Arrays.toString(dimMetricFieldIndex));
				log.debug("valuesFieldIndex: " + valuesFieldIndex);
			}
			
			modelManager = new ModelManager(varList, buildVarList, dimMetricFieldIndex);
			
			// Loads the PMML models for the chosen targets from the container found by
			// setContainers.
			modelManager.getModels(pmmlContainer, targetIDs);
			
			boolean validated = false;
			// Settings take their lag from the first target whose model is of TCM type, and they
			// are validated once. If no target has such a model, the lag is not set here and
			// neither check runs.
			for (FieldID fid : targetIDs) {
				TCMScoreModel scoreModel = modelManager.getTCMModel(fid);
				if (scoreModel != null && scoreModel.getModelType() == ModelType.TCM) {
					if (validated) continue;
					settings.setLag(scoreModel.getMaxLag());
					settings.checkTimeRange();
					settings.validate();
					validated = true;
					break;
				} else {
					continue;
				}
			}
			
			// From this point getExecutionPlan returns a plan and postAnalyze accepts results.
			mrJob = MapReduceJob.OUTLIER_DETECTION;
			state = ACConstants.State.Initialized;
	}

	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults results) {
		try {
			// After a failure or before init, the call returns null and does nothing.
			if (state != ACConstants.State.Initialized) {
				return null;
			}

			acLog.endOfMRComputation();
			RecordIterator reducerResultIterator = null;
			// get the results after the Reduce step
			Iterator<DirectorExecutionResults.Result> it = results.iterator();
			// Only the first result is read. Having none is an error.
			if (it.hasNext()) {
				DirectorExecutionResults.Result result = it.next();
				reducerResultIterator = result.asRecordChannel().getRecordIterator();
			} else {
				state = ACConstants.State.Failed;
				log.error("no reducer result in postAnalyze()");

				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}

			digestResults(reducerResultIterator, mrJob);
			acLog.endOfContoller();
			
			return results;
		} catch (ACException e) {
			state = ACConstants.State.Failed;
			log.error("Error occured while post analyzing: " + e);
			throw e;
		} catch (Exception e) {
			state = ACConstants.State.Failed;
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}
	
	private void digestResults(RecordIterator iterator, MapReduceJob job) {
		if (mrJob == MapReduceJob.OUTLIER_DETECTION) {
			// The raw iterator is passed through RecordChannelHelper before any records are read.
			iterator = RecordChannelHelper
					.filterOutCustomRecordIteratorMultiChunks(iterator);
			while (iterator.hasNext()) {
				Record record = (Record) iterator.next();
				// Each record holds one serialized ODResults from a mapper. A result that is not
				// OK goes to its throwExecption method.
				ODResults mapResult = ACSerializationUtils.readObject(ODResults.class, record);
				if (!mapResult.isOK()) {
					mapResult.throwExecption();
				}
				// finResult is the first object read, and later objects are merged into it, so it
				// accumulates every mapper's entries.
				if (finResult == null)
					finResult = mapResult;
				else
					finResult.merge(mapResult);
			}
			// The flag is set even when no records arrived, and export then runs.
			mrDone = true;
		}
		if (mrDone)
			export();
	}
	
	
	private void export() {
		try	{

			// The same metadata is used for the container and for each entry.
			MetaData metadata = new MetaData(new Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
			WritableContainer writableContainer = context.getContainerService().buildContainer("TCMAnalysis", metadata);
			writableContainer.open();

			ODResult r;
			List<List<String>> targets = settings.getTargetTimeSeries();
			// Position j links a target's name list to its FieldID, which relies on the alignment
			// set up in init.
			for (int j = 0; j < targetIDs.size(); j++) {
				List<String> targetTimeSeries = targets.get(j);
				FieldID fid = targetIDs.get(j);
				r = finResult.get(fid);
				// A target without a merged result gets no entry.
				if (r == null) continue;
				List<Integer> outliers = r.getOutliers();
				List<Double> observedVals = r.getObservedVals();
				List<Double> predictedVals = r.getPredictedVals();
				List<Double> probabilities = r.getProbabilities();

				// Each entry is named after the series ID plus ".json".
				OutputStream os = writableContainer.createEntry(new ContainerEntry(fid.toString() + ".json", metadata));

				Writer writer;
				writer = new OutputStreamWriter(os, "UTF-8");
				JsonWriter jsonWriter = new JsonWriter(writer, false);

				jsonWriter.openObject();
				jsonWriter.field("outlierDetection");
				jsonWriter.openObject();
				jsonWriter.field("analysisSettings");
				jsonWriter.openObject(); 
				jsonWriter.field("targetTimeSeries");
				jsonWriter.openArray(); 
				for (String ts : targetTimeSeries) {
					jsonWriter.value(ts);
				}
				jsonWriter.closeArray();
				TimeSettings timeSettings = settings.getTimeSettings();
				// Standard time writes its start and end as single values. Non-standard time
				// writes each bound as an array of integer parts.
				if (timeSettings.isStdTime()) {
					jsonWriter.field("stdStartTime", timeSettings.getStdStartTime());
					jsonWriter.field("stdEndTime", timeSettings.getStdEndTime());
				} else {
					List<Integer> nonStdStartTime = timeSettings.getNonStdStartTime();
					jsonWriter.field("nonStdStartTime");
					jsonWriter.openArray(); 
					for (Integer i : nonStdStartTime) {
						jsonWriter.value(i);
					}
					jsonWriter.closeArray();
					List<Integer> nonStdEndTime = timeSettings.getNonStdEndTime();
					jsonWriter.field("nonStdEndTime");
					jsonWriter.openArray(); 
					for (Integer i : nonStdEndTime) {
						jsonWriter.value(i);
					}
					jsonWriter.closeArray();
				}
				jsonWriter.field("threshold", Double.valueOf(settings.getThreshold()));
				jsonWriter.field("isDataEncoded", Boolean.valueOf(settings.isDataEncoded()));
				jsonWriter.closeObject();	// analysisSettings
				
				DateTimeConvertor dateTimeConvertor = timeSettings.getDateTimeConvertor();
				CyclicsEncoder cyclicEncoder = new CyclicsEncoder(dateTimeConvertor.getConvertorSettings().getCyclicRangeList());
				
				if (timeSettings.isStdTime()) {
					jsonWriter.field("stdOutlierTimePoints");
					jsonWriter.openArray(); 
					for (Integer i : outliers) {
						// Each outlier index is mapped to a time value and written as a long,
						// which truncates any fraction.
						jsonWriter.value((long)dateTimeConvertor.mapIndex2Time(i.intValue()));
					}
					jsonWriter.closeArray();
				} else {
					jsonWriter.field("nonStdOutlierTimePoints");
					jsonWriter.openArray(); 
					for (Integer i : outliers) {
						// The decoded cyclic parts are cut down, or padded with zeros by
						// Arrays.copyOf, to getRemainedCyclics values. For example, 3 decoded
						// parts with 2 remaining keep the first 2.
						double[] cyclicTime = Arrays.copyOf(cyclicEncoder.decode(dateTimeConvertor.mapIndex2Time(i.intValue())), dateTimeConvertor.getConvertorSettings().getRemainedCyclics());
						jsonWriter.openArray(); 
						for (double d : cyclicTime)
							jsonWriter.value((long)d);
						jsonWriter.closeArray();
					}
					jsonWriter.closeArray();
				}

				jsonWriter.field("observedValues");
				jsonWriter.openArray(); 
				for (Double i : observedVals) {
					jsonWriter.value(i);
				}
				jsonWriter.closeArray();
				

				jsonWriter.field("predictedValues");
				jsonWriter.openArray(); 
				for (Double i : predictedVals) {
					jsonWriter.value(i);
				}
				jsonWriter.closeArray();
				

				jsonWriter.field("outlierProbabilities");
				jsonWriter.openArray(); 
				for (Double i : probabilities) {
					jsonWriter.value(i);
				}
				jsonWriter.closeArray();
				
				jsonWriter.closeObject();	// outlierDetection
				jsonWriter.closeObject();	// whole object to create JSON
				// Flushing and closing ends this entry before the next target's entry is created.
				writer.flush();
				writer.close();
				os.close();
			}

			// The container is closed only after all entries are written, and it is then published
			// as readable.
			writableContainer.close();
			outputContainers.add(writableContainer.asReadableContainer());
		} catch (Exception e) {
			// Any failure during writing is reported as XML_EXPORT_ERROR.
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}
	
	@Override
	public ContainerChannel getContainerChannel() {
		// Each getContainerIterator call starts a fresh iterator over outputContainers.
		return new ContainerChannel()	{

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
						// Progress is 0 before any container is taken, 0.1 after the first, and
						// 1.0 after two or more.
						switch (contIterCount) {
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
				return "TCM_OD_OutputContainerChannel";
			}
			
		};
	}

	@Override
	public void setDataModel(DataModel model) {
		dataModel = model;
	}
	
	@Override
	public void setContainers(ContainerChannel channel) {
		// Must run before init, which needs statXML, graph, tsdpOutput and pmmlContainer from
		// here.
		TCMXMLParser tcmParser = new TCMXMLParser();
		containerChannel = channel;
		ContainerIterator iter = channel.getContainerIterator();
		while (iter.hasNext()) {
			ReadableContainer inputContainer = (ReadableContainer) iter.next();
			// Containers are scanned until the parser accepts one, and the remaining containers
			// are not examined.
			if (tcmParser.parse(inputContainer)) {
				break;
			}
		}
		pmmlContainer = tcmParser.getPmmlContainer();
		// No container held the model XML.
		if (pmmlContainer == null) {
			log.error("The container of TCMXML is missing.");
			throw new ACException(ACMessages.PMML_NOT_EXISTING);
		}
		statXML = tcmParser.getStatXML();
		graph = tcmParser.getGraph();
		tsdpOutput = tcmParser.getTsdpOutput();
		// The settings take T from the stat XML.
		settings.setT(statXML.getT());
	}

}
