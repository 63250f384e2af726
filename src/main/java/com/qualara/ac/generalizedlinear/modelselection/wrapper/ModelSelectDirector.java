/*
 * Drives the model-selection stage of a generalized linear model run as a two-level state machine:
 * jobType names the next distributed job, and status names the next in-process step inside
 * consumeMRResults. A presample, sample or fetch job first produces a cached record channel. After
 * that, the distribution/link ranking, Wald, score, stepwise selection and ASE steps all reread
 * that channel locally, while large-parameter cases hand off to ADMM lambda, distribution/link,
 * variable or auto selection jobs. Each round needs getExecutionPlan, which also builds
 * mapperSharedData, before createFinalizerResult, then beforeConsume to load job output, then
 * consumeMRResults or one of the ADMM result methods to advance the state. The settings object is
 * changed throughout to describe the current candidate model, the parameters are rewritten from it
 * so jobs see the same choices, and afterConsume maps a sampled run back to the original data
 * model.
 */
package com.qualara.ac.generalizedlinear.modelselection.wrapper;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.BlockArrayInputStream;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.FactorTables;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelEffectsTypeIIIList;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIPlan;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.generalizedlinear.GLEIterativeExecutionDirector;
import com.qualara.ac.generalizedlinear.admm.autoselection.AutoSelectionProcess;
import com.qualara.ac.generalizedlinear.admm.base.ADMMUtils;
import com.qualara.ac.generalizedlinear.admm.distlinkselection.DistLinkSelectionProcess;
import com.qualara.ac.generalizedlinear.admm.lambdaselection.LambdaSearchPoints;
import com.qualara.ac.generalizedlinear.admm.lambdaselection.LambdaSelectionProcess;
import com.qualara.ac.generalizedlinear.admm.lambdaselection.LambdaSelectionSupport;
import com.qualara.ac.generalizedlinear.admm.lambdawarmselection.LambdaWarmSelectionProcess;
import com.qualara.ac.generalizedlinear.admm.mapper.ADMMSharedData;
import com.qualara.ac.generalizedlinear.admm.variableselection.ADMMVariableSelectionProcess;
import com.qualara.ac.generalizedlinear.base.DummySharedData;
import com.qualara.ac.generalizedlinear.base.GLEBaseDirector;
import com.qualara.ac.generalizedlinear.base.GLECachedRecordChannel;
import com.qualara.ac.generalizedlinear.base.GLEDataModelHelper;
import com.qualara.ac.generalizedlinear.base.GLEDataRelatedWarningType;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.base.GLEMessageService;
import com.qualara.ac.generalizedlinear.base.GLEModelType;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeTweedieHelper;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.ac.generalizedlinear.modelpreparation.ModelPreMRResult;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectFetchDataMRResult;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectFetchDataPlan;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectMRResult;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectPreForEnhanceMRResult;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectPreMRResult;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncGenerateUtils;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncList;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncMRResult;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncModelInfo;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncSelectPlan;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncSharedData;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkHistoryInf;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkSelHistory;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkSelHistoryItem;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.StorageWithRange;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.twowaytestpairsearchstrategy.TwoWayEffect;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.twowaytestpairsearchstrategy.TwoWayTestPairSearchStrategyProcess;
import com.qualara.ac.generalizedlinear.modelselection.sample.PreSampleMRResult;
import com.qualara.ac.generalizedlinear.modelselection.sample.PreSamplePlan;
import com.qualara.ac.generalizedlinear.modelselection.sample.SimpleSample;
import com.qualara.ac.generalizedlinear.modelselection.sample.StratifiedSample;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VarSelectHistory;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VariableSelectSharedData;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VariableSelectionMRResult;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VariableSelectionProcess;
import com.qualara.ac.generalizedlinear.output.ModelSelectionHistory;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ParamNames;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.ac.generalizedlinear.settings.SettingParser;
import com.qualara.ac.generalizedlinear.settings.VariableSelectionMethod;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result.ResultType;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * All selection state lives in fields that persist between job rounds. Most are null or NaN until
 * the step that fills them has run, so methods that read them depend on the order of rounds.
 */
public class ModelSelectDirector implements GLEBaseDirector {

	/**
	 * Sends user-facing warnings, such as the notice that interaction detection is ignored when
	 * not every effect is a main effect.
	 */
	private GLEMessageService messageServ = GLEMessageService.getIntance();

	/**
	 * Tells checkAfterASE which rule applies to the ASE just computed. INIT_CHECK follows the
	 * first distribution/link build, LOOP_CHECK follows each loop build, and FIANL follows
	 * enhancement scoring and always ends the run.
	 */
	private static enum CheckStatus {
		INIT_CHECK, LOOP_CHECK, FIANL
	}

	/**
	 * Values of status, the in-process step that consumeMRResults runs next. FINISH ends the while
	 * loop and marks the director finished. MODELSELECTION_* values belong to distribution/link
	 * selection, VARIABLE_SELECTION* values to variable selection, and
	 * SELECTION_TWOWAY_WALD_USEPARALLEL waits for a parallel Type III job.
	 */
	private static enum ModelSelectStatus {
		MODELSELECTION_INITBUILD, MODELSELECTION_LOOPBUILD, MODELSELECTION_ASE, MODELSELECTION_WALD, MODELSELECTION_VARIABLE_SELECTION, MODELSELECTION_SCORE, MODELSELECTION_MODELPREPARE, MODELSELECTION_PREPARATION, VARIABLE_SELECTION_SCORE, VARIABLE_SELECTION, VARIABLE_SELECTION_SCORE_PRE, SELECTION_TWOWAY_WALD_USEPARALLEL, FINISH
	}

	/**
	 * Log output is written under the GLEIterativeExecutionDirector logger name, so the #InnerLog
	 * debug lines appear there and not under this class.
	 */
	private final static Logger log = LogManager
			.getLogger(GLEIterativeExecutionDirector.class);

	// 算法中变量
	private CheckStatus checkCondition;

	/**
	 * Candidate combinations for the next distribution/link fit. It starts as the generated list,
	 * is cut to the single optimum after each build, and is replaced by a copy of threeDistLink
	 * before each loop build.
	 */
	private ArrayList<DistLinkFuncComb> distLinkFuncComb = null;
	/**
	 * Copies of the best combinations from the initial build. MODELSELECTION_INITBUILD fills it,
	 * and checkAfterASE copies it back into distLinkFuncComb so later loops re-rank those
	 * candidates.
	 */
	private ArrayList<DistLinkFuncComb> threeDistLink = null;
	/**
	 * Best combination so far; together with optimEffects it is what settings are reset to when
	 * the loop finishes.
	 */
	private DistLinkFuncComb optimDistLinkFunc = null;
	/**
	 * Combination chosen by the latest loop build, compared with lastDistLinkFunc in checkStop.
	 */
	private DistLinkFuncComb newDistLinkFunc = null;
	private DistLinkFuncComb lastDistLinkFunc = null;
	/**
	 * Effect set of the best model so far, used for the Wald and score steps.
	 */
	private ArrayList<ModelEffect> optimEffects = null;
	/**
	 * Effect set just evaluated; its positions in settings.getModelEffects build the shared data
	 * for the ASE and loop builds.
	 */
	private ArrayList<ModelEffect> newEffects = null;
	/**
	 * Effect set from the previous pass, for the comparison in checkStop and as the fallback when
	 * no candidates remain.
	 */
	private ArrayList<ModelEffect> lastEffects = null;
	/**
	 * Main effects as given at the start; createE1E2 takes each one not in newEffects as a
	 * candidate.
	 */
	private ArrayList<ModelEffect> mainEffects = null;
	/**
	 * NaN until MODELSELECTION_INITBUILD. optimASE can only fall afterwards, because the ASE steps
	 * replace it only on strict improvement.
	 */
	private double optimASE = Double.NaN;
	private double newASE = Double.NaN;
	private double lastASE = Double.NaN;

	/**
	 * Field default only; the constructor replaces it with the significance level. divideEffects
	 * compares Wald statistics against it.
	 */
	private double pLevel = 0.05;
	/**
	 * Limit on the relative ASE change in checkStop; replaced in the constructor.
	 */
	private double tolerance = 0.0001;

	/**
	 * Parameter budget. selectSortEffects allows half of what the current model leaves, and the
	 * two-way strategy receives it too.
	 */
	private int pMax = 5000;
	/**
	 * Iteration limit compared with nIter in checkStop and checkAfterASE. nIter starts at 1 and
	 * rises by one for each loop build that does not stop.
	 */
	private int maxIter = 2;
	private int nIter = 1;

	/**
	 * m1 and m2 come from the interaction detection settings and go to the two-way strategy. m3
	 * bounds optimEffects for entering enhancement, and m4 bounds the result of sortSelectEffects.
	 */
	private int m1 = 100;
	private int m2 = 20;
	private int m3 = 100;
	private int m4 = 20;

	/**
	 * Start set and candidate set handed to VariableSelectionProcess; divideEffects, createE1E2
	 * and the score step fill them.
	 */
	private ArrayList<ModelEffect> e1 = null;
	private ArrayList<ModelEffect> e2 = null;

	/**
	 * Chooses the branch in MODELSELECTION_WALD. checkAfterASE sets it when interaction detection
	 * is on and every effect is a main effect.
	 */
	private boolean enhance = false;
	/**
	 * Top entry of the latest distribution/link result. Its beta, gradient, Hessian, phi estimate
	 * and accumulated-statistics indicator feed the later Wald and score steps.
	 */
	private DistLinkFuncModelInfo bestModel = null;

	/**
	 * Design matrix for the current effect set, replaced by each preparation or build step.
	 */
	private DesignMatrix designMatrix = null;
	/**
	 * Design matrix matching optimEffects, used by the Wald step and rebuilt from factor tables
	 * whenever the optimum changes.
	 */
	private DesignMatrix optimDesignMatrix = null;
	/**
	 * Design matrix from the initial build, used by variable selection in loop builds, where the
	 * effect list is reset to the main effects.
	 */
	private DesignMatrix initDesignMatrix = null;

	/**
	 * Positions in settings.getModelEffects of the effects appended by prepareForScore; the score
	 * step adds one to each when there is an intercept.
	 */
	private int[] twoWayEffects = null;
	private GLESettings settings = null;
	private VarList varList = null;

	/**
	 * Next distributed job; getExecutionPlan, createFinalizerResult and generateMapSharedData all
	 * switch on it.
	 */
	private MapReduceJob jobType = MapReduceJob.UNKNOWN;

	/**
	 * Reported by isFinish. Set when status reaches FINISH or when an ADMM result method ends the
	 * run.
	 */
	private boolean finish = false;

	/**
	 * Stepwise selector advanced one step per pass over the records; recreated whenever a new
	 * start/candidate split is made.
	 */
	private VariableSelectionProcess variableSelect = null;

	/**
	 * Weighted case total, target category counts and target sum from the last preparation pass.
	 * They go into every shared-data object and into the lambda grid.
	 */
	private int totalFreq = 0;
	private TargetDistCount targetDistCount = null;
	private double targetSum = 0.00;

	/**
	 * Requested selection type (variable selection, distribution/link selection or auto
	 * selection); the PREPARATION step branches on it.
	 */
	private GLEModelType modelType = null;

	// two way detect parameter
	private int numOfParam = 0;
	/**
	 * Number of single-covariate main effects, counted in prepareForTwoWay.
	 */
	private int mCov = 0;
	/**
	 * Two-way interaction search. processAfterTwowayWald adds its found pairs, and in the parallel
	 * case it also completes the Wald tests after the Type III job.
	 */
	private TwoWayTestPairSearchStrategyProcess twoWayStrategy = null;
	/**
	 * Variable indices of single-factor main effects, rebuilt on each prepareForTwoWay call.
	 */
	private List<Integer> facInMainEffect = null;

	/**
	 * NaN means unknown. setCaseCount supplies it, otherwise the presample result does.
	 */
	private double caseCount = Double.NaN;

	/**
	 * Scale settings saved by conductTwoWay and written back by processAfterTwowayWald.
	 */
	private ScaleParaEstType scaleType = null;
	private double scaleParam = Double.NaN;

	/**
	 * Effects parameter rebuilt from settings by parseEffectsToParameter.
	 */
	private Parameter effectsPara = null;

	/**
	 * True when the case count exceeds the sampling threshold; it chooses the sample job and each
	 * plan's data source.
	 */
	private boolean useSample = false;

	/**
	 * Factor tables from the preparation pass, kept so VARIABLE_SELECTION_SCORE can rebuild the
	 * design matrix without the intercept.
	 */
	private FactorTables tables = null;

	/**
	 * Target measure level, read once in the constructor. It is not refreshed when beforeConsume
	 * rebuilds varList from a sample.
	 */
	private MeasureLevel tgtMeasureLevel = null;

	/**
	 * Flags that the next plan must carry distribution, link, scale and ancillary values from
	 * settings into the parameters.
	 */
	private boolean updateDistLinkFunc = false;
	/**
	 * Set after an ADMM auto lambda search succeeds and cleared when lambda is searched again.
	 * While set, each plan sends the three penalty values.
	 */
	private boolean updateLambda = false;

	/**
	 * Estimates of the best model, passed to the Wald and score shared data.
	 */
	private double[] optimBeta = null;
	private double[] optimGrad = null;
	private DenseSymMatrix optimHess = null;

	/**
	 * Selection steps recorded in order: distribution/link builds, ASE evaluations and variable
	 * selection runs.
	 */
	private ModelSelectionHistory history = null;

	/**
	 * Cached channel that every in-process step rereads; beforeConsume sets it from sampled or
	 * fetched rows.
	 */
	private RecordChannel recordChannel = null;

	/**
	 * Rows behind the cached channel after sampling.
	 */
	private List<double[]> data = null;

	/**
	 * True for flag, nominal and ordinal targets. It decides stratified sampling and how
	 * beforeConsume collects sample outputs.
	 */
	private boolean tgtIsCat = false;

	/**
	 * Starts at preparation, so the first local consume builds the design matrix and picks the
	 * path.
	 */
	private ModelSelectStatus status = ModelSelectStatus.MODELSELECTION_PREPARATION;

	/**
	 * Result of the initial distribution/link build, computed locally or received from the
	 * selection job.
	 */
	private DistLinkFuncMRResult distLinkMRResult = null;

	/**
	 * Scale estimation type that afterConsume restores when no sample was used; setOrigScaleType
	 * supplies it.
	 */
	private ScaleParaEstType origScaleType = null;

	/**
	 * Data model matching varList; beforeConsume and afterConsume replace it.
	 */
	private DataModel dataModel = null;

	/**
	 * Rule-based combination set before the preparation pass. getADMMAutoSelectionResult compares
	 * the chosen combination with it to decide whether lambda must be searched again.
	 */
	private DistLinkFuncComb distLinkCombInRules = null;

	/**
	 * Selection type read only by parseSettingsToParameter, so setModelSelectType must be called
	 * before afterConsume on a sampled run.
	 */
	private GLEModelType modelSelectType = null;
	/**
	 * Parameters sent to jobs. Several steps write the chosen lambda, distribution and effects
	 * back into it.
	 */
	private MutableParameters parameters = null;

	/**
	 * Data model of the full data, used to map a sampled run back in afterConsume and
	 * adjustEffectInHistory.
	 */
	private DataModel dataModelOrig = null;

	/**
	 * Remembers whether the parameter-size warning was already sent.
	 */
	private boolean parameterSizeWarning = false;

	/**
	 * Shared data built for the current plan; createFinalizerResult casts it to the type matching
	 * jobType.
	 */
	private ACSerializable mapperSharedData = null;

	/**
	 * ADMM processes made in getExecutionPlan. The result methods call the one matching the last
	 * job, so that plan must have run first. The auto and warm-start processes are kept across
	 * plans; the other three are made anew on each plan.
	 */
	private LambdaSelectionProcess lambdaSelect = null;
	private DistLinkSelectionProcess distLinkSelect = null;
	private ADMMVariableSelectionProcess admmVarSelection = null;
	private AutoSelectionProcess admmAutoSelection = null;
	private LambdaWarmSelectionProcess lambdaWarmSelect = null;

	/**
	 * Passed to every ADMM process, so setContainerService must be called before an ADMM plan.
	 */
	private ContainerService containerService = null;

	/**
	 * Tweedie log-likelihood ranges from the last preparation pass, used for the j range in the
	 * ADMM shared data.
	 */
	private LogLikeTweedieHelper tweedieHelper = null;

	/**
	 * Lambda grid from generateLambdaList for LASSO and the other single-penalty methods; the next
	 * field holds the (lambda1, lambda2) grid for elastic net.
	 */
	private double[] lambdaList = null;
	private List<Tuple2<Double, Double>> lambda1Lambda2List = null;

	/**
	 * True when the estimated parameter count reaches the large-P threshold; it routes selection
	 * to the ADMM jobs.
	 */
	private boolean isLargeP = false;

	/**
	 * Set once two-way detection has run on the ADMM auto path, so later consumes skip it.
	 */
	private boolean didTwoWayInADMMAuto = false;

	private ADMMUtils admmUtils = null;

	// initial value to continue lambda selection in Auto model selection
	private Tuple2<double[], CCBitSet> initValues = null;
	/**
	 * When false, the next ADMM auto plan reuses the previous start values.
	 */
	private boolean isNeedComputeinitValues = true;

	/**
	 * True once lambda is being searched a second time after a distribution/link change; a
	 * finished search then moves on to variable selection.
	 */
	private boolean isReSelectLambda = false;
	/**
	 * Best ASE reported by the latest lambda search, or infinity before any search.
	 */
	private double minLambdaASE = Double.POSITIVE_INFINITY;

	/**
	 * Set by init. It tells the ADMM and Type III plans whether the count was supplied up front.
	 */
	private boolean hasCaseCount;

	/**
	 * Type III shared data from the two-way strategy, sent with the parallel Wald job.
	 */
	private ModelTestTypeIIISharedData modelEffectSharedData = null;

	/**
	 * Set by conductTwoWay when the strategy needs a parallel Wald job. consumeMRResults then
	 * returns and resumes in SELECTION_TWOWAY_WALD_USEPARALLEL.
	 */
	private boolean twoWayWaldUseParallel = false;

	/**
	 * Copies the thresholds from settings, so the field initializers for pLevel, tolerance, pMax,
	 * maxIter and m1 to m4 are always replaced. The target's measure level is read from varList
	 * here, so the dependent variable must be in it.
	 */
	public ModelSelectDirector(GLESettings settings, VarList varList,
			GLEModelType modelType, MutableParameters parameters) {
		this.settings = settings;
		this.varList = varList;
		this.modelType = modelType;
		this.parameters = parameters;

		pLevel = settings.getSigLevel();
		tolerance = settings.getAutoModelSelectSettings()
				.getAutoDetecStopTol();
		pMax = settings.getInterDetectSettings().getMaxParamNum();
		maxIter = settings.getAutoModelSelectSettings().getAutoDetecMaxIter();

		m1 = settings.getInterDetectSettings().getInterEffConductThres();
		m2 = settings.getInterDetectSettings().getInterEffSelectThres();

		m3 = settings.getAutoModelSelectSettings().getM3();
		m4 = settings.getAutoModelSelectSettings().getM4();

		this.tgtMeasureLevel = varList.getVar(
				settings.getDependent()).getMeasureLevel();

		threeDistLink = new ArrayList<DistLinkFuncComb>();

		history = new ModelSelectionHistory(modelType);

		this.admmUtils = new ADMMUtils();
	}

	/**
	 * Chooses the first job from caseCount, so setCaseCount must come first when the count is
	 * known. The categorical-target flag is set in both branches.
	 */
	public void init() {
		// A case count known beforehand lets the job type be chosen now. Otherwise a presample
		// pass counts the cases first.
		if (!MissingValue.isMissing(caseCount)) {
			this.hasCaseCount = true;
			// Strictly greater: with a threshold of 1000, exactly 1000 cases fetch all rows and
			// 1001 cases sample.
			useSample = (caseCount > settings.getVarSelectSettings()
					.getSampleThres());
			if (tgtMeasureLevel.equals(MeasureLevel.Flag)
					|| tgtMeasureLevel.equals(MeasureLevel.Nominal)
					|| tgtMeasureLevel.equals(MeasureLevel.Ordinal)) {
				tgtIsCat = true;
			}
			if (useSample) {
				if (tgtIsCat) {
					// Even with a known count, a categorical target goes to the presample pass,
					// because only its result fills targetDistCount, which the stratified sample
					// plan reads.
					jobType = MapReduceJob.MODELSELECTION_PRESAMPLE;
				} else {
					// A categorical target with sampling goes through the presample pass first, to
					// get the category counts used by stratified sampling.
					if (tgtMeasureLevel.equals(MeasureLevel.Continuous)) {
						// A continuous target is sampled by SimpleSample, which needs only the
						// case count.
						jobType = MapReduceJob.MODELSELECTION_SAMPLE;
					}
				}
			} else {
				// At or below the threshold every record is fetched and cached.
				jobType = MapReduceJob.MODELSELECTION_FETCHDATA_WITHOUTSAMPLE;
			}
		} else {
			this.hasCaseCount = false;
			if (tgtMeasureLevel.equals(MeasureLevel.Flag)
					|| tgtMeasureLevel.equals(MeasureLevel.Nominal)
					|| tgtMeasureLevel.equals(MeasureLevel.Ordinal)) {
				tgtIsCat = true;
			}
			// Without a known count the presample pass always runs first.
			jobType = MapReduceJob.MODELSELECTION_PRESAMPLE;
		}
	}

	public ModelSelectionHistory getHistory() {
		return history;
	}

	public void setHistory(ModelSelectionHistory history) {
		this.history = history;
	}

	/**
	 * Creates the empty result that beforeConsume fills by deserializing job output. It uses
	 * mapperSharedData and distLinkFuncComb as the preceding getExecutionPlan left them for the
	 * same jobType. It returns null for sample and ADMM jobs.
	 */
	@Override
	public ACSerializable createFinalizerResult() {
		ModelSelectMRResult result = null;
		switch (jobType) {
		case MODELSELECTION_PRESAMPLE:
			result = new PreSampleMRResult(settings, varList);
			break;
		case MODELSELECTION_FETCHDATA_WITHOUTSAMPLE:
			result = new ModelSelectFetchDataMRResult();
			break;
		case MODELSELECTION_SELECTION:
			result = new DistLinkFuncMRResult(settings, new DistLinkFuncList(
					distLinkFuncComb), varList,
					(DistLinkFuncSharedData) mapperSharedData);
			break;
		case TWOWAY_WALD_USEPARALLEL:
			// One index per effect, so the Type III result covers every effect in the settings.
			ArrayList<Integer> index = new ArrayList<Integer>();
			for (int i = 0; i < settings.getModelEffects().size(); i++) {
				index.add(i);
			}
			return new ModelTestTypeIIIMRResult(
					(ModelTestTypeIIISharedData) mapperSharedData,
					new ModelEffectsTypeIIIList(index));
		default:
			break;
		}
		return result;
	}

	@Override
	public boolean isFinish() {
		return finish;
	}

	@Override
	public MapReduceJob getMapReduceJob() {
		return jobType;
	}

	@Override
	public void setMapReduceJob(MapReduceJob mapReduceJob) {
		this.jobType = mapReduceJob;
	}

	/**
	 * Writes job parameters, builds mapperSharedData and returns the plan for jobType, or null
	 * when no branch matches. ADMM branches also create their process objects and may compute
	 * start values by reading the whole cached channel, so recordChannel and designMatrix must
	 * already be set.
	 */
	public ExecutionPlan getExecutionPlan(MutableParameters parameters) {
		ExecutionPlan e = null;

		// jobType is passed to mappers as a string parameter and must match the plan built below.
		parameters.setParameter(Parameter.makeStringParam("jobType",
				jobType.name()));
		if (updateDistLinkFunc) {
			if (settings.getDistributionType() != null) {
				// Each value is removed before it is set, so the parameter list keeps one entry
				// per name.
				parameters.removeParameter("distribution");
				String dist = settings.getDistributionType().toString();
				if (settings.getDistributionType()
						.equals(DistributionType.NOMINAL)
						|| settings.getDistributionType().equals(
								DistributionType.ORDINAL)) {
					// Nominal and ordinal distributions are sent to jobs as MULTINOMIAL.
					dist = "MULTINOMIAL";
				}
				parameters.setParameter(Parameter.makeStringParam(
						"distribution", dist));
			}

			if (settings.getLinkFunctionType() != null) {
				parameters.removeParameter("linkFunction");
				parameters.setParameter(Parameter.makeStringParam(
						"linkFunction", settings
								.getLinkFunctionType().toString()));
			}

			// linkParam and scaleParaFixedValue are written whatever their value, unlike the
			// null-guarded enum values around them.
			parameters.removeParameter("linkParam");
			parameters.setParameter(Parameter.makeRealParam(
					"linkParam", settings.getLinkParam()));

			if (settings.getScaleParaEstType() != null) {
				parameters.removeParameter("scaleParaEst");
				parameters.setParameter(Parameter.makeStringParam(
						"scaleParaEst", settings.getScaleParaEstType()
								.toString()));
			}
			parameters.removeParameter("scaleParaFixedValue");
			parameters.setParameter(Parameter.makeRealParam(
					"scaleParaFixedValue", settings
							.getScaleParaFixedValue()));

			// Ancillary values are written only for the distribution they belong to; the fixed
			// value is taken from distParam.
			if (settings.getDistributionType().equals(
					DistributionType.NEG_BINOMIAL)) {
				parameters.removeParameter("negBinomAncFixedVal");
				parameters.setParameter(Parameter.makeRealParam(
						"negBinomAncFixedVal",
						settings.getDistParam()));
				if (settings.getNegBinomAncParaEst() != null) {
					parameters.removeParameter("negBinomAncParaEst");
					parameters.setParameter(Parameter.makeStringParam(
							"negBinomAncParaEst",
							settings.getNegBinomAncParaEst().toString()));
				}
			}

			if (settings.getDistributionType().equals(DistributionType.TWEEDIE)) {
				parameters.removeParameter("tweedieParam");
				parameters.setParameter(Parameter.makeRealParam(
						"tweedieParam", settings.getDistParam()));
			}
		}

		// Penalties are written with new Parameter objects, replacing any earlier values of the
		// same names.
		if (updateLambda) {
			double lambda = settings.getADMMSettings()
					.getPenaltyParamLambda();
			parameters.setParameter(new Parameter("lambda",
					new RealParamValue(lambda)));
			double lambda1 = settings.getADMMSettings()
					.getPenaltyParamLambda1();
			parameters.setParameter(new Parameter("lambda1",
					new RealParamValue(lambda1)));
			double lambda2 = settings.getADMMSettings()
					.getPenaltyParamLambda2();
			parameters.setParameter(new Parameter("lambda2",
					new RealParamValue(lambda2)));

		}

		// Auto selection may have changed the effect list, so the effects parameter is rebuilt on
		// every plan.
		if (modelType.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)) {
			// effectsPara is rebuilt from the current settings before it is put back.
			parameters.removeParameter("effects");
			parseEffectsToParameter();
			parameters.setParameter(effectsPara);
		}

		// Shared data must be built before the plan, since most plans take it.
		mapperSharedData = generateMapSharedData();

		if (jobType.name().equals(
				MapReduceJob.MODELSELECTION_PRESAMPLE.name())) {
			e = new PreSamplePlan(parameters, mapperSharedData);
		} else if (jobType.name()
				.equals(MapReduceJob.MODELSELECTION_SAMPLE.name())) {
			// The target is read from varList, which at this point still describes the full data.
			Variable target = varList.getVar(settings.getDependent());
			if (tgtMeasureLevel.equals(MeasureLevel.Continuous)) {
				e = new SimpleSample(parameters, settings, varList, caseCount);
			} else if (tgtMeasureLevel.equals(MeasureLevel.Flag)
					|| tgtMeasureLevel.equals(MeasureLevel.Nominal)
					|| tgtMeasureLevel.equals(MeasureLevel.Ordinal)) {
				String targetName = target.getName();
				String freqName = "";
				// Fixed seed, so stratified samples are repeatable.
				long randomSeed = 12345;
				// A negative frequency-weight index means no weight variable, so freqName stays
				// empty.
				if (settings.getFrequencyWeightVar() >= 0) {
					freqName = varList.getVar(
							settings.getFrequencyWeightVar()).getName();
				}
				// One decoded value per encoded category, in encoder index order.
				int catNum = target.getEncoder().getNumOfCategories();
				DataVal[] tgtCatValues = new DataVal[catNum];
				for (int i = 0; i < catNum; i++) {
					tgtCatValues[i] = target.getEncoder().decode(i);
				}
				// targetDistCount comes from the presample result, which always runs before a
				// categorical sample. The sample size is read from the variable selection
				// settings.
				e = new StratifiedSample(parameters, settings, varList,
						targetName, freqName, tgtCatValues,
						targetDistCount.getDistCounts(), randomSeed, true,
						settings.getVarSelectSettings()
								.getStratifiedSampleSize(), caseCount);
			}
		} else if (jobType.name().equals(
				MapReduceJob.MODELSELECTION_FETCHDATA_WITHOUTSAMPLE.name())) {
			e = new ModelSelectFetchDataPlan(parameters, mapperSharedData);
		} else if (jobType.name().equals(
				MapReduceJob.MODELSELECTION_SELECTION.name())) {
			e = new DistLinkFuncSelectPlan(parameters, varList,
					mapperSharedData, new DistLinkFuncList(distLinkFuncComb),
					useSample, tgtIsCat, hasCaseCount);
		} else if (jobType.name().equals(
				MapReduceJob.TWOWAY_WALD_USEPARALLEL.name())) {
			ArrayList<Integer> index = new ArrayList<Integer>();
			for (int i = 0; i < settings.getModelEffects().size(); i++) {
				index.add(i);
			}

			// -1 means no sample. 1 reads data from the inputs, which happens for categorical
			// targets and for a continuous target without a known case count. 0 is used when a
			// continuous target had a known case count.
			int dataFromInputs = -1;

			if (useSample) {
				if (tgtIsCat) {
					dataFromInputs = 1;
				} else {
					if (hasCaseCount) {
						dataFromInputs = 0;
					} else {
						dataFromInputs = 1;
					}
				}
			}

			return new ModelTestTypeIIIPlan(mapperSharedData, index,
					dataFromInputs);
		} else if (jobType.name().equals(
				MapReduceJob.ADMM_LAMBDA_SELECTION.name())) {
			
			// Start values come from a full pass over the cached channel before the lambda search
			// plan is built.
			initValues = admmUtils.generateInitValuesForADMM(settings,
					designMatrix, varList, recordChannel.getRecordIterator(),
					isLargeP);
			
			// The ADMM processes receive every effect position 0 to n-1 of the current settings.
			int[] effectIndex = new int[settings.getModelEffects().size()];
			for (int i = 0; i < settings.getModelEffects().size(); i++) {
				effectIndex[i] = i;
			}
			// A new lambda selection process is made on each plan; getMultipleADMMResults later
			// reads its lambdas.
			lambdaSelect = new LambdaSelectionProcess(this.parameters,
					settings, containerService, recordChannel, tgtIsCat,
					useSample, designMatrix, effectIndex,
					targetDistCount == null ? null : targetDistCount
							.getDistCounts(), varList, totalFreq, lambdaList,
					lambda1Lambda2List);
			e = lambdaSelect.getExecutionPlan(mapperSharedData,
					initValues.first, initValues.second, hasCaseCount);
		} else if (jobType.name().equals(
				MapReduceJob.ADMM_DISTLINK_SELECTION.name())) {
			int[] effectIndex = new int[settings.getModelEffects().size()];
			for (int i = 0; i < settings.getModelEffects().size(); i++) {
				effectIndex[i] = i;
			}
			// Also remade on each plan; getMultipleADMMResults takes the chosen combination from
			// it.
			distLinkSelect = new DistLinkSelectionProcess(this.parameters,
					settings, containerService, recordChannel,
					new DistLinkFuncList(distLinkFuncComb), tgtIsCat, useSample,
					designMatrix, effectIndex,
					targetDistCount == null ? null : targetDistCount
							.getDistCounts(), varList, totalFreq);
			e = distLinkSelect.getExecutionPlan(mapperSharedData, isLargeP,
					hasCaseCount);
		} else if (jobType.name().equals(
				MapReduceJob.ADMM_VARIABLE_SELECTION.name())) {
			initValues = admmUtils.generateInitValuesForADMM(settings,designMatrix, varList, recordChannel.getRecordIterator(), isLargeP);
			// getADMMVariableSelectResult later turns this process's output into effects.
			admmVarSelection = new ADMMVariableSelectionProcess(settings,
					varList, designMatrix, containerService, tgtIsCat,
					useSample);
			e = admmVarSelection.getExecutionPlan(this.parameters,
					mapperSharedData, initValues.first, initValues.second, hasCaseCount);
		} else if (jobType.name().equals(
				MapReduceJob.ADMM_AUTO_SELECTION.name())) {
			int[] effectIndex = new int[settings.getModelEffects().size()];
			for (int i = 0; i < settings.getModelEffects().size(); i++) {
				effectIndex[i] = i;
			}
			// The auto selection process is created once and reused across its steps.
			if (admmAutoSelection == null) {
				admmAutoSelection = new AutoSelectionProcess(this.parameters,
						settings, containerService, recordChannel,
						new DistLinkFuncList(distLinkFuncComb), tgtIsCat,
						useSample, designMatrix, effectIndex,
						targetDistCount == null ? null : targetDistCount
								.getDistCounts(), varList, totalFreq,
						lambdaList, lambda1Lambda2List);
				// The new process takes its distribution and link parameters once, right after
				// creation.
				admmAutoSelection.updateDistLinkParameter();
			}

			// With user-given penalties, lambda search is skipped and auto selection starts at
			// distribution/link selection.
			if (settings.getADMMSettings().getUserSpecPenaltyParams()) {
				MutableParameters params = admmAutoSelection
						.getParameters();
				double lambda = settings.getADMMSettings()
						.getPenaltyParamLambda();
				params.setParameter(new Parameter("lambda",
						new RealParamValue(lambda)));
				double lambda1 = settings.getADMMSettings()
						.getPenaltyParamLambda1();
				params.setParameter(new Parameter("lambda1",
						new RealParamValue(lambda1)));
				double lambda2 = settings.getADMMSettings()
						.getPenaltyParamLambda2();
				params.setParameter(new Parameter("lambda2",
						new RealParamValue(lambda2)));
				admmAutoSelection
						.setStep(AutoSelectionProcess.AutoSelectionStep.DistLinkCombSelection);
			}
			// Start values are recomputed only when a step asks for them. When the flag is false
			// and initValues was never set, null is passed.
			if(isNeedComputeinitValues){
				initValues = admmUtils.generateInitValuesForADMM(settings,designMatrix, varList, recordChannel.getRecordIterator(), isLargeP);
			}
			e = admmAutoSelection.getExecutionPlan(mapperSharedData, initValues == null? null:initValues.first, initValues == null? null:initValues.second, isLargeP, hasCaseCount);
		} else if (jobType.name().equals(MapReduceJob.ADMM_LAMBDA_WARM_SELECTION.name())){
			int[] effectIndex = new int[settings.getModelEffects().size()];
			for (int i = 0; i < settings.getModelEffects().size(); i++) {
				effectIndex[i] = i;
			}
			// Kept across plans so the warm search continues where it stopped.
			if (lambdaWarmSelect == null) {
				lambdaWarmSelect = new LambdaWarmSelectionProcess(this.parameters,
						settings, containerService, recordChannel,tgtIsCat,
						useSample, designMatrix, effectIndex,
						targetDistCount == null ? null : targetDistCount
								.getDistCounts(), varList, totalFreq,
						lambdaList, lambda1Lambda2List);
				// The warm-start process and its start values are made only on the first
				// warm-selection plan.
				if(initValues == null){
					initValues = admmUtils.generateInitValuesForADMM(settings,
							designMatrix, varList, recordChannel.getRecordIterator(),
							isLargeP);
				}
			}
			// initValues may come from an earlier ADMM step when the warm process already existed.
			e = lambdaWarmSelect.getExecutionPlan(mapperSharedData, initValues.first, initValues.second, hasCaseCount);
		}
		
		return e;
	}

	/**
	 * Advances the selection state from the result of the job named by jobType. A presample result
	 * only chooses the next data job. Data, selection, Type III and sample results run the status
	 * loop over the cached channel until FINISH, or until a step sets jobType for another job and
	 * returns. ADMM jobs have no case here; their results go through the dedicated ADMM methods.
	 */
	public void consumeMRResults(ACSerializable finalizerResult) {
		// Cleared on each result, so getExecutionPlan only rewrites the distribution parameters
		// after a step that set it again.
		updateDistLinkFunc = false;
		switch (jobType) {

		case MODELSELECTION_PRESAMPLE: {
			// The presample result supplies the target category counts and, when needed, the case
			// count.
			PreSampleMRResult result = (PreSampleMRResult) finalizerResult;
			targetDistCount = result.getTargetDistCount();
			if (MissingValue.isMissing(caseCount)) {
				caseCount = result.getCaseCount();
				// Fewer than one valid case ends the run with an error. A MISSINGINVALID warning
				// gives the more specific message.
				if (caseCount < 1) {
					this.finish = true;
					// With warnings present but none named MISSINGINVALID, no exception is raised
					// here. finish is already true, and the job choice below still runs.
					if (result.getWarnings().size() == 0) {
						throw new ACException(
								ACMessages.REGR_NO_VALID_RECORDS_RECS4MODEL);
					} else {
						String noValidDataMessage = "";
						for (GLEDataRelatedWarningType warning : result
								.getWarnings()) {
							String name = warning.name();
							if ("MISSINGINVALID".equals(name)) {
								// 系统遗失或无穷数据/无效的权重值/有效的因变量，无法运行analysis
								throw new ACException(
										Messages.NO_VALID_RECORDS_RECS4MODEL_MISSINGINVALID);
							}
						}
					}
				}
				// Sampling is used only when the counted cases exceed the threshold.
				useSample = (caseCount > settings.getVarSelectSettings()
						.getSampleThres());
				if (useSample) {
					jobType = MapReduceJob.MODELSELECTION_SAMPLE;
				} else {
					jobType = MapReduceJob.MODELSELECTION_FETCHDATA_WITHOUTSAMPLE;
				}
			} else {
				// The count was already known, so the presample was run only for the target
				// distribution and sampling follows.
				jobType = MapReduceJob.MODELSELECTION_SAMPLE;
			}
			break;
		}
		case MODELSELECTION_FETCHDATA_WITHOUTSAMPLE:
		case MODELSELECTION_SELECTION:
		case TWOWAY_WALD_USEPARALLEL:
		case MODELSELECTION_SAMPLE:
			// Runs the status machine in-process over cached records. A step that needs a
			// distributed job sets jobType and returns; the loop otherwise runs until FINISH.
			while (!status.equals(ModelSelectStatus.FINISH)) {
				// Each case sets status for the next turn of the loop, or returns after choosing a
				// distributed job. Every case in this call sees the same finalizerResult.
				switch (status) {
				case MODELSELECTION_PREPARATION:

					// Auto selection with a penalized method and penalties that must be searched.
					boolean isADMMAutoLambda = modelType
							.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)
							&& !(settings.getADMMSettings()
									.getVariableSelectionMethod())
									.equals(VariableSelectionMethod.FORWARD_STEPWISE)
							&& !settings.getADMMSettings()
									.getUserSpecPenaltyParams();
					// Auto selection that uses forward stepwise.
					boolean isFSAuto = modelType
							.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)
							&& settings
									.getADMMSettings()
									.getVariableSelectionMethod()
									.equals(VariableSelectionMethod.FORWARD_STEPWISE);
					// In both cases a rule-based combination is written into settings before the
					// preparation pass, so the pass and the later lambda grid use that
					// distribution. It is also kept in distLinkCombInRules.
					if (isADMMAutoLambda || isFSAuto) {
						distLinkCombInRules = admmUtils
								.generateDistLinkCombination4LambdaSelection(
										settings, varList.getTarget()
												.getMeasureLevel(),
										varList.getTarget().getEncoder()
												.getNumOfCategories(),isADMMAutoLambda);
						// update settings
						settings.setDistributionType(distLinkCombInRules
								.getDistributionType());
						settings.setDistParam(distLinkCombInRules
								.getDistParam());
						settings.setLinkFunctionType(distLinkCombInRules
								.getLinkFunctionType());
						settings.setLinkParam(distLinkCombInRules
								.getLinkParam());
						settings.setScaleParaEstType(distLinkCombInRules
								.getScaleParaEstType());
						settings.setScaleParaFixedValue(distLinkCombInRules
								.getFixedScaleParam());
						settings.setNegBinomAncParaEst(distLinkCombInRules
								.getNegBinomAncParaEst());
					}
					// One pass collects the weighted count, target counts, target sum, Tweedie
					// ranges and factor tables.
					ModelSelectPreMRResult mrResult = new ModelSelectPreMRResult(
							settings, varList);
					mrResult.processRecordChannel(recordChannel);
					totalFreq = mrResult.getFreqCount();
					targetDistCount = mrResult.getTargetDistCount();
					targetSum = mrResult.getTargetSum();
					tweedieHelper = mrResult.getTweedieHelper();

					// Variable selection path: build the design, optionally detect two-way
					// interactions, then let processAfterTwowayForVS choose the next status.
					if (modelType.equals(GLEModelType.VARIABLE_SELECTION)) {
						designMatrix = createDesignMatrix(mrResult
								.getFindAllParams().getTables());
						// Tables are saved for the later rebuild without the intercept.
						tables = mrResult.getFindAllParams().getTables();

						if (settings.isDetectTwoWayInteraction()) {
							if (settings.isAllMainModelEffect()) {
								conductTwoWay();
								if (twoWayWaldUseParallel) {
									this.status = ModelSelectStatus.SELECTION_TWOWAY_WALD_USEPARALLEL;
									jobType = MapReduceJob.TWOWAY_WALD_USEPARALLEL;
									// Returning leaves status on the parallel Wald step, so the
									// next consume resumes there with the Type III result.
									return;
								}
							} else {
								messageServ
										.sendWarningMessage(Messages.IGNORE_INTERACTION_DETECT);
							}
						}

						processAfterTwowayForVS();

					} else if (modelType
							.equals(GLEModelType.DISTLINKFUNC_SELECTION)
							|| modelType
									.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)) {
						// Negative and zero target counts pick the storage range that limits the
						// candidate combinations. Example: real storage with no negatives and some
						// zeros gives PositiveRealWithZeros.
						int negativeCount = mrResult.getNegativeCount();
						int zeroCount = mrResult.getZeroCount();
						MeasureLevel measureLevel = varList.getTarget()
								.getMeasureLevel();
						// Stays null for categorical targets and for storage other than real or
						// integer.
						StorageWithRange storageWithRange = null;
						if (measureLevel.equals(MeasureLevel.Continuous)) {
							VariableStorage storage = varList.getTarget()
									.getStorage();
							if (storage == VariableStorage.Real) {
								if (negativeCount > 0) {
									storageWithRange = StorageWithRange.RealOrIntegerWithNegative;
								} else {
									if (zeroCount > 0) {
										storageWithRange = StorageWithRange.PositiveRealWithZeros;
									} else {
										storageWithRange = StorageWithRange.PositiveReal;
									}
								}
							} else if (storage == VariableStorage.Integer) {
								if (negativeCount > 0) {
									storageWithRange = StorageWithRange.RealOrIntegerWithNegative;
								} else {
									if (zeroCount > 0) {
										storageWithRange = StorageWithRange.PositiveIntegerWithZeros;
									} else {
										storageWithRange = StorageWithRange.PositiveInteger;
									}
								}
							}
						}

						// 1 for a continuous target, so the parameter estimate below is not
						// scaled.
						int numOfCats = 1;
						if (measureLevel.equals(MeasureLevel.Nominal)
								|| measureLevel.equals(MeasureLevel.Ordinal)
								|| measureLevel.equals(MeasureLevel.Flag)) {
							numOfCats = varList.getTarget().getEncoder()
									.getNumOfCategories();
						}

						// Unlike isADMMAutoLambda, this ignores whether penalties were given, so
						// the candidate list takes the ADMM-auto form for any non-stepwise auto
						// run.
						boolean isAutoADMM = modelType
								.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)
								&& !(settings.getADMMSettings()
										.getVariableSelectionMethod()).equals(VariableSelectionMethod.FORWARD_STEPWISE);
						DistLinkFuncGenerateUtils distLinkGen = new DistLinkFuncGenerateUtils(
								settings, isAutoADMM);
						distLinkFuncComb = distLinkGen
								.generateDistLinkFuncList(measureLevel,
										storageWithRange, numOfCats);

						// Holds the same effect objects as settings, not copies.
						optimEffects = new ArrayList<ModelEffect>();
						for (ModelEffect me : settings.getModelEffects()) {
							optimEffects.add(me);
						}
						// Public overload that sets both designMatrix and tweedieHelper from the
						// preparation result.
						createDesignMatrix(mrResult);

						int numOfParams = designMatrix.getNFixedParameters();
						// Estimate of the total parameter count. Nominal targets repeat the fixed
						// parameters for each non-reference category: 10 params and 4 categories
						// give 30. Ordinal targets drop the intercept and add cats-1 thresholds:
						// 10 with an intercept and 4 categories give 12.
						if (measureLevel.equals(MeasureLevel.Nominal)) {
							numOfParams = numOfParams * (numOfCats - 1);
						} else if (measureLevel.equals(MeasureLevel.Ordinal)) {
							if (settings.isIntercept()) {
								numOfParams--;
							}
							numOfParams += (numOfCats - 1);
						}


						// At or above the large-P threshold, selection switches to the ADMM jobs
						// instead of the in-memory loop.
						isLargeP = numOfParams >= settings.getADMMSettings()
								.getLargePThreshold();
						// Plain distribution/link selection.
						if (modelType.equals(GLEModelType.DISTLINKFUNC_SELECTION)) {
							if (isLargeP) {
								// The first generated combination is written into settings, so the
								// ADMM distribution/link job starts from it.
								DistLinkFuncComb distLink = distLinkFuncComb
										.get(0);
								// update settings
								settings.setDistributionType(distLink
										.getDistributionType());
								settings.setDistParam(distLink.getDistParam());
								settings.setLinkFunctionType(distLink
										.getLinkFunctionType());
								settings.setLinkParam(distLink.getLinkParam());
								settings.setScaleParaEstType(distLink
										.getScaleParaEstType());
								settings.setScaleParaFixedValue(distLink
										.getFixedScaleParam());
								settings.setNegBinomAncParaEst(distLink
										.getNegBinomAncParaEst());
								if (distLink.getDistributionType().equals(
										DistributionType.ORDINAL)) {
									settings.setInterceptUse(false);
								}
								// With a single combination there is nothing to compare, so the
								// settings are taken as they stand and the run finishes.
								if (distLinkFuncComb.size() == 1) {
									updateDistLinkFunc = true;
									this.status = ModelSelectStatus.FINISH;
								} else {
									// getMultipleADMMResults takes the outcome of this job and
									// ends the run.
									jobType = MapReduceJob.ADMM_DISTLINK_SELECTION;
									return;
								}
							} else {
								// Three separate copies, so changing one list leaves the others
								// unchanged.
								lastEffects = cloneEffects(optimEffects);
								newEffects = cloneEffects(optimEffects);
								mainEffects = cloneEffects(optimEffects);

								// Seeds the loop with the first combination. The loop is not
								// entered when only one candidate exists, because the ASE step
								// then needs no distributed job.
								optimDistLinkFunc = distLinkFuncComb.get(0);
								status = ModelSelectStatus.MODELSELECTION_INITBUILD;
								if (log.isDebugEnabled()) {
									log.debug("#InnerLog Initial candidate combination of distribution and link function:(dist distParam link linkParam), step (1)");
									for (DistLinkFuncComb distLink : distLinkFuncComb) {
										log.debug("#InnerLog "
												+ distLink
														.getDistributionType()
												+ " "
												+ distLink.getDistParam()
												+ " "
												+ distLink
														.getLinkFunctionType()
												+ " "
												+ distLink.getLinkParam());
									}
									log.debug("#InnerLog Initial effect set:");
									for (ModelEffect me : optimEffects) {
										log.debug("#InnerLog effect:"
												+ logModelEffect(me));
									}
								}
								// More than one combination needs the distributed selection job.
								// Otherwise the init step computes ASE locally on the same pass.
								if (distLinkFuncComb.size() > 1) {
									jobType = MapReduceJob.MODELSELECTION_SELECTION;
									return;
								}
							}
						} else if (modelType
								.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)) {
							// Auto selection.
							VariableSelectionMethod method = settings
									.getADMMSettings()
									.getVariableSelectionMethod();
							if (!method
									.equals(VariableSelectionMethod.FORWARD_STEPWISE)) {
								// 不是FS
								if (!settings.getADMMSettings()
										.getUserSpecPenaltyParams()) {
									// 计算好lambda可选列表后，execution plan直接在getExecutionPlan中运行
									generateLambdaList();
									
								} else {
									// With user penalties, the first candidate is fixed in
									// settings, and getExecutionPlan starts the ADMM auto process
									// at distribution/link selection.
									DistLinkFuncComb distLink = distLinkFuncComb
											.get(0);
									// update settings
									settings.setDistributionType(distLink
											.getDistributionType());
									settings.setDistParam(distLink
											.getDistParam());
									settings.setLinkFunctionType(distLink
											.getLinkFunctionType());
									settings.setLinkParam(distLink
											.getLinkParam());
									settings.setScaleParaEstType(distLink
											.getScaleParaEstType());
									settings.setScaleParaFixedValue(distLink
											.getFixedScaleParam());
									settings.setNegBinomAncParaEst(distLink
											.getNegBinomAncParaEst());
									if (distLink.getDistributionType().equals(
											DistributionType.ORDINAL)) {
										settings.setInterceptUse(false);
									}
									// User-given penalties skip lambda search, so ADMM start
									// values are not needed before auto selection.
									isNeedComputeinitValues = false;
								}
								// Two-way detection is guarded by didTwoWayInADMMAuto so it runs
								// only once across repeated consumes.
								if (settings.isDetectTwoWayInteraction() && !didTwoWayInADMMAuto) {
									if (settings.isAllMainModelEffect()) {
										conductTwoWay();
										if (twoWayWaldUseParallel) {
											this.status = ModelSelectStatus.SELECTION_TWOWAY_WALD_USEPARALLEL;
											jobType = MapReduceJob.TWOWAY_WALD_USEPARALLEL;
											return;
										} else {
											didTwoWayInADMMAuto = true;
										}
									} else {
										messageServ.sendWarningMessage(Messages.IGNORE_INTERACTION_DETECT);
									}
								}
								// Penalized auto selection continues with the ADMM auto job from
								// here.
								jobType = MapReduceJob.ADMM_AUTO_SELECTION;
								return;
							} else {
								// Forward stepwise auto run.
								if (isLargeP) {
									messageServ
											.sendWarningMessage(
													Messages.SETTING_FORWARDSTEPWISE_TO_LASSO,
													settings.getADMMSettings()
															.getLargePThreshold());
									// Forward stepwise is replaced by LASSO for large P, both in
									// the parameters sent to jobs and in the local settings.
									this.parameters.setParameter(new Parameter(
											"variableSelectionMethod",
											new StringParamValue("LASSO")));
									// With the method switched to LASSO, generateLambdaList takes
									// its LASSO branch.
									settings.getADMMSettings()
											.setVariableSelectionMethod(
													VariableSelectionMethod.LASSO);
									generateLambdaList();
									// The combination list is regenerated in the ADMM-auto form,
									// because the variable selection method changed above.
									if (!settings.getADMMSettings().getUserSpecPenaltyParams()) {
										isADMMAutoLambda = true;
										DistLinkFuncGenerateUtils distLinkGen1 = new DistLinkFuncGenerateUtils(
												settings, isADMMAutoLambda);
										distLinkFuncComb = distLinkGen1
												.generateDistLinkFuncList(
														measureLevel,
														storageWithRange,
														numOfCats);
									}
									if (settings.isDetectTwoWayInteraction() && !didTwoWayInADMMAuto) {
										if (settings.isAllMainModelEffect()) {
											conductTwoWay();
											if (twoWayWaldUseParallel) {
												this.status = ModelSelectStatus.SELECTION_TWOWAY_WALD_USEPARALLEL;
												jobType = MapReduceJob.TWOWAY_WALD_USEPARALLEL;
												return;
											} else {
												didTwoWayInADMMAuto = true;
											}
										} else {
											messageServ.sendWarningMessage(Messages.IGNORE_INTERACTION_DETECT);
										}
									}
									jobType = MapReduceJob.ADMM_AUTO_SELECTION;
									return;
								} else {
									// A small-P stepwise auto run uses the in-memory
									// distribution/link loop, as plain selection does.
									lastEffects = cloneEffects(optimEffects);
									newEffects = cloneEffects(optimEffects);
									mainEffects = cloneEffects(optimEffects);

									optimDistLinkFunc = distLinkFuncComb
											.get(0);
									status = ModelSelectStatus.MODELSELECTION_INITBUILD;
									if (log.isDebugEnabled()) {
										log.debug("#InnerLog Initial candidate combination of distribution and link function:(dist distParam link linkParam), step (1)");
										for (DistLinkFuncComb distLink : distLinkFuncComb) {
											log.debug("#InnerLog "
													+ distLink
															.getDistributionType()
													+ " "
													+ distLink
															.getDistParam()
													+ " "
													+ distLink
															.getLinkFunctionType()
													+ " "
													+ distLink
															.getLinkParam());
										}
										log.debug("#InnerLog Initial effect set:");
										for (ModelEffect me : optimEffects) {
											log.debug("#InnerLog effect:"
													+ logModelEffect(me));
										}
									}
									if (distLinkFuncComb.size() > 1) {
										jobType = MapReduceJob.MODELSELECTION_SELECTION;
										return;
									}
								}
							}
						}
					}
					// When no branch returned, the loop continues with the status set above, for
					// example MODELSELECTION_INITBUILD for a single candidate.
					break;

				// Resumes after the parallel two-way Wald job and finishes the interaction
				// processing that conductTwoWay deferred.
				case SELECTION_TWOWAY_WALD_USEPARALLEL:
					// Here finalizerResult is the Type III result of the parallel Wald job.
					ModelTestTypeIIIMRResult result = (ModelTestTypeIIIMRResult) finalizerResult;
					twoWayStrategy.processAfterParallelWald(recordChannel,
							result.getTypeIIITestStats().getAllTestStats());
					processAfterTwowayWald();

					// Variable selection continues locally; auto selection moves to the ADMM auto
					// job.
					if (modelType.equals(GLEModelType.VARIABLE_SELECTION)) {
						processAfterTwowayForVS();
					} else if (modelType.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)) {
						// Marks two-way detection as done so the auto-ADMM path does not run it
						// again.
						didTwoWayInADMMAuto = true;
						jobType = MapReduceJob.ADMM_AUTO_SELECTION;
						return;
					}
					break;

				// Variable selection after preparation. Small-P stepwise runs one step per pass
				// and stays on this status; large P or penalized methods hand off to an ADMM
				// lambda job or finish.
				case VARIABLE_SELECTION:
					if (settings.isDetectTwoWayInteraction()
							&& settings.isAllMainModelEffect()) {
						// When interactions are detected over all main effects, the separate
						// variable selection flag is turned off.
						settings.getVarSelectSettings().setUseVariableSelection(false);
					}
					
					if (settings.getADMMSettings()
							.getVariableSelectionMethod()
							.equals(VariableSelectionMethod.FORWARD_STEPWISE)) {
						if (isLargeP) {
							messageServ
									.sendWarningMessage(
											Messages.SETTING_FORWARDSTEPWISE_TO_LASSO,
											settings.getADMMSettings()
													.getLargePThreshold());
							this.parameters.setParameter(new Parameter(
									"variableSelectionMethod",
									new StringParamValue("LASSO")));
							settings.getADMMSettings()
									.setVariableSelectionMethod(
											VariableSelectionMethod.LASSO);
							// With user penalties there is nothing to search, so the run ends with
							// the given lambda.
							if (settings.getADMMSettings()
									.getUserSpecPenaltyParams()) {
								this.status = ModelSelectStatus.FINISH;
								// finish is set directly because the return below skips the FINISH
								// check at the end of the method.
								this.finish = true;
							} else {
								// LASSO, 计算好lambda可选列表后，execution plan直接在getExecutionPlan中运行
								generateLambdaList();
								VariableSelectionMethod varSelectMethod = settings
										.getADMMSettings()
										.getVariableSelectionMethod();
								// A single lambda candidate needs no search job. A missing value
								// leaves the existing lambda untouched.
								if (varSelectMethod
										.equals(VariableSelectionMethod.LASSO)
										&& lambdaList.length == 1) {
									// 只算一个lambda，直接结束
									// update parameters 和settings
									if (!MissingValue.isMissing(lambdaList[0])) {
										settings.getADMMSettings()
												.setPenaltyParamLambda(
														lambdaList[0]);
										this.parameters
												.setParameter(Parameter
														.makeRealParam(
																"lambda",
																lambdaList[0]));
									}
									this.status = ModelSelectStatus.FINISH;
									this.finish = true;
								} else {
									// Choose between the warm-start and the plain lambda search
									// job.
									if (settings.getADMMSettings().getLambdaWarmSelection()) {
										jobType = MapReduceJob.ADMM_LAMBDA_WARM_SELECTION;
									} else {
										jobType = MapReduceJob.ADMM_LAMBDA_SELECTION;										
									}
								}
							}
							// Returns in every large-P stepwise case, either finished or with a
							// lambda job chosen.
							return;
						} else {
							// forward stepwise
							VariableSelectionMRResult fsMRResult = new VariableSelectionMRResult(
									settings, varList,
									variableSelect.getShareData(), false);
							// One stepwise step per pass over the cached records.
							fsMRResult.processRecordChannel(recordChannel);
							variableSelect.runStep(fsMRResult);

							if (variableSelect.isStop()) {
								// Clear, then replace with clones of the selected effects, so
								// later edits do not reach the selector's own list.
								settings.getModelEffects().clear();
								settings.setModelEffects(cloneEffects((ArrayList<ModelEffect>) variableSelect
										.getOutModelEffects()));
								if (variableSelect.getStopReason() == VariableSelectionProcess.STOPREASON.MAXEFFECT_REACHED) {
									messageServ.sendWarningMessage(
											Messages.VarSelectMaxEffect,
											variableSelect.getMaxeffect());
								} else if (variableSelect.getStopReason() == VariableSelectionProcess.STOPREASON.MAXSTEP_REACHED) {
									messageServ.sendWarningMessage(
											Messages.VarSelectMaxStep,
											variableSelect.getMaxStep());
								}
								// history receives the selector's model history.
								history.AddHistory(variableSelect
										.getModelHistory());
								status = ModelSelectStatus.FINISH;
							} else {
								// Stays on this status, so the while loop runs another step at
								// once.
								status = ModelSelectStatus.VARIABLE_SELECTION;
							}

						}
					} else {
						if (!settings.getADMMSettings()
								.getUserSpecPenaltyParams()) {
							// Penalized methods without user penalties need a lambda grid first.
							generateLambdaList();
							VariableSelectionMethod varSelectMethod = settings
									.getADMMSettings()
									.getVariableSelectionMethod();
							if (varSelectMethod
									.equals(VariableSelectionMethod.LASSO)
									&& lambdaList.length == 1) {
								// 只算一个lambda，直接结束
								// update parameters 和settings
								if (!MissingValue.isMissing(lambdaList[0])) {
									settings.getADMMSettings()
											.setPenaltyParamLambda(
													lambdaList[0]);
									this.parameters.setParameter(Parameter
											.makeRealParam("lambda",
													lambdaList[0]));
								}
								this.status = ModelSelectStatus.FINISH;
								// Set directly because the return below skips the FINISH check.
								this.finish = true;
							} else {
								if (settings.getADMMSettings().getLambdaWarmSelection()) {
									jobType = MapReduceJob.ADMM_LAMBDA_WARM_SELECTION;
								} else {
									jobType = MapReduceJob.ADMM_LAMBDA_SELECTION;
								}
							}
							return;
						} else {
							// A penalized method with user penalties keeps the settings as they
							// are.
							this.status = ModelSelectStatus.FINISH;
						}
					}
					break;

				// Reached only from processAfterTwowayForVS, which sets the intercept before
				// choosing this status.
				case VARIABLE_SELECTION_SCORE_PRE:
					ModelSelectPreMRResult preMRresult = new ModelSelectPreMRResult(
							settings, varList);
					preMRresult.processRecordChannel(recordChannel);
					// The intercept is turned on for the preliminary pass and turned off again in
					// VARIABLE_SELECTION_SCORE before the selection design matrix is built.
					settings.setInterceptUse(true);
					designMatrix = createDesignMatrix(preMRresult
							.getFindAllParams().getTables());
					status = ModelSelectStatus.VARIABLE_SELECTION_SCORE;
					// tweedieHelper from this pass replaces the earlier one.
					tweedieHelper = preMRresult.getTweedieHelper();
					break;

				// Runs the no-intercept preparation pass to pick starting effects, then sets up
				// stepwise selection without the intercept.
				case VARIABLE_SELECTION_SCORE:
					VariableSelectSharedData shareData = new VariableSelectSharedData();

					// Combination describing the current settings, for the shared data.
					DistLinkFuncComb distLinkComb = new DistLinkFuncComb(
							settings.getDistributionType(), settings
									.getLinkFunctionType(),
							settings.getDistParam(), settings.getLinkParam(),
							settings.getScaleParaEstType(),
							settings.getScaleParaFixedValue(),
							settings.getNegBinomAncParaEst());

					// For the negative binomial distribution, its ancillary estimation type goes
					// in the scale-estimation slot of the combination.
					if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL) {
						distLinkComb = new DistLinkFuncComb(
								settings.getDistributionType(),
								settings.getLinkFunctionType(),
								settings.getDistParam(), settings
										.getLinkParam(), settings
										.getNegBinomAncParaEst(),
								settings.getScaleParaFixedValue(),
								settings.getNegBinomAncParaEst());
					}

					// Shared data for the no-intercept pass, using the design matrix built with
					// the intercept in the pre step.
					shareData.setNoInterceptPrepShareData(settings,
							designMatrix, totalFreq, targetDistCount == null ? null : targetDistCount
									.getDistCounts(), distLinkComb,
							settings.getModelEffects());

					VariableSelectionMRResult vsMRResult = new VariableSelectionMRResult(
							settings, varList, shareData, false);
					vsMRResult.processRecordChannel(recordChannel);

					// Selection itself runs without an intercept. The design matrix is rebuilt
					// from the saved tables to match.
					settings.setInterceptUse(false);
					designMatrix = createDesignMatrix(tables);

					// The selector uses the matrix just rebuilt without the intercept.
					variableSelect = new VariableSelectionProcess(settings,
							designMatrix, varList, totalFreq, targetDistCount == null ? null : targetDistCount.getDistCounts());
					variableSelect.setMaxeffect(settings
							.getVarSelectSettings().getVarSelectMaxEffect());
					variableSelect.setMaxStep(settings.getVarSelectSettings()
							.getVarSelectMaxStep());
					variableSelect.setPin(settings.getVarSelectSettings()
							.getFStatCritIn());
					variableSelect.setPout(settings.getVarSelectSettings()
							.getFStatCritOut());

					// Effects flagged by the no-intercept pass become the starting set. An index
					// of -1 is the intercept and is dropped by indexToModelEffect.
					int[] startEffInd = vsMRResult.getNoInterceptPrepResult();

					variableSelect.SetStartEffects(indexToModelEffect(startEffInd));

					// If init fails, the run ends with the effects unchanged.
					if (!variableSelect.init()) {
						log.debug("#InnerLog exit because variable select init fail");
						status = ModelSelectStatus.FINISH;
					} else {
						status = ModelSelectStatus.VARIABLE_SELECTION;
					}

					break;

				// First distribution/link build: rank the candidates on the current effects and
				// write the best into settings. Plain selection then finishes; auto selection
				// starts the Wald and loop procedure.
				case MODELSELECTION_INITBUILD:

					// Locally fetched or sampled data is scored here directly. After the
					// distributed selection job, its result is used instead.
					if (jobType
							.equals(MapReduceJob.MODELSELECTION_FETCHDATA_WITHOUTSAMPLE)
							|| jobType
									.equals(MapReduceJob.MODELSELECTION_SAMPLE)) {
						// Positions of newEffects in the settings list; indexOfEffects gives -1
						// for an effect not found.
						int[] newModelEffects = new int[newEffects.size()];
						for (int i = 0; i < newEffects.size(); i++) {
							newModelEffects[i] = indexOfEffects(
									(ArrayList<ModelEffect>) settings
											.getModelEffects(),
									newEffects.get(i));
						}
						DistLinkFuncSharedData shareDataForCompAse = new DistLinkFuncSharedData(
								newModelEffects, totalFreq, targetDistCount,
								optimDistLinkFunc);
						distLinkMRResult = new DistLinkFuncMRResult(settings,
								new DistLinkFuncList(distLinkFuncComb),
								varList, shareDataForCompAse);
						// Computed locally over the cached records instead of by a distributed
						// job.
						distLinkMRResult.processRecordChannel(recordChannel);

					} else if (jobType.equals(MapReduceJob.MODELSELECTION_SELECTION))
						distLinkMRResult = (DistLinkFuncMRResult) finalizerResult;

					log.debug("#InnerLog Top three model and ase, step (3):");
					for (DistLinkFuncModelInfo e : distLinkMRResult
							.getBestModelComb()) {
						// Copies of the best combinations are kept for the later loop builds that
						// re-rank the top candidates.
						threeDistLink
								.add(new DistLinkFuncComb(e.getDistLinkFuncComb()
										.getDistributionType(),
										e.getDistLinkFuncComb()
												.getLinkFunctionType(), e
												.getDistLinkFuncComb()
												.getDistParam(), e
												.getDistLinkFuncComb()
												.getLinkParam(), e
												.getDistLinkFuncComb()
												.getScaleParaEstType(), e
												.getDistLinkFuncComb()
												.getFixedScaleParam(), e
												.getDistLinkFuncComb()
												.getNegBinomAncParaEst()));

						if (log.isDebugEnabled()) {
							log.debug("#InnerLog "
									+ e.getDistLinkFuncComb()
											.getDistributionType()
									+ " "
									+ e.getDistLinkFuncComb().getDistParam()
									+

									" "
									+ e.getDistLinkFuncComb()
											.getLinkFunctionType()
									+ " "
									+ e.getDistLinkFuncComb().getLinkParam()
									+

									" " + e.getASE());
						}
					}

					// Position 0 of getBestModelComb is treated as the best model.
					bestModel = distLinkMRResult.getBestModelComb().get(0);

					if (log.isDebugEnabled()) {
						log.debug("#InnerLog the initial best model:");
						log.debug("#InnerLog "
								+ bestModel.getDistLinkFuncComb()
										.getDistributionType()
								+ " "
								+ bestModel.getDistLinkFuncComb().getDistParam()
								+ " "
								+ bestModel.getDistLinkFuncComb()
										.getLinkFunctionType()
								+ " "
								+ bestModel.getDistLinkFuncComb().getLinkParam()
								+ " " + bestModel.getASE());
					}
					// Design matrix from the result, matching the best combination.
					designMatrix = distLinkMRResult.getDesignMatrix();
					optimDistLinkFunc = bestModel.getDistLinkFuncComb();
					optimBeta = bestModel.getBeta();
					optimGrad = bestModel.getGradient();
					// Estimates kept for the Wald step.
					optimHess = bestModel.getHessian();

					// update settings
					settings.setDistributionType(optimDistLinkFunc
							.getDistributionType());
					settings
							.setDistParam(optimDistLinkFunc.getDistParam());
					settings.setLinkFunctionType(optimDistLinkFunc
							.getLinkFunctionType());
					settings.setLinkParam(optimDistLinkFunc.getLinkParam());
					settings.setScaleParaEstType(optimDistLinkFunc
							.getScaleParaEstType());
					settings.setScaleParaFixedValue(optimDistLinkFunc
							.getFixedScaleParam());
					settings.setNegBinomAncParaEst(optimDistLinkFunc
							.getNegBinomAncParaEst());
					// Ordinal models are fitted without a separate intercept.
					if (optimDistLinkFunc.getDistributionType().equals(
							DistributionType.ORDINAL)) {
						settings.setInterceptUse(false);
					}
					
					// Two independent design matrices are built from the same tables, so later
					// replacement of the optimum does not alter the initial one.
					optimDesignMatrix = createDesignMatrix(distLinkMRResult
							.getDesignMatrix().getFactorTables());
					initDesignMatrix = createDesignMatrix(distLinkMRResult
							.getDesignMatrix().getFactorTables());
					// The next plan carries the chosen distribution and link to the jobs.
					updateDistLinkFunc = true;
					this.optimASE = bestModel.getASE();

					// Auto selection continues with the Wald and loop steps. Plain
					// distribution/link selection stops after this one build.
					if (modelType
							.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)) {
						// From here on only the best combination is refitted until the loop build
						// switches to the top-three list.
						distLinkFuncComb.clear();
						// The list now holds only the optimum object itself.
						distLinkFuncComb.add(optimDistLinkFunc);
						// Clones, so later changes to the new and last combinations leave the
						// optimum unchanged.
						lastDistLinkFunc = (DistLinkFuncComb) optimDistLinkFunc
								.clone();
						newDistLinkFunc = (DistLinkFuncComb) optimDistLinkFunc
								.clone();
						this.newASE = bestModel.getASE();
						this.lastASE = bestModel.getASE();
						// INIT_CHECK makes the first ASE check skip checkStop and compare nIter
						// with maxIter directly.
						checkCondition = CheckStatus.INIT_CHECK;
						status = ModelSelectStatus.MODELSELECTION_WALD;

						// History of the initial build records each best combination with its ASE.
						DistLinkSelHistory hist = new DistLinkSelHistory();
						hist.setEffects(cloneEffects((ArrayList<ModelEffect>) settings
								.getModelEffects()));
						ArrayList<DistLinkSelHistoryItem> distLinkList = new ArrayList<DistLinkSelHistoryItem>();
						for (DistLinkFuncModelInfo e : distLinkMRResult
								.getBestModelComb()) {
							distLinkList.add(new DistLinkSelHistoryItem(e
									.getDistLinkFuncComb(), e.getASE()));
						}
						hist.setHistory(distLinkList);
						history.AddHistory(hist);
					} else {
						// Plain selection records every entry from getHistInfo and stops after
						// this build.
						DistLinkSelHistory hist = new DistLinkSelHistory();
						hist.setEffects(cloneEffects((ArrayList<ModelEffect>) settings
								.getModelEffects()));
						ArrayList<DistLinkSelHistoryItem> distLinkList = new ArrayList<DistLinkSelHistoryItem>();
						for (DistLinkHistoryInf e : distLinkMRResult
								.getHistInfo()) {
							distLinkList.add(new DistLinkSelHistoryItem(e
									.getDistLinkFuncComb(), e.getASE()));
						}
						hist.setHistory(distLinkList);
						history.AddHistory(hist);
						this.status = ModelSelectStatus.FINISH;
					}
					break;
				// Wald tests for the best model's effects. The normal stage splits effects by
				// significance; the enhancement stage picks effects to form interaction
				// candidates.
				case MODELSELECTION_WALD:
					// Positions of optimEffects in the current settings list.
					int[] optimModelEffects = new int[optimEffects.size()];
					for (int i = 0; i < optimEffects.size(); i++) {
						optimModelEffects[i] = indexOfEffects(
								(ArrayList<ModelEffect>) settings
										.getModelEffects(),
								optimEffects.get(i));
					}

					VariableSelectSharedData shareDataForWald = new VariableSelectSharedData();

					int[] tempWaldInd = optimModelEffects;
					// With an intercept, slot 0 is reserved for it and every effect index moves up
					// by one. Example: optimModelEffects {2, 5} becomes tempWaldInd {0, 3, 6}.
					if (settings.isIntercept()) {
						tempWaldInd = new int[optimModelEffects.length + 1];
						tempWaldInd[0] = 0;
						for (int i = 1; i < tempWaldInd.length; i++) {
							tempWaldInd[i] = optimModelEffects[i - 1] + 1;
						}
					}

					// The optimum's design matrix goes in both design slots, with the estimates of
					// the best model.
					shareDataForWald.SetWaldShareData(settings, optimDesignMatrix,
							optimDesignMatrix, tempWaldInd, optimBeta,
							optimHess, null, optimEffects);

					VariableSelectionMRResult mrResultWald = new VariableSelectionMRResult(
							settings, varList, shareDataForWald, true);
					// getStatsResult pairs an effect index with its statistic.
					mrResultWald.processRecordChannel(recordChannel);
					List<Tuple2<Integer, Double>> waldStats = mrResultWald
							.getStatsResult();

					// Undo the intercept shift so tuple.first is again an index into
					// settings.getModelEffects(). The intercept itself becomes -1 and is skipped
					// later in divideEffects.
					if (settings.isIntercept()) {
						for (Tuple2<Integer, Double> tuple : waldStats) {
							tuple.first = tuple.first - 1;
						}
					}

					// The enhancement stage picks the strongest main effects to build interaction
					// candidates. The normal stage splits the effects into e1 and e2 for variable
					// selection.
					if (enhance) { // 增强阶段
						if (log.isDebugEnabled()) {
							log.debug("#InnerLog Enhancement stage (1) wald stats:");
							for (Tuple2<Integer, Double> e : waldStats) {
								log.debug("#InnerLog effect:"
										+ logModelEffect(settings
												.getModelEffects().get(e.first))
										+ " wald:" + e.second);
							}
						}
						// Up to m4 effect indices with the smallest statistics, as
						// sortSelectEffects returns them.
						int[] SelectedEffects = sortSelectEffects(waldStats);

						if (log.isDebugEnabled()) {
							log.debug("#InnerLog Enhancement stage (2) sort and select:");
							for (int e : SelectedEffects) {
								log.debug("#InnerLog effect:"
										+ logModelEffect(settings
												.getModelEffects().get(e)));
							}
						}
						// Appends pairwise interactions and squared covariates to the settings
						// effects and records their positions in twoWayEffects.
						prepareForScore(SelectedEffects);
						if (log.isDebugEnabled()) {
							log.debug("#InnerLog after two-way interaction effects:");
							for (ModelEffect e : settings.getModelEffects()) {
								log.debug("#InnerLog effect:"
										+ logModelEffect(e));
							}
						}
						// Factor tables must be rebuilt for the added effects before scoring.
						status = ModelSelectStatus.MODELSELECTION_MODELPREPARE;
					} else { // 非增强阶段

						// e1 and e2 are refilled from the shifted statistics.
						divideEffects(waldStats);
						if (log.isDebugEnabled()) {
							log.debug("#InnerLog Wald statistics two group E1 and E2, step(4):");
							String E1 = "E1:";
							for (ModelEffect e : e1) {
								if (e.isCovariateEffect())
									E1 += varList.getVar(e.getCovariates()
											.get(0)).getName()
											+ " ";
								else
									E1 += varList.getVar(e.getFactors()
											.get(0)).getName()
											+ " ";
							}
							log.debug("#InnerLog " + E1);
							String E2 = "E2:";
							for (ModelEffect e : e2) {
								if (e.isCovariateEffect())
									E2 += varList.getVar(e.getCovariates()
											.get(0)).getName()
											+ " ";
								else
									E2 += varList.getVar(e.getFactors()
											.get(0)).getName()
											+ " ";
							}
							if (e2.size() == 0)
								log.debug("#InnerLog e2 is null, so don't do variable selection.");
							else
								log.debug("#InnerLog " + E2);
						}

						// With no candidates, the previous effect set is reused and only its ASE
						// is recomputed.
						if (e2.size() == 0) {
							// Settings get their own copy, so later changes to settings do not
							// reach newEffects.
							newEffects = cloneEffects(lastEffects);
							settings.setModelEffects(cloneEffects(newEffects));
							status = ModelSelectStatus.MODELSELECTION_ASE;
						} else {
							// Stepwise selection starts from the significant effects and may add
							// from the rest.
							variableSelect = new VariableSelectionProcess(
									settings, designMatrix, varList, totalFreq,
									targetDistCount == null ? null : targetDistCount.getDistCounts());
							variableSelect.SetStartEffects(e1);
							variableSelect.SetCandidateEffects(e2);

							// If init fails, the run ends with the settings as they are.
							if (!variableSelect.init()) {
								log.debug("#InnerLog exit because variable select init fail");
								status = ModelSelectStatus.FINISH;
							} else {
								status = ModelSelectStatus.MODELSELECTION_VARIABLE_SELECTION;
							}
						}
					}
					break;

				// Preparation pass over the enlarged effect list, so the design matrix includes
				// the new interaction effects.
				case MODELSELECTION_MODELPREPARE:
					ModelSelectPreForEnhanceMRResult preEnhanceMRResult = 
							new ModelSelectPreForEnhanceMRResult(settings, varList, true, totalFreq, targetDistCount);
					preEnhanceMRResult.processRecordChannel(recordChannel);
					designMatrix = createDesignMatrix(preEnhanceMRResult.getFindAllParams().getTables());
					status = ModelSelectStatus.MODELSELECTION_SCORE;
					break;
					
				// Fits the current combination on newEffects, compares its ASE with the best so
				// far, and lets checkAfterASE pick the next step.
				case MODELSELECTION_ASE:
					// 计算ase
					int[] newModelEffects = new int[newEffects.size()];
					for (int i = 0; i < newEffects.size(); i++) {
						newModelEffects[i] = indexOfEffects(
								(ArrayList<ModelEffect>) settings
										.getModelEffects(), newEffects.get(i));
					}

					// Shared data names the effects to fit and the optimum combination;
					// distLinkFuncComb holds only the optimum here.
					DistLinkFuncSharedData shareDataForCompAse = new DistLinkFuncSharedData(
							newModelEffects, totalFreq, targetDistCount,
							optimDistLinkFunc);
					DistLinkFuncMRResult mrResultAse = new DistLinkFuncMRResult(
							settings, new DistLinkFuncList(distLinkFuncComb),
							varList, shareDataForCompAse);
					mrResultAse.processRecordChannel(recordChannel);

					// The top entry of the result is taken as the fit of newEffects.
					this.bestModel = mrResultAse.getBestModelComb().get(0);

					this.newASE = bestModel.getASE();
					designMatrix = mrResultAse.getDesignMatrix();
					log.debug("#InnerLog calculate ase,step(6),(13),enhance(7):"
							+ this.newASE);

					// History records newDistLinkFunc, the combination from the last build, with
					// the new ASE.
					DistLinkSelHistory hist = new DistLinkSelHistory();
					hist.setEffects(cloneEffects(newEffects));
					ArrayList<DistLinkSelHistoryItem> distLinkList = new ArrayList<DistLinkSelHistoryItem>();
					distLinkList.add(new DistLinkSelHistoryItem(newDistLinkFunc,
							newASE));
					hist.setHistory(distLinkList);
					history.AddHistory(hist);

					// The optimum is only replaced on a strict improvement, so on ties the earlier
					// model is kept.
					if (newASE < optimASE) {
						this.optimASE = newASE;
						optimBeta = bestModel.getBeta();
						optimGrad = bestModel.getGradient();
						optimHess = bestModel.getHessian();
						optimEffects = cloneEffects(newEffects);
						// Rebuilt from the result's tables, so optimDesignMatrix is a separate
						// object from designMatrix.
						optimDesignMatrix = createDesignMatrix(mrResultAse
								.getDesignMatrix().getFactorTables());
						if (newDistLinkFunc != null)
							optimDistLinkFunc = (DistLinkFuncComb) newDistLinkFunc
									.clone();

						if (log.isDebugEnabled()) {
							log.debug("#InnerLog e less than e_best, best model is, step(7),(14), enhance(8):");
							log.debug("#InnerLog "
									+ bestModel.getDistLinkFuncComb()
											.getDistributionType()
									+ " "
									+ bestModel.getDistLinkFuncComb()
											.getDistParam()
									+ " "
									+ bestModel.getDistLinkFuncComb()
											.getLinkFunctionType()
									+ " "
									+ bestModel.getDistLinkFuncComb()
											.getLinkParam());
							log.debug("#InnerLog " + bestModel.getASE());
							log.debug("#InnerLog best effects:");
							for (ModelEffect e : optimEffects) {
								log.debug("#InnerLog effect:"
										+ logModelEffect(e));
							}
						}
					}

					// checkCondition was set by the step that led here: INIT_CHECK by the initial
					// build, LOOP_CHECK by a loop build, FIANL by scoring.
					status = checkAfterASE(checkCondition);

					// On finish, the settings are reset to the best effects and best combination
					// found, not to the latest ones.
					if (status.equals(ModelSelectStatus.FINISH)) {
						settings.setModelEffects(cloneEffects(optimEffects));
						settings.setDistributionType(optimDistLinkFunc
								.getDistributionType());
						settings.setDistParam(optimDistLinkFunc.getDistParam());
						settings.setLinkFunctionType(optimDistLinkFunc
								.getLinkFunctionType());
						settings.setLinkParam(optimDistLinkFunc.getLinkParam());
						settings.setScaleParaEstType(optimDistLinkFunc
								.getScaleParaEstType());
						settings.setScaleParaFixedValue(optimDistLinkFunc
								.getFixedScaleParam());
						settings.setNegBinomAncParaEst(optimDistLinkFunc
								.getNegBinomAncParaEst());
					}
					break;

				// One stepwise step per pass. Once the selector stops, its effects become
				// newEffects and their ASE is computed next.
				case MODELSELECTION_VARIABLE_SELECTION:

					VariableSelectionMRResult tempResult = new VariableSelectionMRResult(
							settings, varList, variableSelect.getShareData(),
							true);
					tempResult.processRecordChannel(recordChannel);
					variableSelect.runStep(tempResult);
					if (variableSelect.isStop()) {
						history.AddHistory(variableSelect.getModelHistory());
						// The previous set is saved before replacement so checkStop can compare.
						lastEffects = cloneEffects(newEffects);
						// newEffects is the selector's output list; settings receive a clone.
						newEffects = (ArrayList<ModelEffect>) variableSelect
								.getOutModelEffects();
						settings.setModelEffects(cloneEffects(newEffects));
						if (log.isDebugEnabled()) {
							log.debug("#InnerLog variable selection to obtain effects, step (5),(12),enhance(6):");
							for (ModelEffect e : newEffects) {
								log.debug("#InnerLog effect:" + logModelEffect(e));
							}
						}
						status = ModelSelectStatus.MODELSELECTION_ASE;
					} else {
						status = ModelSelectStatus.MODELSELECTION_VARIABLE_SELECTION;
					}
					break;

				// Score tests for the interaction candidates appended in the enhancement Wald
				// step, using the best model's estimates.
				case MODELSELECTION_SCORE:
					HessianCompMethod hessCompMethod = settings
							.getOptSettings().getHessianMethod();
					// HYBRID is resolved from the best model's indicator: 1 means Fisher scoring
					// and 2 means Newton-Raphson. Any other value keeps HYBRID.
					if (hessCompMethod == HessianCompMethod.HYBRID) {
						if (bestModel.getAccumStatsIndicator() == 1)
							hessCompMethod = HessianCompMethod.FISHER_SCORING;
						else if (bestModel.getAccumStatsIndicator() == 2)
							hessCompMethod = HessianCompMethod.NEWTON_RAPHSON;
					}

					// Positions of optimEffects in the enlarged settings list.
					optimModelEffects = new int[optimEffects.size()];
					for (int i = 0; i < optimEffects.size(); i++) {
						optimModelEffects[i] = indexOfEffects(
								(ArrayList<ModelEffect>) settings
										.getModelEffects(),
								optimEffects.get(i));
					}

					VariableSelectSharedData shareDataForScore = new VariableSelectSharedData();

					// tempWaldInd is reused from the Wald step, but it is rebuilt here from the
					// current optimEffects.
					tempWaldInd = optimModelEffects;
					if (settings.isIntercept()) {
						tempWaldInd = new int[optimModelEffects.length + 1];
						tempWaldInd[0] = 0;
						for (int i = 1; i < tempWaldInd.length; i++) {
							tempWaldInd[i] = optimModelEffects[i - 1] + 1;
						}
						// This shifts twoWayEffects in place on the field itself. Every pass
						// through this branch adds one more, so the array must be rebuilt by
						// prepareForScore before each score step.
						for (int i = 0; i < twoWayEffects.length; i++) {
							twoWayEffects[i] += 1;
						}
					}

					// Score shared data: base effects, estimates, candidate interactions and the
					// resolved Hessian method.
					shareDataForScore.SetScoreShareData(settings, designMatrix,
							tempWaldInd, optimBeta, optimGrad, optimHess,
							twoWayEffects, hessCompMethod,
							bestModel.getEstPhiK(), settings.getModelEffects(),
							totalFreq, targetDistCount == null ? null : targetDistCount.getDistCounts());

					VariableSelectionMRResult mrResultScore = new VariableSelectionMRResult(
							settings, varList, shareDataForScore, true);
					// Statistics come back paired with intercept-offset indices, as the debug loop
					// below shows.
					mrResultScore.processRecordChannel(recordChannel);
					List<Tuple2<Integer, Double>> scoreStats = mrResultScore
							.getStatsResult();
					if (log.isDebugEnabled()) {
						log.debug("#InnerLog enhancement step 4, score statistics:");
						for (Tuple2<Integer, Double> e : scoreStats) {
							log.debug("#InnerLog effects score:"
									+ logModelEffect(settings.getModelEffects()
											.get(settings.isIntercept() ? e.first - 1
													: e.first))
									+ " " + e.second);
						}
					}
					// 选出的E2集合
					this.e1 = cloneEffects(optimEffects);
					// Candidates whose statistic is below 0.05 and that fit the parameter budget,
					// largest statistic first.
					this.e2 = selectSortEffects(scoreStats);

					if (log.isDebugEnabled()) {
						log.debug("#InnerLog select and sort interaction effects, enhancement step 5:");
						for (ModelEffect e : e2) {
							log.debug("#InnerLog effcts:" + logModelEffect(e));
						}
						if (e2.size() == 0)
							log.debug("#InnerLog e2 is null, so don't do variable selection.");
					}

					// After scoring, the next ASE check always finishes.
					checkCondition = CheckStatus.FIANL;

					// With no candidates, the best set is refitted once and the run ends.
					if (e2.size() == 0) {
						newEffects = cloneEffects(optimEffects);
						settings.setModelEffects(cloneEffects(newEffects));
						status = ModelSelectStatus.MODELSELECTION_ASE;
					} else {
						// Selection may add interactions to the optimum effects.
						variableSelect = new VariableSelectionProcess(settings,
								designMatrix, varList, totalFreq, targetDistCount == null ? null : targetDistCount.getDistCounts());
						variableSelect.SetStartEffects(e1);
						variableSelect.SetCandidateEffects(e2);
						if (!variableSelect.init()) {
							log.debug("#InnerLog exit because variable select init fail");
							status = ModelSelectStatus.FINISH;
						} else {
							status = ModelSelectStatus.MODELSELECTION_VARIABLE_SELECTION;
						}
					}
					break;

				// Loop build: fits the top combinations from the initial build on newEffects,
				// writes the best into settings, then splits effects for another stepwise run.
				case MODELSELECTION_LOOPBUILD:
					newModelEffects = new int[newEffects.size()];
					for (int i = 0; i < newEffects.size(); i++) {
						newModelEffects[i] = indexOfEffects(
								(ArrayList<ModelEffect>) settings
										.getModelEffects(), newEffects.get(i));
					}
					DistLinkFuncSharedData shareDataForSecell = new DistLinkFuncSharedData(
							newModelEffects, totalFreq, targetDistCount,
							optimDistLinkFunc);
					DistLinkFuncMRResult mrResultSecell = new DistLinkFuncMRResult(
							settings, new DistLinkFuncList(distLinkFuncComb),
							varList, shareDataForSecell);
					// The candidate list is the copy of threeDistLink that checkAfterASE put into
					// distLinkFuncComb.
					mrResultSecell.processRecordChannel(recordChannel);

					if (log.isDebugEnabled()) {
						log.debug("#InnerLog Build model on three best combination, compute ase, step (9):");
						for (DistLinkFuncModelInfo info : mrResultSecell
								.getBestModelComb()) {
							log.debug("#InnerLog "
									+ info.getDistLinkFuncComb()
											.getDistributionType()
									+ " "
									+ info.getDistLinkFuncComb().getDistParam()
									+

									" "
									+ info.getDistLinkFuncComb()
											.getLinkFunctionType()
									+ " "
									+ info.getDistLinkFuncComb().getLinkParam()
									+

									" " + info.getASE());
						}
					}

					this.bestModel = mrResultSecell.getBestModelComb().get(0);

					if (log.isDebugEnabled()) {
						log.debug("#InnerLog Optimal combination, step (10):");
						log.debug("#InnerLog "
								+ bestModel.getDistLinkFuncComb()
										.getDistributionType()
								+ " "
								+ bestModel.getDistLinkFuncComb().getDistParam()
								+

								" "
								+ bestModel.getDistLinkFuncComb()
										.getLinkFunctionType()
								+ " "
								+ bestModel.getDistLinkFuncComb().getLinkParam()
								+

								" " + bestModel.getASE());
					}

					// The combination object from the result; clones are taken when it becomes the
					// optimum or the saved last value.
					this.newDistLinkFunc = bestModel.getDistLinkFuncComb();

					settings.setDistributionType(newDistLinkFunc
							.getDistributionType());
					settings.setDistParam(newDistLinkFunc.getDistParam());
					settings.setLinkFunctionType(newDistLinkFunc
							.getLinkFunctionType());
					settings.setLinkParam(newDistLinkFunc.getLinkParam());
					settings.setScaleParaEstType(newDistLinkFunc
							.getScaleParaEstType());
					settings.setScaleParaFixedValue(newDistLinkFunc
							.getFixedScaleParam());
					settings.setNegBinomAncParaEst(newDistLinkFunc
							.getNegBinomAncParaEst());
					// The next plan sends the new distribution and link to the jobs.
					updateDistLinkFunc = true;
					if (newDistLinkFunc.getDistributionType().equals(DistributionType.ORDINAL)) {
						settings.setInterceptUse(false);
					}
					this.newASE = bestModel.getASE();
					// Design matrix of this build, used by the following steps.
					designMatrix = mrResultSecell.getDesignMatrix();

					DistLinkSelHistory hist2 = new DistLinkSelHistory();
					hist2.setEffects(cloneEffects(newEffects));
					ArrayList<DistLinkSelHistoryItem> distLinkList2 = new ArrayList<DistLinkSelHistoryItem>();
					for (DistLinkFuncModelInfo e : mrResultSecell
							.getBestModelComb()) {
						distLinkList2.add(new DistLinkSelHistoryItem(e
								.getDistLinkFuncComb(), e.getASE()));
					}
					hist2.setHistory(distLinkList2);
					// History records every ranked combination of this build.
					history.AddHistory(hist2);

					// Replaced only on strict improvement.
					if (newASE < optimASE) {
						this.optimASE = newASE;
						optimBeta = bestModel.getBeta();
						optimGrad = bestModel.getGradient();
						optimHess = bestModel.getHessian();
						optimEffects = cloneEffects(newEffects);
						if (newDistLinkFunc != null)
							optimDistLinkFunc = (DistLinkFuncComb) newDistLinkFunc
									.clone();
						optimDesignMatrix = createDesignMatrix(mrResultSecell
								.getDesignMatrix().getFactorTables());

						if (log.isDebugEnabled()) {
							log.debug("#InnerLog e less than e_best, best model is, step(11):");
							log.debug("#InnerLog "
									+ bestModel.getDistLinkFuncComb()
											.getDistributionType()
									+ " "
									+ bestModel.getDistLinkFuncComb()
											.getDistParam()
									+ " "
									+ bestModel.getDistLinkFuncComb()
											.getLinkFunctionType()
									+ " "
									+ bestModel.getDistLinkFuncComb()
											.getLinkParam());
							log.debug("#InnerLog " + bestModel.getASE());
							log.debug("#InnerLog best effect:");
							for (ModelEffect e : optimEffects) {
								log.debug("#InnerLog effect:"
										+ logModelEffect(e));
							}
						}
					}

					// Later fits use only the best combination, until checkAfterASE swaps in the
					// top-three list again.
					distLinkFuncComb.clear();
					// Only the optimum object remains in the list.
					distLinkFuncComb.add(optimDistLinkFunc);

					// e1 becomes newEffects and e2 the main effects missing from it.
					createE1E2();
					// The next ASE check uses checkStop.
					checkCondition = CheckStatus.LOOP_CHECK;

					if (log.isDebugEnabled()) {
						log.debug("#InnerLog Two group E1 and E2, step(12):");
						String E1 = "E1:";
						for (ModelEffect e : e1) {
							if (e.isCovariateEffect())
								E1 += varList.getVar(e.getCovariates().get(0))
										.getName() + " ";
							else
								E1 += varList.getVar(e.getFactors().get(0))
										.getName() + " ";
						}
						log.debug("#InnerLog " + E1);
						String E2 = "E2:";
						for (ModelEffect e : e2) {
							if (e.isCovariateEffect())
								E2 += varList.getVar(e.getCovariates().get(0))
										.getName() + " ";
							else
								E2 += varList.getVar(e.getFactors().get(0))
										.getName() + " ";
						}
						if (e2.size() == 0)
							log.debug("#InnerLog e2 is null, so don't do variable selection.");
						else
							log.debug("#InnerLog " + E2);
					}

					// No candidates: the previous set is refitted.
					if (e2.size() == 0) {
						newEffects = cloneEffects(lastEffects);
						settings.setModelEffects(cloneEffects(newEffects));
						status = ModelSelectStatus.MODELSELECTION_ASE;
					} else {
						// Candidate selection restarts from the main-effect list and the initial
						// design matrix.
						settings.setModelEffects(mainEffects);
						// The selector uses the initial design matrix, which matches the
						// main-effect list.
						variableSelect = new VariableSelectionProcess(settings,
								initDesignMatrix, varList, totalFreq, targetDistCount == null ? null : targetDistCount.getDistCounts());
						variableSelect.SetStartEffects(e1);
						variableSelect.SetCandidateEffects(e2);
						if (!variableSelect.init()) {
							log.debug("#InnerLog exit because variable select init fail");
							status = ModelSelectStatus.FINISH;
						} else {
							status = ModelSelectStatus.MODELSELECTION_VARIABLE_SELECTION;
						}
					}
					break;
				}
			}
			break;
		}
		// Reached after the loop ends or after a case breaks out of the outer switch; a FINISH
		// status marks the director finished.
		if (status.equals(ModelSelectStatus.FINISH)) {
			this.finish = true;
			if (log.isDebugEnabled()) {
				log.debug("#InnerLog stop, succeed and exit");
				log.debug("#InnerLog the final distribution:"
						+ settings.getDistributionType() + " "
						+ settings.getDistParam());
				log.debug("#InnerLog the final link function:"
						+ settings.getLinkFunctionType() + " "
						+ settings.getLinkParam());
				log.debug("#InnerLog the final effects:");
				for (ModelEffect e : settings.getModelEffects()) {
					log.debug("#InnerLog effect:" + logModelEffect(e));
				}
			}
		}
	}

	/**
	 * Loads job output before consumeMRResults. For sample jobs it rebuilds varList, settings and
	 * dataModel from the sample's data model and caches the filtered sample rows. For other jobs
	 * it deserializes the first data result into finalizerResult and, for the fetch job, caches
	 * the fetched rows. Returns the single simple-sample output, or null.
	 */
	public Result beforeConsume(DirectorExecutionResults results,
			ACSerializable finalizerResult) {
		Result outputRecord = null;
		ArrayList<Result> outputRecords = new ArrayList<Result>();
		// Sample jobs return the sampled records, plus a metadata channel holding the number of
		// selected records in field 0.
		if (getMapReduceJob() == MapReduceJob.MODELSELECTION_SAMPLE) {
			// Total of selected records summed over metadata channels; it is only logged.
			long selectedRecords = 0;
			for (Result result : results) {
				if (result.getType() == Result.ResultType.DATA) {
					RecordChannel rc = result.asRecordChannel();
					if (rc.getName().equals("ReducerMetaDataChannel")) {
						RecordIterator ri = rc.getRecordIterator();
						if (ri.hasNext()) {
							Record rec = ri.next();
							// Only the first record of each metadata channel is read.
							selectedRecords += ((IntVal) rec.getField(0))
									.getVal();
							if (log.isDebugEnabled())
								log.debug("#InnerLog Selected records="
										+ selectedRecords);
						}
					} else {
						if (tgtIsCat) {
							outputRecords.add(result); // multiple outputs from
														// StratifiedSampling
						} else {
							outputRecord = result; // single output from
													// SimpleSampling
						}
					}
				}
			}
			// A continuous target gives one sample output. A categorical target may give one per
			// stratum.
			if (!tgtIsCat) {
				outputRecords.add(outputRecord);
			}

			// The data model is taken from the first output only.
			DataModel dataModel = outputRecords.get(0).asRecordChannel()
					.getDataModel();
			this.dataModel = dataModel;

			// The sample has its own data model, so the variable list and settings are rebuilt
			// from it before the data is cached.
			VarList varList = VarListHelper.createVarList(dataModel, parameters);
			this.varList = varList;

			SettingParser parser = new SettingParser(varList, parameters,
					dataModel);
			// Settings are reparsed from the parameters against the sample's variable list.
			GLESettings settings = parser.parse();
			this.settings = settings;

			GLEDataModelHelper dataModelHelper = new GLEDataModelHelper(
					settings);
			// Encoders are adjusted before the new data model is made from them.
			dataModelHelper.adjustEncodersForVarList(this.varList);
			this.dataModel = dataModelHelper.createNewDataModel(dataModel,
					this.varList);
			// Rows are filtered with the new varList and settings, so this call must follow their
			// rebuild.
			setRecordChannelAfterSample(outputRecords);
			if (!tgtIsCat) {
				outputRecord = outputRecords.get(0);
			} else {
				outputRecord = null;
			}
		} else {
			// Only the first result is read.
			Iterator<Result> it = results.iterator();
			if (it.hasNext()) {
				Result result = it.next();

				if (result.getType() == ResultType.DATA) {

					RecordChannel recordChannel = result.asRecordChannel();
					// Custom record chunks are filtered out before the opaque fields are gathered.
					RecordIterator iter = RecordChannelHelper
							.filterOutCustomRecordIteratorMultiChunks(recordChannel
									.getRecordIterator());

					while (iter.hasNext()) {
						Record keyedRecord = iter.next();
						int numFields = keyedRecord.getNumFields();
						long buffersize = 0;

						// Byte arrays of every opaque field, in field order; other field types are
						// skipped.
						ArrayList<byte[]> buffers = new ArrayList<byte[]>(
								numFields);
						for (int i = 0; i < numFields; i++) {
							DataVal dataVal = keyedRecord.getField(i);

							if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
								ByteBuffer byteBuff = ((OpaqueVal) dataVal)
										.getVal();
								// The size counts whole backing arrays and is only logged.
								buffersize += byteBuff.array().length;
								buffers.add(byteBuff.array());
							}
						}

						// The first field must be opaque serialized data, otherwise
						// deserialization is refused.
						DataVal val = keyedRecord.getField(0);
						if (DataVal.DataType.OPAQUE != val.getDataType())
							throw new ACException(
									ACMessages.SERIALIZATION_ERROR);
						if (log.isDebugEnabled()) {
							log.debug("Buffer size:" + buffersize);
						}
						// readObject runs once per record on the same finalizerResult, so a result
						// spread over several records is read in pieces.
						BlockArrayInputStream inStream = new BlockArrayInputStream(
								buffers);
						DataInput dataInput = new DataInputStream(inStream);
						try {
							finalizerResult.readObject(dataInput);
						} catch (IOException e) {
							e.printStackTrace();
							throw new ACException(
									ACMessages.SERIALIZATION_ERROR);
						}
					}

					// Without sampling, the fetched rows become the cached channel for all later
					// in-process steps.
					if (getMapReduceJob() == MapReduceJob.MODELSELECTION_FETCHDATA_WITHOUTSAMPLE) {
						ArrayList<double[]> data = ((ModelSelectFetchDataMRResult) finalizerResult)
								.getData();
						setRecordChannelWithoutSample(data);
					}
				}
			}
		}
		return outputRecord;
	}

	/**
	 * Ends a model-selection run. After sampling, settings and effects are written to the
	 * parameters and reparsed against the original data model; otherwise only the scale estimation
	 * type and phi flag are restored. A NaN caseCount compares false and takes the else branch.
	 */
	public void afterConsume() {

		// After a sampled run, the chosen settings and effects are written to the parameters and
		// reparsed against the original data model, so indices match the full data.
		if (caseCount > settings.getVarSelectSettings().getSampleThres()) {
			// parseSettingsToParameter reads modelSelectType, so setModelSelectType must have been
			// called.
			parseSettingsToParameter(parameters);
			parameters.removeParameter("effects");
			// parseEffects names variables through the current sampled varList, so it must run
			// before varList is replaced below.
			parameters.setParameter(parseEffects());

			// setOrigDataModel supplies this value.
			this.dataModel = dataModelOrig;

			// The variable list is rebuilt from the original data model and the updated
			// parameters.
			this.varList = VarListHelper.createVarList(dataModel, this.parameters);

			SettingParser parser = new SettingParser(this.varList, parameters,
					dataModel);
			settings = parser.parse();

			GLEDataModelHelper dataModelHelper = new GLEDataModelHelper(settings);
			dataModelHelper.adjustEncodersForVarList(this.varList);
			this.dataModel = dataModelHelper.createNewDataModel(this.dataModel, this.varList);
		} else {
			// The original scale type is restored. phi is estimated only for MLE with the normal,
			// gamma, Tweedie or inverse Gaussian distributions.
			settings.setScaleParaEstType(origScaleType);
			if(settings.getScaleParaEstType() == ScaleParaEstType.MLE && 
					(settings.getDistributionType() == DistributionType.NORMAL || 
						settings.getDistributionType() == DistributionType.GAMMA || settings.getDistributionType() == DistributionType.TWEEDIE ||
							settings.getDistributionType() == DistributionType.INVERSE_GAUSS)) {
				settings.setEstPhi(true);
			} else {
				settings.setEstPhi(false);
			}
		}
	}

	/**
	 * Builds the shared data sent to jobs for the current jobType, or null for job types without a
	 * case, such as the sample job.
	 */
	public ACSerializable generateMapSharedData() {
		ACSerializable ret = null;
		switch (jobType) {
		case MODELSELECTION_PRESAMPLE:
		case MODELSELECTION_FETCHDATA_WITHOUTSAMPLE:
			ret = new DummySharedData(0);
			break;
		
		case MODELSELECTION_SELECTION:
			// Effect positions for the distribution/link selection job, computed as in the local
			// builds.
			int[] newModelEffects = new int[newEffects.size()];
			for (int i = 0; i < newEffects.size(); i++) {
				newModelEffects[i] = indexOfEffects(
						(ArrayList<ModelEffect>) settings.getModelEffects(),
						newEffects.get(i));
			}
			ret = new DistLinkFuncSharedData(newModelEffects,
					totalFreq, targetDistCount, optimDistLinkFunc);
			break;

		case TWOWAY_WALD_USEPARALLEL:
			// Set by conductTwoWay before this job is chosen.
			ret = modelEffectSharedData;
			break;

		case ADMM_AUTO_SELECTION:
		case ADMM_VARIABLE_SELECTION:
		case ADMM_LAMBDA_SELECTION:
		case ADMM_DISTLINK_SELECTION:
		case ADMM_LAMBDA_WARM_SELECTION:
			// When no Tweedie range is needed, j stays 0 to 0 and the logz and j limits keep their
			// infinite start values.
			int jLower = 0;
	        int jUpper = 0;
	        double maxLogzValue = Double.NEGATIVE_INFINITY;
	        double minLogzValue = Double.POSITIVE_INFINITY;
	        double maxJValue = Double.NEGATIVE_INFINITY;
	        double minJValue = Double.POSITIVE_INFINITY;
	        
	        // The Tweedie j range is needed when Tweedie is set, or when no distribution is set
	        // and the target is continuous, since Tweedie may then be a candidate.
	        if ((settings.getIsSetDist() && settings.getDistributionType() == DistributionType.TWEEDIE)
	        		|| (!(settings.getIsSetDist()) && varList.getTarget().getMeasureLevel().equals(MeasureLevel.Continuous))){
	        	// loglike tweedie helper
	        	maxLogzValue = tweedieHelper.getMaxLogz();
	        	// tweedieHelper comes from the last preparation pass.
	        	minLogzValue = tweedieHelper.getMinLogz();
	        	maxJValue = tweedieHelper.getMaxj();
	        	minJValue = tweedieHelper.getMinj();
	        	// Local variable, separate from the scaleType field.
	        	ScaleParaEstType scaleType = settings.getScaleParaEstType();
	        	// MLE and other estimation types leave jLower and jUpper at 0.
	        	if (scaleType == ScaleParaEstType.FIXED) {
	        		// The range comes from the fixed scale and the Tweedie power held in
	        		// distParam.
	        		Tuple2<Integer, Integer> rangeJ = LogLikeTweedieHelper.findLU(maxLogzValue, minLogzValue, maxJValue, minJValue, settings.getScaleParaFixedValue(), settings.getDistParam());
	        		jLower = rangeJ.first;
	        		jUpper = rangeJ.second;
	        	} else if (scaleType == ScaleParaEstType.DEVIANCE||scaleType == ScaleParaEstType.PEARSON_CHISQUARE){
	        		// Deviance and Pearson estimation have no fixed scale, so a scale of 1.0 is
	        		// used to find the range.
	        		Tuple2<Integer, Integer> rangeJ = LogLikeTweedieHelper.findLU(maxLogzValue, minLogzValue, maxJValue, minJValue, 1.0, settings.getDistParam());
	        		jLower = rangeJ.first;
	        		jUpper = rangeJ.second;
	        	}
	        }
	        
        	// Both flags are true for every ADMM job except variable selection.
        	boolean doInnerPart = true;
			boolean getTrainingPart = true;
			// The ADMM variable selection job runs without the inner part and the training part.
			if(jobType.equals(MapReduceJob.ADMM_VARIABLE_SELECTION))
			{
				doInnerPart = false;
				getTrainingPart = false;
			}
			// A null targetDistCount passes null counts.
			ret = new ADMMSharedData(designMatrix, doInnerPart, totalFreq, targetDistCount == null ? null : targetDistCount
					.getDistCounts(), getTrainingPart, jLower, jUpper, maxLogzValue, minLogzValue, maxJValue, minJValue);
			break;
		default:
			break;
		}
		return ret;
	}

	public void setOrigScaleType(ScaleParaEstType origScaleType) {
		this.origScaleType = origScaleType;
	}

	public void setModelSelectType(GLEModelType modelSelectType) {
		this.modelSelectType = modelSelectType;
	}

	public void setOrigDataModel(DataModel dataModelOrig) {
		this.dataModelOrig = dataModelOrig;
	}

	public void setCaseCount(double caseCount) {
		this.caseCount = caseCount;
	}

	public double getCaseCount() {
		return caseCount;
	}

	/**
	 * Builds the cached channel from the sample outputs, keeping only rows the filter iterator
	 * accepts under the current varList and settings.
	 */
	public void setRecordChannelAfterSample(ArrayList<Result> results) {
		// Initial list capacity: the sample size plus 10 spare rows.
		int numOfRecords = 10;
		if (tgtIsCat) {
			numOfRecords += settings.getVarSelectSettings()
					.getStratifiedSampleSize();
		} else {
			numOfRecords += settings.getVarSelectSettings()
					.getSimpleSampleSize();
		}
		// Capacity example: a stratified sample size of 5000 gives 5010.
		data = new ArrayList<double[]>(numOfRecords);

		for (Result result : results) {
			FilterRecordIterator filterRecordIterator = new GLEFilterRecordIterator(
					result.asRecordChannel().getRecordIterator(), varList,
					settings);
			while (filterRecordIterator.hasNext()) {
				// Rows are cloned because the filter iterator may reuse its buffer.
				data.add(filterRecordIterator.next().clone());
			}
		}

		recordChannel = new GLECachedRecordChannel(data);
	}

	/**
	 * Wraps the fetched rows directly, with no filtering or copying in this method.
	 */
	public void setRecordChannelWithoutSample(ArrayList<double[]> data) {
		recordChannel = new GLECachedRecordChannel(data);
	}

	/**
	 * Stop test used by LOOP_CHECK. Any one of three conditions stops: the iteration limit, a
	 * small relative ASE change, or unchanged effects and combination. newDistLinkFunc,
	 * lastEffects and newEffects must be set.
	 */
	public boolean checkStop() {
		// The first test stops once the iteration count is within one of maxIter. nIter starts at
		// 1, so with maxIter = 2 this check is already true on the first call, and the ASE and
		// effect comparisons below are never reached.
		boolean result = nIter >= maxIter - 1;
		if (!result) {
			// Relative ASE change, with 1e-6 added to the denominator so a zero lastASE cannot
			// divide by zero. Example: lastASE = 0.50004 and newASE = 0.5 give 0.00004 / 0.500041
			// ≈ 8e-5, which is below the default tolerance of 1e-4, so the loop stops.
			result = Math.abs(newASE - lastASE) / (lastASE + 1e-6) < tolerance;
			if (!result) {
				boolean effectsEqual;
				// Effect sets count as equal only when they have the same size and every last
				// effect is found in the new list. The order of effects does not matter.
				if (lastEffects.size() == newEffects.size()) {
					effectsEqual = true;
					// Each previous effect must appear in the new list.
					for (ModelEffect me : lastEffects) {
						if (!containsEffects(newEffects, me)) {
							effectsEqual = false;
							break;
						}
					}
				} else {
					effectsEqual = false;
				}
				// Even when the ASE is still changing, the loop also stops if neither the effect
				// set nor the distribution/link pair changed since the previous pass.
				boolean distLinkEqual = newDistLinkFunc
						.equals(lastDistLinkFunc);
				result = effectsEqual && distLinkEqual;
			}
		}
		return result;
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	public GLESettings getSettings() {
		return settings;
	}

	public VarList getVarList() {
		return varList;
	}

	/**
	 * Splits Wald statistics into e1 and e2 as clones of settings effects. Example: with pLevel
	 * 0.05, stats (-1, 0.0), (0, 0.01) and (1, 0.3) put effect 0 in e1 and effect 1 in e2 and skip
	 * the intercept.
	 */
	private void divideEffects(List<Tuple2<Integer, Double>> waldStats) {
		e1 = new ArrayList<ModelEffect>();
		e2 = new ArrayList<ModelEffect>();

		for (Tuple2<Integer, Double> e : waldStats) {
			int ind = e.first;
			// Negative indices are the intercept after the shift and belong to neither group.
			if (ind >= 0) {
				// Effects whose statistic is below pLevel go to e1, the start set for variable
				// selection. The rest go to e2, the candidate set.
				if (e.second < pLevel) {
					e1.add(settings.getModelEffects().get(ind).clone());
				} else {
					e2.add(settings.getModelEffects().get(ind).clone());
				}
			}
		}
	}

	/**
	 * Returns up to m4 effect indices with the smallest statistics. Example: m4 = 2 and stats (0,
	 * 0.3), (1, 0.01), (2, 0.02) give {1, 2}.
	 */
	private int[] sortSelectEffects(List<Tuple2<Integer, Double>> waldStats) {
		// Negative indices are the intercept after the shift and are not effects.
		List<Tuple2<Integer, Double>> effectStats = new ArrayList<Tuple2<Integer, Double>>();
		for (Tuple2<Integer, Double> t : waldStats) {
			if (t.first >= 0) {
				effectStats.add(t);
			}
		}
		// The filtered copy is the one sorted, so the caller's list keeps its order.
		waldStats = effectStats;
		// Ascending order, so the smallest statistics come first.
		Collections.sort(waldStats, new Comparator<Tuple2<Integer, Double>>() {
			public int compare(Tuple2<Integer, Double> list1,
					Tuple2<Integer, Double> list2) {
				return Double.compare(list1.second, list2.second);
			}
		});
		int size = waldStats.size();
		// Keep at most m4 entries. Fewer are kept when fewer statistics exist.
		if (m4 < size) {
			size = m4;
		}
		int[] res = new int[size];
		for (int i = 0; i < size; i++) {
			res[i] = waldStats.get(i).first;
		}
		return res;
	}

	/**
	 * Returns clones of score candidates below 0.05, largest statistic first, limited by half of
	 * the parameter budget left by optimEffects.
	 */
	private ArrayList<ModelEffect> selectSortEffects(
			List<Tuple2<Integer, Double>> scoreStats) {
		List<Tuple2<Integer, Double>> select = new ArrayList<Tuple2<Integer, Double>>();
		for (Tuple2<Integer, Double> e : scoreStats) {
			// The cut-off here is the fixed value 0.05, not pLevel.
			if (e.second < 0.05)
				select.add(e);
		}
		Collections.sort(select, new Comparator<Tuple2<Integer, Double>>() {
			public int compare(Tuple2<Integer, Double> list1,
					Tuple2<Integer, Double> list2) {
				// Negated compare, so the statistics are sorted in descending order.
				return -Double.compare(list1.second, list2.second);
			}
		});

		// Parameter count of the current best model.
		int pMS = 0;
		for (ModelEffect e : optimEffects) {
			// Effect indices are shifted by one when there is an intercept, because the factor
			// tables count the intercept as effect 0.
			int eInd = indexOfEffects(
					(ArrayList<ModelEffect>) settings.getModelEffects(), e);
			if (settings.isIntercept())
				eInd += 1;
			// Factor tables count parameters per effect index with the intercept at 0.
			pMS += designMatrix.getFactorTables().getNParams4Effect(eInd);
		}
		// Adds the intercept's own single parameter to the model size.
		if (settings.isIntercept()) {
			pMS += 1;
		}
		// Half of the parameter budget left after the current model. Example: pMax = 5000 and pMS
		// = 200 give val = 2400 parameters for added effects.
		double val = 0.5 * (pMax - pMS);

		int k = 0;
		int nParam = 0;
		// Candidates are taken in order until the running parameter count first exceeds val.
		// Example: with val = 2400 and candidates of 1000, 1000 and 500 parameters, k = 2, because
		// 2500 would exceed the budget.
		for (Tuple2<Integer, Double> e : select) {
			// The score indices already include the intercept offset, so they index the factor
			// tables directly.
			nParam += designMatrix.getFactorTables().getNParams4Effect(e.first);
			if (nParam > val) {
				break;
			} else {
				k++;
			}
		}

		ArrayList<ModelEffect> res = new ArrayList<ModelEffect>();
		// Keeps the first k entries of the sorted list.
		select = select.subList(0, k);
		for (int i = 0; i < k; i++) {
			int ind = select.get(i).first;
			// Convert from the intercept-shifted index back to a model effect index. The intercept
			// itself maps to -1 and is dropped.
			if (settings.isIntercept())
				ind -= 1;
			// 0是 intercept 的效应，但是并不真正的效应，所以不能写到effect里
			if (ind >= 0) {
				res.add(settings.getModelEffects().get(ind).clone());
			}
		}
		return res;
	}

	/**
	 * e1 holds clones of newEffects; e2 holds the main-effect objects themselves. Example: main
	 * effects A, B, C and newEffects A, C give e1 {A, C} and e2 {B}.
	 */
	private void createE1E2() {
		e1 = cloneEffects(newEffects);
		e2 = new ArrayList<ModelEffect>();

		for (ModelEffect me : mainEffects) {
			if (!containsEffects(e1, me)) {
				e2.add(me);
			}
		}
	}

	/**
	 * Appends to settings effects one interaction per pair of selected effects and one squared
	 * term per selected covariate, then records their positions in twoWayEffects. Each selected
	 * effect is read through its first variable only. Example: 3 selected effects of which 2 are
	 * covariates give 3 pairs and 2 squares, so num = 5.
	 */
	private void prepareForScore(int[] allEffects) {
		List<Tuple2<Integer, Integer>> interEffects = new ArrayList<Tuple2<Integer, Integer>>();
		for (int i = 0; i < allEffects.length; i++) {
			// Every unordered pair of the selected effects. n effects give n(n-1)/2 pairs; for
			// example 4 effects give 6 interactions.
			for (int j = i + 1; j < allEffects.length; j++) {
				interEffects.add(new Tuple2<Integer, Integer>(allEffects[i],
						allEffects[j]));
			}
		}

		// Selected covariate effects, for the squared terms below.
		List<Integer> covEffects = new ArrayList<Integer>();
		List<ModelEffect> modelEffects = settings.getModelEffects();
		for (int i : allEffects) {
			if (modelEffects.get(i).isCovariateEffect()) {
				covEffects.add(i);
			}
		}
		// Counts appended effects; when none are made, twoWayEffects keeps its earlier value.
		int num = 0;
		// Size taken before appending, so the new positions start right after the old effects.
		int size = settings.getModelEffects().size();
		for (Tuple2<Integer, Integer> interact : interEffects) {
			ModelEffect me = new ModelEffect();
			// Four cases by covariate/factor type. A factor always goes in as the first field and
			// a covariate second, whatever their order in the pair.
			if (modelEffects.get(interact.first).isCovariateEffect()
					&& modelEffects.get(interact.second).isCovariateEffect()) {
				me.addCovariate(modelEffects.get(interact.first)
						.getCovariates().get(0));
				me.addCovariate(modelEffects.get(interact.second)
						.getCovariates().get(0));
				ArrayList<Integer> pair = new ArrayList<Integer>();

				pair.add(modelEffects.get(interact.first).getCovariates()
						.get(0));
				pair.add(modelEffects.get(interact.second).getCovariates()
						.get(0));

				// Field order of the effect in settings, which parseEffectsToParameter reads back.
				me.setVarsIndicesForTheEffectInSetting(pair);
			} else if (!modelEffects.get(interact.first).isCovariateEffect()
					&& modelEffects.get(interact.second).isCovariateEffect()) {
				me.addNewFactor(modelEffects.get(interact.first).getFactors()
						.get(0));
				me.addCovariate(modelEffects.get(interact.second)
						.getCovariates().get(0));
				ArrayList<Integer> pair = new ArrayList<Integer>();

				pair.add(modelEffects.get(interact.first).getFactors().get(0));
				pair.add(modelEffects.get(interact.second).getCovariates()
						.get(0));

				me.setVarsIndicesForTheEffectInSetting(pair);
			} else if (modelEffects.get(interact.first).isCovariateEffect()
					&& !modelEffects.get(interact.second).isCovariateEffect()) {
				me.addNewFactor(modelEffects.get(interact.second).getFactors()
						.get(0));
				me.addCovariate(modelEffects.get(interact.first)
						.getCovariates().get(0));
				ArrayList<Integer> pair = new ArrayList<Integer>();

				pair.add(modelEffects.get(interact.second).getFactors().get(0));
				pair.add(modelEffects.get(interact.first).getCovariates()
						.get(0));

				me.setVarsIndicesForTheEffectInSetting(pair);
			} else if (!modelEffects.get(interact.first).isCovariateEffect()
					&& !modelEffects.get(interact.second).isCovariateEffect()) {
				me.addNewFactor(modelEffects.get(interact.first).getFactors()
						.get(0));
				// Two factors: the second is added as a nested factor, not as a new factor.
				me.addNewFactorNested(modelEffects.get(interact.second)
						.getFactors().get(0));
				ArrayList<Integer> pair = new ArrayList<Integer>();

				pair.add(modelEffects.get(interact.first).getFactors().get(0));
				pair.add(modelEffects.get(interact.second).getFactors().get(0));

				me.setVarsIndicesForTheEffectInSetting(pair);
			}
			// settings.getModelEffects is changed in place.
			settings.getModelEffects().add(me);
			num++;
		}

		for (int i : covEffects) {
			ModelEffect me = new ModelEffect();

			// Adding the same covariate twice makes its squared term.
			me.addCovariate(modelEffects.get(i).getCovariates().get(0));
			me.addCovariate(modelEffects.get(i).getCovariates().get(0));

			ArrayList<Integer> pair = new ArrayList<Integer>();

			pair.add(modelEffects.get(i).getCovariates().get(0));
			pair.add(modelEffects.get(i).getCovariates().get(0));

			me.setVarsIndicesForTheEffectInSetting(pair);

			settings.getModelEffects().add(me);
			num++;
		}
		// New effects were appended after the original ones, so their indices are
		// size..size+num-1. Example: size 4 and num 3 give {4, 5, 6}.
		if (num > 0) {
			twoWayEffects = new int[num];
			for (int i = 0; i < num; i++) {
				twoWayEffects[i] = size + i;
			}
		}
	}

	/**
	 * Counts parameters of the main effects for the two-way strategy. Example: a covariate X, a
	 * factor F with 3 categories and an intercept give numOfParam 5, mCov 1 and facInMainEffect
	 * {F}. An effect with exactly one covariate counts as a covariate; other multi-variable
	 * effects add nothing.
	 */
	private void prepareForTwoWay() {
		List<ModelEffect> mainEffect = settings.getModelEffects();
		this.facInMainEffect = new ArrayList<Integer>();
		for (ModelEffect me : mainEffect) {
			// Counts parameters of single-variable main effects only: 1 per covariate, and one per
			// category for a single factor. The counters accumulate on the fields and are not
			// reset here.
			if (me.getNCovariates() == 1) {
				numOfParam++;
				mCov++;
			} else {
				if (me.getNFactors() == 1) {
					numOfParam += varList.getVar(me.getFactors().get(0))
							.getEncoder().getNumOfCategories();
					facInMainEffect.add(me.getFactors().get(0));
				}
			}
		}
		// One extra parameter for the intercept.
		if (settings.isIntercept()) {
			numOfParam++;
		}
	}

	/**
	 * Builds a design matrix for the current settings, with the dependent variable's category
	 * count; with a null table, createParameters runs without factor tables.
	 */
	private DesignMatrix createDesignMatrix(FactorTables factorTable) {
		DesignMatrix designMatrix = new DesignMatrix(settings);
		int[] depInds = new int[1];
		depInds[0] = settings.getDependent();
		int[] depNCats = new int[1];
		depNCats[0] = varList.getVar(depInds[0]).getEncoder()
				.getNumOfCategories();
		designMatrix.setDepVars(depInds, depNCats);
		if (factorTable != null)
			designMatrix.setFactorTables(factorTable);
		designMatrix.createParameters();
		return designMatrix;
	}

	/**
	 * Decides the next status after an ASE. INIT_CHECK starts the first loop build while nIter is
	 * at most maxIter - 1; LOOP_CHECK uses checkStop; FIANL always finishes. Before an enhancement
	 * Wald step, settings are reset to the optimum.
	 */
	private ModelSelectStatus checkAfterASE(CheckStatus checkCondition) {
		ModelSelectStatus status = ModelSelectStatus.FINISH;
		switch (checkCondition) {
		case INIT_CHECK:
			// INIT_CHECK: with the defaults nIter = 1 and maxIter = 2 this test is false, so the
			// loop build runs at least once.
			if (nIter > maxIter - 1) {
				// Enhancement or the final Wald step only happen while the effect count is below
				// m3. Otherwise the run stops.
				if (optimEffects.size() < m3) {
					// Only the optimum combination is fitted in the enhancement stage.
					distLinkFuncComb.clear();
					distLinkFuncComb.add(optimDistLinkFunc);

					settings.setModelEffects(cloneEffects(optimEffects));
					settings.setDistributionType(optimDistLinkFunc
							.getDistributionType());
					settings.setDistParam(optimDistLinkFunc
							.getDistParam());
					settings.setLinkFunctionType(optimDistLinkFunc
							.getLinkFunctionType());
					settings.setLinkParam(optimDistLinkFunc.getLinkParam());
					settings.setScaleParaEstType(optimDistLinkFunc
							.getScaleParaEstType());
					settings.setScaleParaFixedValue(optimDistLinkFunc
							.getFixedScaleParam());
					settings.setNegBinomAncParaEst(optimDistLinkFunc
							.getNegBinomAncParaEst());

					// enhance stays false when interaction detection is off, and
					// MODELSELECTION_WALD then runs a normal stage.
					enhance = false;
					status = ModelSelectStatus.MODELSELECTION_WALD;
					if (settings.isDetectTwoWayInteraction()) {
						if (settings.isAllMainModelEffect()) {
							enhance = true;
						} else {
							messageServ
									.sendWarningMessage(Messages.IGNORE_INTERACTION_DETECT);
						}
					}
				} else {
					log.debug("#InnerLog stop at step 7.");
					status = ModelSelectStatus.FINISH;
				}
			} else {
				// The next build compares the top three combinations from the initial fit.
				distLinkFuncComb.clear();
				// The list is replaced by a new copy, so the cleared old list is not reused.
				distLinkFuncComb = new ArrayList<DistLinkFuncComb>(threeDistLink);
				// lastASE takes the initial ASE for the first checkStop.
				lastASE = newASE;
				status = ModelSelectStatus.MODELSELECTION_LOOPBUILD;
			}
			break;
		case LOOP_CHECK:
			if (checkStop()) {
				// Enhancement needs fewer than m3 best effects.
				if (optimEffects.size() < m3) {
					distLinkFuncComb.clear();
					distLinkFuncComb.add(optimDistLinkFunc);

					settings.setModelEffects(cloneEffects(optimEffects));

					settings.setDistributionType(optimDistLinkFunc
							.getDistributionType());
					settings.setDistParam(optimDistLinkFunc
							.getDistParam());
					settings.setLinkFunctionType(optimDistLinkFunc
							.getLinkFunctionType());
					settings.setLinkParam(optimDistLinkFunc.getLinkParam());
					settings.setScaleParaEstType(optimDistLinkFunc
							.getScaleParaEstType());
					settings.setScaleParaFixedValue(optimDistLinkFunc
							.getFixedScaleParam());
					settings.setNegBinomAncParaEst(optimDistLinkFunc
							.getNegBinomAncParaEst());
					// No effects, or a single factor effect, leaves nothing to combine, so
					// interaction enhancement is skipped.
					if (optimEffects.size() == 0
							|| (optimEffects.size()==1 && !optimEffects.get(0).isCovariateEffect())) {
						log.debug("#InnerLog stop and exit from step 15, because effects is null or only covariate.");
						status = ModelSelectStatus.FINISH;
					} else {
						log.debug("#InnerLog go to enhancement staget from step 15.");
						// Without interaction detection the run ends here.
						enhance = false;
						status = ModelSelectStatus.FINISH;
						if (settings.isDetectTwoWayInteraction()) {
							if (settings.isAllMainModelEffect()) {
								enhance = true;
								status = ModelSelectStatus.MODELSELECTION_WALD;
							} else {
								messageServ
										.sendWarningMessage(Messages.IGNORE_INTERACTION_DETECT);
							}
						}
					}
				} else {
					log.debug("#InnerLog stop and exit from step 15.");
					status = ModelSelectStatus.FINISH;
				}
			} else {
				// Save the current results as "last" so checkStop can compare the next pass
				// against them.
				nIter++;
				distLinkFuncComb.clear();
				distLinkFuncComb = new ArrayList<DistLinkFuncComb>(threeDistLink);
				lastASE = newASE;
				// Cloned so later changes to newDistLinkFunc leave the saved value unchanged.
				lastDistLinkFunc = (DistLinkFuncComb) newDistLinkFunc.clone();
				lastEffects = cloneEffects(newEffects);
				status = ModelSelectStatus.MODELSELECTION_LOOPBUILD;
				log.debug("#InnerLog Continue to loop from step 15 to step 9.");
			}
			break;
		case FIANL:
			status = ModelSelectStatus.FINISH;
			break;
		}
		return status;
	}

	/**
	 * Returns the settings' own effect objects, not clones.
	 */
	private List<ModelEffect> indexToModelEffect(int[] index) {
		ArrayList<ModelEffect> res = new ArrayList<ModelEffect>();
		for (int i : index) {
			// An index of -1 stands for the intercept and has no model effect.
			if (i >= 0) // intercept is -1
				res.add(settings.getModelEffects().get(i));
		}
		return res;
	}

	/**
	 * A null list gives an empty list; each effect is cloned.
	 */
	private ArrayList<ModelEffect> cloneEffects(ArrayList<ModelEffect> effects) {
		ArrayList<ModelEffect> ret = new ArrayList<ModelEffect>();
		if (effects != null) {
			for (ModelEffect me : effects) {
				ret.add(me.clone());
			}
		}
		return ret;
	}

	/**
	 * First position whose effect equals me. Example: list (A, B, A) with me equal to A gives 0.
	 */
	private int indexOfEffects(ArrayList<ModelEffect> effects, ModelEffect me) {
		// Returns -1 when the effect is absent or null.
		int ret = -1;
		if (me != null) {
			for (int i = 0; i < effects.size(); i++) {
				if (me.equals(effects.get(i))) {
					return i;
				}
			}
		}
		return ret;
	}

	/**
	 * me must be non-null, since equals is called on it.
	 */
	private boolean containsEffects(ArrayList<ModelEffect> effects,
			ModelEffect me) {
		boolean ret = false;
		for (int i = 0; i < effects.size(); i++) {
			if (me.equals(effects.get(i))) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Builds effectsPara from settings effects as a list of structs with fields and nestingLevels.
	 * Variables follow the order of getVarsIndicesForTheEffectInSetting. Example: factor A at
	 * nesting 1 followed by covariate X gives fields (A, X) and nesting (1, 1).
	 */
	private void parseEffectsToParameter() {

		List<ExpectStructParam> aEffectList = new ArrayList<ExpectStructParam>();
		List<ModelEffect> effects = settings.getModelEffects();
		for (int i = 0; i < effects.size(); i++) {
			ModelEffect eff = effects.get(i);
			List<String> fields = new ArrayList<String>();
			List<Integer> nestInd = new ArrayList<Integer>();

			ArrayList<Integer> varsIdxInSetting = eff
					.getVarsIndicesForTheEffectInSetting();

			ArrayList<Integer> covVarInds = eff.getCovariates();
			ArrayList<Integer> factorInds = eff.getFactors();
			ArrayList<Integer> factorNests = eff.getFactorNestLevels();

			// A covariate inherits the nesting level of the factor before it. A covariate that
			// comes first gets 0.
			int nestPre = 0;

			for (int t = 0; t < varsIdxInSetting.size(); t++) {
				int varInd = varsIdxInSetting.get(t);
				Variable var = varList.getVar(varInd);
				String varName = var.getName();

				if (covVarInds != null && covVarInds.indexOf(varInd) >= 0) {
					// 连续变量
					fields.add(varName);
					nestInd.add(nestPre);
				}

				if (factorInds != null && factorInds.indexOf(varInd) >= 0) {
					// 分类变量
					int factInd = factorInds.indexOf(varInd);
					// Nesting level of this factor, matched by its position in the factor list.
					int nestVal = factorNests.get(factInd);
					fields.add(varName);
					nestInd.add(nestVal);
					nestPre = nestVal;
				}
			}

			// Each list is a lazy iterable over the captured fields or nestInd; every iterator
			// call starts at index 0, so the values can be read more than once.
			aEffectList.add(new ExpectStructParam(
					new Parameter[] {
							new ExpectParam(
									"fields",
									new ExpectListParam(
											new Iterable<ParamValue>() {

												public Iterator<ParamValue> iterator() {
													return new Iterator<ParamValue>() {

														private int ind;

														{
															ind = 0;
														}

														public boolean hasNext() {
															return (ind < fields
																	.size());
														}

														public ParamValue next() {
															ParamValue ret = new ExpectStringParam(
																	fields.get(ind));
															ind++;
															return ret;
														}

														public void remove() {
															// do nothing

														}

													};
												}

											})),
							new ExpectParam(
									"nestingLevels",
									new ExpectListParam(
											new Iterable<ParamValue>() {

												public Iterator<ParamValue> iterator() {
													return new Iterator<ParamValue>() {

														private int ind;

														{
															ind = 0;
														}

														public boolean hasNext() {
															return (ind < nestInd
																	.size());
														}

														public ParamValue next() {
															ParamValue ret = new ExpectIntParam(
																	nestInd.get(ind));
															ind++;
															return ret;
														}

														public void remove() {
															// do nothing

														}

													};
												}

											})) }));

		}
		// Outer list over all effect structs, read the same lazy way.
		ExpectListParam effectListValue = new ExpectListParam(
				new Iterable<ParamValue>() {

					public Iterator<ParamValue> iterator() {
						return new Iterator<ParamValue>() {

							private int ind;

							{
								ind = 0;
							}

							public boolean hasNext() {
								return (ind < aEffectList.size());
							}

							public ParamValue next() {
								ParamValue ret = aEffectList.get(ind);
								ind++;
								return ret;
							}

							public void remove() {
								// do nothing

							}

						};
					}

				});
		// effectsPara is replaced; callers still have to put it into the parameters.
		effectsPara = new Parameter("effects", effectListValue);
	}

	

	/**
	 * Builds the effects parameter from settings, with names from the current varList. A covariate
	 * effect lists each covariate once per multiplicity, all at nesting 0; any other effect lists
	 * its factors with their nest levels. Example: a covariate X with multiplicity 2 gives fields
	 * (X, X) and nesting (0, 0).
	 */
	private Parameter parseEffects() {

		List<ExpectStructParam> aEffectList = new ArrayList<ExpectStructParam>();
		List<ModelEffect> effects = settings.getModelEffects();
		for (int i = 0; i < effects.size(); i++) {
			ModelEffect eff = effects.get(i);
			List<String> fields = new ArrayList<String>();
			List<Integer> nestInd = new ArrayList<Integer>();

			// A covariate effect is written with all its fields, each at nesting level 0.
			if (eff.isCovariateEffect()) {
				for (int j = 0; j < eff.getCovariates().size(); j++) {
					int covInd = eff.getCovariates().get(j);
					for (int k = 0; k < eff.getCovariateMult(covInd); k++) {
						fields.add(varList.getVar(covInd).getName());
					}
				}
				ParamValue[] covFields = new ParamValue[fields.size()];
				ParamValue[] covNests = new ParamValue[fields.size()];
				for (int j = 0; j < fields.size(); j++) {
					covFields[j] = new ExpectStringParam(fields.get(j));
					covNests[j] = new ExpectIntParam(0);
				}
				aEffectList
						.add(new ExpectStructParam(
								new Parameter[] {
										new ExpectParam(
												"fields",
												new ExpectListParam(
														covFields)),
										new ExpectParam(
												"nestingLevels",
												new ExpectListParam(
														covNests)) }));

			} else {
				// Factor names in effect order.
				for (int j = 0; j < eff.getFactors().size(); j++) {
					fields.add(varList
							.getVar((eff.getFactors().get(j))).getName());
				}
				for (int j = 0; j < eff.getFactorNestLevels().size(); j++) {
					nestInd.add(eff.getFactorNestLevels().get(j));
				}

				aEffectList.add(new ExpectStructParam(
						new Parameter[] {
								new ExpectParam(
										"fields",
										new ExpectListParam(
												new Iterable<ParamValue>() {

													public Iterator<ParamValue> iterator() {
														return new Iterator<ParamValue>() {

															private int ind;

															{
																ind = 0;
															}

															public boolean hasNext() {
																return (ind < fields
																		.size());
															}

															public ParamValue next() {
																ParamValue ret = new ExpectStringParam(
																		fields.get(ind));
																ind++;
																return ret;
															}

															public void remove() {
																// do nothing

															}

														};
													}

												})),
								new ExpectParam(
										"nestingLevels",
										new ExpectListParam(
												new Iterable<ParamValue>() {

													public Iterator<ParamValue> iterator() {
														return new Iterator<ParamValue>() {

															private int ind;

															{
																ind = 0;
															}

															public boolean hasNext() {
																return (ind < nestInd
																		.size());
															}

															public ParamValue next() {
																ParamValue ret = new ExpectIntParam(
																		nestInd.get(ind));
																ind++;
																return ret;
															}

															public void remove() {
																// do nothing

															}

														};
													}

												})) }));
			}
		}

		ExpectListParam effectListValue = new ExpectListParam(
				new Iterable<ParamValue>() {

					public Iterator<ParamValue> iterator() {
						return new Iterator<ParamValue>() {

							private int ind;

							{
								ind = 0;
							}

							public boolean hasNext() {
								return (ind < aEffectList.size());
							}

							public ParamValue next() {
								ParamValue ret = aEffectList.get(ind);
								ind++;
								return ret;
							}

							public void remove() {
								// do nothing

							}

						};
					}

				});
		return new Parameter("effects", effectListValue);
	}

	/**
	 * For distribution/link selection types only, writes distribution, link and their ancillary
	 * parameters from settings using enum names; nominal and ordinal go out as MULTINOMIAL.
	 */
	private void parseSettingsToParameter(MutableParameters parameters) {

		if (this.modelSelectType.equals(GLEModelType.DISTLINKFUNC_SELECTION)
				|| this.modelSelectType
						.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)) {
			parameters.removeParameter("distribution");
			if (settings.getDistributionType().equals(DistributionType.NOMINAL)
					|| settings.getDistributionType().equals(DistributionType.ORDINAL)) {
				parameters.setParameter(Parameter.makeStringParam(
						"distribution",
						"MULTINOMIAL"));
			} else {
				parameters.setParameter(Parameter.makeStringParam(
						"distribution", settings
								.getDistributionType().name()));
			}

			parameters.removeParameter("linkFunction");
			parameters.setParameter(Parameter.makeStringParam(
					"linkFunction", settings.getLinkFunctionType()
							.name()));

			if (settings.getDistributionType().equals(
					DistributionType.NEG_BINOMIAL)) {
				parameters.removeParameter("negBinomAncParaEst");
				// A null ancillary type is written as ParamNames.SCALEPARAEST_ENUM_NONE.
				if (this.settings.getNegBinomAncParaEst() == null) {
					parameters.setParameter(Parameter.makeStringParam(
							"negBinomAncParaEst",
							ParamNames.SCALEPARAEST_ENUM_NONE));
				} else {
					parameters.setParameter(Parameter.makeStringParam(
							"negBinomAncParaEst", settings
									.getNegBinomAncParaEst().name()));
				}

				parameters.removeParameter("negBinomAncFixedVal");
				// The fixed ancillary value is held in distParam.
				parameters.setParameter(Parameter.makeRealParam(
						"negBinomAncFixedVal", settings.getDistParam()));
			}

			if (settings.getDistributionType().equals(
					DistributionType.TWEEDIE)) {
				parameters.removeParameter("tweedieParam");
				parameters.setParameter(Parameter.makeRealParam(
						"tweedieParam", settings.getDistParam()));
			}

			parameters.removeParameter("linkParam");
			parameters.setParameter(Parameter.makeRealParam(
					"linkParam", settings.getLinkParam()));
		}
	}

	@Override
	public boolean parameterSizeWarningSent() {
		return this.parameterSizeWarning;
	}

	@Override
	public void setParameterSizeWarningSent(boolean parameterSizeWarningSent) {
		this.parameterSizeWarning = parameterSizeWarningSent;
	}

	/**
	 * Rewrites in place every effect index in the history from the sampled variable list to the
	 * original one, matching by variable name. this.varList must still be the sampled list, since
	 * names are looked up there.
	 */
	public void adjustEffectInHistory(ModelSelectionHistory hist) {
		VarList varListOrg = VarListHelper.createVarList(dataModelOrig,
				parameters);

		// History effects hold indices into the sampled variable list. They are mapped to the
		// original list by variable name.
		for (Object o : hist.getHistory()) {
			// Both the action effect and each listed effect are remapped.
			if (o instanceof VarSelectHistory) {
				VarSelectHistory varSelectHistory = (VarSelectHistory) o;
				for (int i = 0; i < varSelectHistory.size(); i++) {
					this.adjustModelEffect(
							varSelectHistory.get(i).getActionEffect(),
							varListOrg);
					if (varSelectHistory.get(i).getEffects().size() > 0) {
						for (ModelEffect me : varSelectHistory.get(i)
								.getEffects()) {
							this.adjustModelEffect(me, varListOrg);
						}
					}
				}
			} else if (o instanceof DistLinkSelHistory) {
				DistLinkSelHistory distLinkSelHistory = (DistLinkSelHistory) o;
				if (distLinkSelHistory.getEffects().size() > 0) {
					for (ModelEffect me : distLinkSelHistory.getEffects()) {
						this.adjustModelEffect(me, varListOrg);
					}
				}
			}
		}
	}

	/**
	 * Covariate and factor index lists are remapped in place; null or empty lists are left alone.
	 */
	private void adjustModelEffect(ModelEffect modelEffect, VarList varListOrg) {
		if (modelEffect != null) {
			ArrayList<Integer> cov = modelEffect.getCovariates();
			if (cov != null && cov.size() > 0) {
				this.adjustModelEffIndex(cov, varListOrg);
			}
			ArrayList<Integer> fac = modelEffect.getFactors();
			if (fac != null && fac.size() > 0) {
				this.adjustModelEffIndex(fac, varListOrg);
			}
		}
	}

	private void adjustModelEffIndex(ArrayList<Integer> index,
			VarList varListOrg) {
		for (int i = 0; i < index.size(); i++) {
			String name = this.varList.getVar(index.get(i)).getName();
			// indexOf(name) gives the original variable index. An unknown name is stored as
			// whatever indexOf returns for it.
			index.set(i, varListOrg.indexOf(name));
		}
	}

	/**
	 * Names factors first, then covariates repeated by multiplicity, each followed by a space.
	 */
	private String logModelEffect(ModelEffect me) {
		String res = "";
		if (me.getFactors() != null) {
			for (Integer e : me.getFactors()) {
				res += varList.getVar(e).getName() + " ";
			}
		}
		if (me.getCovariates() != null) {
			for (Integer e : me.getCovariates()) {
				for (int i = 0; i < me.getCovariateMult(e); i++) {
					res += varList.getVar(e).getName() + " ";
				}
			}
		}
		return res;
	}

	private int indexFromEffectToVar(int index) {
		int result = -1;
		ModelEffect me = settings.getModelEffects().get(index);
		if (me.getFactors() != null) {
			// Takes the first factor, or else the first covariate. Returns -1 when neither is
			// present.
			result = (Integer) me.getFactors().get(0);
		} else if (me.getCovariates() != null) {
			result = (Integer) me.getCovariates().get(0);
		}
		return result;
	}

	/**
	 * Returns the first effect whose first factor, or first covariate when it has no factor list,
	 * equals the variable index; -1 when none matches. The comparison unboxes the Integer, so
	 * values compare numerically.
	 */
	private int indexFromVarToEffect(int index) {
		int result = -1;
		List<ModelEffect> modelEffect = settings.getModelEffects();
		for (int i = 0; i < modelEffect.size(); i++) {
			if (modelEffect.get(i).getFactors() != null) {
				if (modelEffect.get(i).getFactors().get(0) == index) {
					result = i;
					break;
				}
			} else if (modelEffect.get(i).getCovariates() != null) {
				if (modelEffect.get(i).getCovariates().get(0) == index) {
					result = i;
					break;
				}
			}
		}
		return result;
	}

	public void setContainerService(ContainerService containerService) {
		this.containerService = containerService;
	}

	/**
	 * Reads the outcome of an ADMM lambda or distribution/link selection job. Lambdas come as
	 * (lambda, lambda1, lambda2); each non-missing one is written to settings and parameters and
	 * ends the run, so three missing values leave finish false. A chosen combination is written to
	 * settings with its phi and ancillary flags and also ends the run.
	 */
	public void getMultipleADMMResults(DirectorExecutionResults results) {
		if (jobType.equals(MapReduceJob.ADMM_LAMBDA_SELECTION)) {
			lambdaSelect.postAnalyze(results);
			double[] lambdaList = lambdaSelect.getLambda();
			// update parameters 和settings
			if (!MissingValue.isMissing(lambdaList[0])) {
				settings.getADMMSettings().setPenaltyParamLambda(lambdaList[0]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda", lambdaList[0]));
				this.finish = true;
			}
			if (!MissingValue.isMissing(lambdaList[1])) {
				settings.getADMMSettings().setPenaltyParamLambda1(
						lambdaList[1]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda1", lambdaList[1]));
				this.finish = true;
			}
			if (!MissingValue.isMissing(lambdaList[2])) {
				settings.getADMMSettings().setPenaltyParamLambda2(
						lambdaList[2]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda2", lambdaList[2]));
				this.finish = true;
			}
		} else if (jobType.equals(MapReduceJob.ADMM_DISTLINK_SELECTION)) {
			distLinkSelect.postAnalyze(results);
			DistLinkFuncComb distLinkComb = distLinkSelect.getDistLink();
			if (distLinkComb != null){
				settings.setDistributionType(distLinkComb.getDistributionType());
				settings.setDistParam(distLinkComb.getDistParam());
				settings.setLinkFunctionType(distLinkComb.getLinkFunctionType());
				settings.setLinkParam(distLinkComb.getLinkParam());
				settings.setScaleParaFixedValue(distLinkComb.getFixedScaleParam());
				settings.setNegBinomAncParaEst(distLinkComb.getNegBinomAncParaEst());	
				settings.setScaleParaEstType(distLinkComb.getScaleParaEstType());
				
				// The ancillary parameter is estimated only for negative binomial with MLE.
				if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL
						&& settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
					settings.setEstNegbinK(true);
				} else {
					settings.setEstNegbinK(false);
				}
				// phi is estimated under the same rule afterConsume applies.
				if (settings.getScaleParaEstType() == ScaleParaEstType.MLE && (settings
						.getDistributionType() == DistributionType.NORMAL || settings
						.getDistributionType() == DistributionType.GAMMA || settings
						.getDistributionType() == DistributionType.TWEEDIE || settings
						.getDistributionType() == DistributionType.INVERSE_GAUSS)) {
					settings.setEstPhi(true);
				} else {
					settings.setEstPhi(false);
				}
				
				if (distLinkComb.getDistributionType().equals(DistributionType.ORDINAL)) {
					settings.setInterceptUse(false);
				}
				// Kept for getMinModelASE.
				optimDistLinkFunc = distLinkComb;
				optimASE = distLinkSelect.getMinASE();
				updateDistLinkFunc = true;
				this.finish = true;
			}
		}
	}

	/**
	 * Returns the effects from the last CONTAINER result, or null when there is none, and always
	 * ends the run.
	 */
	public List<ModelEffect> getADMMVariableSelectResult(
			DirectorExecutionResults results) {
		List<ModelEffect> SelectedVariable = null;
		for (Iterator<Result> it = results.iterator(); it.hasNext();) {
			Result result = it.next();
			if (result.getType() == ResultType.CONTAINER) {
				admmVarSelection.generateVariableSelectionResults(result);
				SelectedVariable = admmVarSelection.generateOutputEffects();
			}
		}
		this.finish = true;
		return SelectedVariable;
	}

	/**
	 * Returns the best estimates once the warm search has finished and null before; finish and the
	 * chosen lambdas are set only then.
	 */
	public Tuple2<List<Double>, CCBitSet> getLambdaWarmSelectionResult(DirectorExecutionResults results) {
		Tuple2<List<Double>, CCBitSet> optimParams = null;
		lambdaWarmSelect.generateLambdaWarmSelectionResult(results);
		if(lambdaWarmSelect.isFinish())
		{
			this.finish = true;
			double[] lambdaList = lambdaWarmSelect.getLambda();
			if (!MissingValue.isMissing(lambdaList[0])) {
				settings.getADMMSettings().setPenaltyParamLambda(lambdaList[0]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda", lambdaList[0]));
			}
			if (!MissingValue.isMissing(lambdaList[1])) {
				settings.getADMMSettings().setPenaltyParamLambda1(
						lambdaList[1]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda1", lambdaList[1]));
			}
			if (!MissingValue.isMissing(lambdaList[2])) {
				settings.getADMMSettings().setPenaltyParamLambda2(
						lambdaList[2]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda2", lambdaList[2]));
			}
			optimParams = lambdaWarmSelect.getOptimEstimatedParams();
			minLambdaASE = lambdaWarmSelect.getMinASE();
		}
		return optimParams;
	}

	/**
	 * Reads the result of the current ADMM auto step and moves the step on. Lambda selection leads
	 * to distribution/link selection, or to variable selection after a reselection.
	 * Distribution/link selection either finishes or restarts the lambda search, and variable
	 * selection finishes. Returns whether the step produced a result.
	 */
	public boolean getADMMAutoSelectionResult(DirectorExecutionResults results) {
		boolean finishStep = false;
		admmAutoSelection.postAnalyze(results);
		// The first LambdaSelection branch matches, so the later LambdaSelection branch is never
		// reached.
		if (admmAutoSelection.getStep() == AutoSelectionProcess.AutoSelectionStep.LambdaSelection) {
			// The next plan reuses the start values from before this search.
			isNeedComputeinitValues = false;
			double[] lambdaList = admmAutoSelection.getLambda();
			if (!MissingValue.isMissing(lambdaList[0])) {
				settings.getADMMSettings().setPenaltyParamLambda(lambdaList[0]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda", lambdaList[0]));
				finishStep = true;
			}
			if (!MissingValue.isMissing(lambdaList[1])) {
				settings.getADMMSettings().setPenaltyParamLambda1(
						lambdaList[1]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda1", lambdaList[1]));
				finishStep = true;
			}
			if (!MissingValue.isMissing(lambdaList[2])) {
				settings.getADMMSettings().setPenaltyParamLambda2(
						lambdaList[2]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda2", lambdaList[2]));
				finishStep = true;
			}
			if (finishStep) {
				updateLambda = true;
				// After a reselection, the dist/link choice is kept and selection moves on to
				// variables.
				if (isReSelectLambda) {
					 isNeedComputeinitValues = false;
					admmAutoSelection
							.setStep(AutoSelectionProcess.AutoSelectionStep.VariableSelection);
					minLambdaASE = admmAutoSelection.getMinASEForLambdaSelection();
				} else {
					admmAutoSelection
							.setStep(AutoSelectionProcess.AutoSelectionStep.DistLinkCombSelection);
					minLambdaASE = admmAutoSelection.getMinASEForLambdaSelection();
				}
			}
		}else if(admmAutoSelection.getStep() == AutoSelectionProcess.AutoSelectionStep.DistLinkCombSelection)
		{
			// A null result leaves the step unchanged and returns false.
			Tuple2<DistLinkFuncComb, ArrayList<ModelEffect>> distLinkEffect = admmAutoSelection.getDistLinkEffectSelected();
			if(distLinkEffect != null)
			{
				DistLinkFuncComb distLinkComb = distLinkEffect.first;
				settings.setDistributionType(distLinkComb.getDistributionType());
				settings.setDistParam(distLinkComb.getDistParam());
				settings.setLinkFunctionType(distLinkComb.getLinkFunctionType());
				settings.setLinkParam(distLinkComb.getLinkParam());
				settings.setScaleParaFixedValue(distLinkComb.getFixedScaleParam());
				settings.setNegBinomAncParaEst(distLinkComb.getNegBinomAncParaEst());
				settings.setScaleParaEstType(distLinkComb.getScaleParaEstType());
				// Parameters are written at once, besides the updateDistLinkFunc flag read by the
				// next plan.
				parseSettingsToParameter(this.parameters);
				boolean isMESelected = false;
				// The effect list shrank, so the design matrix must be rebuilt before lambda is
				// searched again.
				if(settings.getModelEffects().size() > distLinkEffect.second.size()){
					isMESelected = true;
				}
				// The effect list becomes the selected effects, and effectsPara is rebuilt to
				// match.
				settings.setModelEffects(distLinkEffect.second);
				parseEffectsToParameter();
				if(distLinkComb.getDistributionType().equals(DistributionType.ORDINAL)){
					settings.setInterceptUse(false);
				}
				optimDistLinkFunc = distLinkComb;
				updateDistLinkFunc = true;
				// User penalties need no new search, so the run ends.
				if(settings.getADMMSettings().getUserSpecPenaltyParams())
				{
					admmAutoSelection
					.setStep(AutoSelectionProcess.AutoSelectionStep.Finish);
				this.finish = true;
				}else{
					// If the chosen combination equals the rule-based one used for the lambda
					// search, that lambda still fits and the run ends. Otherwise lambda is
					// searched again for the new combination.
					if(distLinkComb.getDistributionType().equals(distLinkCombInRules.getDistributionType())
							&&distLinkComb.getLinkFunctionType().equals(distLinkCombInRules.getLinkFunctionType()))
					{
						admmAutoSelection
						.setStep(AutoSelectionProcess.AutoSelectionStep.Finish);
						this.finish = true;
					}else{
						 // A fresh preparation pass over the cached channel gives new tables, and
						 // the process receives the new matrix.
						 if (isMESelected) {
							ModelPreMRResult result = new ModelPreMRResult(settings, varList);
							result.updateForIterator(new GLEFilterRecordIterator(recordChannel.getRecordIterator(), varList, settings));
							designMatrix = createDesignMatrix(result.getFindAllParams().getTables());
							admmAutoSelection.setDesignMatrix(designMatrix);
						}
						// Lambda is searched again with fresh start values; updateLambda is
						// cleared until the new search ends.
						admmAutoSelection.setStep(AutoSelectionProcess.AutoSelectionStep.LambdaSelection);
						admmAutoSelection.reStartLambdaSelect();
						updateLambda = false;
						isReSelectLambda = true;
						isNeedComputeinitValues = true;
						// A model with no free parameters cannot be tuned, so the run ends.
						if(admmUtils.getNumOfParams(settings.isIntercept(), 
								settings.getDistributionType(), 
								designMatrix.getNFixedParameters(), 
								varList.getTarget().getEncoder().getNumOfCategories(), 
								settings.getNegBinomAncParaEst(), 
								settings.getScaleParaEstType()) == 0){
							admmAutoSelection
							.setStep(AutoSelectionProcess.AutoSelectionStep.Finish);
							this.finish = true;
						}
					}
				}
				// ASE of the model chosen at this step.
				optimASE = admmAutoSelection.getMinASEForModelSelection();
				finishStep = true;
			}
		}
		else if (admmAutoSelection.getStep() == AutoSelectionProcess.AutoSelectionStep.LambdaSelection) {
			double[] lambdaList = admmAutoSelection.getLambda();
			if (!MissingValue.isMissing(lambdaList[0])) {
				settings.getADMMSettings().setPenaltyParamLambda(lambdaList[0]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda", lambdaList[0]));
				finishStep = true;
			}
			if (!MissingValue.isMissing(lambdaList[1])) {
				settings.getADMMSettings().setPenaltyParamLambda1(
						lambdaList[1]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda1", lambdaList[1]));
				finishStep = true;
			}
			if (!MissingValue.isMissing(lambdaList[2])) {
				settings.getADMMSettings().setPenaltyParamLambda2(
						lambdaList[2]);
				this.parameters
						.setParameter(Parameter.makeRealParam(
								"lambda2", lambdaList[2]));
				finishStep = true;
			}
			if (finishStep) {
				updateLambda = true;
				admmAutoSelection
						.setStep(AutoSelectionProcess.AutoSelectionStep.VariableSelection);
			}
		}
		else if (admmAutoSelection.getStep() == AutoSelectionProcess.AutoSelectionStep.VariableSelection) {
			// Selected effects reported by the process.
			ArrayList<ModelEffect> selectedVariables = admmAutoSelection.getSelectedEffects();
			VariableSelectionMethod method = settings.getADMMSettings().getVariableSelectionMethod();
			// Only LASSO and elastic net replace the effect list with the selected effects.
			if(method.equals(VariableSelectionMethod.LASSO) || method.equals(VariableSelectionMethod.ELASTIC_NET))
			{
				settings.setModelEffects(selectedVariables);
				parseEffectsToParameter();
			}
			finishStep = true;
			admmAutoSelection.setStep(AutoSelectionProcess.AutoSelectionStep.Finish);
			// Variable selection is the last auto step.
			this.finish = true;
		}
		return finishStep;
	}
	
	/**
	 * Sets designMatrix from the result's factor tables and keeps its Tweedie helper.
	 */
	public void createDesignMatrix(ModelSelectPreMRResult mrResult) {
		designMatrix = createDesignMatrix(mrResult.getFindAllParams().getTables());
		tweedieHelper = mrResult.getTweedieHelper();
	}
	
	
	/**
	 * Fills lambdaList or lambda1Lambda2List for the ADMM search. LASSO and elastic net derive the
	 * grid from one pass over the cached records with the target mean; other methods use a fixed
	 * grid.
	 */
	private void generateLambdaList(){
		double maxLambda = -1.0;
		VariableSelectionMethod varSelectMethod = settings.getADMMSettings().getVariableSelectionMethod();
		if(varSelectMethod.equals(VariableSelectionMethod.LASSO)||
				varSelectMethod.equals(VariableSelectionMethod.ELASTIC_NET)){
			double tgtMeanCon = Double.NaN;
			// For a categorical target the mean is kept per category. Otherwise a single mean of
			// the target is used.
			int catNum = this.designMatrix.getDepVarsCategories()[0];
			double[] tgtMeanCat = new double[catNum];
			if(tgtMeasureLevel.equals(MeasureLevel.Nominal) || tgtMeasureLevel.equals(MeasureLevel.Ordinal))
			{
				for (int i = 0; i < catNum; i++) {
					tgtMeanCat[i] = this.targetDistCount.getDistCounts()[i] / this.totalFreq;
				}
			}else{
				// Example: a target sum of 250 over a weighted total of 100 gives a mean of 2.5.
				tgtMeanCon = this.targetSum / this.totalFreq;
			}
			LambdaSelectionSupport lambdaSupport = new LambdaSelectionSupport(settings, designMatrix, tgtMeanCon, tgtMeanCat);
			// A full pass over the cached channel, weighted by the totals from the preparation
			// pass.
			FilterRecordIterator filterIterator = new GLEFilterRecordIterator(
					recordChannel.getRecordIterator(), varList, 
					settings, true, 
					this.totalFreq, 
					targetDistCount == null ? null : targetDistCount.getDistCounts(), true);
			while (filterIterator.hasNext()) {
				lambdaSupport.update(filterIterator.next());
			}
			if(varSelectMethod.equals(VariableSelectionMethod.LASSO)){
				maxLambda = lambdaSupport.getMaxLambdaForL1();
				// exp(-10) ≈ 4.54e-5 is the lower end of the search. A maximum at or below it
				// leaves one candidate, which ends selection without a search job.
				if(maxLambda <= Math.exp(-10.0))
				{
					this.lambdaList = new double[1];
					lambdaList[0] = maxLambda;
				}else{
					int numOfSearchPoints = settings.getADMMSettings().getNumOfLambdaSearchPoints();
					// Grid between exp(-10) and maxLambda, with the configured number of points.
					LambdaSearchPoints lambdaSearchPoints = new LambdaSearchPoints(numOfSearchPoints, Math.exp(-10.0), maxLambda);
					lambdaList = lambdaSearchPoints.getLambdaSearchPoints();
				}
			}else if(varSelectMethod.equals(VariableSelectionMethod.ELASTIC_NET)){
				// Fixed mixing weights for the elastic net search grid.
				double[] alpa = {0.2, 0.4, 0.6, 0.8};
				int numOfSearchPoints = settings.getADMMSettings().getNumOfLambdaSearchPoints();
				// Elastic net fills only lambda1Lambda2List; lambdaList keeps its earlier value.
				lambda1Lambda2List = lambdaSupport.getSearchPointsForL1PlusL2(numOfSearchPoints, Math.exp(-10.0), alpa);
			}
		}else{
			// Methods other than LASSO and elastic net search a fixed range from exp(-10) to
			// exp(20).
			maxLambda = Math.exp(20.0);
			int numOfSearchPoints = settings.getADMMSettings().getNumOfLambdaSearchPoints();
			LambdaSearchPoints lambdaSearchPoints = new LambdaSearchPoints(numOfSearchPoints, Math.exp(-10.0), maxLambda);
			lambdaList = lambdaSearchPoints.getLambdaSearchPoints();
		}
	}

	/**
	 * Runs the two-way interaction search over the cached records. Without a parallel Wald job the
	 * found interactions are added right away; otherwise that waits for the Type III result.
	 */
	private void conductTwoWay() {
		// The scale setting is saved because two-way detection may change it, and
		// processAfterTwowayWald restores it afterwards.
		if (settings.getDistributionType().equals(DistributionType.NEG_BINOMIAL)) {
			this.scaleType = settings.getNegBinomAncParaEst();
		} else {
			this.scaleType = settings.getScaleParaEstType();
		}
		this.scaleParam = settings.getScaleParaFixedValue();

		// Fills numOfParam, mCov and facInMainEffect for the strategy.
		prepareForTwoWay();

		// The last argument tells whether the fixed parameter count reaches the model-effects
		// threshold.
		twoWayStrategy = new TwoWayTestPairSearchStrategyProcess(this.varList,
				this.mCov, this.numOfParam, this.pMax, this.m1, this.m2,
				this.totalFreq, this.targetDistCount, this.facInMainEffect,
				this.settings, this.designMatrix,
				designMatrix.getNFixedParameters() >= settings.getModelEffectsThreshold());

		twoWayStrategy.processTwoWaySearch(recordChannel);
		this.twoWayWaldUseParallel = twoWayStrategy.getUseParallel();
		
		// In the parallel case the Wald results arrive later, so post-processing waits for
		// SELECTION_TWOWAY_WALD_USEPARALLEL.
		if (this.twoWayWaldUseParallel) {
			this.modelEffectSharedData = twoWayStrategy.getModelTestTypeIIISharedData();
		} else {
			processAfterTwowayWald();
		}

	}


	/**
	 * Turns found interaction pairs into effects, reruns the preparation pass to rebuild tables,
	 * design matrix and Tweedie helper, then restores the saved scale settings.
	 */
	private void processAfterTwowayWald() {
		// Found interactions are appended as new effects, then the tables, design matrix and
		// Tweedie helper are rebuilt from the data.
		if (twoWayStrategy.getTwoWayEffectList().size() > 0) {
			for (TwoWayEffect interact : twoWayStrategy.getTwoWayEffectList()) {
				ModelEffect me = new ModelEffect();

				// Pair indices are effect positions, mapped to variables through
				// indexFromEffectToVar.
				MeasureLevel measureLevel = this.varList.getVar(
						indexFromEffectToVar(interact.getFristIndex()))
						.getMeasureLevel();

				if (measureLevel.equals(MeasureLevel.Continuous)) {
					me.addCovariate(indexFromEffectToVar(interact
							.getFristIndex()));
				} else if (measureLevel.equals(MeasureLevel.Flag)
						|| measureLevel.equals(MeasureLevel.Nominal)
						|| measureLevel.equals(MeasureLevel.Ordinal)) {
					me.addNewFactor(indexFromEffectToVar(interact
							.getFristIndex()));
				}

				measureLevel = this.varList.getVar(
						indexFromEffectToVar(interact.getSecondIndex()))
						.getMeasureLevel();
				if (measureLevel.equals(MeasureLevel.Continuous)) {
					me.addCovariate(indexFromEffectToVar(interact
							.getSecondIndex()));
				} else if (measureLevel.equals(MeasureLevel.Flag)
						|| measureLevel.equals(MeasureLevel.Nominal)
						|| measureLevel.equals(MeasureLevel.Ordinal)) {
					me.addNewFactor(indexFromEffectToVar(interact
							.getSecondIndex()));
				}

				ArrayList<Integer> pair = new ArrayList<Integer>();

				pair.add(indexFromEffectToVar(interact.getFristIndex()));
				pair.add(indexFromEffectToVar(interact.getSecondIndex()));
				// Same pair order as the fields added above.
				me.setVarsIndicesForTheEffectInSetting(pair);
				settings.getModelEffects().add(me);
			}
			ModelSelectPreMRResult preResult = new ModelSelectPreMRResult(
					settings, varList);
			preResult.processRecordChannel(recordChannel);
			
			designMatrix = createDesignMatrix(preResult
					.getFindAllParams().getTables());

			this.tables = preResult.getFindAllParams().getTables();
			tweedieHelper = preResult.getTweedieHelper();
		}
		// Restores the scale settings saved in conductTwoWay.
		if (settings.getDistributionType().equals(
				DistributionType.NEG_BINOMIAL)) {
			this.settings.setNegBinomAncParaEst(scaleType);
		} else {
			this.settings.setScaleParaEstType(scaleType);
		}
		this.settings.setScaleParaFixedValue(scaleParam);
	}
	
	/**
	 * Recomputes isLargeP for the current design and picks the next variable-selection status.
	 * Large P and penalized methods go to VARIABLE_SELECTION; small-P stepwise starts at once or
	 * after a score pre-step.
	 */
	public void processAfterTwowayForVS() {
		int numOfParams = designMatrix.getNFixedParameters();
		MeasureLevel measureLevel = varList.getTarget().getMeasureLevel();
		int numOfCats = 1;
		if (measureLevel.equals(MeasureLevel.Nominal)
				|| measureLevel.equals(MeasureLevel.Ordinal)
				|| measureLevel.equals(MeasureLevel.Flag)) {
			numOfCats = varList.getTarget().getEncoder().getNumOfCategories();
		}
		// Same parameter count as for distribution/link selection, repeated so that variable
		// selection can decide on the large-P path.
		if (measureLevel.equals(MeasureLevel.Nominal)) {
			numOfParams = numOfParams * (numOfCats - 1);
		} else if (measureLevel.equals(MeasureLevel.Ordinal)) {
			if (settings.isIntercept()) {
				numOfParams--;
			}
			numOfParams += (numOfCats - 1);
		}

		isLargeP = numOfParams >= settings.getADMMSettings()
				.getLargePThreshold();
		VariableSelectionMethod method = settings.getADMMSettings()
				.getVariableSelectionMethod();
		if (method.equals(VariableSelectionMethod.FORWARD_STEPWISE)) {
			if (isLargeP) {
				status = ModelSelectStatus.VARIABLE_SELECTION;
			} else {
				// With an intercept, or with an ordinal distribution, forward stepwise can start
				// at once. Otherwise a score pre-step is run with the intercept temporarily turned
				// on.
				if (settings.isIntercept()
						|| settings.getDistributionType().equals(DistributionType.ORDINAL)) {
					// Stepwise selection over all current effects, with limits from the settings.
					variableSelect = new VariableSelectionProcess(settings,
							designMatrix, varList, totalFreq, targetDistCount == null ? null : targetDistCount.getDistCounts());
					variableSelect.setMaxeffect(settings
							.getVarSelectSettings().getVarSelectMaxEffect());
					variableSelect.setMaxStep(settings.getVarSelectSettings()
							.getVarSelectMaxStep());
					variableSelect.setPin(settings.getVarSelectSettings()
							.getFStatCritIn());
					variableSelect.setPout(settings.getVarSelectSettings()
							.getFStatCritOut());
					if (!variableSelect.init()) {
						log.debug("#InnerLog exit because variable select init fail");
						status = ModelSelectStatus.FINISH;
					} else {
						status = ModelSelectStatus.VARIABLE_SELECTION;
					}
				} else {
					// VARIABLE_SELECTION_SCORE turns the intercept off again before selection.
					settings.setInterceptUse(true);
					status = ModelSelectStatus.VARIABLE_SELECTION_SCORE_PRE;
				}
			}
		} else {
			status = ModelSelectStatus.VARIABLE_SELECTION;
		}
	}
	
	/**
	 * admmAutoSelection must exist, so an ADMM auto plan must have been built first.
	 */
	public AutoSelectionProcess.AutoSelectionStep getADMMAutoSelectionStep(){
		return admmAutoSelection.getStep();
	}
	
	public double getMinLambdaASE(){
		return minLambdaASE;
	}
	
	/**
	 * optimASE as last set by the ASE steps or the ADMM result methods.
	 */
	public double getMinModelASE(){
		return optimASE;
	}
}
