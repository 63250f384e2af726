/*
 * Runs a scenario analysis as an analytic-framework director: it reads a built model container,
 * picks target time series linked to a root series, runs one map-reduce job and writes the merged
 * results as a JSON container. setDataModel and setContainers must run before init, because init
 * reads the data model and the parsed statistics, graph and model container they leave in fields.
 * init fixes the root and target field IDs and marks the job ready. getExecutionPlan then builds
 * the plan, postAnalyze merges the reducer output and exports it, and getContainerChannel hands
 * the written container back.
 */
package com.qualara.ac.tcm.analysis.sa;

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
import com.qualara.ac.tcm.analysis.mapreduce.SAPlan;
import com.qualara.ac.tcm.analysis.mapreduce.SAResult;
import com.qualara.ac.tcm.analysis.mapreduce.SAResults;
import com.qualara.ac.tcm.analysis.parameter.ParameterParser;
import com.qualara.ac.tcm.analysis.parameter.SASettings;
import com.qualara.ac.tcm.analysis.parameter.SupportedParameter;
import com.qualara.ac.tcm.analysis.parameter.TimeSettings;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.model.ModelManager;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SADirector implements IterativeExecutionDirector, ContainerConsumerDirector,
		ContainerProducerDirector, DataModelConsumer {

	private static final Logger log = LogManager.getLogger(SADirector.class);

	/**
	 * Records job start and end points; its summary is dumped from finished() once the results are
	 * merged.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();
	/**
	 * Returned as the iteration hint; only one map-reduce job is planned.
	 */
	private int totalMRjobs = 1;
	/**
	 * Moves to Initialized at the end of a successful init and to Failed on any error in
	 * postAnalyze; postAnalyze does nothing unless it is Initialized.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private DirectorContext context;
	private MutableParameters parameters;
	private SASettings settings = new SASettings();

	private DataModel dataModel;
	private VarList varList;
	/**
	 * Set only in digestResults after every partial result has been merged, and it is what
	 * finished() reports.
	 */
	private boolean mrDone = false;
	/**
	 * Stays UNKNOWN until init succeeds, so getExecutionPlan returns no plan for a director whose
	 * init failed.
	 */
	private MapReduceJob mrJob = MapReduceJob.UNKNOWN;
	private StatXMLParser statXML;
	private ModelManager modelManager;
	private FieldID rootID;
	private List<FieldID> targetIDs;
	private TCMScoreModel scoreModel;
	private ReadableContainer pmmlContainer;
	private ContainerChannel containerChannel;

	/**
	 * Positions of the dimension and metric fields in the data's variable list, not in the
	 * build-time list read from the statistics XML.
	 */
	private int[] dimMetricFieldIndex;
	private int valuesFieldIndex;

    private TargetPredictorGraph graph;
    private TSDPOutput tsdpOutput;

	/**
	 * Filled by export with the finished result container and read by every iterator that
	 * getContainerChannel returns.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<>();

	/**
	 * Starts as the first deserialized partial result; later partial results are merged into it.
	 */
	private SAResults finResult;

	private ACMessageService msgService;

	@Override
	public boolean finished() {
		// Once the merge is done, every call here dumps the log summary again before returning
		// true.
		if(mrDone) {
			// log out the log summary after executing at the end of mrjbos
			acLog.dumpLogInfo();
		}
		return mrDone;
	}

	public int getNumIterationsHint() {
		return totalMRjobs;
	}

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor(
				"tcm",
				"sa",
				"director component of sa component of TCM engine",
				SupportedParameter.getSASupportedParameters());
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		ExecutionPlan result = null;
		if (mrJob == MapReduceJob.SCENARIO_ANALYSIS) {
			// The lag was copied from the root model's maximum lag in init, so the plan's maxLag
			// parameter matches the model.
			parameters.setParameter(Parameter.makeIntParam("maxLag", settings.getLag()));
			result = new SAPlan(parameters, containerChannel, rootID, targetIDs, settings);
			acLog.startMRJob(mrJob.toString());
		}
		return result;
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		// Wrapped in a mutable copy so that getExecutionPlan can add the maxLag parameter later.
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		msgService = new ACMessageService(context.getMessageService());

		// matching statXML and VarList
		this.varList = VarListHelper.createVarList(this.dataModel, this.parameters);
		// Build-time variables come from the statistics XML; root and target IDs are resolved
		// against this list, while data indexes use varList.
		VarList buildVarList = statXML.getVarList();

		// parse all parameters related to scenario analysis
		ParameterParser.parseSASettings(this.settings, this.parameters, this.tsdpOutput);

		// Index array shared by every later getFieldID and field-name lookup in this method, so
		// root and targets are encoded the same way.
		int[] dimMetricFieldValueIndex = Utility.getDimMetricFieldValueIndex(buildVarList,
				statXML.getDimFields(), statXML.getDimMetricFieldIndex());

		rootID = Utility.getFieldID(buildVarList, this.settings.getRootTimeSeries(), statXML.getDimMetricFieldIndex(), dimMetricFieldValueIndex);

		// get the fieldIDs of substituted values, which should be able to be found in the data.
		// otherwise, we will throw an ACException
        if (this.settings.isGetSubstitutedValuesFromData()) {
            Utility.getFieldID(this.varList,
                    this.settings.getSubstitutedValuesSeries(),
                    statXML.getDimMetricFieldIndex(), dimMetricFieldValueIndex);
        }

		// Resolved against the data's variable list, since these indexes are handed to
		// ModelManager for reading the data.
		this.dimMetricFieldIndex = Utility.getDimMetricFieldIndex(this.varList, statXML.getDimFields(), statXML.getMetricField());

		// indexOf gives -1 when the value field is absent from the data, which is turned into a
		// missing-variable error below.
		this.valuesFieldIndex = this.varList.indexOf(statXML.getValueField());

		if (this.valuesFieldIndex == -1) {
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, statXML.getValueField());
		}
		// The number of time points is taken from the element count of the list-valued value
		// field.
		this.settings.setNumOfTimePoints(Utility.getListVariableElementCount(this.varList, this.valuesFieldIndex));

		if (log.isDebugEnabled()) {
			log.debug("dimMetricFieldIndex: " + Arrays.toString(dimMetricFieldIndex));
			log.debug("valuesFieldIndex: " + valuesFieldIndex);
		}

		this.modelManager = new ModelManager(this.varList, buildVarList, dimMetricFieldIndex);
		// Only the root's model is requested, since the scenario is driven from that single
		// series.
		List<FieldID> entryList = new ArrayList<FieldID>(1);
		entryList.add(rootID);
		this.modelManager.getModels(pmmlContainer, entryList);

		this.scoreModel = this.modelManager.getTCMModel(rootID);

		if (this.scoreModel != null) {
			// The root model's maximum lag is stored before validate() runs, so validation sees
			// the model's real lag.
			settings.setLag(scoreModel.getMaxLag());
			settings.validate();
			int distance = settings.getYongestGeneration();
			List<List<String>> targets = this.settings.getTargetTimeSeries();
			// Used as a set: a key is added for each accepted target so that repeated or
			// overlapping wildcard entries add a series once.
			HashMap<FieldID, Object> duplicatedMap = new HashMap<FieldID, Object>();
			// With no targets given, targets are picked automatically from the graph, rank by
			// rank, up to maxTargetsNum.
			if (targets == null || targets.isEmpty()) {
				// combination of ranks, e.g. [[0,1,3], [2]]
				List<Set<Integer>> idxListSet = graph.getTargetIndexSetList(rootID.toString(), distance);
				// flattened target indexs, which removes same targets in different ranks
				HashSet<Integer> targetSet = new HashSet<Integer>();

				// collect targets
				for(Set<Integer> idxSet: idxListSet) {
					// if the targetSet has reached max target num
					if (targetSet.size() >= settings.getMaxTargetsNum()) {
						// Example with maxTargetsNum 3 and ranks [[0,1,3],[2]]: the first rank
						// fits whole (0+3 <= 3), so the set becomes {0,1,3} and the loop stops
						// here at the second rank.
						break;
					}
					// if next rank is small enough to add without exceeding maxTargetsNum
					if (targetSet.size() + idxSet.size() <= settings.getMaxTargetsNum()) {
						targetSet.addAll(idxSet);
					} else {
						// next rank is too big to add whole, add only part of it to limit it.
						for(Integer idx: idxSet) {
							// Example with maxTargetsNum 4 and ranks [[0,1,3],[2,5]]: after the
							// first rank the size is 3, 3+2 > 4, so this loop adds 2 and stops at
							// size 4; which members of a rank are kept follows that set's
							// iteration order.
							targetSet.add(idx);
							// until reaching max target num
							if (targetSet.size() >= settings.getMaxTargetsNum()) {
								break;
							}
						}
					}
				}
				// The set has no rank order, so the chosen targets are listed in HashSet iteration
				// order.
				targets = new ArrayList<List<String>>(targetSet.size());
				targetIDs = new ArrayList<FieldID>(targetSet.size());
				for (Integer idx: targetSet) {
					FieldID fid = new FieldID(graph.getSeries(idx));
					// skip root ID
					if (fid.equals(rootID)) {
						// The root is dropped after the limit was applied, so if the root's index
						// was picked, fewer than maxTargetsNum targets remain.
						continue;
					}
					targets.add(Utility.getDimMetricFieldNameList(buildVarList, fid, dimMetricFieldValueIndex));
					// Names and IDs are appended together, keeping targetTimeSeries and targetIDs
					// index-aligned for export.
					targetIDs.add(fid);
				}
				settings.setTargetTimeSeries(targets);

			} else {
				// User-given targets are expanded and filtered: each kept series must not be the
				// root, must be a graph target, must have a route to the root within the
				// generation distance and must not repeat.
				List<List<String>> targetsExpanded = new ArrayList<List<String>>(targets.size());
				targetIDs = new ArrayList<FieldID>(targets.size());
				for (List<String> t: targets) {
					FieldID fid = Utility.getFieldID(buildVarList, t, statXML.getDimMetricFieldIndex(), dimMetricFieldValueIndex);
					if (fid.hasWildcard()) {
						// A wildcard ID is replaced by every concrete series it matches in the
						// build-time variable list.
						List<FieldID> fidList = Utility.expandWildcardFieldID(buildVarList, fid, dimMetricFieldValueIndex);
						for (FieldID one: fidList) {
							// skip root ID
							if (one.equals(rootID)) {
								continue;
							}
							// Wildcard matches that are not graph targets are dropped without a
							// warning; only targets with no route to the root produce one.
							if (graph.isTarget(one.toString())) {
								if (graph.hasRoute(one.toString(), rootID.toString(), distance)) {
									if (!duplicatedMap.containsKey(one)) {
										targetsExpanded.add(Utility.getDimMetricFieldNameList(buildVarList, one, dimMetricFieldValueIndex));
										targetIDs.add(one);
	                                    duplicatedMap.put(one, null);
									}
								} else {
	                                msgService.sendWarningMessage(
	                                        Messages.IGNORE_TIME_SERIES_SA,
	                                        Utility.getDimMetricFieldValue(buildVarList, one, statXML.getDimMetricFieldIndex()),
	                                        Utility.getDimMetricFieldValue(buildVarList, rootID, statXML.getDimMetricFieldIndex()));
								}
							}
						}
					} else {
                        // skip root ID
						if (fid.equals(rootID)) {
							continue;
						}
						// A single explicit series gets the warning if it fails either check,
						// unlike a wildcard match.
						if (graph.isTarget(fid.toString()) && graph.hasRoute(fid.toString(), rootID.toString(), distance)) {
							if (!duplicatedMap.containsKey(fid)) {
								targetsExpanded.add(Utility.getDimMetricFieldNameList(buildVarList, fid, dimMetricFieldValueIndex));
								targetIDs.add(fid);
	                            duplicatedMap.put(fid, null);
							}
						} else {
	                        msgService.sendWarningMessage(
	                                Messages.IGNORE_TIME_SERIES_SA,
	                                Utility.getDimMetricFieldValue(buildVarList, fid, statXML.getDimMetricFieldIndex()),
	                                Utility.getDimMetricFieldValue(buildVarList, rootID, statXML.getDimMetricFieldIndex()));
						}
					}
				}
				// The filtered list replaces the user's list in the settings, so export writes the
				// series that were actually analysed.
				targets = targetsExpanded;
				settings.setTargetTimeSeries(targets);
			}

			// Reached when automatic selection found only the root or nothing, or when every given
			// target was filtered out.
			if (targets.size() == 0) {
				throw new ACException(Messages.MISSING_TARGET_TIME_SERIES);
			}

			// Both are set only after root and targets are valid, which is what lets
			// getExecutionPlan and postAnalyze proceed.
			mrJob = MapReduceJob.SCENARIO_ANALYSIS;
			state = ACConstants.State.Initialized;
		}
		else {
			// No built model exists for the root series, so no scenario can be run.
			throw new ACException(Messages.MODEL_NOT_BUILT_SA,
					Utility.getDimMetricFieldValue(buildVarList, rootID, statXML.getDimMetricFieldIndex()));
		}
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		try {
			if (state != ACConstants.State.Initialized) {
				// Returns null without touching the results when init never completed.
				return null;
			}

			acLog.endOfMRComputation();

			// peek a record iterator from the output queue of the reducer
			RecordIterator reducerResultIterator = null;
			Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
			// Only the first result is read; it carries the reducer's output records.
			if (it.hasNext()) {
				DirectorExecutionResults.Result result = it.next();
				reducerResultIterator = result.asRecordChannel().getRecordIterator();
			} else {
				state = ACConstants.State.Failed;
				log.error("no reducer result in postAnalyze()");
				// This error is caught by the ACException handler below, which logs it again and
				// rethrows it.
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}

			// digest the intermediate results, e.g. SAResults
			digestResults(reducerResultIterator, mrJob);

			acLog.endOfContoller();
			return previousResults;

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

	@SuppressWarnings("unchecked")
	private void digestResults(RecordIterator iterator, MapReduceJob job) {
		if (mrJob == MapReduceJob.SCENARIO_ANALYSIS) {
			// Records pass through RecordChannelHelper's filter before being read as serialized
			// SAResults.
			RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);

			while (newIterator.hasNext()){
				Record record = (Record) newIterator.next();
				SAResults mapResult = ACSerializationUtils.readObject(SAResults.class, record);
				if (!mapResult.isOK()) {
					// A partial result that is not OK is handed to its throwExecption method
					// before it can be merged.
					mapResult.throwExecption();
				}
				if (finResult == null) {
					finResult = mapResult;
				} else {
					finResult.merge(mapResult);
				}
			}

	        // set the substituted values to settings
	        if (settings.isGetSubstitutedValuesFromData()) {
	            // The substituted values came from the data during the job, so they are copied
	            // into the settings before export writes them.
	            settings.setSubstitutedValues(finResult.getSubstitutedValues());
	        }

			mrDone = true;
		}

		if (mrDone) {
			// Export runs once, right after the merge, and its container is what
			// getContainerChannel serves.
			export();
		}
	}

	private void export() {
		MetaData metadata = new MetaData(new Tuple2<String,String>("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
		// The container and its one entry share the binary-data mime type metadata.
		WritableContainer writableContainer = context.getContainerService().buildContainer("TCMAnalysis", metadata);
		try {
			writableContainer.open();
			OutputStream os = writableContainer.createEntry(new ContainerEntry("TCMAnalysis.json", metadata));
			// UTF-8 is named explicitly so the JSON bytes do not depend on the platform charset.
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);

			jsonWriter.openObject();
			jsonWriter.field("scenarioAnalysis");
			jsonWriter.openObject();

			// Analysis Settings
			jsonWriter.field("analysisSettings");
			jsonWriter.openObject();

			// scenario ID
			jsonWriter.field("scenarioID", this.settings.getScenarioID());

			// root time series
			jsonWriter.field("rootTimeSeries");
			jsonWriter.openArray();
			List<String> rootTimeSeries = settings.getRootTimeSeries();
			for (String ts: rootTimeSeries) {
				jsonWriter.value(ts);
			}
			jsonWriter.closeArray();

			TimeSettings timeSettings = settings.getTimeSettings();
			DateTimeConvertor convertor = timeSettings.getDateTimeConvertor();
			// The time settings are written either as standard time values or as lists of cyclic
			// integers, never both.
			if (timeSettings.isStdTime()) {
				jsonWriter.field("stdStartTime", timeSettings.getStdStartTime());
				jsonWriter.field("stdEndTime", timeSettings.getStdEndTime());
			} else {
				List<Integer> nonStdStartTime = timeSettings.getNonStdStartTime();
				jsonWriter.field("nonStdStartTime");
				jsonWriter.openArray();
				for (Integer i: nonStdStartTime) {
					jsonWriter.value(i);
				}
				jsonWriter.closeArray();

				List<Integer> nonStdEndTime = timeSettings.getNonStdEndTime();
				jsonWriter.field("nonStdEndTime");
				jsonWriter.openArray();
				for (Integer i: nonStdEndTime) {
					jsonWriter.value(i);
				}
				jsonWriter.closeArray();
			}

			jsonWriter.field("substitutedValues");
			jsonWriter.openArray();
			// In data-driven mode these values were set from the merged result in digestResults.
			double vals[] = settings.getSubstitutedValues();
			for (double val: vals) {
				jsonWriter.value(val);
			}
			jsonWriter.closeArray();

			if (timeSettings.isStdTime()) {
				jsonWriter.field("stdFurthestTime", timeSettings.getStdFurthestTime());
			} else {
				List<Integer> nonStdFurthestTime = timeSettings.getNonStdFurthestTime();
				jsonWriter.field("nonStdFurthestTime");
				jsonWriter.openArray();
				for(Integer i: nonStdFurthestTime) {
					jsonWriter.value(i);
				}
				jsonWriter.closeArray();
			}

			jsonWriter.field("targetTimeSeries");
			jsonWriter.openArray();
			List<List<String>> targetTimeSeries = settings.getTargetTimeSeries();
			for (List<String> ts: targetTimeSeries) {
				jsonWriter.openArray();
				for (String t: ts) {
					jsonWriter.value(t);
				}
				jsonWriter.closeArray();
			}
			jsonWriter.closeArray();

			jsonWriter.field("youngestGeneration", Integer.valueOf(settings.getYongestGeneration()));
			jsonWriter.field("maxTargetsNum", Integer.valueOf(settings.getMaxTargetsNum()));
			jsonWriter.field("isDataEncoded", Boolean.valueOf(settings.isDataEncoded()));
			jsonWriter.field("isRawValues", Boolean.valueOf(settings.isRawValues()));
			jsonWriter.field("isConfidenceIntervals", Boolean.valueOf(settings.isConfidenceIntervals()));
			jsonWriter.field("confidenceLevel", Double.valueOf(settings.getConfidenceLevel()));

			// Closes analysisSettings; the time points and values below are siblings of it inside
			// scenarioAnalysis.
			jsonWriter.closeObject();

			// End of Analysis Settings

			// substituted time points
            if (timeSettings.isStdTime()) {
				jsonWriter.field("stdSubstituedTimePoints");
				jsonWriter.openArray();
				// The end index is exclusive: with start 10 and end 13, three times for indexes
				// 10, 11 and 12 are written.
				for(int j = settings.getStartTimePointIndex(); j < settings.getEndTimePointIndex(); j++) {
					jsonWriter.value((long) convertor.mapIndex2Time(j));
				}
				jsonWriter.closeArray();

				jsonWriter.field("stdScenarioTimePoints");
				jsonWriter.openArray();
				// One inner array per target, in the same order as targetTimeSeries; a target with
				// no result gets an empty array so positions stay aligned.
				for(FieldID fid: targetIDs) {
					jsonWriter.openArray();
					SAResult sar = finResult.get(fid);
					if (sar != null) {
						// A target's scenario points start minLevel steps after the start index
						// and run to the furthest index, exclusive; with start 10, minLevel 2 and
						// furthest 15 that is indexes 12 to 14.
						for(int j = settings.getStartTimePointIndex() + sar.getMinLevel();
								j < settings.getFurthestTimePointIndex(); j++) {
							jsonWriter.value((long) convertor.mapIndex2Time(j));
						}
					}
					jsonWriter.closeArray();
				}
				jsonWriter.closeArray();
			} else {
				// Non-standard times are stored as encoded cyclic values and decoded back into
				// their cyclic parts here.
				CyclicsEncoder cyclicEncoder = new CyclicsEncoder(
						convertor.getConvertorSettings().getCyclicRangeList());

				jsonWriter.field("nonStdSubstituedTimePoints");
				jsonWriter.openArray();
				for(int j = settings.getStartTimePointIndex(); j < settings.getEndTimePointIndex(); j++) {
					// Each decoded time is cut to its first getRemainedCyclics() parts before
					// being written as an integer list.
					List<Integer> nonStdTimeList = Utility.toIntList(Arrays.copyOf(
                            cyclicEncoder.decode(convertor.mapIndex2Time(j)),
                            convertor.getConvertorSettings().getRemainedCyclics()));
					jsonWriter.openArray();
					for (Integer i: nonStdTimeList) {
						jsonWriter.value(i);
					}
					jsonWriter.closeArray();
				}
				jsonWriter.closeArray();

				jsonWriter.field("nonStdScenarioTimePoints");
				jsonWriter.openArray();
				for(FieldID fid: targetIDs) {
					jsonWriter.openArray();
					SAResult sar = finResult.get(fid);
					if (sar != null) {
						for(int j = settings.getStartTimePointIndex() + sar.getMinLevel();
								j < settings.getFurthestTimePointIndex(); j++) {
							List<Integer> nonStdTimeList = Utility.toIntList(Arrays.copyOf(
                                    cyclicEncoder.decode(convertor.mapIndex2Time(j)),
                                    convertor.getConvertorSettings().getRemainedCyclics()));
							jsonWriter.openArray();
							for (Integer i: nonStdTimeList) {
								jsonWriter.value(i);
							}
							jsonWriter.closeArray();
						}
					}
					jsonWriter.closeArray();
				}
				jsonWriter.closeArray();
			}

			// scenario values
			jsonWriter.field("scenarioValues");
			jsonWriter.openArray();
			// Values, raw values and confidence bounds all follow targetIDs order, one inner array
			// per target, empty when that target has no result.
			for(FieldID fid: targetIDs) {
				jsonWriter.openArray();
				SAResult sar = finResult.get(fid);
				if (sar != null) {
					double[] dArr = sar.getValues();
					for(double val: dArr) {
						jsonWriter.value(val);
					}
				}
				jsonWriter.closeArray();
			}
			jsonWriter.closeArray();

			// raw values
			if (settings.isRawValues()) {
				jsonWriter.field("rawValues");
				jsonWriter.openArray();
				for(FieldID fid: targetIDs) {
					jsonWriter.openArray();
					SAResult sar = finResult.get(fid);
					if (sar != null) {
						double[] dArr = sar.getRawValues();
						for(double val: dArr) {
							jsonWriter.value(val);
						}
					}
					jsonWriter.closeArray();
				}
				jsonWriter.closeArray();
			}

			// Lower and upper bounds are written only when confidence intervals were requested.
			if (settings.isConfidenceIntervals()) {
				jsonWriter.field("lowerCI");
				jsonWriter.openArray();
				for(FieldID fid: targetIDs) {
					jsonWriter.openArray();
					SAResult sar = finResult.get(fid);
					if (sar != null) {
						double[] dArr = sar.getLowerCI();
						for(double val: dArr) {
							jsonWriter.value(val);
						}
					}
					jsonWriter.closeArray();
				}
				jsonWriter.closeArray();

				jsonWriter.field("upperCI");
				jsonWriter.openArray();
				for(FieldID fid: targetIDs) {
					jsonWriter.openArray();
					SAResult sar = finResult.get(fid);
					if (sar != null) {
						double[] dArr = sar.getUpperCI();
						for(double val: dArr) {
							jsonWriter.value(val);
						}
					}
					jsonWriter.closeArray();
				}
				jsonWriter.closeArray();
			}

			// The first close ends scenarioAnalysis and the second ends the top-level object.
			jsonWriter.closeObject();
			jsonWriter.closeObject();

			// The writer is flushed and closed before the stream and the container, so all JSON is
			// in the entry before the container is sealed.
			writer.flush();
			writer.close();
			os.close();
			writableContainer.close();

			// The readable view is added only after the container is closed, so consumers never
			// see a partly written container.
			this.outputContainers.add(writableContainer.asReadableContainer());
		} catch (Exception e) {
			// Any failure while building or writing the container is reported as one export error.
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Every call to getContainerIterator starts a new pass over outputContainers from the
		// beginning.
		return new ContainerChannel() {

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
						// Progress is 0 before any container is taken, 0.1 after the first and 1
						// after two or more.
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
				return "TCM_SA_OutputContainerChannel";
			}
		};
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public void setContainers(ContainerChannel channel) {
		// One parser gathers the statistics XML, graph, preprocessing output and model container
		// from the input containers.
		TCMXMLParser tcmParser = new TCMXMLParser();

		this.containerChannel = channel;
		ContainerIterator iter = channel.getContainerIterator();
		while (iter.hasNext()) {
			ReadableContainer inputContainer = (ReadableContainer) iter.next();
			// Scanning stops at the first container the parser accepts; later containers are never
			// read.
			if (tcmParser.parse(inputContainer)) {
				break;
			}
		}
		this.pmmlContainer = tcmParser.getPmmlContainer();

		// Without the model container, init could not load the root's model, so the error is
		// raised here.
		if (pmmlContainer == null) {
			log.error("The container of TCMXML is missing.");
			throw new ACException(ACMessages.PMML_NOT_EXISTING);
		}

		this.statXML = tcmParser.getStatXML();
		this.graph = tcmParser.getGraph();
		this.tsdpOutput = tcmParser.getTsdpOutput();

		// The settings take their T value from the statistics XML before init parses the remaining
		// scenario parameters.
		settings.setT(this.statXML.getT());
	}
}
