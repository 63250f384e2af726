/*
 * Runs the linear engine as a chain of map-reduce jobs and picks each next job from the results of
 * the last one. The framework calls setDataModel, then init, which parses parameters into
 * settings, builds the ControllerHelper and picks the first job. Each round, getExecutionPlan
 * builds the plan for the current mrJob, and postAnalyze passes the reducer output to
 * digestResults. That method hands the output to the controller, moves mrJob to the next job and
 * reports when the chain is done, which finished then returns. The mutable parameters, settings,
 * controller and mrJob are shared state across rounds; output containers are exposed through
 * getContainerChannel.
 */
package com.qualara.ac.linear;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.serialization.BlockArrayInputStream;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelEffectsTypeIIIList;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.linear.admm.base.ADMMUtils;
import com.qualara.ac.linear.base.LECachedRecordChannel;
import com.qualara.ac.linear.base.LEFilterRecordIterator;
import com.qualara.ac.linear.base.LinearMapReduceFactory;
import com.qualara.ac.linear.base.LinearMessageService;
import com.qualara.ac.linear.base.LinearSortOrder;
import com.qualara.ac.linear.base.MapReduceJob;
import com.qualara.ac.linear.datasample.FetchDataMRResult;
import com.qualara.ac.linear.hessianmatrix.HessianMatResult;
import com.qualara.ac.linear.model.ControllerHelper;
import com.qualara.ac.linear.prepare.PrepareResult;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.ac.linear.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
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
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.i18n.LocMsg;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Iterative execution director of the linear engine.
 */
public class LinearIterativeExecutionDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerProducerDirector {

	private static final Logger log = LogManager.getLogger(LinearIterativeExecutionDirector.class);
	/**
	 * Starts as Loaded and becomes Initialized only after initController succeeds; any failure
	 * sets Failed, after which postAnalyze does nothing and returns null.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private DirectorContext context;
	// Parameters of user
	private MutableParameters parameters;
	// Settings parsed from the parameters in the init method.
	private LinearSettings settings;
	// Data model of the input records.
	private DataModel dataModel;
	/**
	 * Built in initController from dataModel and the parameters, so setDataModel must run before
	 * init.
	 */
	private VarList varList;
	/**
	 * Incremented once per getExecutionPlan call, so it counts the plans built so far.
	 */
	private int totalMRjobs = 0;
	/**
	 * Mapper shared data for the job whose plan was built last; PostModelEffectsTest casts it back
	 * to ModelTestTypeIIISharedData to build its result.
	 */
	private ACSerializable mapSharedData = null;
	/**
	 * Set from digestResults on every postAnalyze call; stays false until ScoringDataPass or
	 * PostModelEffectsTest ends the chain.
	 */
	private boolean mrDone = false;
	/**
	 * The job whose plan the next getExecutionPlan builds; initMRJob sets it first and
	 * digestResults advances it.
	 */
	private MapReduceJob mrJob = MapReduceJob.Unknown;

	/**
	 * Replaced in the SelectSignMainEffects step, and the factory is given the new instance then
	 * as well.
	 */
	private ControllerHelper controller = null;

	private LinearMapReduceFactory factory = new LinearMapReduceFactory();

	/**
	 * Shared with every ControllerHelper created here and iterated by the container channel.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<>();

	private ACMRJobsLog acLog = new ACMRJobsLog();

	/**
	 * Becomes true once the lambda warm selection reports it has finished and is not reset
	 * afterwards.
	 */
	private boolean isLambdaFinish = false;
	private RecordChannel recordChannel = null;
	/**
	 * Starts as NaN; DataPreparation treats a missing value as its first pass and then stores the
	 * unweighted record count here.
	 */
	private double caseCount = Double.NaN;
	private boolean useSample = false;
	/**
	 * Rows collected from the sample output by setRecordChannelAfterSample, later wrapped in an
	 * LECachedRecordChannel.
	 */
	private ArrayList<double[]> data = null;
	/**
	 * One-shot holder set by the ModelSelection_Sample step; postAnalyze returns it in place of
	 * the framework results, then clears it.
	 */
	private DirectorExecutionResults simplesampletempresults = null;

	@Override
	public DirectorDescriptor getDescriptor() {

		// Declares the supported parameter set under the name "linear".
		return new ACDirectorDescriptor("linear", "linear", "iterative director component of linear engine",
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(Parameters params, DirectorContext ctx) {

		// Sets parameters, context, settings and controller; the large-P check below reads
		// settings, so this call must come first.
		controller = initController(params, ctx);

		// For large P data without ADMM variable selection, switch the selection method to lasso.
		if (controller.isLargeP() && !settings.isRunAdmmVarSelect()) {
			// Updates both the parsed settings and the parameter map, so later plans built from
			// parameters also see lasso.
			settings.getModelSettings().setSelectionMethod(ModelSettings.SelectionMethod.LASSO);
			parameters.setParameter(Parameter.makeStringParam("varSelectionMethod", "lasso"));
		}
		// The factory needs the controller before getExecutionPlan can build any plan.
		factory.setControllerHelper(controller);
	}

	/**
	 * Binds the singleton message service to this context and clears warnings left in its shared
	 * set by an earlier run.
	 */
	private void initMsgService(DirectorContext context) {

		LinearMessageService.getIntance().setMessageService(context.getMessageService());
		Set<LocMsg> warningMsgs = LinearMessageService.getIntance().getWarningMessages();
		warningMsgs.clear();
	}

	/**
	 * Chooses the first job by priority: two-way test strategy, then interaction detection, then
	 * ADMM variable selection through DataPreparation, and otherwise the cross-product job. It
	 * also writes mrJob directly.
	 */
	private MapReduceJob initMRJob(ControllerHelper controller) {

		if (controller.isRunTwoWayTestStrategyJob()) {
			mrJob = MapReduceJob.SelectSignMainEffects;
		} else if (controller.isRunDetectInteractionJob()) {
			mrJob = MapReduceJob.InteractionDetection;
			// Interaction detection runs as several consecutive jobs, so their list must exist
			// before the first plan is built.
			controller.setDetectInteractionMultipleJobs(controller.createDetectInteractionMultiJobs());
		} else if (controller.isRunAdmmVariableSelect()) {
			mrJob = MapReduceJob.DataPreparation;
		} else {
			mrJob = MapReduceJob.CrossProductCompute;
		}
		return mrJob;
	}

	/**
	 * Wraps the caller's parameters in a MutableParameters so later steps can add or overwrite
	 * values. An ACException is rethrown as is; any other exception is wrapped as UNKNOWN_ERROR,
	 * and both cases set state to Failed.
	 */
	private ControllerHelper initController(Parameters params, DirectorContext ctx) {

		this.parameters = new MutableParameters(params);
		this.context = ctx;
		ControllerHelper controller = null;
		try {
			initMsgService(ctx);
			varList = VarListHelper.createVarList(dataModel, parameters);
			settings = new LinearSettings();
			settings.parseParameters(parameters, varList);
			LinearSortOrder helper = new LinearSortOrder(settings.getFieldSettings());
			// dataModel is replaced only when the sort-order helper reports a change.
			if (helper.update(varList, dataModel)) {
				dataModel = helper.getDataModel();
			}

			// Runs before the controller is created, so the controller receives settings that
			// already include these terms.
			settings.addCovSquareTermToRegSettings();
			controller = new ControllerHelper(context.getContainerService(), context.getApplicationInfo(), outputContainers, settings, varList,
					dataModel, parameters);
			mrJob = initMRJob(controller);

			state = ACConstants.State.Initialized;
			return controller;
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

	/**
	 * Builds a controller over the same shared settings, variables, data model, parameters and
	 * output containers, restricted to the given selected effects.
	 */
	private ControllerHelper createNewHelper(int[] selectedEffects) {

		ControllerHelper newController = new ControllerHelper(context.getContainerService(), context.getApplicationInfo(), outputContainers,
				settings, varList, dataModel, parameters, selectedEffects);
		return newController;
	}

	@Override
	public ContainerChannel getContainerChannel() {

		// Each call to getContainerIterator starts a new iterator over outputContainers as they
		// stand at that moment.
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
						++contIterCount;
						return iter.next();
					}

					// Coarse progress: 0 before any container is returned, 0.1 after the first,
					// and 1.0 after two or more; with three containers, after two next calls it
					// already reports 1.0.
					public float getProgress() {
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
				return "LinearOutputContainerChannel";
			}
		};
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		// Logs the job start and builds fresh mapper shared data from the job name; the same
		// object goes into the plan and stays in mapSharedData for digestResults.
		acLog.startMRJob(mrJob.toString());
		totalMRjobs++;
		mapSharedData = factory.createMapperSharedData(mrJob.toString(), parameters);
		
		return factory.createExecutionPlan(mrJob.toString(), parameters, mapSharedData, null);
	}

	/**
	 * Reads only the first result; an empty result set marks the director Failed and throws
	 * RECORD_CHANNEL_ERROR.
	 */
	private RecordIterator readRecordIterator(DirectorExecutionResults results) {

		RecordIterator reducerResultIterator = null;
		Iterator<DirectorExecutionResults.Result> it = results.iterator();
		if (it.hasNext()) {
			DirectorExecutionResults.Result result = it.next();
			reducerResultIterator = result.asRecordChannel().getRecordIterator();
		} else {
			state = ACConstants.State.Failed;
			log.error("no reducer result in postAnalyze()");
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		}
		return reducerResultIterator;
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		try {
			// Skip analysis unless initialization succeeded.
			if (this.state != ACConstants.State.Initialized) {
				return null;
			}
			// digestResults may set simplesampletempresults, so the check below must follow it.
			mrDone = digestResults(results);
			if (simplesampletempresults != null) {
				results = simplesampletempresults;
				simplesampletempresults = null;
			}
			
			if (mrDone) {
				// Export happens only on the round that finished the chain.
				controller.export(parameters);
			}
			return results;
		} catch (ACException e) {
			this.state = ACConstants.State.Failed;
			log.error("Error occured while post analyzing: " + e);
			throw e;
		} catch (Exception e) {
			this.state = ACConstants.State.Failed;
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	/**
	 * Each record in the first result is rebuilt from its opaque fields, read in field order as
	 * one stream, then read into the given finalizerResult, and computeAfterMR is run on it. The
	 * first field must be opaque or SERIALIZATION_ERROR is thrown. The caller uses the filled
	 * finalizerResult; the return value is always null.
	 */
	private DirectorExecutionResults.Result createFinalizerResultOfModelTest(DirectorExecutionResults results,
			ACSerializable finalizerResult) {

		Iterator<DirectorExecutionResults.Result> it = results.iterator();
		if (it.hasNext()) {
			DirectorExecutionResults.Result result = it.next();
			RecordIterator iter = RecordChannelHelper
					.filterOutCustomRecordIteratorMultiChunks(result.asRecordChannel().getRecordIterator());
			while (iter.hasNext()) {
				Record keyedRecord = iter.next();
				int numFields = keyedRecord.getNumFields();
				long buffersize = 0;
				ArrayList<byte[]> buffers = new ArrayList<byte[]>(numFields);
				for (int i = 0; i < numFields; i++) {
					DataVal dataVal = keyedRecord.getField(i);
					if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
						ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
						buffersize += byteBuff.array().length;
						buffers.add(byteBuff.array());
					}
				}
				DataVal val = keyedRecord.getField(0);
				if (DataVal.DataType.OPAQUE != val.getDataType())
					throw new ACException(ACMessages.SERIALIZATION_ERROR);
				BlockArrayInputStream inStream = new BlockArrayInputStream(buffers);
				DataInput dataInput = new DataInputStream(inStream);
				try {
					finalizerResult.readObject(dataInput);
					((ModelTestTypeIIIMRResult) finalizerResult).computeAfterMR();
				} catch (IOException e) {
					e.printStackTrace();
					throw new ACException(ACMessages.SERIALIZATION_ERROR);
				}
			}
		}
		return null;
	}

	/**
	 * The first deserialized HessianMatResult becomes the accumulator and every later one is
	 * merged into it; with no records the result is null.
	 */
	private ACSerializable mergedHessianMatResults(RecordIterator reducerResultsIter) {

		HessianMatResult finalResult = null;
		RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResultsIter);
		while (newIterator.hasNext()) {
			Record record = newIterator.next();
			HessianMatResult mapResult = ACSerializationUtils.readObject(HessianMatResult.class, record);
			if (finalResult == null) {
				finalResult = mapResult;
			} else {
				finalResult.merge(mapResult);
			}
		}
		return finalResult;
	}

	/**
	 * Consumes one job's results, picks the next mrJob and returns true only when the chain is
	 * complete. A job left unchanged, such as ADMMLambdaWarmSelection before it finishes, or
	 * InteractionDetection before its last part, runs again next round.
	 */
	private boolean digestResults(DirectorExecutionResults results) {

		boolean isFinished = false;
		acLog.endOfMRComputation();
		RecordIterator iter = null;

		// These three jobs read the raw results themselves, so no reducer iterator is taken for
		// them.
		if (mrJob != MapReduceJob.PostModelEffectsTest && mrJob != MapReduceJob.ADMMVariableSelection
				&& mrJob != MapReduceJob.ADMMLambdaWarmSelection) {
			iter = readRecordIterator(results);
		}

		Finalizer finalizer = factory.createFinalizer(mrJob.toString());

		switch (mrJob) {
		case DataPreparation:
			finalizer.initFinalizer(parameters, varList, null);
			finalizer.mergeReducerResults(iter);
			controller.consumeDataPreparationResult(finalizer.getFinalizerResult());
			// When the user gave no penalty parameters, a lambda search runs on either a sample or
			// the full data.
			if (!controller.isUserSpecPenaltyParams()) {
				// first pass: choose sampling or fetching all data from the record count
				if (MissingValue.isMissing(caseCount)) {
					caseCount = ((PrepareResult) finalizer.getFinalizerResult()).getUnweightedTotalRecords();
					// With a sample threshold of 100000, a count of 250000 selects
					// ModelSelection_Sample, while 50000 fetches all rows without sampling.
					useSample = caseCount > settings.getModelSettings().getSampleThres();
					controller.setUseSample(useSample);
					if (useSample) {
						mrJob = MapReduceJob.ModelSelection_Sample;
					} else {
						mrJob = MapReduceJob.ModelSelection_FetchData_WithoutSample;
					}
				} else {
					// run ModelSelection_Sample Job Second
					mrJob = MapReduceJob.ModelSelection_Sample;
				}

			} else {
				// User-specified penalties skip the lambda search and go straight to the ADMM
				// preparation jobs.
				mrJob = createJobbeforeADMMVariableSelection();
			}
			break;
		case InitialValueForADMM:
		case InitialValueLargePForADMM:
			finalizer.initFinalizer(parameters, varList, null);
			finalizer.mergeReducerResults(iter);
			controller.consumeInitialValueForADMMResult(finalizer.getFinalizerResult());
			mrJob = MapReduceJob.ADMMVariableSelection;
			break;

		case ModelSelection_FetchData_WithoutSample:
			finalizer.initFinalizer(parameters, varList, null);
			finalizer.mergeReducerResults(iter);
			// The fetched rows are cached in memory and serve as the record channel for the lambda
			// warm selection.
			controller.setRecordChannel(new LECachedRecordChannel(((FetchDataMRResult) finalizer.getFinalizerResult()).getData()));
			mrJob = MapReduceJob.ADMMLambdaWarmSelection;
			break;

		case ModelSelection_Sample:

			// Among the data results, the metadata channel carries the selected-record count in
			// field 0 of its first record. Any other data channel is kept as the sample output,
			// and a later one replaces an earlier one.
			DirectorExecutionResults.Result outputRecord = null;
			ArrayList<DirectorExecutionResults.Result> outputRecords = new ArrayList<DirectorExecutionResults.Result>();
			long selectedRecords = 0;

			for (DirectorExecutionResults.Result result : results) {
				// extract metadata channel; capture records processed
				if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
					RecordChannel rc = result.asRecordChannel();
					if (rc.getName().equals("ReducerMetaDataChannel")) {

						RecordIterator ri = rc.getRecordIterator();
						if (ri.hasNext()) {

							Record rec = ri.next();
							selectedRecords += ((IntVal) rec.getField(0)).getVal();

							if (log.isDebugEnabled())
								log.debug("#InnerLog Selected records=" + selectedRecords);
						}

						// not a metadata channel - has data
					} else {
						outputRecord = result;
					}
				}
			}

			outputRecords.add(outputRecord);
			// Clones every filtered sample row into data before it is wrapped as the cached
			// channel.
			setRecordChannelAfterSample(outputRecords);
			outputRecord = outputRecords.get(0);
			recordChannel = new LECachedRecordChannel(data);
			if (outputRecord != null) {
				// postAnalyze returns this sample output in place of the framework results for
				// this round.
				simplesampletempresults = new DirectorExecutionResults(new DirectorExecutionResults.Result[] { outputRecord });
			}
			controller.setRecordChannel(recordChannel);
			mrJob = MapReduceJob.ADMMLambdaWarmSelection;
			break;

		case SelectSignMainEffects:
			// A null selection means no effects were kept, so interaction detection is turned off
			// in settings and parameters before the new controller is built from them.
			ACSerializable finalResult = mergedHessianMatResults(iter);
			int[] selectedEffects = controller.consumeSelectSignMainEffectsResult(finalResult);
			if (selectedEffects == null) {
				settings.getDetectInteractionSettings().turnOffInteraction();
				parameters.setParameter(
						Parameter.makeBoolParam("detectTwoWayInteraction", false));
				if (log.isDebugEnabled())
					log.debug("Turn off interaction detection ");
			}
			controller = createNewHelper(selectedEffects);
			factory.setControllerHelper(controller);
			// Same choice as initMRJob without the two-way test step, now made on the controller
			// restricted to the selected effects.
			if (controller.isRunDetectInteractionJob()) {
				mrJob = MapReduceJob.InteractionDetection;
				controller.setDetectInteractionMultipleJobs(controller.createDetectInteractionMultiJobs());
			} else {
				if (controller.isRunAdmmVariableSelect()) {
					mrJob = MapReduceJob.DataPreparation;
				} else {
					mrJob = MapReduceJob.CrossProductCompute;
				}
			}

			break;

		case InteractionDetection:
			finalizer.initFinalizer(parameters, varList, null);
			finalizer.mergeReducerResults(iter);
			// Each partial job's result is collected; the joined result goes to the controller
			// only once, after the last part.
			controller.getDetectIinteractionMultipleJobs().addJobResult(finalizer.getFinalizerResult());
			boolean isLastJob = controller.getDetectIinteractionMultipleJobs().isLastJob();
			if (isLastJob) {
				ACSerializable finalizerResult = controller.getDetectIinteractionMultipleJobs().getJoinResults();
				controller.consumeDetectInteractionResult(finalizerResult);
			}
			if (!isLastJob) {
				mrJob = MapReduceJob.InteractionDetection;
			} else {
				if (controller.isRunAdmmVariableSelect()) {
					mrJob = MapReduceJob.DataPreparation;
				} else {
					mrJob = MapReduceJob.CrossProductCompute;
				}
			}
			break;

		case CrossProductCompute:
			// Called before the finalizer merges the cross-product results that are then passed to
			// the controller.
			controller.createRegrParameters();
			finalizer.initFinalizer(parameters, varList, null);
			finalizer.mergeReducerResults(iter);
			controller.consumeCorrMatComputationResult(finalizer.getFinalizerResult());
			// Best subset runs only when the controller asks for it; either way scoring comes
			// next.
			if (controller.isRunBestSubsetJob()) {
				mrJob = MapReduceJob.BestSubset;
			} else {
				mrJob = MapReduceJob.ScoringDataPass;
			}
			break;
		case BestSubset:
			finalizer.initFinalizer(parameters, varList, null);
			finalizer.mergeReducerResults(iter);
			controller.consumeBestSubsetResult(finalizer.getFinalizerResult());
			mrJob = MapReduceJob.ScoringDataPass;
			break;

		case ADMMVariableSelection:
			controller.createRegrParameters();
			// This step passes the raw framework results to the controller and is followed by a
			// scoring job.
			controller.consumePostModelEffects(results);
			mrJob = MapReduceJob.ScoringData;
			break;
		case ScoringData:
			finalizer.initFinalizer(parameters, varList, null);
			finalizer.mergeReducerResults(iter);
			controller.consumeScoringDataResult(finalizer.getFinalizerResult());
			mrJob = MapReduceJob.ScoringDataPass;
			break;
		case ScoringDataPass:
			finalizer.initFinalizer(parameters, varList, null);
			finalizer.mergeReducerResults(iter);
			controller.consumeScoringDataPassResult(finalizer.getFinalizerResult());
			// The type III effects test follows only without ADMM variable selection; otherwise
			// scoring ends the chain.
			if (controller.isRunModelEffectsTestJob() && !controller.isRunAdmmVariableSelect()) {
				mrJob = MapReduceJob.PostModelEffectsTest;
			} else {
				isFinished = true;
			}
			break;
		case PostModelEffectsTest:
			// Built from the shared data of this job's plan and the indexes of the selected model
			// effects, then filled from the reducer records.
			ACSerializable finalizerResult = new ModelTestTypeIIIMRResult((ModelTestTypeIIISharedData) mapSharedData,
					new ModelEffectsTypeIIIList(controller.getBuilder().getInference().getIndexesOfSelectedModelEffects()));
			createFinalizerResultOfModelTest(results, finalizerResult);
			controller.consumePostModelEffects(finalizerResult);
			isFinished = true;
			break;
			
		case ADMMLambdaWarmSelection:
			// Until the warm selection finishes, mrJob stays unchanged, so this job repeats each
			// round.
			Tuple2<List<Double>, CCBitSet> optimParams = getLambdaWarmSelectionResult(results);			
			if(isLambdaFinish){
				// No estimated parameters leads to the ADMM preparation path; otherwise they are
				// converted to a double array and used as initial values for ADMM variable
				// selection.
				if(optimParams.first == null || optimParams.first.size() <= 0) {
					mrJob = createJobbeforeADMMVariableSelection();
				} else {
					Tuple2<double[], CCBitSet> temp = new Tuple2<double[], CCBitSet>(ACUtils.toDArray(optimParams.first), optimParams.second);
					controller.setInitialValues(temp);
					mrJob = MapReduceJob.ADMMVariableSelection;
				}
			}		
			break;
		default:
			break;
		}

		acLog.endOfContoller();
		return isFinished;

	}

	@Override
	public void setDataModel(DataModel arg0) {
		this.dataModel = arg0;
	}

	/**
	 * Reports how many plans have been built so far, not how many remain.
	 */
	public int getNumIterationsHint() {
		return totalMRjobs;
	}

	/**
	 * Dumps the job log on every call made after the chain has finished.
	 */
	@Override
	public boolean finished() {

		if (mrDone) {
			acLog.dumpLogInfo();
		}
		return mrDone;
	}

	/**
	 * Entries 0, 1 and 2 of the lambda array update lambda, lambda1 and lambda2 in both settings
	 * and parameters; missing entries leave the current values. Returns null until the selection
	 * reports it has finished.
	 */
	public Tuple2<List<Double>, CCBitSet> getLambdaWarmSelectionResult(DirectorExecutionResults results) {

		Tuple2<List<Double>, CCBitSet> optimParams = null;
		controller.getLambdaWarmSelect().generateLambdaWarmSelectionResult(results);
		if (controller.getLambdaWarmSelect().isFinish()) {
			isLambdaFinish = true;
			// Set the selected value for lambda, lambda1, lambda2 to settings and
			// parameters
			double[] lambdaList = controller.getLambdaWarmSelect().getLambda();
			if (!MissingValue.isMissing(lambdaList[0])) {
				settings.getADMMSettings().setPenaltyParamLambda(lambdaList[0]);
				parameters.setParameter(Parameter.makeRealParam("lambda", lambdaList[0]));
			}
			if (!MissingValue.isMissing(lambdaList[1])) {
				settings.getADMMSettings().setPenaltyParamLambda1(lambdaList[1]);
				parameters.setParameter(Parameter.makeRealParam("lambda1", lambdaList[1]));
			}
			if (!MissingValue.isMissing(lambdaList[2])) {
				settings.getADMMSettings().setPenaltyParamLambda2(lambdaList[2]);
				parameters.setParameter(Parameter.makeRealParam("lambda2", lambdaList[2]));
			}
			optimParams = controller.getLambdaWarmSelect().getOptimEstimatedParams();
		}
		return optimParams;
	}
	
	public void setRecordChannelAfterSample(ArrayList<DirectorExecutionResults.Result> results) {

		// Initial capacity is the sample size plus 10; a sample size of 500 reserves room for 510
		// rows.
		int numOfRecords = 10;
		numOfRecords += settings.getModelSettings().getSimpleSampleSize();
		data = new ArrayList<double[]>(numOfRecords);

		for (DirectorExecutionResults.Result result : results) {
			// The filter applies the variable list and settings to each record and turns it into a
			// double array.
			FilterRecordIterator filterRecordIterator = new LEFilterRecordIterator(result.asRecordChannel().getRecordIterator(), varList,
					settings);
			while (filterRecordIterator.hasNext()) {
				// A record built by filterRecordIterator.next() will be cloned into
				// list. It will be used in the future.
				data.add(filterRecordIterator.next().clone());
			}
		}
	}

	/**
	 * Large P is judged by the design matrix's fixed-parameter count. In that case an
	 * initial-value job runs first, using the large-P variant when ADMMUtils allows it; otherwise
	 * ADMM variable selection starts directly.
	 */
	private MapReduceJob createJobbeforeADMMVariableSelection() {

		if (settings.isLargeP(controller.getBuilder().getDesignMatrix().getNFixedParameters())) {
			if (ADMMUtils.useLargePInitialValue(settings, controller.getBuilder().getDesignMatrix())) {
				return MapReduceJob.InitialValueLargePForADMM;
			} else {
				return MapReduceJob.InitialValueForADMM;
			}
		} else {
			return MapReduceJob.ADMMVariableSelection;
		}
	}
}
