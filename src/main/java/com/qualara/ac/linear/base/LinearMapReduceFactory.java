/*
 * Maps each linear map-reduce job name to what the framework needs to run it: shared data for the
 * mappers, a mapper, a reducer, a finalizer and an execution plan. Most of the work is handed to
 * the ControllerHelper given through setControllerHelper, so it must be set before
 * createMapperSharedData or createExecutionPlan handle most jobs. For ADMMLambdaWarmSelection the
 * factory keeps state between calls. createMapperSharedData reads the sample and fills
 * recordChannel, designMatrix, targetmean and totalFreq, and createExecutionPlan later uses those
 * fields to build the lambda search list and the warm-selection process. Any job a method has no
 * case for makes that method return null.
 */
package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.MapReduceFactory;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.FactorTables;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIPlan;
import com.qualara.ac.linear.admm.base.ADMMUtils;
import com.qualara.ac.linear.admm.lambdawarmselection.LambdaSearchPoints;
import com.qualara.ac.linear.admm.lambdawarmselection.LambdaSelectionSupport;
import com.qualara.ac.linear.admm.lambdawarmselection.LambdaWarmSelectionProcess;
import com.qualara.ac.linear.admm.mapper.ADMMSharedData;
import com.qualara.ac.linear.admm.variableselection.ADMMVariableSelectionProcess;
import com.qualara.ac.linear.correlationmatrix.CorrMatMapper;
import com.qualara.ac.linear.correlationmatrix.CorrMatReducer;
import com.qualara.ac.linear.correlationmatrix.CorrMatState;
import com.qualara.ac.linear.datasample.FetchDataMapper;
import com.qualara.ac.linear.datasample.FetchDataReducer;
import com.qualara.ac.linear.datasample.SampleDaraMRResult;
import com.qualara.ac.linear.datasample.SimpleSample;
import com.qualara.ac.linear.initialvalue.InitialValueLargePMapper;
import com.qualara.ac.linear.initialvalue.InitialValueLargePReducer;
import com.qualara.ac.linear.initialvalue.InitialValueMapper;
import com.qualara.ac.linear.initialvalue.InitialValueReducer;
import com.qualara.ac.linear.interactiondetection.DetectInteractionMapper;
import com.qualara.ac.linear.interactiondetection.DetectInteractionReducer;
import com.qualara.ac.linear.model.ControllerHelper;
import com.qualara.ac.linear.model.ModelBuilder;
import com.qualara.ac.linear.modelselection.bestsubset.BestSubsetMapper;
import com.qualara.ac.linear.modelselection.bestsubset.BestSubsetReducer;
import com.qualara.ac.linear.modelselection.bestsubset.BestSubsetState;
import com.qualara.ac.linear.prepare.PrepareMapper;
import com.qualara.ac.linear.prepare.PrepareReducer;
import com.qualara.ac.linear.prepare.PrepareState;
import com.qualara.ac.linear.scoring.ScoringDPMapper;
import com.qualara.ac.linear.scoring.ScoringDPReducer;
import com.qualara.ac.linear.scoring.ScoringDPState;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.statistics.CCBitSet;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Linear map-reduce factory.
 */
public class LinearMapReduceFactory implements MapReduceFactory {
	private static final Logger log = LogManager
			.getLogger(LinearMapReduceFactory.class);

	private ControllerHelper controller = null;

	/**
	 * utils is only used to compute the ADMM initial values in createExecutionPlan.
	 */
	public LinearMapReduceFactory() {
		utils = new ADMMUtils();
	}

	/**
	 * Builds the data shared by every mapper of the named job. Several cases also let the
	 * controller prepare its own state from parameters, or write a jobMode string into parameters;
	 * jobs without a case get null.
	 */
	public ACSerializable createMapperSharedData(String jobName,
			MutableParameters parameters) {
		ACSerializable mapSharedData = null;
		final MapReduceJob mrJob = MapReduceJob.fromString(jobName);

		switch (mrJob) {
		case SelectSignMainEffects:
			controller.prepareSelectSignMainEffectsJob(parameters);
			mapSharedData = controller.getBuilder().getLiteDesignMatrix();
			break;
		case InteractionDetection:
			controller.prepareDetectInteractionJob(parameters);
			mapSharedData = controller.getDetectIinteractionMultipleJobs()
					.getJobState();
			break;
		case DataPreparation:
			// The model effects from the regression settings are set on the state before the
			// controller fills in the rest.
			PrepareState shared = new PrepareState();
			shared.setModelEffects(controller.getLESettings().getRegSettings()
					.getModelEffects());
			controller.prepareDataprepareJob(parameters, shared);
			mapSharedData = shared;
			break;
		// The two initial-value jobs get the same shared data from the controller and differ here
		// only in the jobMode string written to parameters.
		case InitialValueForADMM:
			mapSharedData = controller.prepareInitialValueForADMMJob();
			parameters.setParameter(Parameter.makeStringParam("jobMode",
					"InitialValueForADMM"));
			break;
		case InitialValueLargePForADMM:
			mapSharedData = controller.prepareInitialValueForADMMJob();
			parameters.setParameter(Parameter.makeStringParam("jobMode",
					"InitialValueLargePForADMM"));
			break;
		case ADMMLambdaWarmSelection:
			// Neutral starting values are passed: zero index bounds, negative infinity for the
			// maxima and positive infinity for the minima. The inner part and the training part
			// are both requested.
			int jLower = 0;
			int jUpper = 0;
			double maxLogzValue = Double.NEGATIVE_INFINITY;
			double minLogzValue = Double.POSITIVE_INFINITY;
			double maxJValue = Double.NEGATIVE_INFINITY;
			double minJValue = Double.POSITIVE_INFINITY;
			boolean doInnerPart = true;
			boolean getTrainingPart = true;
			// These four fields are kept on the factory because createExecutionPlan and
			// generateLambdaList reuse them for the same job, so this method must run before the
			// plan is created.
			recordChannel = controller.getRecordChannel();
			SampleDaraMRResult sampleDaraMRResult = new SampleDaraMRResult(
					controller.getLESettings());
			// The sample result is updated from the channel's record iterator; its target sum,
			// total frequency and factor tables are read just below.
			sampleDaraMRResult.updateForIterator(
					recordChannel.getRecordIterator(), controller.getVarList(),
					controller.getLESettings());
			// Mean target, for example a target sum of 50 over a total frequency of 10 gives 5; it
			// is later passed to LambdaSelectionSupport in generateLambdaList.
			targetmean = sampleDaraMRResult.getTargetSum()
					/ sampleDaraMRResult.getTotalFreq();
			designMatrix = createDesignMatrix(sampleDaraMRResult
					.getFindAllParams().getTables());
			// The cast truncates toward zero, so a frequency of 12.7 would be stored as 12.
			totalFreq = (int) sampleDaraMRResult.getTotalFreq();
			mapSharedData = new ADMMSharedData(designMatrix, doInnerPart,
					totalFreq, null, getTrainingPart, jLower, jUpper,
					maxLogzValue, minLogzValue, maxJValue, minJValue);
			break;
		case CrossProductCompute:
			CorrMatState corrMatState = new CorrMatState();
			controller.prepareCorrMatComputationJob(parameters, corrMatState);
			mapSharedData = corrMatState;
			break;
		case BestSubset:
			BestSubsetState bestSubsetState = new BestSubsetState();
			mapSharedData = bestSubsetState;
			break;
		// A full data pass with plotting on and the controller's mean square error attached;
		// ScoringData below builds the same state with plotting off and no error set.
		case ScoringDataPass:
			ScoringDPState scoringDPState = new ScoringDPState();
			scoringDPState.setRunPlot(true);
			scoringDPState.setMeanSquareError(controller.getMeanSquareError());
			if (scoringDPState == null) {
				scoringDPState = new ScoringDPState();
			}
			controller.prepareScoringDataPassJob(parameters, scoringDPState);
			mapSharedData = scoringDPState;
			break;
		case ScoringData:
			ScoringDPState scoringState = new ScoringDPState();
			scoringState.setRunPlot(false);
			controller.prepareScoringDataPassJob(parameters, scoringState);
			mapSharedData = scoringState;
			break;
		case PostModelEffectsTest:
			mapSharedData = controller.prepareModelTestSharedData();
			break;
		// The shared data is built from the builder's design matrix, with the inner part and the
		// training part both off and all bounds and extremes zero.
		case ADMMVariableSelection:
			ModelBuilder modelBuilder = controller.getBuilder();
			double[] target = new double[10];
			mapSharedData = new ADMMSharedData(
					modelBuilder.getDesignMatrix(), false, 0.0, target, false,
					0, 0, 0.0, 0.0, 0.0, 0.0);
			break;
		case ModelSelection_FetchData_WithoutSample:
			mapSharedData = new DummySharedData(0);
			parameters
					.setParameter(Parameter.makeStringParam("jobMode",
							"ModelSelection_FetchData_WithoutSample"));
			break;
		default:
			break;
		}

		return mapSharedData;

	}

	/**
	 * Each finalizer here is the same class used as that job's reducer in createReducer.
	 * SelectSignMainEffects has a reducer but no finalizer case, so it gets null like every other
	 * job without a case.
	 */
	@Override
	public Finalizer createFinalizer(String jobName) {
		Finalizer result = null;
		final MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch (mrJob) {
		case InteractionDetection:
			result = new DetectInteractionReducer();
			break;
		case DataPreparation:
			result = new PrepareReducer();
			break;
		case InitialValueForADMM:
			result = new InitialValueReducer();
			break;
		case InitialValueLargePForADMM:
			result = new InitialValueLargePReducer();
			break;
		case CrossProductCompute:
			result = new CorrMatReducer();
			break;
		case BestSubset:
			result = new BestSubsetReducer();
			break;
		case ScoringDataPass:
			result = new ScoringDPReducer();
			break;
		case ScoringData:
			result = new ScoringDPReducer();
			break;
		case ModelSelection_FetchData_WithoutSample:
			result = new FetchDataReducer();
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * ScoringDataPass and ScoringData share ScoringDPMapper. SelectSignMainEffects and
	 * CrossProductCompute share CorrMatMapper.
	 */
	@Override
	public Mapper createMapper(String jobName) {
		// Jobs without a case here, such as ADMMLambdaWarmSelection, ADMMVariableSelection,
		// PostModelEffectsTest and ModelSelection_Sample, get a null mapper.
		Mapper result = null;
		final MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch (mrJob) {
		case SelectSignMainEffects:
			result = new CorrMatMapper();
			break;
		case InteractionDetection:
			result = new DetectInteractionMapper();
			break;
		case DataPreparation:
			result = new PrepareMapper();
			break;
		case InitialValueForADMM:
			result = new InitialValueMapper();
			break;
		case InitialValueLargePForADMM:
			result = new InitialValueLargePMapper();
			break;
		case CrossProductCompute:
			result = new CorrMatMapper();
			break;
		case BestSubset:
			result = new BestSubsetMapper();
			break;
		case ScoringDataPass:
			result = new ScoringDPMapper();
			break;
		case ScoringData:
			result = new ScoringDPMapper();
			break;
		case ModelSelection_FetchData_WithoutSample:
			result = new FetchDataMapper();
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Has the same cases as createMapper, pairing each mapper with its reducer.
	 * SelectSignMainEffects and CrossProductCompute both reduce with CorrMatReducer.
	 */
	@Override
	public Reducer createReducer(String jobName) {
		Reducer result = null;
		final MapReduceJob mrJob = MapReduceJob.fromString(jobName);

		switch (mrJob) {
		case SelectSignMainEffects:
			result = new CorrMatReducer();
			break;
		case InteractionDetection:
			result = new DetectInteractionReducer();
			break;
		case DataPreparation:
			result = new PrepareReducer();
			break;
		case InitialValueForADMM:
			result = new InitialValueReducer();
			break;
		case InitialValueLargePForADMM:
			result = new InitialValueLargePReducer();
			break;
		case CrossProductCompute:
			result = new CorrMatReducer();
			break;
		case BestSubset:
			result = new BestSubsetReducer();
			break;
		case ScoringDataPass:
			result = new ScoringDPReducer();
			break;
		case ScoringData:
			result = new ScoringDPReducer();
			break;
		case ModelSelection_FetchData_WithoutSample:
			result = new FetchDataReducer();
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Most jobs wrap their shared data in a LinearMapStatePlan and BestSubset gets a
	 * LinearTaskPlan. The ADMM jobs get their plans from process objects built here.
	 */
	@Override
	public ExecutionPlan createExecutionPlan(String jobName, Parameters pars,
			ACSerializable mapSharedData, ACSerializable redSharedData) {
		ExecutionPlan result = null;
		if (log.isDebugEnabled())
			log.debug("MR job = " + jobName);
		final MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch (mrJob) {
		case SelectSignMainEffects:
			result = new LinearMapStatePlan(pars, mapSharedData);
			break;
		case InteractionDetection:
			result = new LinearMapStatePlan(pars, mapSharedData);
			break;
		case DataPreparation:
			result = new LinearMapStatePlan(pars, mapSharedData);
			break;
		case InitialValueForADMM:
		case InitialValueLargePForADMM:
			result = new LinearMapStatePlan(pars, mapSharedData);
			break;
		case ADMMLambdaWarmSelection:
			// Runs on every call and before the process is built, because it fills lambdaList or
			// lambda1Lambda2List, which the constructor below receives. It also reads
			// designMatrix, targetmean, totalFreq and recordChannel, which createMapperSharedData
			// must already have set.
			generateLambdaList();
			// Identity index over all model effects; for example three effects give {0, 1, 2}.
			int[] effectIndex = new int[controller.getLESettings()
					.getModelEffects().size()];
			for (int i = 0; i < controller.getLESettings().getModelEffects()
					.size(); i++) {
				effectIndex[i] = i;
			}
			// The warm-selection process is built only when the controller has none yet; later
			// calls reuse the stored process.
			if (controller.getLambdaWarmSelect() == null) {
				LambdaWarmSelectionProcess lambdaWarmSelection = new LambdaWarmSelectionProcess(
						pars, controller.getLESettings(),
						controller.getContainerService(), recordChannel, false,
						controller.isUseSample(), designMatrix, effectIndex,
						controller.getVarList(), totalFreq, lambdaList,
						lambda1Lambda2List);
				// initValues holds an initial value array and a CCBitSet and is cached on the
				// factory. The large-P variant is chosen from the design matrix's number of fixed
				// parameters.
				if (initValues == null) {
					initValues = utils
							.generateInitValuesForADMM(
									controller.getLESettings(), designMatrix,
									controller.getVarList(),
									recordChannel.getRecordIterator(), controller.getLESettings().isLargeP(designMatrix.getNFixedParameters()));
				}
				controller.setLambdaWarmSelect(lambdaWarmSelection);
			}
			result = controller.getLambdaWarmSelect().getExecutionPlan(
					mapSharedData, initValues.first, initValues.second, false);
			break;
		case CrossProductCompute:
			result = new LinearMapStatePlan(pars, mapSharedData);
			break;
		case BestSubset:
			result = new LinearTaskPlan(pars, mapSharedData);
			break;
		case ScoringDataPass:
			result = new LinearMapStatePlan(pars, mapSharedData);
			break;
		case ScoringData:
			result = new LinearMapStatePlan(pars, mapSharedData);
			break;
		// The Type III test plan is limited to the effects that the builder's inference selected.
		case PostModelEffectsTest:
			result = new ModelTestTypeIIIPlan(mapSharedData, controller
					.getBuilder().getInference().getIndexesOfSelectedModelEffects());
			break;
		case ADMMVariableSelection:
			// run ADMM-based variable selection
			ADMMVariableSelectionProcess admmVarSelection = new ADMMVariableSelectionProcess(
					controller.getLESettings(), 
					controller.getVarList(), controller.getBuilder()
							.getDesignMatrix(),
					controller.getContainerService(), false, false);
			// The process starts from the controller's stored initial value when one exists,
			// casting its halves to a double array and a CCBitSet; otherwise it gets null for
			// both.
			if (controller.getInitialValue() != null) {
				result = admmVarSelection.getExecutionPlan(
						controller.getParameters(), mapSharedData,
						(double[]) controller.getInitialValue().first,
						(CCBitSet) controller.getInitialValue().second, false);
			} else {
				result = admmVarSelection.getExecutionPlan(
						controller.getParameters(), mapSharedData, null, null,
						false);
			}
			// Stored on the controller after the plan is built, so the controller holds the
			// process that produced this plan.
			controller.setAdmmVarSelection(admmVarSelection);
			break;
		case ModelSelection_FetchData_WithoutSample:
			result = new LinearMapStatePlan(pars, mapSharedData);
			break;
		case ModelSelection_Sample:
			// The sample plan is given the builder's unweighted total record count.
			result = new SimpleSample(pars, controller.getLESettings(),
					controller.getVarList(), controller.getBuilder()
							.getnUnweightedTotalRecords());
			break;
		default:
			break;
		}

		// Of the plans built directly here, only the BestSubset plan is a LinearTaskPlan; any
		// LinearTaskPlan result is given the controller.
		if (result instanceof LinearTaskPlan)
			((LinearTaskPlan) result).setControllerHelper(controller);

		return result;
	}

	/**
	 * The field starts as null and most shared-data and plan cases dereference it without a check,
	 * so this must be called first.
	 */
	public void setControllerHelper(ControllerHelper controller) {
		this.controller = controller;
	}

	/**
	 * initValues is set only while it is null and is never reset here, so later warm-selection
	 * runs reuse the first computed values.
	 */
	private Tuple2<double[], CCBitSet> initValues = null;
	private ADMMUtils utils = null;
	private double[] lambdaList = null;
	private RecordChannel recordChannel = null;

	/**
	 * Chooses the lambda grid by the ADMM selection method. Methods other than LASSO and
	 * ELASTIC_NET get a fixed grid from e^-10 to e^20. LASSO derives its upper end from the data,
	 * and ELASTIC_NET builds (lambda1, lambda2) pairs instead.
	 */
	private void generateLambdaList() {
		double maxLambda = -1;
		ModelSettings.SelectionMethod varSelectMethod = controller.getLESettings()
				.getADMMSettings().getVariableSelectionMethod();
		// generate the lambda search points
		if (!varSelectMethod.equals(ModelSettings.SelectionMethod.LASSO)
				&& !varSelectMethod.equals(ModelSettings.SelectionMethod.ELASTIC_NET)) {
			maxLambda = Math.exp(20);
			int numOfSearchPoints = controller.getLESettings().getADMMSettings()
					.getNumOfLambdaSearchPoints();
			LambdaSearchPoints lambdaSearchPoints = new LambdaSearchPoints(
					numOfSearchPoints, Math.exp(-10.0), maxLambda);
			lambdaList = lambdaSearchPoints.getLambdaSearchPoints();

		} else {
			double[] tgtMeanCat = new double[0];
			LambdaSelectionSupport lambdaSupport = new LambdaSelectionSupport(
					controller.getLESettings(), designMatrix, targetmean,
					tgtMeanCat);
			// Filtered pass with the inner part and the training part on, the same flags as the
			// warm-selection shared data; each record is fed to the lambda support.
			FilterRecordIterator filterIterator = new LEFilterRecordIterator(
					recordChannel.getRecordIterator(), controller.getVarList(),
					controller.getLESettings(), /* doInnerPart */true,
					totalFreq, null, /* getTrainingPart */true);
			while (filterIterator.hasNext()) {
				lambdaSupport.update(filterIterator.next());
			}
			if (varSelectMethod.equals(ModelSettings.SelectionMethod.LASSO)) {

				maxLambda = lambdaSupport.getMaxLambdaForL1();
				// When the data-driven maximum is at or below the lower end e^-10 (about 4.54e-5),
				// there is no range to search, so the list holds just that maximum.
				if (maxLambda <= Math.exp(-10.0)) {
					lambdaList = new double[1];
					lambdaList[0] = maxLambda;
				} else {
					int numOfSearchPoints = controller.getLESettings()
							.getADMMSettings().getNumOfLambdaSearchPoints();
					LambdaSearchPoints lambdaSearchPoints = new LambdaSearchPoints(
							numOfSearchPoints, Math.exp(-10.0), maxLambda);
					lambdaList = lambdaSearchPoints.getLambdaSearchPoints();
				}
			} else if (varSelectMethod.equals(ModelSettings.SelectionMethod.ELASTIC_NET)) {
				// mixing ratios [0.2 0.4 0.6 0.8] for the L1 plus L2 search
				double[] alpa = new double[] { 0.2, 0.4, 0.6, 0.8 };
				// lambdaList is not assigned in this branch, so it keeps any value from an earlier
				// call, or null at first.
				int numOfSearchPoints = controller.getLESettings()
						.getADMMSettings().getNumOfLambdaSearchPoints();
				lambda1Lambda2List = lambdaSupport
						.getSearchPointsForL1PlusL2(numOfSearchPoints,
								Math.exp(-10.0), alpa);
			}
		}
		// Both lists go to the controller even when one of them is null for the chosen method.
		controller.setLambda1Lambda2List(lambda1Lambda2List);
		controller.setLambdaList(lambdaList);
	}

	private DesignMatrix designMatrix = null;
	private int totalFreq = 0;
	private List<Tuple2<Double, Double>> lambda1Lambda2List = null;
	private double targetmean = 0.0;

	/**
	 * Creates the design matrix for the dependent and sets the factor tables
	 * through {@code setFactorTables} of {@link DesignMatrix} when given.
	 * 
	 * @param factorTable
	 *            Factor levels for categorical predictors
	 */
	private DesignMatrix createDesignMatrix(FactorTables factorTable) {
		int[] depInds;
		int[] depNCats;
		DesignMatrix designMatrix = new DesignMatrix(controller.getLESettings()
				.getRegSettings());
		depInds = new int[1];
		depInds[0] = controller.getLESettings().getRegSettings().getDependent();

		depNCats = new int[1];
		// The category count comes from the encoder of the dependent variable in the controller's
		// var list; a dependent with 3 categories gives {3}.
		depNCats[0] = controller.getVarList().getVar(depInds[0]).getEncoder()
				.getNumOfCategories();
		// only a single dependent (one-response model) is supported
		designMatrix.setDepVars(depInds, depNCats);

		if (factorTable != null) {
			designMatrix.setFactorTables(factorTable);
		}
		// createParameters runs after the dependent variable and any factor tables are set on the
		// matrix.
		designMatrix.createParameters();
		return designMatrix;
	}
}
