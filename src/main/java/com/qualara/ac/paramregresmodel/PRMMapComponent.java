/*
 * Mapper for the PRM jobs. init reads jobName to pick the MapReduceJob and, for subject-based jobs
 * other than data preparation, rewrites the time-field parameters. setInputData then sorts the
 * incoming record channels by name into shared data, ADMM results, report-LL instructions, cached
 * records or the data stream, and parses settings from the data's model. getRecordChannels builds
 * the output from that state through one of three factories, chosen by job type, so the calls must
 * come in the order init, setInputData, getRecordChannels.
 */
package com.qualara.ac.paramregresmodel;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.MapReduceJob;
import com.qualara.ac.paramregresmodel.estimation.ADMMMapperHelper;
import com.qualara.ac.paramregresmodel.estimation.ADMMResult;
import com.qualara.ac.paramregresmodel.mr.PRMMapReduceFactory;
import com.qualara.ac.paramregresmodel.repLL.DistParamCombList;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.ac.paramregresmodel.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Map component for Parametric Regression Modeling engine which allows
 * distributed execution.
 */
public class PRMMapComponent implements AnalyticComponent, Progressable,
		RecordProducer, MultiDataPass {

	private final static Logger log = LogManager
			.getLogger(PRMMapComponent.class);
	/**
	 * setInputData works only while Initialized, so a second call does nothing.
	 */
	private State state = State.Loaded;
	private float progress = 0;
	private Parameters parameters; // for input parameters
	private VarList varList; // for PRMMapReduceFactory
	private PRMSettings settings = null; // parsed model settings
	/**
	 * Stays UNKNOWN until init parses jobName.
	 */
	private MapReduceJob jobType = MapReduceJob.UNKNOWN;

	/**
	 * Set from the ordinary data channel in setInputData; if several arrive, the last one wins.
	 */
	RecordIterator dataIter = null;
	DataInput sharedData = null;
	/**
	 * Filled in place from ToClientRecordChannel and passed to createMapOutput.
	 */
	ADMMResult admmResult = new ADMMResult();
	/**
	 * Taken from the context in init. In this mode every job except data preparation returns an
	 * empty channel iterator.
	 */
	private boolean isNoDataMode = false;
	private DistParamCombList distParamCombList = null;
    private RecordChannel dataRecordChannel = null;
	/**
	 * Either the CachedRecords from cacheChannel for ESTIMATION jobs, or a new empty instance made
	 * at the end of setInputData.
	 */
	private CachedRecords cachedRecords;
	
	public void cancel() {
		log.info("cancel");
		state = State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("PRMMapComponent: getRecordChannels: " + jobType);
		// Data preparation jobs produce their output through the DP factory
		if (jobType == MapReduceJob.DATA_PREP
				|| jobType == MapReduceJob.DATA_PREP_SUMMARY) {
			DPSharedData dpSharedData = null;
			// sharedData exists only if mapSharedDataChannel arrived. A failed decode is
			// swallowed, so the factory gets the raw input with a null dpSharedData.
			if (sharedData != null) {
				try {
					dpSharedData = ACSerializationUtils.readObjectDirect(
							DPSharedData.class, sharedData);
				} catch (ACException e) {
				}
			}
			TimePointsCollector collector = PRMMapReduceFactory
					.createCollector(parameters, settings, dpSharedData);
			return DPMapReduceFactory.createMapOutput(parameters, settings,
					varList, sharedData, dpSharedData, dataIter, collector);
		} else if (jobType == MapReduceJob.COMP_REPORTLL) {
			if (isNoDataMode) {
				return ComponentUtils.getEmptyChannelIter();
			} else {
				return PRMMapReduceFactory.createRepLLMapOutput(
						this.dataRecordChannel,
						parameters,
						varList,
						sharedData,
						distParamCombList);
			}
		} else {
			if (isNoDataMode) {
				return ComponentUtils.getEmptyChannelIter();
			} else {
				// Every other job type goes here, ESTIMATION and UNKNOWN included.
				return PRMMapReduceFactory.createMapOutput(dataIter, parameters,
						varList, sharedData, jobType, admmResult,
						distParamCombList, cachedRecords);
			}
		}
	}

	public float getProgress() {
		return progress;
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("lta", "prm_map",
				"PRM mapper", SupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters paras) {
		log.info("init");
		isNoDataMode = context.isNoDataMode();
		parameters = new MutableParameters(paras);
		// The job type comes solely from the jobName parameter.
		jobType = MapReduceJob.fromString(ParamParser.getParser(parameters).getString(
				"jobName"));
		String subjectIDField = ParamParser.getParser(parameters).getString(
				"subjectField");
		// Non-data-prep jobs with a subject field get fixed field names ("time", "fake_endTime",
		// "status"). The interval, frequency, truncation, strata and group entries are dropped,
		// and definedStatus is replaced by PRMUtility's version. PRMReduceComponent.init applies
		// the same rewrite.
		if (jobType != MapReduceJob.DATA_PREP_SUMMARY
				&& jobType != MapReduceJob.DATA_PREP
				&& subjectIDField != null && !subjectIDField.isEmpty()) {
			// The cast holds because parameters was set to a MutableParameters two lines earlier.
			MutableParameters mParas = (MutableParameters) parameters;
			mParas.setParameter(Parameter.makeStringParam("beginField",
					"time"));
			mParas.setParameter(Parameter.makeStringParam("endField",
					"fake_endTime"));
			mParas.setParameter(Parameter.makeStringParam("statusField",
					"status"));
			mParas.removeParameter("intervalField");
			mParas.removeParameter("freqField");
			mParas.removeParameter("truncationField");
			mParas.removeParameter("strataFields");
			mParas.removeParameter("groupFields");
			mParas.removeParameter("definedStatus");
			mParas.setParameter(PRMUtility.makeDefinedStatusParameter());
		}
		// Starts empty; setInputData fills it through SettingParser when a data channel arrives.
		settings = new PRMSettings();
		state = State.Initialized;
	}

	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		// No need to accept containers.
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.info("PRMMapComponent: setInputData");
		if (state == State.Initialized) {
			state = State.Running;
			try {
				// Custom channels are removed first, and the rest are told apart by name.
				Traversable<RecordChannel> iter = AFUtils
						.filterOutCustomRecordChannels(inputData);
				boolean isCached = false;
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();
					// Only the first record of the shared-data channel is read.
					if ("mapSharedDataChannel".equals(name)) {
						sharedData = ACSerializationUtils
								.createDataInput(recordIter.next());
					} else if (name.equals("ToClientRecordChannel")) {
						ADMMMapperHelper.extractResultFromADMMMapper(recordIter, admmResult);
					} else if (name.equals("mapInstructions")) {
						// jobName is read again from the raw parameter. A missing parameter or
						// value gives "", which matches no job and reads nothing.
						Parameter param = parameters
								.getParameter("jobName");
						String jobName = "";
						if (param != null && param.getValue() != null) {
							jobName = ((StringParamValue) param.getValue())
									.getValue();
						}

						// The instructions are decoded into a DistParamCombList only for
						// COMP_REPORTLL.
						if (jobName.equals(MapReduceJob.COMP_REPORTLL.toString())) {
							distParamCombList = ComponentUtils
									.readObject(DistParamCombList.class,
											recordChannel);
						}
					} else if (name.equals("cacheChannel")){
						if(this.jobType == MapReduceJob.ESTIMATION){
							// Only the first cache record is kept, and later cache channels are
							// ignored once cachedRecords is set.
							if(this.cachedRecords == null){
								Record record = null;
								log.info("receive cached data");
								if(recordIter.hasNext()){
									record = recordIter.next();
									// The CachedRecords object is taken from field 0's underlying
									// value.
									this.cachedRecords = (CachedRecords) record.getField(0).getUnderlyingValue();
									isCached = true;
								}				
							}
						}
					} else { // for input normal channel
						// Any channel name not matched above is treated as the data input.
						dataIter = recordIter;
						dataRecordChannel = recordChannel;
						DataModel dataModel = recordChannel.getDataModel();
						varList = VarListHelper.createVarList(dataModel,
								parameters);
						// For recurrent, non-data-prep jobs, settings are not parsed and stay as
						// the empty PRMSettings from init.
						if (DPUtils.isRecurrent(parameters)
								&& jobType != MapReduceJob.DATA_PREP
								&& jobType != MapReduceJob.DATA_PREP_SUMMARY) {
							continue;
						}
						SettingParser.parse(settings, parameters, varList);
					}
				}
				this.progress = 0.1f;
				// If no cache record arrived, an empty CachedRecords is made, so cachedRecords is
				// non-null after a successful call.
				if(!isCached){
					cachedRecords = new CachedRecords();
				}
 
				log.info("PRMMapComponent: setInputData end");
			} catch (ACException e) {
				state = State.Failed;
				log.error("Error occurred:" + e + "Error message:"
						+ e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				state = State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		}
	}

	public void release() {
	}
}
