/*
 * Drives an analysis as a series of map-reduce jobs and keeps the state that carries from one job
 * to the next. The caller asks for an execution plan, passes the reducer output to postAnalyze(),
 * and repeats until isFinished() is true. updateJob() moves the job order forward: time interval
 * discretization if needed, then event value discretization (skipped when not needed), then
 * pattern mining repeated until PatternMining reports done, then an optional data output pass.
 * Results from each reduce step update the shared VarList encoders, the discrete rules and the
 * pattern forest in two JobShareData objects. One goes to mappers and one to reducers, and both
 * are updated together.
 */
package com.qualara.ac.ebtspe.base;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.algorithm.EBTSLogger;
import com.qualara.ac.ebtspe.algorithm.PatternMining;
import com.qualara.ac.ebtspe.i18n.Messages;
import com.qualara.ac.ebtspe.mr.reducer.ReducerResult;
import com.qualara.ac.ebtspe.mr.reducer.patternmining.PatternMiningResult;
import com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret.BestTransformation;
import com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret.TimeDiscretResult;
import com.qualara.ac.ebtspe.mr.reducer.valuediscret.EventValueDiscretResult;
import com.qualara.ac.ebtspe.output.ModelXMLExporter;
import com.qualara.ac.ebtspe.output.OutputStats;
import com.qualara.ac.ebtspe.output.StatXMLExporter;
import com.qualara.ac.ebtspe.setting.ParameterParser;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.mimetype.MimeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Controller {
	private static final Logger log = LogManager.getLogger(Controller.class);

	private MutableParameters parameters = null;

	private DataModel dataModel = null;

	private DirectorContext context = null;

	private Setting setting = new Setting();

	private MapReduceJob currentJob = MapReduceJob.UNKNOW;

	private VarList varList = null;

	private boolean isFinished = false;

	private List<Integer> maxReducerCapability = new ArrayList<Integer>();

	/**
	 * Mapper and reducer copies are set from the same values. The invalid event type list is set
	 * only on the mapper copy, and the pattern forest and min/max flag only on the reducer copy.
	 */
	private JobShareData jobShareDataMapper = new JobShareData();
	private JobShareData jobShareDataReducer = new JobShareData();

	private PatternMining patternMining = null;

	/**
	 * Taken from setting.isEventValuePersist() in the constructor; when false, the value
	 * discretization job is skipped.
	 */
	private boolean needEventValueDiscretJob = true;

	//whether min and max time interval values are still to be computed
	private boolean computeMinMaxTime = true;
	//first valid interval value
	private double minTime = 0;
	//last valid interval value
	private double maxTime = 0;

	/**
	 * Encoded event type categories treated as failures; set on entering pattern mining and passed
	 * to PatternMining and to the output stats.
	 */
	private List<Integer> validFailureType = null;

	/**
	 * Setting must be parsed before anything reads it. Encoders and rules are set before the
	 * VarList is handed to both JobShareData objects, and updateJob() runs last to choose the
	 * first job.
	 */
	public Controller(Parameters parameters, DataModel dataModel, DirectorContext context) {
		this.parameters = new MutableParameters(parameters);
		this.dataModel = dataModel;
		this.context = context;

		if (context != null) {
			setting.setMessageService(new ACMessageService(context.getMessageService()));
		}

		varList = VarListHelper.createVarList(dataModel, parameters);

		ParameterParser parameterParser = new ParameterParser(setting, parameters, varList);
		parameterParser.parse();
		needEventValueDiscretJob = setting.isEventValuePersist();

		jobShareDataReducer.setCheckUserMissing(setting);
		jobShareDataMapper.setCheckUserMissing(setting);
		// initialize the time interval discrete rule from the configured cut points
		if (!setting.isTimeIntervalPersist()) {
			double[] cutPoints = setting.getTimeIntervalValueCutPoints();
			jobShareDataReducer.setTimeIntervlDiscreteRule(new DiscreteRule(cutPoints));
			jobShareDataMapper.setTimeIntervlDiscreteRule(new DiscreteRule(cutPoints));
		}
		jobShareDataReducer.setTimeIntervalTransMethod(setting.getTimeIntervalTransMethod());
		jobShareDataMapper.setTimeIntervalTransMethod(setting.getTimeIntervalTransMethod());

		if (setting.isEventValueUseUserCutPoints()) {
			Encoder encoder = new BinningEncoder(setting.getEventValueCutPoints());
			updateEventValueVarEncoder(encoder);
		}

		jobShareDataReducer.setVarList(varList);
		jobShareDataMapper.setVarList(varList);
		
        updateJob();
	}

	/**
	 * Stores the current job name in the parameters before they are passed to the new plan.
	 */
	public ExecutionPlan getExecutionPlan() {
		//record the current computing step
		parameters.setParameter(Parameter.makeStringParam("__internalCurrentJob", setting.getCurrentJob()
				.toString()));
		log.debug("getExecutionPlan_job:" + currentJob);
		return new ExecPlan(parameters, setting, varList, jobShareDataMapper, jobShareDataReducer,
				maxReducerCapability);
	}

	/**
	 * After the result is parsed, updateJob() moves on to the next job, and only then are the
	 * reducer's messages reported.
	 */
	public void postAnalyze(RecordIterator reducerResultIterator) {
		log.debug("postAnalyze_job:" + currentJob);
		
		ReducerResult result = null;
		if (currentJob.isTimeDiscretJob()) {
			//update setting, including EntityID, EventType and EventValue variable encoders
			result = parseTimeDiscretResult(reducerResultIterator);
		} else if (currentJob.isValueDiscretJob()) {
			//update discrete rules for each EventType
			result = parseEventValueDiscretResult(reducerResultIterator);
		} else if (currentJob.isPatternMiningJob()) {
			//update pattern forest by incorprating new found patterns in this reduce step
			result = parsePatternMiningResult(reducerResultIterator);
		} else if (currentJob.isDataOutputJob()) {
			//do nothing
		}

		updateJob();
		if (result != null) {
			reportMessage(result.getMessage());
		}
	}

	/**
	 * Only the first reducer record is read, so the time discretization reducer must emit at least
	 * one record. Each part of the result is applied only if present. The event type encoder is
	 * set before checkEventValueNumberOfStateEachType() runs, because that check reads the
	 * VarList.
	 */
	private ReducerResult parseTimeDiscretResult(RecordIterator reducerResultIterator) {
		TimeDiscretResult result = ACSerializationUtils.readObject(TimeDiscretResult.class,
				(Record) reducerResultIterator.next());
		DiscreteRule rule = result.getDiscreteRule();
		if (rule != null) {
			jobShareDataReducer.setTimeIntervlDiscreteRule(rule);
			jobShareDataMapper.setTimeIntervlDiscreteRule(rule);
			log.debug("--MRJOBINFO-- TimeInterval Dis Number:" + rule.getNumberOfCats());
		}
		Encoder encoder = result.getEntityIDVarEncoder();
		if (encoder != null) {
			updateEntityIDVarEncoder(encoder);
			log.debug("--MRJOBINFO-- EntityID Number:" + encoder.getNumOfCategories());
		}
		encoder = result.getEventTypeVarEncoder();
		if (encoder != null) {
			updateEventTypeVarEncoder(encoder);
			log.debug("--MRJOBINFO-- EventType Number:" + encoder.getNumOfCategories());
			ParameterParser.checkEventValueNumberOfStateEachType(varList, setting);
		}
		encoder = result.getEventValueVarEncoder();
		if (encoder != null) {
			updateEventValueVarEncoder(encoder);
			log.debug("--MRJOBINFO-- EventValue Number:" + encoder.getNumOfCategories());
		}

		BestTransformation transform = result.getBestTransform();
		if (transform != null) {
			jobShareDataReducer.setTimeIntervalTransMethod(transform.getTransMethod());
			jobShareDataMapper.setTimeIntervalTransMethod(transform.getTransMethod());
			log.debug("--MRJOBINFO-- BestTransformation:" + transform.getTransMethod().toString());
		}
		return result;
	}

	/**
	 * Merges every reducer record into one result before validating it, so rules for all event
	 * types are complete before both copies are updated.
	 */
	private ReducerResult parseEventValueDiscretResult(RecordIterator reducerResultIterator) {
		EventValueDiscretResult result = new EventValueDiscretResult();
		while (reducerResultIterator.hasNext()) {
			EventValueDiscretResult r = ACSerializationUtils.readObject(EventValueDiscretResult.class,
					(Record) reducerResultIterator.next());
			result.merge(r);
		}
		result.validate();

		jobShareDataReducer.setEventValueDiscreteRules(result.getDiscreteRules());
		jobShareDataMapper.setEventValueDiscreteRules(result.getDiscreteRules());
		jobShareDataMapper.setInvalidEventTypeList(result.getInvalidEventType());
		// Builds the log line only at debug level. Event types with no rule show 0 cuts.
		if (log.isDebugEnabled()) {
			if (varList.getVar(setting.getEventTypeVarIdx()).getEncoder() != null
					&& jobShareDataReducer.getEventValueDiscreteRules() != null) {
				int[] num = new int[varList.getVar(setting.getEventTypeVarIdx()).getEncoder()
						.getNumOfCategories()];
				for (int i = 0; i < num.length; i++) {
					DiscreteRule tmpRule = jobShareDataReducer.getEventValueDiscreteRules().get(i);
					if (tmpRule != null) {
						num[i] = tmpRule.getNumberOfCats();
					}
				}
				log.debug("--MRJOBINFO-- EventValue dis Number:" + Arrays.toString(num));
			}
		}
		return result;
	}

	/**
	 * Min and max time are copied only while computeMinMaxTime is true. updateJob() clears that
	 * flag after the first pattern mining pass, so later passes keep those values.
	 */
	private ReducerResult parsePatternMiningResult(RecordIterator reducerResultIterator) {
		PatternMiningResult result = new PatternMiningResult();
		while (reducerResultIterator.hasNext()) {
			PatternMiningResult r = ACSerializationUtils.readObject(PatternMiningResult.class,
					(Record) reducerResultIterator.next());
			result.merge(r);
		}
		patternMining.updateMatchedPattern(result.getPatternMatchInfo(), result.getInactiveEntityID());

		if (computeMinMaxTime) {
			minTime = result.getMinTime();
			maxTime = result.getMaxTime();
		}
		return result;
	}

	/**
	 * Logs the final result on every call made once the job order has finished.
	 */
	public boolean isFinished() {
		if (isFinished) {
			EBTSLogger.logFinalResult(jobShareDataReducer, patternMining);
		}
		return isFinished;
	}

	/**
	 * An estimate made before the real pattern depth is known. Example: export on, value
	 * discretization on and max level 5 give 1+1+1+5 = 8; auto level adds 20 instead of the level.
	 */
	public int getNumIterationsHint() {
		int n = 1;
		if (setting.isExportDiscretData()) {
			n++;
		}
		if (needEventValueDiscretJob) {
			n++;
		}
		if (setting.isPatternLevelAuto()) {
			//we don't know real value at this time
			n += 20;
		} else {
			n += setting.getMaxPatternLevel();
		}
		return n;
	}

	/**
	 * Writes the pattern XML and the statistics XML only when a DirectorContext was given;
	 * otherwise nothing is added.
	 */
	public void export(List<ReadableContainer> outputContainer) {
		OutputStats outputStats = getOutputStats();
		if (context != null) {
			outputContainer
					.add(XMLHelper.writeXML2Container(context.getContainerService(),
							new ModelXMLExporter(outputStats), "PatternXML", "PatternXML.xml",
							MimeType.APPLICATION_VND_SPSS_PMML_XML));

			outputContainer
					.add(XMLHelper.writeStatXML2Container(context.getContainerService(), new StatXMLExporter(
							dataModel, parameters, outputStats)));
		}
	}



	/**
	 * With export of discretized data off, isFinished is set as soon as pattern mining ends, so
	 * the DATA_OUTPUT job that is selected is not run. With it on, one more pass runs, and its
	 * postAnalyze() sets the flag.
	 */
	private void updateJob() {
		currentJob = setting.getCurrentJob();
		jobShareDataReducer.setComputeMinMaxTime(computeMinMaxTime);
		if (currentJob.isUnknownJob()) {
			if (setting.needTimeIntervalDiscretJob()) {
				currentJob = MapReduceJob.TIME_DISCRET;
			} else {
				switchToValueDiscretJob();
			}
		} else if (currentJob.isTimeDiscretJob()) {
			switchToValueDiscretJob();
		} else if (currentJob.isValueDiscretJob()) {
			switchToPatternMiningJob();
		} else if (currentJob.isPatternMiningJob()) {
			//no need to compute it anymore
			computeMinMaxTime = false;
			jobShareDataReducer.setComputeMinMaxTime(computeMinMaxTime);
			if (patternMining.isFinished()) {
				currentJob = MapReduceJob.DATA_OUTPUT;
				//for exporting discret data mode, we postpone the 'isFinished' flag to the end of data output step
				if (!setting.isExportDiscretData()) {
					isFinished = true;
				}

				// release the memory consuming pattern forest
				jobShareDataReducer.setPatternForest(null);
			}
		} else if (currentJob.isDataOutputJob()) {
			isFinished = true;
		}
		setting.setCurrentJob(currentJob);
		log.debug("current_job:" + currentJob.toString());
	}

	private void switchToValueDiscretJob() {
		currentJob = MapReduceJob.VALUE_DISCRET;
		if (!needEventValueDiscretJob) {
			// no EventValue discretization needed, go straight to pattern mining
			switchToPatternMiningJob();
		}
	}

	public MapReduceJob getCurrentJob() {
		return setting.getCurrentJob();
	}

	public JobShareData getJobShareData() {
		return jobShareDataReducer;
	}

	/**
	 * Needs patternMining, so it can only be called once pattern mining has started. With user cut
	 * points, every event type category gets a rule built from the same cut points; otherwise the
	 * learned rules are used.
	 */
	public OutputStats getOutputStats() {
		OutputStats outputStats = new OutputStats(setting, varList);
		outputStats.setPatternForest(patternMining.getPatternForest(), validFailureType);
		outputStats.setTimeDiscreteRule(jobShareDataReducer.getTimeIntervlDiscreteRule());
		outputStats.setMaxTime(maxTime);
		outputStats.setMinTime(minTime);
		if (setting.isEventValueUseUserCutPoints()) {
			double[] cutPoints = setting.getEventValueCutPoints();
			Map<Integer, DiscreteRule> valueDiscreteRules = new HashMap<Integer, DiscreteRule>();

			for (int i = 0; i < getNumberOfCats(setting.getEventTypeVarIdx()); i++) {
				valueDiscreteRules.put(i, new DiscreteRule(cutPoints, i));
			}
			outputStats.setValueDiscreteRules(valueDiscreteRules);
		} else {
			outputStats.setValueDiscreteRules(jobShareDataReducer.getEventValueDiscreteRules());
		}

		outputStats.setTransMethod(jobShareDataReducer.getTimeIntervalTransMethod());
		return outputStats;
	}

	/**
	 * Requires encoders for event type and entity ID and a time interval rule to be in place
	 * already, because category counts are read from them here.
	 */
	private void switchToPatternMiningJob() {
		currentJob = MapReduceJob.PATTERN_MINING;

		validFailureType = getValidFailureType();
		log.debug("--MRJOBINFO-- ValidFailureType:" + validFailureType.toString());

		int eventTypeNumCats = getNumberOfCats(setting.getEventTypeVarIdx());
		boolean hasEventValue = setting.hasEventValueField();
		Map<Integer, Integer> eventTypeEventValueCats = getEventValueCatsOfEventType(eventTypeNumCats,
				hasEventValue);
		int numberOfEntity = getNumberOfCats(setting.getEntityIDVarIdx());
		int numberOfTimeInteval = jobShareDataReducer.getTimeIntervlDiscreteRule().getNumberOfCats();

		patternMining = new PatternMining(setting, numberOfEntity, numberOfTimeInteval, hasEventValue,
				eventTypeEventValueCats, validFailureType);

		jobShareDataReducer.setPatternForest(patternMining.getPatternForest());
	}



	private void updateEventValueVarEncoder(Encoder encoder) {
		varList.getVar(setting.getEventValueVarIdx()).setEncoder(encoder);
	}

	private void updateEventTypeVarEncoder(Encoder encoder) {
		varList.getVar(setting.getEventTypeVarIdx()).setEncoder(encoder);
	}

	private void updateEntityIDVarEncoder(Encoder encoder) {
		varList.getVar(setting.getEntityIDVarIdx()).setEncoder(encoder);
	}

	private int getNumberOfCats(int varIndex) {
		return varList.getVar(varIndex).getEncoder().getNumOfCategories();
	}

	private void reportMessage(MessageCollector msg) {
		msg.report(setting.getMessageService());
	}

	/**
	 * Maps each event type to its number of value categories. Learned rules give one entry per
	 * rule, keyed by its type. Without learned rules, every type gets the EventValue encoder's
	 * count. Without an event value field, every type gets 0; for example 3 types give {0:0, 1:0,
	 * 2:0}.
	 */
	private Map<Integer, Integer> getEventValueCatsOfEventType(int eventTypeNumCats, boolean hasEventValue) {
		Map<Integer, Integer> eventTypeEventValueCats = new HashMap<Integer, Integer>();
		if (hasEventValue) {
			if (needEventValueDiscretJob) {
				for (DiscreteRule rule : jobShareDataReducer.getEventValueDiscreteRules().values()) {
					int et = rule.getTypeOfValue();
					eventTypeEventValueCats.put(et, rule.getNumberOfCats());
				}
			} else {
				int ev = getNumberOfCats(setting.getEventValueVarIdx());
				for (int et = 0; et < eventTypeNumCats; et++) {
					eventTypeEventValueCats.put(et, ev);
				}
			}
		} else {
			for (int et = 0; et < eventTypeNumCats; et++) {
				eventTypeEventValueCats.put(et, 0);
			}
		}

		return eventTypeEventValueCats;
	}

	/**
	 * Encodes each configured failure type with the event type encoder. Values that encode as
	 * missing, and repeats, are dropped with a warning. If a list was given but nothing valid
	 * remains, an exception is thrown; with no list, an empty list is returned.
	 */
	private List<Integer> getValidFailureType() {
		Encoder encoder = varList.getVar(setting.getEventTypeVarIdx()).getEncoder();
		VariableStorage storage = varList.getVar(setting.getEventTypeVarIdx()).getStorage();
		List<Integer> failureType = new ArrayList<Integer>();
		List<String> failureTypeStr = setting.getFailureTypeList();
		if (failureTypeStr != null) {
			ACMessageService msg = setting.getMessageService();
			for (String f : failureTypeStr) {
				double t = encoder.encodeConst(VarListHelper.toDataVal(f, storage));
				if (!MissingValue.isMissing(t)) {
					if (!failureType.contains((int) t)) {
						failureType.add((int) t);
					} else {
						Utility.sendWarningMessage(msg, Messages.DUPLICATE_FAILURE_TYPE_VALUE, f);
					}
				} else {
					Utility.sendWarningMessage(msg, Messages.INVALID_FAILURE_TYPE_VALUE, f);
				}
			}

			if (failureType.size() == 0) {
				throw new ACException(Messages.INVALID_FAILURE_TYPE_LIST);
			}
		}
		return failureType;
	}

}
