/*
 * Reducer for the PRM jobs. init picks the job type and applies the same subject-field parameter
 * rewrite as the mapper. setInputData reads shared data from redSharedDataChannel and, depending
 * on the job, keeps either the data channel (data preparation) or the filtered mapper-results
 * iterator, then marks itself Finished at progress 1.0. getRecordChannels builds data-prep reduce
 * output, with a recurrent record producer when a subject field index is set, and hands every
 * other job's mapper results to the PRM reducer factory.
 */
package com.qualara.ac.paramregresmodel;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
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
import com.qualara.ac.paramregresmodel.dp.PRMRecurrentRecordProducer;
import com.qualara.ac.paramregresmodel.mr.PRMMapReduceFactory;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.ac.paramregresmodel.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reduce component for Parametric Regression Modeling engine which allows
 * distributed execution.
 */
public class PRMReduceComponent implements AnalyticComponent, Progressable,
		RecordProducer {

	private final static Logger log = LogManager
			.getLogger(PRMReduceComponent.class);
	private State state = State.Loaded;
	private float progress = 0;
	private Parameters parameters; // for input parameters
	/**
	 * Stays null until init parses jobName.
	 */
	private MapReduceJob jobType;
	
	DataInput sharedData = null;
	private VarList varList = null;
	/**
	 * Parsed only for subject-based recurrent data-prep jobs; otherwise it keeps its defaults.
	 */
	private PRMSettings settings = new PRMSettings();
	RecordIterator mapperResultsIter = null;
	RecordChannel dataChannel = null;
	
	public void cancel() {
		log.info("cancel");
		state = State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("getRecordChannels");
		// Outputchannel should be different for m-pass jobs
		if (jobType == MapReduceJob.DATA_PREP
				|| jobType == MapReduceJob.DATA_PREP_SUMMARY) {
			// A failed decode leaves dpSharedData null, and the raw sharedData is then passed on.
			DPSharedData dpSharedData = null;
			if (sharedData != null) {
				try {
					dpSharedData = ACSerializationUtils.readObjectDirect(
							DPSharedData.class, sharedData);
				} catch (ACException e) {
					// ignore
				}
			}
			TimePointsCollector collector = PRMMapReduceFactory
					.createCollector(parameters, settings, dpSharedData);
			PRMRecurrentRecordProducer producer = null;
			// An index of -1 means no subject field, so no producer is made. A constructor failure
			// is printed and the producer stays null.
			if (settings.getSubjectFieldIndex() != -1) {
				try {
					producer = new PRMRecurrentRecordProducer(
							this.varList, this.settings, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// drop the raw shared data once it has been deserialized
			if (dpSharedData != null) {
				// After a successful decode, the factory gets only the deserialized object, with
				// null raw input.
				sharedData = null;
			}
			return DPMapReduceFactory.createReduceOutput(parameters, settings,
					varList, sharedData, dpSharedData, dataChannel, collector,
					producer);
		}

		// Every job other than data preparation is built from the mapper results iterator.
		return PRMMapReduceFactory.createReducerOutput(mapperResultsIter, parameters,
				null, sharedData, jobType);
	}

	public float getProgress() {
		return progress;
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("lta", "prm_reduce",
				"PRM reducer", SupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters params) {
		log.info("init");
		parameters = new MutableParameters(params);
		jobType = MapReduceJob.fromString(ParamParser.getParser(parameters).getString(
				"jobName"));
		String subjectIDField = ParamParser.getParser(parameters).getString(
				"subjectField");
		// Same rewrite as PRMMapComponent.init: fixed begin, end and status names, the listed
		// fields removed, and definedStatus replaced.
		if (jobType != MapReduceJob.DATA_PREP_SUMMARY
				&& jobType != MapReduceJob.DATA_PREP
				&& subjectIDField != null && !subjectIDField.isEmpty()) {
			MutableParameters mParas = (MutableParameters) parameters;
			mParas.setParameter(Parameter.makeStringParam(
					"beginField", "time"));
			mParas.setParameter(Parameter.makeStringParam(
					"endField", "fake_endTime"));
			mParas.setParameter(Parameter.makeStringParam(
					"statusField", "status"));
			mParas.removeParameter("intervalField");
			mParas.removeParameter("freqField");
			mParas.removeParameter("truncationField");
			mParas.removeParameter("strataFields");
			mParas.removeParameter("groupFields");
			mParas.removeParameter("definedStatus");
			mParas.setParameter(PRMUtility.makeDefinedStatusParameter());
		}
		
		state = State.Initialized;
	}

	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		// No need to accept containers.
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.info("setInputData");
		if (state == State.Initialized) {
			state = State.Running;
			try {
				Traversable<RecordChannel> iter = AFUtils
						.filterOutCustomRecordChannels(inputData);
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();

					RecordIterator recordIter = recordChannel
							.getRecordIterator();
					// Only the first record of the shared-data channel is read.
					if ("redSharedDataChannel".equals(name)) {
						sharedData = ACSerializationUtils
								.createDataInput(recordIter.next());
					} else {
						String subjectIDField = ParamParser.getParser(parameters).getString(
								"subjectField");
						if (jobType == MapReduceJob.DATA_PREP
								|| jobType == MapReduceJob.DATA_PREP_SUMMARY) {
							// Every other channel is a data channel for data-prep jobs, and the
							// last one wins.
							dataChannel = recordChannel;
							// The varList == null check means only the first qualifying channel
							// builds varList and parses settings.
							if (subjectIDField!= null&&
									!subjectIDField.isEmpty() && DPUtils
									.isRecurrent(parameters) && varList == null
									&&recordChannel.getDataModel() != null) {
								varList = VarListHelper.createVarList(
										recordChannel.getDataModel(),
										parameters);
								SettingParser.parse(settings, parameters,
										varList);
							}
						} else {
							// Mapper results are read with custom records filtered out across
							// chunks; if several channels arrive, the last iterator is kept.
							mapperResultsIter = RecordChannelHelper
									.filterOutCustomRecordIteratorMultiChunks(recordIter);
						}
					}
				}
				this.progress = 0.1f;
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
			// Reached only when no exception was thrown. The reducer is Finished as soon as its
			// inputs are read, because the output is built later in getRecordChannels.
			progress = 1.0f;
			state = State.Finished;
		}
	}

	public void release() {
	}
}
