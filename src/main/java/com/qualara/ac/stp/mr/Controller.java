/*
 * Fits a spatio-temporal regression as a chain of map-reduce jobs and keeps each job's results in
 * fields so that later jobs can use them. For each MapReduceJob, createExecutionPlan builds a plan
 * whose mapper and reducer shared data come from getMapSharedData and getRedSharedData. After the
 * job runs, handleFinalizerResult reads its final result and stores estimates, covariance
 * structures and statistics in fields and in OutputStats. MISSING_VALUE_DETECTING must run first,
 * then the regression fit, the AR fit, the goodness check, the AR and regression refits, and then
 * TRAINING_INST, POST_ESTIMATION and MODEL_TEST, because each of these reads fields that earlier
 * ones set. export passes the gathered OutputStats to the exporter.
 */
package com.qualara.ac.stp.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.acregres.modeltests.ModelEffectTest;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIPlan;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.acstem.base.LocationCluster;
import com.qualara.ac.acstem.base.MinMaxValues;
import com.qualara.ac.acstem.base.ModelTestIIIStats;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.stp.base.STPMessageService;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.base.SpatialCovarStructure;
import com.qualara.ac.stp.base.ZTestStats;
import com.qualara.ac.stp.exporter.OutputStats;
import com.qualara.ac.stp.exporter.Timer;
import com.qualara.ac.stp.mr.detectmissing.InvalidSet;
import com.qualara.ac.stp.mr.detectmissing.LocationMeanModeResults;
import com.qualara.ac.stp.mr.detectmissing.Locations;
import com.qualara.ac.stp.mr.detectmissing.RecordSTIndexes;
import com.qualara.ac.stp.mr.detectmissing.Span;
import com.qualara.ac.stp.mr.fitautoregressive.AutoRegresiveRedShareData;
import com.qualara.ac.stp.mr.fitautoregressive.AutoRegresiveShareData;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckRedResult;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckRedShareData;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckShareData;
import com.qualara.ac.stp.mr.fitregression.RegMapperShareData;
import com.qualara.ac.stp.mr.fitregression2.FitRegressionResult;
import com.qualara.ac.stp.mr.fitregression2.FitRegressionSharedData;
import com.qualara.ac.stp.mr.innerscore.InnerScoreMRresult;
import com.qualara.ac.stp.mr.innerscore.InnerScoreRedShareData;
import com.qualara.ac.stp.mr.refitarmodel.RefitARModelRedShareData;
import com.qualara.ac.stp.mr.refitregressionmodel.RefitRegRedResult;
import com.qualara.ac.stp.mr.refitregressionmodel.RefitRegressionMapShareData;
import com.qualara.ac.stp.mr.refitregressionmodel.RefitRegressionModelRedShareData;
import com.qualara.ac.stp.mr.traininginst.TrainingInstMapShareData;
import com.qualara.ac.stp.mr.traininginst.TrainingInstRedResult;
import com.qualara.ac.stp.mr.traininginst.TrainingInstRedShareData;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.utilities.functional.Tuple2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One instance holds all state for a run. Most fields start null, zero or empty and are filled job
 * by job, so a method called before the job that fills its fields will see those unset values.
 */
public class Controller {
    ContainerService containerService;
    List<ReadableContainer> outputContainers;
    ApplicationInfo appInfo = null;

    private VarList varList;
    private final DataModel dataModel;
    private STPSettings settings;

    private List<Integer> totalBlocks = new ArrayList<>();
    private MutableParameters parameters;

    private OutputStats outputStats = new OutputStats();

    /**
     * Set by MISSING_VALUE_DETECTING. Until then, createExecutionPlan passes a location count of
     * zero.
     */
    private STLocations validLocations;
    /**
     * Starts as an empty Span and is replaced by the range found during missing-value detection.
     * Its count() is the number of time points T used in every degrees-of-freedom formula below.
     */
    private Span timeIndexRange = new Span();
    private Set<STPoint> invalidLocations;
    private LocationMeanModeResults locationMeans = new LocationMeanModeResults(); // X of yBars
    /**
     * Both come from missing-value detection. recordsQ's size is the missing-record count used in
     * degrees of freedom, MSE and export, and recordsQZ is looked up per time index when the AR
     * degrees of freedom are counted.
     */
    private RecordSTIndexes recordsQZ;
    private RecordSTIndexes recordsQ;

    /**
     * betaOfFitRegression comes from FIT_REGRESSION_MODEL and is cleared once the refit produces
     * betaofRefitRegression. alphaOfAR comes from FIT_AR_MODEL and is overwritten in place by
     * REFIT_AR_MODEL.
     */
    private double[] betaOfFitRegression;
    private double[] alphaOfAR;

    LiteDesignMatrix designMatrix = null;
    /**
     * Set only on the enhanced regression path. POST_ESTIMATION passes it to reducers, and
     * otherwise it stays 0.
     */
    private double yMean = 0;

    // for local-spatial-covar
    private SpatialCovarStructure spaCovStr;

    private RegMapperShareData regMapperShareData;

    private AutoRegresiveShareData autoRegresiveShareData;

    /**
     * Holds a value only while REFIT_AR_MODEL computes alpha statistics, then is set back to null.
     */
    private DenseSymMatrix matVAlpha = null;

    /**
     * betaofRefitRegression holds the first matLD.getNParameters() refit coefficients, and
     * fullBetaofRefitRegression holds the full vector that TRAINING_INST uses. matVBeta is their
     * scaled covariance, kept after the refit because the Type III tests clone it.
     */
    private double[] betaofRefitRegression;
    private double[] fullBetaofRefitRegression;
    private DenseSymMatrix matVBeta = null;
    /**
     * Built in getRedSharedData for REFIT_REGRESSION_MODEL. The refit result handling and
     * TRAINING_INST then reuse it.
     */
    private LiteDesignMatrix matLD = null;
    private List<ModelTestIIIStats> testIII = null;
    /**
     * Error degrees of freedom of the regression refit. It is passed to the Type III tests, both
     * local and map-reduce.
     */
    private int df_beta = 0;
    /**
     * True when Type III tests are requested and the design has more parameters than the
     * threshold. In that case the tests run as a separate MODEL_TEST job instead of locally after
     * the refit.
     */
    private boolean ModelTestJob = false;
    private static final Logger log = LogManager.getLogger(Controller.class);

    public Controller(ContainerService containerService, List<ReadableContainer> outputContainers,
            ApplicationInfo appInfo, DataModel dataModel, STPSettings theSettings, VarList theVarList,
            MutableParameters theParameters) {
        // Only stores the collaborators. All model state is built later by the jobs.
        super();
        this.containerService = containerService;
        this.outputContainers = outputContainers;
        this.appInfo = appInfo;
        this.dataModel = dataModel;
        this.settings = theSettings;
        this.varList = theVarList;
        this.parameters = theParameters;
    }

    /**
     * Called once per job before it runs. locSize is 0 until missing-value detection has produced
     * validLocations.
     */
    public ExecutionPlan createExecutionPlan(MapReduceJob mrJob) {
        int locSize = 0;
        if (validLocations != null) {
            locSize = validLocations.getNLocations();
        }
        // MODEL_TEST gets its own Type III plan, built from the shared data with one index per
        // model effect. Every other job uses STPPlan with the mapper and reducer shared data for
        // that job.
        if (mrJob.name().equals(MapReduceJob.MODEL_TEST.name())) {
            ModelTestTypeIIISharedData sd = (ModelTestTypeIIISharedData) getMapSharedData(mrJob);
            return new ModelTestTypeIIIPlan(sd, getEffectIndex(sd.getModelEffect()));
        } else {
            ExecutionPlan result = new STPPlan(mrJob, parameters, settings, varList, getMapSharedData(mrJob),
                    getRedSharedData(mrJob), timeIndexRange, locSize, totalBlocks);
            return result;
        }

    }

    /**
     * Builds regression settings that use variable indexes. With no varList, every input is a
     * covariate. Otherwise a categorical input becomes a factor whose level count is its encoder's
     * number of categories, and any other input becomes a covariate.
     */
    private RegSettings createRegSettings(int targetField, VarList varList, List<Integer> inputFields,
            boolean intercept) {
        RegSettings regSettings = new RegSettings();

        regSettings.setDependent(targetField);
        if (varList == null) {
            for (int i = 0; i < inputFields.size(); ++i)
                regSettings.addCovariate(inputFields.get(i));
        } else {
            for (int i = 0; i < inputFields.size(); ++i) {
                Integer varIndex = inputFields.get(i);
                if (varList.getVar(varIndex).isCategorical()) {
                    int nLevels = varList.getVar(varIndex).getEncoder().getNumOfCategories();
                    regSettings.addFactor(varIndex, nLevels);
                } else {
                    regSettings.addCovariate(varIndex);
                }
            }
        }
        regSettings.setInterceptUse(intercept);

        return regSettings;
    }

    public VarList getVarList() {
        return varList;
    }

    public STPSettings getSettings() {
        return settings;
    }

    public MutableParameters getParameters() {
        return parameters;
    }

    /**
     * Standard (not enhanced) regression path. This call stores both designMatrix and
     * regMapperShareData, which FIT_AR_MODEL later reads, so it must come before that job.
     */
    public RegMapperShareData createMapperShareDataForFitRegressionModel() {
        RegSettings regSettings = createRegSettings(this.settings.getTargetField(), this.varList,
                this.settings.getInputFieldList(), this.settings.isIntercept());
        this.designMatrix = new LiteDesignMatrix(regSettings.getFactors(), regSettings.getCovariates());
        this.designMatrix.setDepVar(regSettings.getDependent());

        // A return of -1 from createMainEffectsParams signals failure and is raised as an internal
        // error.
        if (this.designMatrix.createMainEffectsParams(this.settings.getInputFieldList(), regSettings.getFactorSizes(),
                regSettings.isIntercept()) == -1) {
            log.error("failed to create main effects params.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        // The invalid set combines the detected time range with the excluded locations, so
        // missing-value detection must already have run.
        this.regMapperShareData = new RegMapperShareData(
                new InvalidSet(this.timeIndexRange, this.invalidLocations), this.designMatrix);
        return this.regMapperShareData;
    }

    /**
     * Enhanced regression path. It builds the design matrix through STPUtils and decides once
     * whether Type III tests need their own MODEL_TEST job.
     */
    public ACSerializable getSharedDataOfFitRegression() {
        designMatrix = STPUtils.createDesignMatrix(varList, settings);

        if (designMatrix.getNParameters() > settings.getModelEffectThreshold() && settings.isComputeTypeIII()) {
            ModelTestJob = true;
        }
        return new FitRegressionSharedData(settings.getLocationFieldList(), invalidLocations, designMatrix);
    }

    /**
     * Returns the mapper shared data for a job. Jobs without a case, such as
     * MISSING_VALUE_DETECTING, get null.
     */
    public ACSerializable getMapSharedData(MapReduceJob mrJob) {
        ACSerializable ret = null;
        switch (mrJob) {
        case FIT_REGRESSION_MODEL:
            ret = createMapperShareDataForFitRegressionModel();
            break;

        case FIT_AR_MODEL:
            // On the standard path the design matrix is taken from the regression mapper data. On
            // the enhanced path, designMatrix was already set by getSharedDataOfFitRegression.
            if (!settings.isEnhanceFitRegression())
                designMatrix = regMapperShareData.getDesignMatrix();
            autoRegresiveShareData = new AutoRegresiveShareData(validLocations, designMatrix, betaOfFitRegression);
            ret = autoRegresiveShareData;
            break;
        case FIT_MODEL_CHECK_GOODNESS:
            // The goodness check, the AR refit and post-estimation all wrap the same
            // AutoRegresiveShareData object built for FIT_AR_MODEL.
            ret = new FitModelCheckShareData(autoRegresiveShareData, null);
            break;
        case REFIT_AR_MODEL:
            ret = new FitModelCheckShareData(autoRegresiveShareData, null);
            break;
        case REFIT_REGRESSION_MODEL:
            ret = new RefitRegressionMapShareData(validLocations, locationMeans,
                    null);
            break;
        case TRAINING_INST:
            ret = new TrainingInstMapShareData(validLocations, locationMeans,
                    timeIndexRange.getLarge(), settings.getArLag());
            break;
        case POST_ESTIMATION:
            // Replaces the beta inside the shared AR data, so post-estimation mappers use the
            // refit coefficients instead of those from the first fit.
            autoRegresiveShareData.setBeta(this.betaofRefitRegression);
            ret = new FitModelCheckShareData(autoRegresiveShareData, null);
            break;
        case MODEL_TEST:
            ret = getModelTestSharedData(df_beta);
            break;
        default:
            break;
        }
        return ret;
    }

    /**
     * Builds the reducer-side design matrix using each input's position in the input list rather
     * than its variable index. For example, with inputs [7, 3, 9] where variable 3 is categorical
     * with 4 levels, the factors are [1] with sizes [4], the covariates are [0, 2], the input list
     * is [0, 1, 2], and the dependent column is 3.
     */
    public LiteDesignMatrix createLDForReFitRegRed() {
        List<Integer> factorsIndexList = new ArrayList<>();
        List<Integer> factorsCategoriesList = new ArrayList<>();
        List<Integer> covariatesIndexList = new ArrayList<>();
        List<Integer> tempInputList = new ArrayList<>();
        for (int i = 0; i < settings.getInputFieldList().size(); i++) {
            Integer varIndex = settings.getInputFieldList().get(i);
            if (varList == null) {
                covariatesIndexList.add(i);
            } else {
                if (varList.getVar(varIndex).isCategorical()) {
                    int nLevels = varList.getVar(varIndex).getEncoder().getNumOfCategories();
                    factorsIndexList.add(i);
                    factorsCategoriesList.add(nLevels);
                } else {
                    covariatesIndexList.add(i);
                }
                tempInputList.add(i);
            }
        }
        LiteDesignMatrix designMatrix = new LiteDesignMatrix(factorsIndexList, covariatesIndexList);
        // The dependent variable is placed at the position just past the listed inputs.
        designMatrix.setDepVar(tempInputList.size());

        if (designMatrix.createMainEffectsParams(tempInputList, factorsCategoriesList, settings.isIntercept()) == -1) {
            log.error("failed to create main effects params.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        return designMatrix;
    }

    /**
     * Returns the reducer shared data for a job. Most cases need fields set by earlier finalizer
     * results, such as recordsQZ, alphaOfAR or spaCovStr.
     */
    public ACSerializable getRedSharedData(MapReduceJob mrJob) {
        ACSerializable ret = null;
        switch (mrJob) {
        case FIT_AR_MODEL:
            ret = new AutoRegresiveRedShareData(recordsQZ);
            break;
        case FIT_MODEL_CHECK_GOODNESS:
            FitModelCheckRedShareData redShareDataFitModelCheck = new FitModelCheckRedShareData();
            redShareDataFitModelCheck.setAlphaArray(this.alphaOfAR);
            redShareDataFitModelCheck.setLocationSize(this.validLocations.getNLocations());
            ret = redShareDataFitModelCheck;
            break;
        case REFIT_AR_MODEL:
            ret = new RefitARModelRedShareData(spaCovStr.getHInverse(), recordsQZ);
            break;
        case REFIT_REGRESSION_MODEL:
            // Stored in matLD because the REFIT_REGRESSION_MODEL result handling reads
            // matLD.getNParameters() and TRAINING_INST reuses the matrix. The reducer data for the
            // refit must therefore be requested before its result is handled.
            matLD = createLDForReFitRegRed();
            ret = new RefitRegressionModelRedShareData(this.alphaOfAR, this.spaCovStr.getHInverse(),
                    this.validLocations.getNLocations(), recordsQ, timeIndexRange, matLD);
            break;
        case TRAINING_INST:
            ret = new TrainingInstRedShareData(this.fullBetaofRefitRegression, this.spaCovStr.getHInvTransHInv(),
                    this.validLocations, recordsQ, this.timeIndexRange, matLD);
            break;
        case POST_ESTIMATION:
            InnerScoreRedShareData redSD = new InnerScoreRedShareData();
            redSD.setAlphaArr(this.alphaOfAR);
            redSD.setyMean(yMean);
            ret = redSD;
            break;
        default:
            break;
        }
        return ret;
    }

    /**
     * Takes the final reduced result of a job, casts it to the type that job produces, and updates
     * fields and outputStats. Several cases throw ACException when the data fit perfectly.
     */
    public void handleFinalizerResult(MapReduceJob mrJob, ACSerializable finalizerResult) {

        if (log.isDebugEnabled()) {
            log.debug("handleFinalizerResult, mrJob = " + mrJob);
        }
        switch (mrJob) {
        case FIT_REGRESSION_MODEL:
            // The enhanced path returns a FitRegressionResult that also carries the observed y
            // mean. The standard path returns a bare ProvMeansState.
            if (this.settings.isEnhanceFitRegression()) {
                FitRegressionResult result = (FitRegressionResult) finalizerResult;

                this.betaOfFitRegression = STPUtils.estimate(result.getProvMeans());
                this.yMean = result.getyMean();

                if (log.isDebugEnabled()) {

                    log.debug("betaOfFitRegression value = " + Arrays.toString(this.betaOfFitRegression));
                    log.debug("Observed valid y mean:" + yMean);
                }
                break;
            } else {
                ProvMeansState provMeansState = (ProvMeansState) finalizerResult;

                this.betaOfFitRegression = STPUtils.estimate(provMeansState.getProvMeans());

                if (log.isDebugEnabled()) {
                    log.debug("Design matrix = " + regMapperShareData.getDesignMatrix().toString());
                    log.debug("betaOfFitRegression length = " + this.betaOfFitRegression.length);
                    log.debug("betaOfFitRegression value = " + Arrays.toString(this.betaOfFitRegression));
                }
                break;
            }
        case FIT_AR_MODEL:
            ProvMeansState provMeansStateAuto = (ProvMeansState) finalizerResult;

            // If the result's min and max values are the same within the compute tolerance, the
            // regression fit is reported as perfect and the run stops.
            if (provMeansStateAuto.getMinMaxValue().isSame(settings.getComputeTolerance())) {
                throw new ACException(ACStemMessages.ALG_PERFECT_FIT_REG);
            }

            this.alphaOfAR = STPUtils.estimate(provMeansStateAuto.getProvMeans());

            if (log.isDebugEnabled()) {
                log.debug("alfaOfAutoRegression length = " + this.alphaOfAR.length + ", alfaOfAutoRegression = "
                        + Arrays.toString(this.alphaOfAR));
            }

            break;

        case FIT_MODEL_CHECK_GOODNESS:
            FitModelCheckRedResult redResult = (FitModelCheckRedResult) finalizerResult;

            if (redResult.isArPerfectFit()) {
                throw new ACException(ACStemMessages.ALG_PERFECT_FIT_AR);
            }

            DenseSymMatrix distMat = new DenseSymMatrix();
            // Pairwise distances between the valid locations feed the spatial covariance estimate.
            this.validLocations.getAllDistances(distMat);
            spaCovStr = redResult.handleFinRes(this.validLocations.getNLocations(), distMat, this.settings);
            // The z-tests for decay over space and for homogeneity of variances are reported only
            // when isEOF is off. The homogeneity test is added only when its Z statistic is not
            // missing.
            if (!settings.isEOF()) {
                this.outputStats.setTestOfDecayOverSpace(
                        new ZTestStats("testOfDecayOverSpace", 1, spaCovStr.getTestZ1(), spaCovStr.getTestP1()));
                outputStats.getTestOfDecayOverSpace().setDecayStatistic(spaCovStr.getPhi());
                outputStats.getTestOfDecayOverSpace().setStdError(spaCovStr.getSePhi());
                if (!MissingValue.isMissing(spaCovStr.getTestZ2())) {
                    this.outputStats.setTestOfHomogeneityOfVariances(new ZTestStats("testHomogeneityOfVariances", 2,
                            this.spaCovStr.getTestZ2(), this.spaCovStr.getTestP2()));
                    outputStats.getTestOfHomogeneityOfVariances().setDf4Test2(spaCovStr.getDf4P2());
                }

            }

            // A parametric model exports its parametric covariance matrix and parameters and drops
            // the plain covariance. Otherwise the plain covariance is exported, flagged as EOF,
            // and the parametric matrix is dropped.
            if (spaCovStr.isParametricModel()) {
                outputStats.setEOF(false);
                outputStats.getSpaCovMatData().setMatrixData(spaCovStr.getParamCovarMatrix());
                outputStats.setCovarParams(spaCovStr.getCovarParams());
                spaCovStr.SetCovar(null);
            } else {
                outputStats.setEOF(true);
                outputStats.getSpaCovMatData().setMatrixData(spaCovStr.getCovar());
                spaCovStr.setParamCovarMat(null);
            }

            // The correlation matrix is completed by adding its diagonal and checked by STPUtils
            // against the bounds 1 and -1 before being exported, and it also supplies the
            // max-value information.
            DenseSymMatrix spaCorr = STPUtils.createCorrelationMatrixByAddDiagonal(spaCovStr.getCorr());
            STPUtils.checkCorrelation(spaCorr, 1, -1);
            outputStats.getCorrelationCovMat().setMatrixData(spaCorr);
            spaCovStr.SetCorr(null);

            outputStats.setMaxValueInfo(spaCorr);
            outputStats.getInvCovMatData().setMatrixData(spaCovStr.getHInverse());

            if (log.isDebugEnabled()) {
                log.debug("Correlation = " + spaCorr.toString());
                log.debug("hInverse = " + spaCovStr.getHInverse().toString());
            }
            // After this point, the code reads only the inverse matrices and isParametricModel
            // from spaCovStr, so the members already copied to the output are cleared here.
            spaCovStr.setDistMat(null);
            spaCovStr.setnResidPairs(null);
            break;

        case REFIT_AR_MODEL:
            ProvMeansState provMeansStateRefitAR = (ProvMeansState) finalizerResult;
            List<CCBitSet> redunARList = new ArrayList<CCBitSet>();
            double[] rzzAndVz = new double[2];
            // estimate also fills redunARList with the redundancy bit set and rzzAndVz with two
            // values whose product scales SSE.
            double[] alphaAug = STPUtils.estimate(provMeansStateRefitAR.getProvMeans(), redunARList, rzzAndVz);
            CCBitSet redunAR = redunARList.get(0);

            // Only the first alphaOfAR.length augmented values are kept. The array from
            // FIT_AR_MODEL is reused, so that job must have run.
            System.arraycopy(alphaAug, 0, this.alphaOfAR, 0, this.alphaOfAR.length);
            int L_star = redunAR.inRangeS(0, alphaOfAR.length);
            int qz_star = redunAR.inRangeS(0, redunAR.size()) - L_star;
            // With N valid locations, T time points and lag L there are N*(T-L) lagged
            // observations. For example, N=10, T=20 and L=2 give 180, so SSE = rzz*vz*179 and,
            // with L_star=2 and qz_star=1, DFE = 177.
            double sse = rzzAndVz[0] * rzzAndVz[1]
                    * (validLocations.getNLocations() * (this.timeIndexRange.count() - this.settings.getArLag()) - 1); // SSE
            double dfe = this.validLocations.getNLocations() * (this.timeIndexRange.count() - this.settings.getArLag())
                    - (L_star + qz_star); // DFE
            // The V matrix from the provisional means, scaled by SSE/DFE, becomes the alpha
            // covariance.
            matVAlpha = STPUtils.getV(provMeansStateRefitAR.getProvMeans(), settings.getArLag());
            matVAlpha.multiplyByNumber(sse / dfe);

            double[] t_stats_a = new double[this.alphaOfAR.length];
            double p_values_a[] = new double[this.alphaOfAR.length];
            // Type 1 reads this.matVAlpha and this.alphaOfAR, so both must be set before this
            // call.
            int df_alpha = computetStatsANDpValue(t_stats_a, p_values_a, L_star, 1);

            outputStats.setDesignMatrix(designMatrix);
            outputStats.getAlphaCovMat().setMatrixData(matVAlpha);
            outputStats.setAlpha(alphaOfAR, redunAR.getSubset(0, alphaOfAR.length - 1));
            outputStats.processParameterStats(false, matVAlpha.getDiagonal(), t_stats_a, p_values_a, df_alpha,
                    this.settings.getConfidenceLevel());

            if (log.isDebugEnabled()) {
                log.debug("alphaAug length = " + alphaAug.length + ", alphaAug = " + Arrays.toString(this.alphaOfAR));
                log.debug("alphaOfAR length = " + this.alphaOfAR.length + ", alphaOfAR = "
                        + Arrays.toString(this.alphaOfAR));
                log.debug("V Alpha rows = " + matVAlpha.getNRows() + ", V Alpha = " + matVAlpha.toString());
            }
            // Nothing after this reads matVAlpha, and it is null again before the next job.
            matVAlpha = null;
            break;

        case REFIT_REGRESSION_MODEL:
            RefitRegRedResult refitregResult = (RefitRegRedResult) finalizerResult;
            // Keeps the first matLD.getNParameters() coefficients. The first-fit beta is cleared
            // because later jobs use the refit values.
            this.betaofRefitRegression = refitregResult.getBeta(matLD.getNParameters());
            this.betaOfFitRegression = null;

            this.fullBetaofRefitRegression = refitregResult.getFullBeta();
            CCBitSet redunReg = refitregResult.getRedun();
            double[] ryyAvy = refitregResult.getRyyAndVy();

            // Same SSE and DFE scheme as the AR refit. D_star is taken over the regression
            // parameter positions and q_star over the rest of the redundancy set.
            int D_star = redunReg.inRangeS(0, matLD.getNParameters());
            int q_star = redunReg.inRangeS(0, redunReg.size()) - D_star;
            double sse_reg = ryyAvy[0] * ryyAvy[1]
                    * (validLocations.getNLocations() * (this.timeIndexRange.count() - this.settings.getArLag()) - 1); // SSE
            double dfe_reg = this.validLocations.getNLocations()
                    * (this.timeIndexRange.count() - this.settings.getArLag()) - (D_star + q_star); // DFE
            this.matVBeta = STPUtils.getV(refitregResult.getProvMeanState().getProvMeans(), matLD.getNParameters());
            matVBeta.multiplyByNumber(sse_reg / dfe_reg);

            double[] t_stats_b = new double[this.betaofRefitRegression.length];
            double p_values_b[] = new double[this.betaofRefitRegression.length];
            // Stored in a field because MODEL_TEST and the local Type III computation both use
            // this degrees-of-freedom value.
            df_beta = computetStatsANDpValue(t_stats_b, p_values_b, D_star, 2);

            outputStats.setBeta(betaofRefitRegression, (redunReg.getSubset(0, matLD.getNParameters() - 1)));
            outputStats.processParameterStats(true, matVBeta.getDiagonal(), t_stats_b, p_values_b, df_beta,
                    this.settings.getConfidenceLevel());
            // Parameter attributes are built only once, from the main designMatrix's parameters,
            // and later TRAINING_INST reads them.
            if (outputStats.getBetaOfRegParamAttributes() == null) {
                List<RegrParameter> regParams = this.designMatrix.getParameters();
                List<RegParamAttributes> regParamAttributes = outputStats.createRegParamAttributes(this.varList,
                        regParams);
                outputStats.setBetaOfRegParamAttributes(regParamAttributes);
            }
            outputStats.getBetaCovMatData().setMatrixData(matVBeta);

            if (log.isDebugEnabled()) {
                log.debug("betaofRefitRegression length = " + this.betaofRefitRegression.length
                        + ",betaofRefitRegression value = " + Arrays.toString(this.betaofRefitRegression));
                log.debug("VBeta value = " + matVBeta.toString());
            }

            // Type III tests run here only when no separate MODEL_TEST job was chosen. Otherwise
            // the MODEL_TEST case fills testIII.
            if (settings.isComputeTypeIII() && !ModelTestJob) {
                log.debug("Local Model Effect Test");
                this.testIII = new ArrayList<>();
                computeModelTestIIIStats(this.testIII, df_beta, null);
                outputStats.setTestIII(testIII);
            }
            break;

        case TRAINING_INST:
            // Location means are no longer needed once training data is built, so the reference is
            // dropped.
            this.locationMeans = null;
            TrainingInstRedResult trainingInstResult = (TrainingInstRedResult) finalizerResult;
            outputStats.getTrainData().setTrainData(
                    trainingInstResult.getTrainingFields(this.outputStats.getBetaOfRegParamAttributes(),
                            this.settings, this.varList),
                    trainingInstResult.getTrainingInst(this.timeIndexRange.getLarge(), this.settings.getArLag()));
            break;

        case POST_ESTIMATION:
            InnerScoreMRresult res = (InnerScoreMRresult) finalizerResult;

            // MSE and adjusted R square use N, T, the missing-record count and the count that
            // inRangeS reports over the whole beta redundancy indicator.
            outputStats.setMSE(res.getMse(this.validLocations.getNLocations(), this.timeIndexRange.count(),
                    this.recordsQ.calculateSize(), this.outputStats.getBetaOfRedundancyIndicator()
                            .inRangeS(0, this.outputStats.getBetaOfRedundancyIndicator().size())));
            outputStats.setRSquare(res.getRSquare());
            outputStats.setAdjustRSquare(res.getAdjustRSquare(this.validLocations.getNLocations(),
                    this.timeIndexRange.count(), this.recordsQ.calculateSize(), this.outputStats
                            .getBetaOfRedundancyIndicator().inRangeS(0, this.outputStats.getBetaOfRedundancyIndicator().size())));

            if (log.isDebugEnabled()) {
                log.debug("MSE=" + outputStats.getMSE() + ", RSquare=" + outputStats.getRSquare() + ", AdjustRSquare="
                        + outputStats.getAdjustRSquare());
            }

            // Clustering runs only for a non-parametric covariance, when it is requested, and with
            // fewer than three location fields. It uses the exported correlation matrix.
            if (!this.spaCovStr.isParametricModel() && this.settings.isComputeLocationCluster()
                    && (this.settings.getLocationFieldList().size() < 3)) {
                DenseSymMatrix spaCorr2 = this.outputStats.getCorrelationCovMat().getCovMatData();
                List<LocationCluster> clusters = LocationCluster.mergeLocationCluster(spaCorr2,
                        this.settings.getSimilarityThreshold(), this.settings.getTopNCluster());
                // With no clusters a warning is sent and the break skips setting clusters on the
                // output.
                if (clusters.size() == 0) {
                    STPMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_NO_LOCATION_CLUSTER);
                    break;
                }
                this.outputStats.setLocationClusters(clusters);
            }
            break;
        case MODEL_TEST:
            ModelTestTypeIIIMRResult modelTestResult = (ModelTestTypeIIIMRResult) finalizerResult;
            // Finishes the map-reduce Type III statistics. They are then passed in so
            // computeModelTestIIIStats skips its own testModelEffect run.
            modelTestResult.computeAfterMR();
            log.debug("MR Model Effect Test");
            this.testIII = new ArrayList<>();
            computeModelTestIIIStats(this.testIII, df_beta, modelTestResult.getTypeIIITestStats());
            outputStats.setTestIII(testIII);
            break;
        case MISSING_VALUE_DETECTING:
            Locations locations = (Locations) finalizerResult;
            // Finalises the valid and invalid location split, which every later job depends on.
            locations.generateFinalValidAndInvalidLocatios(varList, getSettings());
            validLocations = locations.getValidLocationList();

            timeIndexRange = locations.getTimeIndexRange();
            invalidLocations = locations.getInvalidLocations();
            recordsQ = locations.getRecordsQ();
            recordsQZ = locations.getRecordsQZ();
            // Location means are taken from the result only when records are missing. Otherwise
            // the initial empty LocationMeanModeResults stays.
            if (recordsQ.calculateSize() > 0) {
                locationMeans = locations.getLocationMeans();
            }

            if (log.isDebugEnabled()) {
                log.debug("validLocations = " + validLocations.toString());
                log.debug("timeIndexRange = " + timeIndexRange.toString());
                log.debug("invalidLocations = " + invalidLocations.toString());
                log.debug("recordsQ = " + recordsQ.toString() + ", recordsQZ = " + recordsQZ.toString());
                log.debug("locationMeans = " + locationMeans.toString());
            }
            break;
        default:
            break;
        }

    }

    /**
     * Builds one effect per model term, runs or reuses Type III tests on betaofRefitRegression and
     * a clone of matVBeta, and appends a whole-model row followed by one row per effect to
     * testIII. varList must be present, because every input is looked up in it.
     */
    private void computeModelTestIIIStats(List<ModelTestIIIStats> testIII, int df, ModelTestStats modelTestStats) {
        log.debug("computeModelTestIIIStats");
        TestStats pStats = null;
        String testID = "";
        ModelTestIIIStats s = null;
        RegSettings regSetting = new RegSettings();
        regSetting.setDistributionType(DistributionType.NORMAL);
        regSetting.setTestType(TestType.F_TEST);
        regSetting.setInterceptUse(false);
        regSetting.setTransformEffects(false);
        int nIncludedEffects = settings.getInputFieldList().size();
        List<ModelEffect> effects = new ArrayList<>(nIncludedEffects);
        Integer varIndex;
        int i = 0;
        List<Integer> indicesForGMatrix = new ArrayList<>();
        List<Integer> numForGMatrix = new ArrayList<>();
        int indexForG = 0;

        // The intercept, when used, is effect column 0 with one parameter, so input effects start
        // at parameter index 1.
        if (settings.isIntercept()) {
            ModelEffect efa = new ModelEffect();
            efa.addCovariate(0);
            regSetting.addModelEffect(efa);
            effects.add(efa);
            indicesForGMatrix.add(0);
            numForGMatrix.add(1);
            indexForG = 1;
        }
        // indicesForGMatrix records each effect's first parameter index and numForGMatrix its
        // parameter count. With an intercept and inputs numeric x, categorical c with 3 levels and
        // numeric z, the indices are [0, 1, 2, 5] and the counts are [1, 1, 3, 1], giving 6
        // parameters.
        while (i < nIncludedEffects) {
            varIndex = settings.getInputFieldList().get(i);
            ModelEffect ef = new ModelEffect();
            if (this.varList.getVar(varIndex).isCategorical()) {
                int nLevels = varList.getVar(varIndex).getEncoder().getNumOfCategories();
                ef.addNewFactor(i + 1);
                indicesForGMatrix.add(indexForG);
                indexForG += nLevels;
                numForGMatrix.add(nLevels);
            } else {
                ef.addCovariate(i + 1);
                indicesForGMatrix.add(indexForG);
                indexForG++;
                numForGMatrix.add(1);
            }
            regSetting.addModelEffect(ef);
            effects.add(ef);
            i++;
        }
        List<Double> paramEstim = new ArrayList<>(betaofRefitRegression.length);
        for (i = 0; i < betaofRefitRegression.length; i++) {
            paramEstim.add(betaofRefitRegression[i]);
        }
        DenseSymMatrix covarMatrix = matVBeta.clone(); // Test statistics will change coefficient matrix.
        log.debug("new ModelEffectTest");
        ModelEffectTest modelEffectTest = new ModelEffectTest(regSetting, effects, paramEstim, indicesForGMatrix,
                numForGMatrix, EffectAnalysisType.TYPEIII, covarMatrix, covarMatrix, null, DistributionType.NORMAL, 2,
                null, df);
        // With no map-reduce statistics, the Type III test runs here. A false result stops with an
        // internal error.
        if (modelTestStats == null) {
            log.debug("before test");
            boolean result = modelEffectTest.testModelEffect();
            log.debug("end test");
            if (!result) {
                throw new ACException("testModelEffect", ACMessages.INTERNAL_ERROR);
            }
        }
        // The first corrected-model statistic becomes the whole-model row, labelled "Corrected
        // Model" with an intercept and "Model" without.
        ModelTestStats modelTestStats_corre = modelEffectTest.getCorrectedModelTestStats(null);
        log.debug("end corrected model or model");
        if (modelTestStats_corre == null) {
            throw new ACException("getCorrectedModelTestStats", ACMessages.INTERNAL_ERROR);
        }

        pStats = modelTestStats_corre.getTestStats(0);
        if (this.settings.isIntercept()) {
            testID = "Corrected Model";
        } else {
            testID = "Model";
        }
        s = new ModelTestIIIStats(testID, pStats.getSig(), pStats.getWald(), (int) pStats.getDF(),
                (int) pStats.getDF2());
        testIII.add(s);
        // Uses the locally computed Type III statistics unless statistics from the MODEL_TEST job
        // were passed in.
        if (modelTestStats == null) {
            modelTestStats = modelEffectTest.getTypeIIITestStats();
            if (modelTestStats == null) {
                throw new ACException("getTypeIIITestStats", ACMessages.INTERNAL_ERROR);
            }
        }
        // With an intercept, test 0 is the intercept and test k belongs to input k-1. Without one,
        // test k belongs to input k.
        for (int eff = 0; eff < modelTestStats.getNumberOfTests(); eff++) {
            if (this.settings.isIntercept()) { // intercept, testStats includes intercept test result
                if (eff != 0) {
                    testID = this.varList.getVar(this.settings.getInputFieldList().get(eff - 1)).getName();
                } else {
                    testID = "Intercept";
                }
            } else { // no intercept
                testID = this.varList.getVar(this.settings.getInputFieldList().get(eff)).getName();
            }

            pStats = modelTestStats.getTestStats(eff);
            s = new ModelTestIIIStats(testID, pStats.getSig(), pStats.getWald(), (int) pStats.getDF(),
                    (int) pStats.getDF2());
            testIII.add(s);
        }
    }

    /**
     * Builds the same effect layout as computeModelTestIIIStats but packs it, with the degrees of
     * freedom, into shared data for the MODEL_TEST job. Keep the two layouts identical, because
     * computeModelTestIIIStats labels the job's results using its own effect order.
     */
    private ModelTestTypeIIISharedData getModelTestSharedData(int df) {
        RegSettings regSetting = new RegSettings();
        regSetting.setDistributionType(DistributionType.NORMAL);
        regSetting.setTestType(TestType.F_TEST);
        regSetting.setInterceptUse(false);
        regSetting.setTransformEffects(false);
        int nIncludedEffects = settings.getInputFieldList().size();
        List<ModelEffect> effects = new ArrayList<>(nIncludedEffects);
        Integer varIndex;
        int i = 0;
        List<Integer> indicesForGMatrix = new ArrayList<>();
        List<Integer> numForGMatrix = new ArrayList<>();
        int indexForG = 0;

        if (settings.isIntercept()) {
            ModelEffect efa = new ModelEffect();
            efa.addCovariate(0);
            regSetting.addModelEffect(efa);
            effects.add(efa);
            indicesForGMatrix.add(0);
            numForGMatrix.add(1);
            indexForG = 1;
        }
        while (i < nIncludedEffects) {
            varIndex = settings.getInputFieldList().get(i);
            ModelEffect ef = new ModelEffect();
            if (this.varList.getVar(varIndex).isCategorical()) {
                int nLevels = varList.getVar(varIndex).getEncoder().getNumOfCategories();
                ef.addNewFactor(i + 1);
                indicesForGMatrix.add(indexForG);
                indexForG += nLevels;
                numForGMatrix.add(nLevels);
            } else {
                ef.addCovariate(i + 1);
                indicesForGMatrix.add(indexForG);
                indexForG++;
                numForGMatrix.add(1);
            }
            regSetting.addModelEffect(ef);
            effects.add(ef);
            i++;
        }
        List<Double> paramEstim = new ArrayList<>(betaofRefitRegression.length);
        for (i = 0; i < betaofRefitRegression.length; i++) {
            paramEstim.add(betaofRefitRegression[i]);
        }
        DenseSymMatrix covarMatrix = matVBeta.clone(); // Test statistics will change coefficient matrix.

        // The degrees of freedom travel inside the settings here, whereas the local test passes
        // them to ModelEffectTest directly.
        regSetting.setDF(df);
        return new ModelTestTypeIIISharedData(regSetting, (ArrayList<ModelEffect>) effects, paramEstim,
                indicesForGMatrix, numForGMatrix, covarMatrix, covarMatrix, null, 2, null, null, null);
    }

    /**
     * Returns 0..n-1, one index per effect. An empty list gives an empty result.
     */
    public ArrayList<Integer> getEffectIndex(List<ModelEffect> effects) {
        ArrayList<Integer> index = new ArrayList<>();
        for (int i = 0; i < effects.size(); i++) {
            index.add(i);
        }
        return index;
    }

    /**
     * Divides s[i] by t[i] wherever t[i] is non-zero and tracks the range of these ratios. If
     * MinMaxValues reports them the same under tol, the AR fit is treated as perfect and an
     * exception is thrown. For example, s=[2,4,0] and t=[1,2,0] give ratios 2 and 2. If every t is
     * zero, nothing is checked.
     */
    public static void checkConstARResidual(double[] sMatrix, double[] tMatrix, double tol) {
        int length = sMatrix.length;
        MinMaxValues minMax = null;
        int i = 0;
        for (i = 0; i < length; i++) {
            if (tMatrix[i] != 0) {
                minMax = new MinMaxValues(sMatrix[i] / tMatrix[i]);
                break;
            }
        }

        if (minMax != null) {
            // Resumes at the first non-zero index, so that ratio is added a second time, which
            // leaves the min and max unchanged.
            for (; i < length; i++) {
                if (tMatrix[i] != 0) {
                    minMax.update(sMatrix[i] / tMatrix[i]);
                }
            }
            if (minMax.isSame(tol)) {
                throw new ACException(ACStemMessages.ALG_PERFECT_FIT_AR);
            }
        }
    }

    /**
     * Fills the last output fields and exports. It needs missing-value detection and the
     * regression design matrix, since it reads validLocations, timeIndexRange, recordsQ,
     * invalidLocations and designMatrix.
     */
    public void export() throws IOException {
        // Removed so that the job type is not among the parameters handed to exportSTP.
        parameters.removeParameter("jobType");

        outputStats.setLocations(validLocations);

        String timeVarName = varList.getVar(settings.getTimeIndexField()).getName();
        Timer timer = new Timer(timeVarName, timeIndexRange.getSmall(), timeIndexRange.getLarge());
        outputStats.setTimer(timer);

        outputStats.setRegrModelEffects(this.designMatrix.getModelEffects());
        outputStats.setNumOfMissingRecords(this.recordsQ.calculateSize());
        outputStats.setNumOfExcludeLocations(this.invalidLocations.size());

        outputStats.exportSTP(varList, settings, appInfo, dataModel, parameters, containerService,
                outputContainers);

    }

    /**
     * Fills t statistics and two-sided p-values for alpha (type 1) or the refit beta (type 2) and
     * returns the error degrees of freedom. It returns -1 for null arrays or any other type.
     */
    private int computetStatsANDpValue(double[] tStats, double[] pValue, int df_par, int type) {
        if ((tStats == null || pValue == null))
            return -1;
        int df = 0;
        double[] stdArr = null;
        DenseSymMatrix vMat = null;
        if (type == 1) { // AUTO
            // Type 1 starts from N*(T-L) and subtracts the recordsQZ records found at each time
            // index from small+L through large, then subtracts df_par.
            int maxV = this.timeIndexRange.getLarge();
            int minV = this.timeIndexRange.getSmall() + this.settings.getArLag();
            int sigmaNt = this.validLocations.getNLocations() * (this.timeIndexRange.count() - this.settings.getArLag());
            for (int i = minV; i <= maxV; i++) {
                List<Tuple2<Integer, Integer>> locs = this.recordsQZ.getLocationsByTime(i);
                sigmaNt -= locs.size();
            }
            df = sigmaNt - df_par;
            stdArr = this.alphaOfAR;
            vMat = this.matVAlpha;
        } else if (type == 2) {
            // Type 2 is N*T minus the missing records minus df_par. For example, N=10, T=20, 5
            // missing records and df_par=3 give 192.
            df = this.validLocations.getNLocations() * this.timeIndexRange.count() - this.recordsQ.calculateSize() - df_par;
            stdArr = this.betaofRefitRegression;
            vMat = this.matVBeta;
        } else
            return -1;

        double[] vMatDig = vMat.getDiagonal();

        // t is the estimate divided by the square root of its variance, and p = 2*(1 - cdfT(|t|,
        // df)). For example, an estimate of 0.5 with variance 0.04 gives t = 2.5. Entries with
        // non-positive variance keep the 0 they were allocated with.
        for (int i = 0; i < tStats.length; i++) {
            if (vMatDig[i] <= 0) {
                // Non-positive variance: statistics stay unset.
            } else {
                tStats[i] = stdArr[i] / Math.sqrt(vMatDig[i]);
                pValue[i] = 2 * (1 - DistributionFunctions.cdfT(Math.abs(tStats[i]), df));
            }
        }

        return df;
    }

    /**
     * Reflects the decision made in getSharedDataOfFitRegression. It is false when that method has
     * not run.
     */
    public boolean isModelTestJob() {
        return ModelTestJob;
    }

}
