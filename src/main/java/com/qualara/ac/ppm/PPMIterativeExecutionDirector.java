/*
 * Drives the PPM analysis as a chain of map-reduce jobs. The framework alternates two calls.
 * getExecutionPlan asks the Controller for a plan for the current job and stores the job name as
 * jobType. postAnalyze passes that job's reducer output to the Controller and moves mrJob to the
 * next stage. The chain runs missing detection, regression fit, AR fit, covariance estimation, AR
 * refit, regression refit, an optional model test, training and post estimation, after which
 * results are exported and finished() returns true. init reads the data model set by setDataModel,
 * so that call comes first.
 */
package com.qualara.ac.ppm;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.BlockArrayInputStream;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelEffectsTypeIIIList;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.ppm.base.PPMMessageService;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.Controller;
import com.qualara.ac.ppm.mr.MapReduceJob;
import com.qualara.ac.ppm.mr.PPMMapReduceFactory;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.ac.ppm.settings.SettingParser;
import com.qualara.ac.ppm.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMIterativeExecutionDirector implements
		IterativeExecutionDirector, DataModelConsumer,
		ContainerProducerDirector {

	private static final Logger log = LogManager
			.getLogger(PPMIterativeExecutionDirector.class);
	/**
	 * Iteration hint and branch flag at once. The default chain has 8 jobs: MISSING_DETECTING
	 * through REFIT_REGRESSION is 6, plus TRAINING_INST and POST_ESTIMATION. It becomes 9 when a
	 * model test is added, and postAnalyze checks for 9 to decide whether MODEL_TEST follows
	 * REFIT_REGRESSION.
	 */
	private int totalMRjobs = 8;
	
	/**
	 * Receives markers for each job's start, the end of its map-reduce computation and the end of
	 * Controller processing; the log is dumped from finished().
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();

	// ---------- Members
	private ACConstants.State state = ACConstants.State.Loaded;

	private DirectorContext context;
	private DataModel dataModel;
	private Controller controller;
	/**
	 * The Controller receives this same list in init; getContainerChannel wraps whatever the list
	 * holds when it is called.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
	/**
	 * The job to plan next; it starts at missing detection and only postAnalyze advances it.
	 */
	private MapReduceJob mrJob = MapReduceJob.MISSING_DETECTING;

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("ppm", "ppm", "iterative director component of PPM engine", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(Parameters parametersInput, DirectorContext contextInput) {
		context = contextInput;
		// Wrapped as MutableParameters so parameters such as jobType can be added to it later
		// through the Controller.
		MutableParameters parameters = new MutableParameters(parametersInput);

		try {
			// Routes PPM messages through the framework's message service for the rest of the run.
			PPMMessageService.getIntance().setMessageService(context.getMessageService());
			VarList varList = VarListHelper.createVarList(dataModel, parameters);
			SettingParser settingParser = new SettingParser(varList, parameters, true);
			PPMSettings settings = settingParser.parse();

			controller = new Controller(context.getContainerService(),
					outputContainers, context.getApplicationInfo(),
					dataModel, settings, varList, parameters);

			state = ACConstants.State.Initialized;
		} catch (ACException e) {
			state = ACConstants.State.Failed;
			log.error("Error occured while initializing: " + e);
			throw e;
		} catch (Exception e) {
			state = ACConstants.State.Failed;
			log.error("Unknown error occured while initializing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		// Marks the job's start, then records its name as jobType. The mapper and reducer
		// components read jobType from their parameters to pick their work.
		acLog.startMRJob(mrJob.toString());
		controller.getParameters().setParameter(Parameter.makeStringParam("jobType", mrJob.toString()));
		ExecutionPlan result = controller.getExecutionPlan(mrJob);
		return result;
	}

	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults previousResults) {
		
		try {
		
		// Returns null without advancing when init failed or the run already reached Finished or
		// Failed.
		if (state != ACConstants.State.Initialized)
			return null;
		
		RecordIterator reducerResultIterator = null;
		Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
		// Only the first result is read. A call with no results at all is treated as a failure.
		if (it.hasNext()) {
			DirectorExecutionResults.Result result = it.next();
			reducerResultIterator = result.asRecordChannel()
					.getRecordIterator();
		} else {
			state = ACConstants.State.Failed;
			log.error("no reducer result in postAnalyze()");
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		}
		// These two markers bracket the Controller's consumption of the results, separating
		// map-reduce time from Controller time.
		acLog.endOfMRComputation();
		consumeReduderResults(reducerResultIterator);
		acLog.endOfContoller();
		// Moves to the next stage. POST_ESTIMATION falls to default and stays put, because
		// consuming its results has already set the state to Finished.
		switch (mrJob) {
		case MISSING_DETECTING:
			mrJob = MapReduceJob.FIT_REGRESSION;
			break;
		case FIT_REGRESSION:
			// one extra job when a model test is requested
			if (controller.isModelTestJob())
				totalMRjobs = 9;
			mrJob = MapReduceJob.FIT_AR_MODEL;
			break;
		case FIT_AR_MODEL:
			mrJob = MapReduceJob.ESTIMATE_COVARIANCE;
			break;
		case ESTIMATE_COVARIANCE:
			mrJob = MapReduceJob.REFIT_AR_MODEL;
			break;
		case REFIT_AR_MODEL:
			mrJob = MapReduceJob.REFIT_REGRESSION;
			break;
		case REFIT_REGRESSION:
			if (this.totalMRjobs == 9) {
				mrJob = MapReduceJob.MODEL_TEST;
			}else {
				mrJob = MapReduceJob.TRAINING_INST;
			}
			break;
		case MODEL_TEST:
			mrJob = MapReduceJob.TRAINING_INST;
			break;
		case TRAINING_INST:
			mrJob = MapReduceJob.POST_ESTIMATION;
			break;
		default:
			break;
		}
		// The same results object is handed back unchanged.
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

	@Override
	public ContainerChannel getContainerChannel() {
		// Builds the channel from the current contents of outputContainers, without checking
		// whether the run has finished.
		return PPMUtils.createOutContainerChannel(outputContainers);
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
		if (this.dataModel == null) {
			log.info("Input datamodel object is null");
		}
	}

	@Override
	public boolean finished() {
		// The log is dumped on every call that sees Finished, not only the first.
		if (state == ACConstants.State.Finished) {
			acLog.dumpLogInfo();
		}
		return state == ACConstants.State.Finished;
	}

	/**
	 * A caller reading this before the regression fit sees 8 even when 9 jobs will run.
	 */
	public int getNumIterationsHint() {
		return totalMRjobs;
	}

	/**
	 * Turns one job's reducer records into a result for the Controller. FIT_REGRESSION is merged
	 * by PPMUtils, and MODEL_TEST is deserialized by hand. Every other job uses a Finalizer that
	 * the factory picks from the job name.
	 */
	private void consumeReduderResults(RecordIterator iter) throws IOException {
		ACSerializable finalizerResult = null;
		if (mrJob == MapReduceJob.FIT_REGRESSION) {
			finalizerResult = PPMUtils.mergeFitRegResults(iter);
			controller.consumeFinalizerResult(mrJob, finalizerResult);
		}
		else if (mrJob == MapReduceJob.MODEL_TEST){
			// The result object is built first from the Controller's map shared data and the
			// effect indices of its model effect, then filled from the reducer output.
			ModelTestTypeIIISharedData sd = (ModelTestTypeIIISharedData) controller.getMapSharedData(mrJob);
			finalizerResult = new ModelTestTypeIIIMRResult(sd, new ModelEffectsTypeIIIList(controller.getEffectIndex(sd
					.getModelEffect())));
			// Only the first record left after filtering is read; its opaque fields hold the
			// serialized result.
			RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iter);
			Record keyedRecord = newIterator.next();
			
			int numFields = keyedRecord.getNumFields();
			ArrayList<byte[]> buffers = new ArrayList<byte[]>(numFields);
			// Collects the backing array of each opaque field in field order and skips the other
			// fields. array() returns the whole backing array, ignoring the buffer's position and
			// limit.
			for (int i = 0; i < numFields; i++) {
				DataVal dataVal = keyedRecord.getField(i);
				if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
					OpaqueVal opaqueVal = (OpaqueVal) dataVal;
					ByteBuffer byteBuff = opaqueVal.getVal();
					buffers.add(byteBuff.array());
				}
			}
			
			// Field 0 must be opaque, or SERIALIZATION_ERROR is thrown. The check comes after the
			// loop, so the fields are scanned before the record is rejected.
			DataVal val = keyedRecord.getField(0);
			if(DataVal.DataType.OPAQUE !=val.getDataType()){
				throw new ACException(ACMessages.SERIALIZATION_ERROR);
			}
			
			// The collected arrays are read in order as one input, so readObject can continue from
			// one field's bytes into the next.
			BlockArrayInputStream inStream = new BlockArrayInputStream(buffers);
			DataInput dataInput = new DataInputStream(inStream);
			finalizerResult.readObject(dataInput);
			controller.consumeFinalizerResult(mrJob, finalizerResult);
		}
		else {
			Finalizer finalizer = PPMMapReduceFactory.createFinalizer(mrJob
					.toString());
			finalizer.initFinalizer(controller.getParameters(),
					controller.getVarList(), null);
			finalizer.mergeReducerResults(iter);
			controller.consumeFinalizerResult(mrJob,
					finalizer.getFinalizerResult());
		}

		// The state becomes Finished before export. If export throws, postAnalyze's handler resets
		// the state to Failed.
		if (mrJob == MapReduceJob.POST_ESTIMATION) {
			state = ACConstants.State.Finished;			
			controller.export();
		}
	}

}
