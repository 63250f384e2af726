/*
 * Coordinates the jobs of one linear regression build. Each prepare method fills a job state or
 * sets the "jobMode" parameter, and the matching consume method casts the returned ACSerializable
 * to its expected type and pushes counts, matrices and statistics into the shared ModelBuilder.
 * Call order matters: the correlation or data-preparation result supplies the case counts and
 * target range that scoring later reads. prepareScoringDataPassJob fetches the outputStats and
 * inference that the scoring, scedasticity, Type III and export steps all depend on. Interaction
 * detection and ADMM selection are optional branches that change the builder's design matrix or
 * replace its inference before export writes PMML and StatXML containers.
 */
package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmath.accumstats.InteractCovarFactorForContTarget;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.PCovMatrixType;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.Scedasticity;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.linear.admm.base.ADMMUtils;
import com.qualara.ac.linear.admm.lambdawarmselection.LambdaWarmSelectionProcess;
import com.qualara.ac.linear.admm.variableselection.ADMMVariableSelectionProcess;
import com.qualara.ac.linear.base.LinearMessageService;
import com.qualara.ac.linear.correlationmatrix.CorrMatResult;
import com.qualara.ac.linear.correlationmatrix.CorrMatState;
import com.qualara.ac.linear.correlationmatrix.CorrMatUniStats;
import com.qualara.ac.linear.correlationmatrix.CorrMatWaldStats;
import com.qualara.ac.linear.hessianmatrix.HessianMatResult;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.ac.linear.initialvalue.InitialValueSharedData;
import com.qualara.ac.linear.interactiondetection.DetectInteractionMultipleJobs;
import com.qualara.ac.linear.interactiondetection.DetectInteractionResult;
import com.qualara.ac.linear.modelselection.bestsubset.BestSubsetResult;
import com.qualara.ac.linear.modelselection.bestsubset.BestSubsetState;
import com.qualara.ac.linear.output.PMMLExporter;
import com.qualara.ac.linear.output.StatXMLExporter;
import com.qualara.ac.linear.prepare.PrepareResult;
import com.qualara.ac.linear.prepare.PrepareState;
import com.qualara.ac.linear.scoring.ScoringDPResult;
import com.qualara.ac.linear.scoring.ScoringDPState;
import com.qualara.ac.linear.settings.DetectInteractionSettings;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mutable fields carry results from consume methods to later prepare, scoring and export calls, so
 * one instance follows one sequence of jobs.
 */
@FromCppClass("MCLE::LEControllerHelper")
public class ControllerHelper {
    private static final Logger log = LogManager.getLogger(ControllerHelper.class);

    private final ContainerService containerService;

    private final ApplicationInfo appInfo;

    /**
     * Caller-supplied list; export appends the readable PMML and StatXML containers to it.
     */
    private final List<ReadableContainer> outputContainers;

    private final LinearSettings settings;

    private final RegSettings regSettings;

    private final VarList varList;

    private final DataModel dataModel;

    private final Parameters parameters;

    /**
     * Created and prepared in the constructor; almost every prepare and consume method reads from
     * or writes to it.
     */
    private final ModelBuilder builder;

    /**
     * Only set through setDetectInteractionMultipleJobs; createDetectInteractionMultiJobs returns
     * a new object without storing it here.
     */
    private DetectInteractionMultipleJobs detectInteraction = null;

    /**
     * Null until prepareScoringDataPassJob assigns it; scedasticity, scoring-result, Type III and
     * export code dereference it.
     */
    private OutputStats outputStats;

    /**
     * Assigned in prepareScoringDataPassJob, or replaced by the ADMM overload of
     * consumePostModelEffects.
     */
    private Inference inference;

    /**
     * Refreshed from the builder by several prepare methods and from the inference in
     * fillScoringDPState; getLiteDesignMat returns whichever was stored last.
     */
    private LiteDesignMatrix liteDesignMat;

    /**
     * Assigned only in prepareInitialValueForADMMJob.
     */
    private DesignMatrix designMat;

    /**
     * Must be set through setAdmmVarSelection before the DirectorExecutionResults overload of
     * consumePostModelEffects runs, since that method dereferences it.
     */
    private ADMMVariableSelectionProcess admmVarSelection = null;

    private LambdaWarmSelectionProcess lambdaWarmSelect = null;

    private boolean useSample = false;

    private RecordChannel recordChannel = null;

    /**
     * Holds the last result handed to most consume methods; consumeBestSubsetResult and both
     * consumePostModelEffects overloads do not update it.
     */
    private ACSerializable jobResult;

    /**
     * Cached from the regression settings at construction and passed to the correlation,
     * preparation and scoring states.
     */
    private final boolean bUseIntercept;

    /**
     * Rebuilt on each consumeDetectInteractionResult call, so rankings from an earlier result are
     * discarded.
     */
    private TopKInteractionEffects topKinteractions = null;

    /**
     * Significant two-factor interactions; the Integer in each ranking tuple indexes this list
     * when the tuple's Boolean is true. Stays null when no two-factor candidates arrive, and is
     * passed as-is to outputStats.setInference.
     */
    private List<InteractTwoFactorsForContTarget> vTwoFactorCounts;

    /**
     * Significant covariate-factor interactions, indexed by ranking tuples whose Boolean is false.
     */
    private List<InteractCovarFactorForContTarget> vCovar2FactorCounts;

    /**
     * Decides whether to do best subset in the two search strategy.
     */
    private final boolean[] bNeedBestSubsetInHybrid = {
            false
    };

    /**
     * Effects that are kept fixed during the hybrid model selection.
     */
    private final List<Integer> vEffects2FixInHybrid = new ArrayList<>();

    /**
     * Copied from the correlation or preparation result and handed to the scoring state;
     * maxTargetVal follows the same path.
     */
    private double minTargetVal;

    private double maxTargetVal;

    /**
     * Weighted case total; also becomes the sample count in the best-subset state.
     */
    private double nWeightedCase = 0.0;

    private double nTotalCase = 0.0;

    private double[] lambdaList = null;

    /**
     * Filled by consumeInitialValueForADMMResult or setInitialValues, whichever runs last.
     */
    private Tuple2<double[], CCBitSet> initValues = null;

    private List<Tuple2<Double, Double>> lambda1Lambda2List = null;

    private ArrayList<double[]> data = null;

    /**
     * Stays NaN until consumeScoringDataResult runs, and remains NaN there when the error degrees
     * of freedom are zero.
     */
    private double meanSquareError = Double.NaN;

    /**
     * The builder is created and its structures prepared immediately, so later prepare and consume
     * calls can read its design matrices.
     */
    public ControllerHelper(ContainerService containerService, ApplicationInfo appInfo,
                            List<ReadableContainer> outputContainers, LinearSettings theSettings, VarList theVarList,
                            DataModel theDataModel, Parameters theParameters) {

        this.appInfo = appInfo;
        this.containerService = containerService;
        this.outputContainers = outputContainers;
        this.settings = theSettings;
        this.regSettings = theSettings.getRegSettings();
        this.varList = theVarList;
        this.dataModel = theDataModel;
        this.parameters = theParameters;
        this.builder = new ModelBuilder(theSettings, theVarList);
        this.bUseIntercept = theSettings.getRegSettings().isIntercept();
        this.builder.prepareStructures();
        this.admmVarSelection = null;
    }

    /**
     * Same setup as the other constructor, except that the given effect indices are passed to
     * prepareStructures.
     */
    public ControllerHelper(ContainerService containerService, ApplicationInfo appInfo,
                            List<ReadableContainer> outputContainers, LinearSettings theSettings, VarList theVarList,
                            DataModel theDataModel, Parameters theParameters, int[] selectedEffects) {

        this.appInfo = appInfo;
        this.containerService = containerService;
        this.settings = theSettings;
        this.outputContainers = outputContainers;
        this.regSettings = theSettings.getRegSettings();
        this.varList = theVarList;
        this.dataModel = theDataModel;
        this.parameters = theParameters;
        this.builder = new ModelBuilder(theSettings, theVarList);
        this.bUseIntercept = theSettings.getRegSettings().isIntercept();
        this.builder.prepareStructures(selectedEffects);
        this.admmVarSelection = null;
    }

    /**
     * Chooses the ADMM-based parameters only from the setting; unlike isRunAdmmVariableSelect, a
     * large parameter count alone does not switch this path.
     */
    public void createRegrParameters() {
        if (settings.isRunAdmmVarSelect()) {
            this.builder.createRegrParametersBaseOnAdmmDesignMatrix();
        } else {
            this.builder.createRegrParameters();
        }
    }

    public void prepareSelectSignMainEffectsJob(MutableParameters parameters) {
        parameters.setParameter(Parameter.makeStringParam("jobMode", "selectSignMainEffects"));
    }

    /**
     * Stores the builder's lite design matrix so getLiteDesignMat returns the one the correlation
     * job received.
     */
    public void prepareCorrMatComputationJob(MutableParameters parameters, CorrMatState state) {
        this.liteDesignMat = builder.getLiteDesignMatrix();
        state.setDesignMatrix(this.liteDesignMat);
        state.setInterceptUse(bUseIntercept);
        state.setWeightIndices(settings.getRegSettings().getRegrWeightVar(),
                settings.getRegSettings().getFrequencyWeightVar());
        parameters.setParameter(Parameter.makeStringParam("jobMode", "computeCorrelation"));
    }

    /**
     * Unlike the correlation job, the state receives the model effect list rather than a design
     * matrix; liteDesignMat is refreshed but not placed on the state.
     */
    public void prepareDataprepareJob(MutableParameters parameters, PrepareState state) {
        this.liteDesignMat = builder.getLiteDesignMatrix();
        state.setModelEffects(settings.getRegSettings().getModelEffects());
        state.setInterceptUse(bUseIntercept);
        state.setWeightIndices(settings.getRegSettings().getRegrWeightVar(),
                settings.getRegSettings().getFrequencyWeightVar());
        parameters.setParameter(Parameter.makeStringParam("jobMode", "DataPreparation"));
    }

    /**
     * The large-P test uses the full design matrix's fixed-parameter count. The intercept argument
     * is true only when the problem is large-P and the model has an intercept; a large-P model
     * without intercept, or any small-P model, passes false.
     */
    public InitialValueSharedData prepareInitialValueForADMMJob() {
        InitialValueSharedData result = null;
        designMat = builder.getDesignMatrix();

        int numOfParams = designMat.getNFixedParameters();
        boolean isLargeP = settings.isLargeP(numOfParams);
        if (isLargeP) {
            if (settings.getRegSettings().isIntercept()) {
                result = new InitialValueSharedData(designMat, true, isLargeP, varList);
            } else {
                result = new InitialValueSharedData(designMat, false, isLargeP, varList);
            }
        } else {
            result = new InitialValueSharedData(designMat, false, isLargeP, varList);
        }
        return result;
    }

    /**
     * Returns null when computeAfterMR reports the estimation unfinished, when the Wald p-values
     * cannot be computed, or when the builder selects no main effects (logged as exiting the
     * two-search strategy).
     */
    public int[] consumeSelectSignMainEffectsResult(ACSerializable result) {
        int[] selectedEffects = null;
        jobResult = result;
        HessianMatResult hessianMatResult = (HessianMatResult) result;
        liteDesignMat = builder.getLiteDesignMatrix();
        // Finishes the map-reduce Hessian estimation using the lite matrix's parameter count and
        // the regression tolerance; betas, Hessian and redundancy bits are read only when it
        // reports completion.
        Boolean bFinish =
                hessianMatResult.computeAfterMR(liteDesignMat.getNParameters(), regSettings.getTolerance());
        if (bFinish) {
            double[] betas = hessianMatResult.getBetas();
            DenseSymMatrix JMat = hessianMatResult.getHessianMat();
            CCBitSet bitSweep = hessianMatResult.getRedundancy();
            // Wald statistics built from the betas and Hessian give one p-value per parameter for
            // the significance selection below.
            CorrMatWaldStats waldStats = new CorrMatWaldStats(liteDesignMat, betas, JMat);
            boolean success = waldStats.computeWaldStatsWithPValues();
            if (success) {
                double[] pValues = waldStats.getPValues();
                if (log.isDebugEnabled()) {
                    log.debug("All p-values from WaldStats = " + ACUtils.toList(pValues));
                }
                DetectInteractionSettings dIsettings = settings.getDetectInteractionSettings();
                double signLevel = dIsettings.getDetectInteractionSig();
                int m1 = dIsettings.getM1InteractionEffects();
                int m2 = dIsettings.getM2SelectedMainEffects();

                // Regression parameters are created before the Hessian's redundancy bits are
                // applied to the selected-effect flags, and both steps precede the p-value
                // selection.
                builder.createRegrParameters();
                builder.updateSelectedEffectFlags(bitSweep);

                // Selection uses the interaction significance level together with the m1 and m2
                // limits from the detection settings.
                selectedEffects = builder.selectSignificantMainEffectsFromPValues(signLevel, m1, m2, pValues);

                if (selectedEffects != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("MEsignficant : " + selectedEffects.length);
                        log.debug("selectedEffects[] =  " + ACUtils.toList(selectedEffects));
                    }
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug("Exit two search strategy.");
                    }
                }
            }
        }

        return selectedEffects;
    }

    /**
     * The training frequency count is truncated to long before the checks, so 0.6 counts as zero
     * (no valid cases) and 1.7 counts as one (only one valid case); both throw.
     */
    public void consumeCorrMatComputationResult(ACSerializable result) {
        jobResult = result;
        CorrMatResult res = (CorrMatResult) jobResult;
        long nCasesTrain = (long) res.getFreqCountForTrainData();
        if (nCasesTrain == 0) {
            throw new ACException(Messages.LE_NoValidCases);
        } else if (nCasesTrain == 1) {
            throw new ACException(Messages.LE_OnlyOneValidCase);
        }
        nWeightedCase = res.getTotalWeightedCaseCount();
        nTotalCase = res.getTotalCaseCount();
        builder.setTotalWeightedCase(nWeightedCase);
        builder.setTotalCase(nTotalCase);
        builder.setCrossProductsMatrix(res.getTrainXProducts());
        // Test cross-products exist only when test data was scored; their moments are averaged by
        // the test frequency count.
        if (res.getTestXProducts() != null) {
            double freqCount = res.getFreqCountForTestData();
            // A test frequency below one after truncation, such as 0.9, throws before any division
            // takes place.
            if ((long) freqCount < 1) {
                throw new ACException(Messages.LE_NoValidCases);
            }
            DenseSymMatrix pXPrimeX = res.getXTransWXForASE();
            // Scales X'WX, each X'WY entry and Y'WY by 1/freqCount; with freqCount 4, an X'WY
            // entry of 10 becomes 2.5.
            pXPrimeX.multiplyByNumber(1 / freqCount);
            double[] XPrimeY = res.getXTransWYForASE();
            for (int i = 0; i < XPrimeY.length; i++) {
                XPrimeY[i] /= freqCount;
            }
            double YPrimeY = res.getYTransWYForASE();
            YPrimeY /= freqCount;
            builder.setTestDataObjects(res.getTestXProducts(), pXPrimeX, XPrimeY, YPrimeY);
        }
        // The one-element array and the list are passed so the builder can set them;
        // isRunBestSubsetJob reads the flag and prepareBestSubsetJob reads the fixed effects.
        builder.computeEstimates(bNeedBestSubsetInHybrid, vEffects2FixInHybrid);
        if (log.isDebugEnabled())
            log.debug("Is turn on best subset ? " + bNeedBestSubsetInHybrid[0]);

        minTargetVal = res.getMinTargetValue();
        maxTargetVal = res.getMaxTargetValue();
        // The variable list and target range are set on the uni stats before means and standard
        // deviations are computed from the weighted and unweighted totals and the training
        // cross-products.
        res.getUniStats().setVarList(varList);
        res.getUniStats().setMinOfTarget(minTargetVal);
        res.getUniStats().setMaxOfTarget(maxTargetVal);
        CorrMatUniStats corrMatUniStats = res.getUniStats();
        corrMatUniStats.computeMeansAndStdDev(nWeightedCase, nTotalCase, res.getTrainXProducts(),
                builder.getLiteDesignMatrix());
        builder.getOutputStats().setUniStats(corrMatUniStats);
        // Record counts stored here feed the scoring state's case number through
        // getUnweightedValidRecords.
        builder.setWeightedTotalRecords(res.getWeightedTotalRecords());
        builder.setWeightedValidRecords(res.getWeightedValidRecords());
        builder.setUnweightedTotalRecords(res.getUnweightedTotalRecords());
        builder.setUnweightedValidRecords(res.getUnweightedValidRecords());
    }

    /**
     * Mirrors the correlation consumer's counts, target range and record totals, but performs no
     * valid-case checks and no estimation, and gives the uni stats to the builder rather than to
     * its output stats.
     */
    public void consumeDataPreparationResult(ACSerializable result) {
        jobResult = result;
        PrepareResult res = (PrepareResult) jobResult;
        nWeightedCase = res.getTotalWeightedCaseCount();
        nTotalCase = res.getTotalCaseCount();
        builder.setTotalWeightedCase(nWeightedCase);
        builder.setTotalCase(nTotalCase);

        minTargetVal = res.getMinTargetValue();
        maxTargetVal = res.getMaxTargetValue();
        res.getUniStats().setVarList(varList);
        res.getUniStats().setMinOfTarget(minTargetVal);
        res.getUniStats().setMaxOfTarget(maxTargetVal);
        CorrMatUniStats corrMatUniStats = res.getUniStats();
        builder.setUniStats(corrMatUniStats);

        builder.setWeightedTotalRecords(res.getWeightedTotalRecords());
        builder.setWeightedValidRecords(res.getWeightedValidRecords());
        builder.setUnweightedTotalRecords(res.getUnweightedTotalRecords());
        builder.setUnweightedValidRecords(res.getUnweightedValidRecords());

        // Builds the full design matrix last; prepareInitialValueForADMMJob and
        // consumeInitialValueForADMMResult read it afterwards.
        builder.createDesignMatrix(res.getFindAllParams().getTables());

    }

    /**
     * Overwrites any value given earlier through setInitialValues.
     */
    public void consumeInitialValueForADMMResult(ACSerializable result) {
        jobResult = result;
        ADMMUtils utils = new ADMMUtils();
        initValues = utils.generateInitValuesForADMM(settings, getBuilder().getDesignMatrix(), result);
    }

    public void setInitialValues(Tuple2<double[], CCBitSet> initValues) {
        this.initValues = initValues;
    }

    public boolean isRunTwoWayTestStrategyJob() {
        return settings.getDetectInteractionSettings().isTwoWayTestSearchStrategy();
    }

    /**
     * A large parameter count forces ADMM selection even when the setting is off.
     */
    public boolean isRunAdmmVariableSelect() {
        if (isLargeP()) {
            return true;
        }

        return settings.isRunAdmmVarSelect();
    }

    public boolean isUserSpecPenaltyParams() {
        return settings.getADMMSettings().getUserSpecPenaltyParams();
    }

    public boolean isRunDetectInteractionJob() {
        return settings.getDetectInteractionSettings().isTurnOnInteraction();
    }

    /**
     * Uses the builder's selected factors, categories and covariates when it has selected effects,
     * otherwise every factor and covariate from the regression settings. The returned object is
     * not stored; callers register it with setDetectInteractionMultipleJobs.
     */
    public DetectInteractionMultipleJobs createDetectInteractionMultiJobs() {
        List<Integer> factors = null;
        List<Integer> factorsCategories = null;
        List<Integer> covariates = null;

        if (builder.isSelectedEffects()) {
            factors = builder.getSelectedFactors();
            factorsCategories = builder.getSelectedFactorsCategories();
            covariates = builder.getSelectedCovariates();
        } else {
            factors = regSettings.getFactors();
            factorsCategories = regSettings.getFactorSizes();
            covariates = regSettings.getCovariates();
        }
        return new DetectInteractionMultipleJobs(
                settings.getDetectInteractionSettings(),
                settings.getRegSettings(), varList, factors,
                factorsCategories, covariates);
    }

    public void setDetectInteractionMultipleJobs(DetectInteractionMultipleJobs helper) {
        detectInteraction = helper;
    }

    public DetectInteractionMultipleJobs getDetectIinteractionMultipleJobs() {
        return detectInteraction;
    }

    /**
     * Adding squared covariate effects changes the builder's own lite design matrix, so later
     * parameter counts, including the interaction budget check, include them; the two debug lines
     * show the count before and after.
     */
    public void prepareDetectInteractionJob(MutableParameters parameters) {
        parameters.setParameter(Parameter.makeStringParam("jobMode", "detectInteraction"));
        LiteDesignMatrix designMatrix = builder.getLiteDesignMatrix();
        if (log.isDebugEnabled()) {
            log.debug("Pmain : " + designMatrix.getNParameters());
        }
        if (settings.getDetectInteractionSettings().isDetectTwoWayInteraction()) {
            designMatrix.addSquaredCovariateEffects();
        }
        if (log.isDebugEnabled()) {
            log.debug("PsquaredCovaiates : " + designMatrix.getNParameters());
        }
    }

    /**
     * Ranks significant interactions, then adds them in ranked order while the parameter budget
     * allows.
     */
    public void consumeDetectInteractionResult(ACSerializable result) {
        jobResult = result;
        DetectInteractionResult res = (DetectInteractionResult) jobResult;
        DetectInteractionSettings dIsettings = settings.getDetectInteractionSettings();
        int m1Effects = dIsettings.getM1InteractionEffects();
        // Fresh ranking sized by the m1 interaction limit; the add methods below fill it.
        topKinteractions = new TopKInteractionEffects(m1Effects, false);
        addInteractTwoFactorsToModel(res.getTwoFactorInter());
        addInteractCovarFactorsToModel(res.getCovariateFactorInter());
        settings.getDetectInteractionSettings();
        int pMaxParams = dIsettings.getMaxParamsAllEffects();
        List<Integer> factors = regSettings.getFactors();
        List<Integer> factorsCategories = regSettings.getFactorSizes();
        // Each tuple holds the effect size, an index into vTwoFactorCounts or vCovar2FactorCounts,
        // and whether it is a two-factor interaction.
        List<Tuple3<Double, Integer, Boolean>> sortedInteractions = topKinteractions.getAll();
        int i = 0;
        // The parameter count is re-read on each pass because every added effect enlarges the
        // design matrix; i counts the effects added and is logged when the loop stops.
        while (i < sortedInteractions.size()) {
            int curParams = builder.getLiteDesignMatrix().getNParameters();
            if (curParams < pMaxParams) {
                Tuple3<Double, Integer, Boolean> tuple3 = sortedInteractions.get(i);
                int index = tuple3.second;
                if (tuple3.third) {
                    InteractTwoFactorsForContTarget curObj = vTwoFactorCounts.get(index);
                    int factor1X = curObj.getFactor1XIndex();
                    int factor2X = curObj.getFactor2XIndex();
                    // Category counts are found by locating each factor's variable index in the
                    // settings' factor list and reading the size at the same position.
                    Integer categories1 = factorsCategories.get(factors.indexOf(factor1X));
                    Integer categories2 = factorsCategories.get(factors.indexOf(factor2X));
                    // A factor-factor interaction costs categories1 * categories2 parameters: with
                    // a budget of 100, 90 current parameters and factors of 3 and 4 categories, 90
                    // + 12 = 102 reaches the budget, so the loop stops without adding it.
                    curParams += categories1 * categories2;
                    if (curParams >= pMaxParams) {
                        if (log.isDebugEnabled()) {
                            log.debug("the number of selected interaction effects : " + i);
                        }
                        break;
                    }
                    builder.addFactorFactorInteractionEffect(factor1X, factor2X, curObj.getNRecsMat());
                } else {
                    InteractCovarFactorForContTarget curObj = vCovar2FactorCounts.get(index);
                    int factor = curObj.getFactorIndex();
                    Integer categories = factorsCategories.get(factors.indexOf(factor));
                    // A covariate-factor interaction costs as many parameters as the factor has
                    // categories; reaching or passing the budget stops the loop before the add.
                    curParams += categories;
                    if (curParams >= pMaxParams) {
                        if (log.isDebugEnabled()) {
                            log.debug("the number of selected interaction effects : " + i);
                        }
                        break;
                    }
                    builder.addFactorCovarInteractionEffect(curObj.getFactorIndex(), curObj.getCovarIndex(),
                            curObj.getNOriRecs());
                }
                i++;
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("the number of selected interaction effects : " + i);
                }
                break;
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Pinteraction : " + builder.getLiteDesignMatrix().getNParameters());
        }
    }

    /**
     * A null or empty list returns without a warning and leaves vTwoFactorCounts unchanged.
     */
    private void addInteractTwoFactorsToModel(List<InteractTwoFactorsForContTarget> twoFactors) {
        if (twoFactors == null || twoFactors.isEmpty()) {
            return;
        }

        int nIterations = settings.getDetectInteractionSettings().getDetectInteractionMaxIter();
        double tol = settings.getDetectInteractionSettings().getDetectInteractionTolerance();
        double sig = settings.getDetectInteractionSettings().getDetectInteractionSig();
        int count = 0;
        boolean isTwoFactors = true;

        vTwoFactorCounts = new ArrayList<>();
        for (int i = 0; i < twoFactors.size(); i++) {
            InteractTwoFactorsForContTarget curObj = twoFactors.get(i);
            // Candidates whose computed statistic is missing are skipped; the rest are kept only
            // when their p-value is at or below the significance level.
            double pValue = curObj.computeStatistics(nIterations, tol);
            if (!MissingValue.isMissing(pValue)) {
                if (curObj.getPValue() <= sig) {
                    vTwoFactorCounts.add(curObj);
                    // The index stored is the object's position in vTwoFactorCounts, so the budget
                    // loop can retrieve it.
                    Tuple3<Double, Integer, Boolean> tuple3 = new Tuple3<>(
                            curObj.getEffectSize(),
                            vTwoFactorCounts.size() - 1,
                            isTwoFactors);
                    topKinteractions.update(tuple3);
                    count++;
                }
            }
        }
        // The warning is sent only when candidates existed but none were significant.
        if (count == 0) {
            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_NoTwoFactorsInteractionFound);
        }
    }

    /**
     * Same filtering as the two-factor version, but computeStatistics takes no iteration or
     * tolerance settings and ranking tuples are marked false.
     */
    private void addInteractCovarFactorsToModel(List<InteractCovarFactorForContTarget> covarFactors) {
        if (covarFactors == null || covarFactors.isEmpty()) {
            return;
        }

        int count = 0;
        vCovar2FactorCounts = new ArrayList<>();
        boolean isTwoFactors = false;
        double sig = settings.getDetectInteractionSettings().getDetectInteractionSig();
        for (int i = 0; i < covarFactors.size(); i++) {
            InteractCovarFactorForContTarget curObj = covarFactors.get(i);
            double pValue = curObj.computeStatistics();
            if (!MissingValue.isMissing(pValue)) {
                if (curObj.getPValue() <= sig) {
                    vCovar2FactorCounts.add(curObj);
                    Tuple3<Double, Integer, Boolean> tuple3 = new Tuple3<>(
                            curObj.getEffectSize(),
                            vCovar2FactorCounts.size() - 1,
                            isTwoFactors);
                    topKinteractions.update(tuple3);
                    count++;
                }
            }
        }
        if (count == 0) {
            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_NoCovariateAndFactorInteractionFound);
        }
    }

    /**
     * Requires inference and outputStats, which prepareScoringDataPassJob sets first. Weights and
     * record IDs come from the field settings' regression settings, which shadow the field of the
     * same name here. Matrices are kept, Cook's distance is requested and the SSE tolerance is
     * 1e-12.
     */
    protected void fillScoringDPState(ScoringDPState state) {
        RegSettings regSettings = settings.getFieldSettings().getRegSettings();
        state.setWeightIndices(regSettings.getRegrWeightVar(), regSettings.getFrequencyWeightVar());
        state.setRecordIDIndexList(settings.getFieldSettings().getRecordIDIndexList());

        int nonRed = inference.getNNonRedParams();
        double[] vParameters = inference.getBeta();
        boolean bDeleteMatrices = false;
        boolean bIfCookDist = true;
        DenseSymMatrix pGMatrix = inference.getGMatrix();
        double dTolForSEE = 1e-12;

        liteDesignMat = inference.getLiteDesignMatrix();
        state.setDesignMatrixObject(liteDesignMat);
        state.setGMatrix(pGMatrix);
        state.setEstimatedParameters(vParameters, nonRed);
        state.setIfDeleteMatrices(bDeleteMatrices);
        double df = inference.getDegreesOfFreedomError();
        state.setDegreesOfFreedomError(df);
        state.setMinTargetVal(minTargetVal);
        state.setMaxTargetVal(maxTargetVal);
        state.setCaseNumber(builder.getUnweightedValidRecords());

        // Outside ADMM, the mean square is the error row of the ANOVA for the model chosen by the
        // inference's index; under ADMM the state's current mean square error is written back
        // unchanged.
        double meanSquare = Double.NaN;
        if (!settings.isRunAdmmVarSelect()) {
            List<CollectStats> vStats = outputStats.getModelsCollectStats();
            int index = inference.getModelIndex();
            CollectStats modelStats = vStats.get(index);
            meanSquare = modelStats.getModelANOVA().getANOVARowOfError().getMeanOfSquares();
        } else {
            meanSquare = state.getMeanSquareError();
        }
        state.setMeanSquareError(meanSquare);

        state.setInterceptUse(bUseIntercept);
        state.setIfComputeCooksDist(bIfCookDist);
        state.setToleranceForSSE(dTolForSEE);
    }

    /**
     * Outside ADMM, model building is completed before outputStats and inference are fetched, so
     * both reflect the final model. Under ADMM the state also receives the dependent-variable mean
     * from the full design matrix.
     */
    public void prepareScoringDataPassJob(MutableParameters parameters, ScoringDPState state) {
        if (!settings.isRunAdmmVarSelect()) {
            builder.completeModelBuilding();
            if (log.isDebugEnabled()) {
                log.debug("MEfinal : " + builder.getFinalModelInfo().getIncludedEffects().inSet());
            }
        }
        outputStats = builder.getOutputStats();
        inference = builder.getInference();
        if (settings.isRunAdmmVarSelect()) {
            state.setYMean(builder.getDesignMatrix().getFactorTables().getDepMean());
        }
        fillScoringDPState(state);
        parameters.setParameter(Parameter.makeStringParam("jobMode", "scoringDataPass"));
        // The Cook's distance cutoff comes from the builder, while the studentized deleted
        // residual cutoff is fixed at 2.0.
        double cookdisThreshold = builder.getCookDistThreshold();
        parameters.setParameter(Parameter.makeRealParam("cookDistanceOuterlierThreshold", cookdisThreshold));
        double studdelresThreshold = 2.0;
        parameters.setParameter(Parameter.makeRealParam("studentizedDeleteResidualThreshold", studdelresThreshold));
    }

    /**
     * Single-element arrays act as out-parameters for the test statistic, p-value and rejection
     * flag, which are stored in outputStats.
     */
    protected boolean updateScedasticity(ScoringDPResult scoringDPResult) {
        Scedasticity pScedasticity = scoringDPResult.getHomoscedasticity();
        int nNonRedun = inference.getNNonRedParams();
        double alpha = settings.getInferenceSettings().getSigLevelForTest();
        double[] smbp = new double[1];
        double[] pValue = new double[1];
        boolean[] rejected = new boolean[1];
        boolean resOK = pScedasticity.computeMBP(smbp, pValue, rejected, nNonRedun, alpha);
        outputStats.setMBP(pValue[0], smbp[0]);

        // On rejection, a robust covariance replaces the model one; when the inference has none, a
        // new matrix sized to the G matrix is filled and then copied in, and the copy's outcome
        // becomes the return value.
        if (rejected[0]) {
            DenseSymMatrix pInfCovar = inference.getCovarMatrix();
            if (pInfCovar == null) {
                int nRows = inference.getGMatrix().getNRows();
                pInfCovar = new DenseSymMatrix(nRows);
                resOK = pScedasticity.computeCovarRobust(pInfCovar, nNonRedun);
                resOK = inference.copyToCovarMatrix(pInfCovar);
            } else {
                resOK = pScedasticity.computeCovarRobust(pInfCovar, nNonRedun);
            }
        }

        return resOK;
    }

    /**
     * Outside ADMM, the scored SSE is set on the inference before the optional scedasticity test,
     * which reads the inference.
     */
    public void consumeScoringDataPassResult(ACSerializable result) {
        jobResult = result;
        ScoringDPResult scoringDPResult = (ScoringDPResult) jobResult;
        if (!settings.isRunAdmmVarSelect()) {
            inference.setSSE(scoringDPResult.getSSE());
            if (settings.getInferenceSettings().isHomoTest()) {
                updateScedasticity(scoringDPResult);
            }
        }
        int nEffects = builder.getLiteDesignMatrix().getNEffects();
        int nParams = builder.getLiteDesignMatrix().getNParameters();
        if (log.isDebugEnabled()) {
            log.debug("MEtest : " + nEffects + " , Pfinal : " + nParams);
        }
        // When the model effects test job will run, statistics are collected with false and
        // marginals are deferred to consumePostModelEffects; otherwise true is passed and
        // marginals are created here outside ADMM.
        boolean flag = isRunModelEffectsTestJob();
        if (flag) {
            inference.collectStatsForTheSelectedModel(false);
        } else {
            inference.collectStatsForTheSelectedModel(true);
        }
        outputStats.setScoringDataPass(scoringDPResult);

        // Category counts are taken from each factor's encoder, in the order of the inference's
        // design matrix factors.
        ArrayList<Integer> factorCats = new ArrayList<>();
        ArrayList<Integer> factors = inference.getLiteDesignMatrix().getFactors();
        for (Integer index : factors) {
            factorCats.add(varList.getVar(index).getEncoder().getNumOfCategories());
        }
        outputStats.setInference(inference, vTwoFactorCounts, factorCats);
        if (!settings.isRunAdmmVarSelect() && !isRunModelEffectsTestJob()) {
            outputStats.createMarginals();
        }
        double totalRecords = outputStats.getUnweightedTotalRecords();
        double validRecords = outputStats.getUnweightedValidRecords();
        // Dropped cases are the unweighted total minus the valid records, so 1000 total and 950
        // valid records out 50; a count of zero is not recorded.
        double droppedCount = totalRecords - validRecords;
        if (droppedCount > 0) {
            outputStats.setRemovedCasesCount(droppedCount);
        }
        outputStats.manageWarningMessages();
    }

    /**
     * Mean square error is SSE divided by error degrees of freedom, so an SSE of 120 with 40
     * degrees of freedom gives 3.0; zero degrees of freedom leave it NaN.
     */
    public void consumeScoringDataResult(ACSerializable result) {
        jobResult = result;
        ScoringDPResult scoringDPResult = (ScoringDPResult) jobResult;
        double meanSquareError = Double.NaN;
        double df = inference.getDegreesOfFreedomError();
        if (df != 0)
            meanSquareError = scoringDPResult.getSSE() / df;
        setMeanSquareError(meanSquareError);
    }

    /**
     * Only automatic model selection can return true: when the effect count is within the subset
     * limit (8 effects with a limit of 10) or when estimation set the hybrid flag.
     */
    public boolean isRunBestSubsetJob() {
        boolean flag = false;
        ModelSettings modelSettings = settings.getModelSettings();
        if (modelSettings.getSelectionMethod() == ModelSettings.SelectionMethod.AutoModelSelection) {
            if (settings.getModelEffects().size() <= modelSettings.getMaxEffsForSubset() ||
                    bNeedBestSubsetInHybrid[0]) {
                flag = true;
            }
            if (log.isDebugEnabled()) {
                log.debug("Is run best subset : " + flag);
            }
        }
        return flag;
    }

    /**
     * Fills the best-subset state from the builder and returns the first sweep sequences as byte
     * rows, or null when none are produced. mappersNumber[0] receives the task count.
     */
    public byte[][] prepareBestSubsetJob(int numOfMapperSlots,
                                         MutableParameters parameters, int[] mappersNumber, BestSubsetState state) {
        byte[][] result = (byte[][]) null;
        state.setRMatrix(builder.getRMatrix());
        state.setTrainXProducts(builder.getCrossProductsMatrix());
        if (builder.getTestXPrimeX() != null) {
            state.setTestXPrimeX(builder.getTestXPrimeX());
            state.setTestXPrimeY(builder.getTestXPrimeY());
            state.setTestYPrimeY(builder.getTestYPrimeY());
        }
        state.setNumOfSamples(nWeightedCase);
        state.setFirstIndicesOfEffects(builder.getFirstParamIndOfEffects());
        state.setNumOfParamInEffects(builder.getNParamsOfEffects());
        state.setNFixedParameters(builder.getNFixedParameters());
        CCBitSet vSelectedEffectFlags = builder.getSelectedEffectFlags();
        boolean isHybrid = true;
        // With no effects flagged, the flag set is negated and the search runs non-hybrid; only
        // the hybrid search receives the flags, redundancy and swept-pivot bits.
        if (vSelectedEffectFlags.inSet() == 0) {
            vSelectedEffectFlags.negate();
            isHybrid = false;
        }

        if (isHybrid) {
            state.setSelectedEffectFlags(vSelectedEffectFlags);
            state.setParamRedundancyInfo(builder.getRedundancy());
            state.setBitSetOfSweptPivots(builder.getBitSweep());
        }

        // Effects for selection come from the flags and the hybrid fixed effects, then are ordered
        // by their parameter counts before tasks are split.
        int[] vEffectsForSelect = SweepSeqHelper.getEffIndicesForModelSelection(vSelectedEffectFlags,
                ACUtils.toArray(vEffects2FixInHybrid));
        int[] vNCategories = builder.getNParamsOfEffects();
        List<Integer> theSortedEffects =
                ACUtils.toList(SweepSeqHelper.sortEffects(vEffectsForSelect, vNCategories));

        int nEffToSelect = theSortedEffects.size();
        int numOfTasks = SweepSeqHelper.getNumOfMapperTasks(numOfMapperSlots, nEffToSelect);
        mappersNumber[0] = numOfTasks;
        int[] numOfFstEffs = {
                0
        };
        int[][] vvSweepSeqence = SweepSeqHelper.getFstSweepSequence(numOfTasks, theSortedEffects, numOfFstEffs);
        state.setNumOfFstEffects(numOfFstEffs[0]);
        state.setEffects4ModelSelection(ACUtils.toArray(theSortedEffects));

        if (vvSweepSeqence != null && vvSweepSeqence.length > 0 && vvSweepSeqence[0].length > 0) {
            result = SweepSeqHelper.convertIntSeqToCharSeq(vvSweepSeqence);
        }
        parameters.setParameter(Parameter.makeStringParam("jobMode", "bestSubset"));
        parameters.setParameter(Parameter.makeBoolParam("isHybridSearching", isHybrid));
        return result;
    }

    /**
     * Only hands the model manager to the builder; jobResult is left unchanged.
     */
    public void consumeBestSubsetResult(ACSerializable result) {
        BestSubsetResult res = (BestSubsetResult) result;
        builder.setModelManager(res.getModelManager());
    }

    /**
     * export calls this between the PMML and StatXML writes.
     */
    public void removeInternalParameters(MutableParameters parameters) {
        parameters.removeParameter("freqWeightSum");
        parameters.removeParameter("jobMode");
    }

    /**
     * PMML is written and its container closed before it is added to the outputs; StatXML follows
     * the same steps. The method always returns Finished.
     */
    public ACConstants.State export(MutableParameters parameters) {
        if (log.isDebugEnabled())
            log.debug("Export pmml & statxml ");
        com.qualara.utilities.functional.Tuple2<WritableContainer, OutputStream> pmmlContainer =
                ContainerUtils.createPMMLContainer(containerService);
        exportPMML(pmmlContainer._2(), appInfo);
        ContainerUtils.closeContainer(pmmlContainer);
        outputContainers.add(pmmlContainer._1().asReadableContainer());

        removeInternalParameters(parameters);

        com.qualara.utilities.functional.Tuple2<WritableContainer, OutputStream> statXMLContainer =
                ContainerUtils.createStatXMLContainer(containerService);
        exportStatXML(statXMLContainer._2());
        ContainerUtils.closeContainer(statXMLContainer);
        outputContainers.add(statXMLContainer._1().asReadableContainer());
        return ACConstants.State.Finished;
    }

    /**
     * Exporter-reported active covariates and factors are set on the uni stats before export;
     * outside ADMM, categorical and continuous uni stats are rebuilt from the inference's means,
     * standard deviations and used parameters.
     */
    private void exportPMML(OutputStream outputStream, ApplicationInfo appInfo) {
        PMMLExporter exporter = new PMMLExporter(varList, settings, appInfo, outputStats);
        outputStats.getUniStats().setIndexesOfSelectedConts(exporter.getActiveCovariatesIndexes());
        outputStats.getUniStats().setIndexesOfSelectedCats(exporter.getActiveFactorsIndexes());
        if (!settings.isRunAdmmVarSelect()) {
            outputStats.createCatUniStats();
            outputStats.createContUniStats(
                    builder.getInference().getMeansOfSelectedEffects(),
                    builder.getInference().getStdDevsOfSelectedEffects(),
                    builder.getInference().getUsedParamsOfConts());
        }
        exporter.exportPMML(PCovMatrixType.MODEL, null, outputStream);
    }

    private void exportStatXML(OutputStream outputStream) {
        StatXMLExporter statXmlExporter = new StatXMLExporter(dataModel, varList, parameters, settings, outputStats);
        statXmlExporter.exportStatXML(outputStream);
    }

    public ModelBuilder getBuilder() {
        return builder;
    }

    /**
     * Strictly greater than the threshold: with a threshold of 50, a model of exactly 50
     * parameters skips the test job.
     */
    public boolean isRunModelEffectsTestJob() {
        return (builder.getLiteDesignMatrix().getNParameters() >
                settings.getPostEstimationStatistics().getModelEffectsTestThreshold());
    }

    /**
     * Returns null unless the inference, its beta, covariance and G matrices all exist and effect
     * parameter info is found. It also writes the inference's degrees of freedom into the shared
     * regression settings.
     */
    public ModelTestTypeIIISharedData prepareModelTestSharedData() {
        ModelTestTypeIIISharedData state = null;
        Inference helper = builder.getInference();
        if (helper != null && helper.getBeta() != null && helper.getCovarMatrix() != null &&
                helper.getGMatrix() != null) {
            List<Integer> firstParams = new ArrayList<>();
            List<Integer> nParams = new ArrayList<>();
            if (helper.getParamInfoOfModelEffects(firstParams, nParams)) {
                int length = helper.getBeta().length;
                CCBitSet redundancy = new CCBitSet(length);
                ArrayList<ModelEffect> selectedEffects = helper.getSelectedModelEffects(redundancy);
                regSettings.setDF(helper.getDegreeFreedom());
                state = new ModelTestTypeIIISharedData(regSettings, selectedEffects,
                        ACUtils.toList(helper.getBeta()),
                        firstParams, nParams, helper.getCovarMatrix(),
                        helper.getGMatrix(), redundancy, 2,
                        null, null, null);
            }
        }
        return state;
    }

    /**
     * Completes the deferred branch of consumeScoringDataPassResult by storing Type III statistics
     * and creating marginals.
     */
    public void consumePostModelEffects(ACSerializable result) {
        ModelTestTypeIIIMRResult modelTestResult = (ModelTestTypeIIIMRResult) result;
        Inference helper = builder.getInference();
        ModelTestStats stats = modelTestResult.getTypeIIITestStats();
        helper.fillTypeIIIStats(stats);
        outputStats.setTypeIIIStats(helper.getTypeIIIStats());
        outputStats.createMarginals();
    }

    public LinearSettings getLESettings() {
        return settings;
    }

    public VarList getVarList() {
        return varList;
    }

    public ContainerService getContainerService() {
        return containerService;
    }

    public Parameters getParameters() {
        return parameters;
    }

    /**
     * The selection result's first and second bit sets and its coefficients (converted to an
     * array) produce a new inference from the builder, replacing the current one.
     */
    public void consumePostModelEffects(DirectorExecutionResults results) {
        Tuple3<CCBitSet, CCBitSet, ArrayList<Double>> modelEffects =
                admmVarSelection.getADMMVariableSelectResult(results);
        inference = getBuilder().afterADMMEstimation(modelEffects.first, ACUtils.toDArray(modelEffects.third),
                modelEffects.second, admmVarSelection.getObjFun());
    }

    public void setAdmmVarSelection(ADMMVariableSelectionProcess admmVarSelection) {
        this.admmVarSelection = admmVarSelection;
    }

    public void setLambdaWarmSelect(LambdaWarmSelectionProcess lambdaWarmSelect) {
        this.lambdaWarmSelect = lambdaWarmSelect;
    }

    public LambdaWarmSelectionProcess getLambdaWarmSelect() {
        return lambdaWarmSelect;
    }

    public boolean isUseSample() {
        return useSample;
    }

    public void setUseSample(boolean useSample) {
        this.useSample = useSample;
    }

    public LiteDesignMatrix getLiteDesignMat() {
        return liteDesignMat;
    }

    public RecordChannel getRecordChannel() {
        return recordChannel;
    }

    public void setRecordChannel(RecordChannel recordChannel) {
        this.recordChannel = recordChannel;
    }

    public double[] getLambdaList() {
        return lambdaList;
    }

    public void setLambdaList(double[] lambdaList) {
        this.lambdaList = lambdaList;
    }

    public List<Tuple2<Double, Double>> getLambda1Lambda2List() {
        return lambda1Lambda2List;
    }

    public void setLambda1Lambda2List(List<Tuple2<Double, Double>> lambda1Lambda2List) {
        this.lambda1Lambda2List = lambda1Lambda2List;
    }

    public OutputStats getOutputStats() {
        return outputStats;
    }

    public Tuple2<double[], CCBitSet> getInitialValue() {
        return initValues;
    }

    public void setMeanSquareError(double meanSquareError) {
        this.meanSquareError = meanSquareError;
    }

    public double getMeanSquareError() {
        return meanSquareError;
    }

    /**
     * Prefers the lite design matrix's parameter count, falls back to the full matrix's fixed
     * parameters, and reports false when neither exists.
     */
    public boolean isLargeP() {
        if (builder.getLiteDesignMatrix() != null) {
            return settings.isLargeP(builder.getLiteDesignMatrix().getNParameters());
        } else if (builder.getDesignMatrix() != null) {
            return settings.isLargeP(builder.getDesignMatrix().getNFixedParameters());
        } else {
            return false;
        }
    }
}
