package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmath.accumstats.MeansXProdData;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.ac.acmath.output.HistogramData4Outliers;
import com.qualara.ac.acmath.output.PPPlotData;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmath.util.ACCategGrouping;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.acregres.FactorTables;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegANOVA;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acregres.TypeIIIStats;
import com.qualara.ac.acregres.emmeans.EmmeansSpec;
import com.qualara.ac.acregres.emmeans.EmmeansStats;
import com.qualara.ac.acregres.emmeans.Marginals;
import com.qualara.ac.linear.base.LinearMessageService;
import com.qualara.ac.linear.correlationmatrix.CorrMatUniStats;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.ac.linear.scoring.ScoringDPResult;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.RectMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Contains all output results of Linear regression, which are used in final
 * output
 */
@FromCppClass("LEOutputStats")
public class OutputStats
{
    private static final Logger log = LogManager.getLogger(OutputStats.class);

    // input
    final private LinearSettings settings;

    private final List<Double> meanValues = new ArrayList<Double>();

    // parameter estimates
    final private List<RegrParameter> parameters;

    /** Admm design matrix after model selection */
    private final DesignMatrix admmDesignMatrix;

    private double[] paramEstimates;

    private final List<RegrParameter> vUsedParameters = new ArrayList<RegrParameter>();

    private final List<Double> vUsedParamEstimates = new ArrayList<Double>();

    private double totalFreqWeight;

    private double totalRegrWeight;

    private double totalCasesCount;

    private long nUnweightedTotalRecords = 0;

    private long nUnweightedValidRecords = 0;

    private long nWeightedTotalRecords = 0;

    private long nWeightedValidRecords = 0;

    /** Error degrees of freedom of the selected model */
    private double nDegFreedom;

    private CCBitSet redundancy = new CCBitSet();

    private final CCBitSet usedRedundancy = new CCBitSet();

    private List<RegrParameterStats> vParamStats;

    private List<TypeIIIStats> vTypeIIIStats = new ArrayList<TypeIIIStats>();

    private final LiteDesignMatrix designMatrix;

    private final MeansXProdData meansXPD;

    private DenseSymMatrix covarMatrix;

    // stats
    private final List<CollectStats> vCollectStats = new ArrayList<CollectStats>();

    private CollectStats selectedCollectStats;

    // inference
    private Inference inference;

    private ArrayList<Integer> factorCats = null;

    private ScoringDPResult fpScoringDataPass;

    private Marginals marginalsSigEffects;

    private int[] vTopSigFactorEffects;

    private double removedCases = 0.0;

    private ModelInfoCriteria modelInfoCriteria;

    private CCBitSet effectFlags = new CCBitSet();

    private double pValue = Double.NaN;

    private double mBP = Double.NaN;

    private List<InteractTwoFactorsForContTarget> vTwoFactorCounts;

    // ---------------------------- Builder Statistics related field begin-----------------------
    private CorrMatUniStats uniStats = null;

    private CatUniStats catUniFrequencies = null;

    private ContUniStats contUniDescriptives = null;

    private double rSquare = Double.NaN;

    private double adjRSquare = Double.NaN;

    // ---------------------------- Builder Statistics related field end  -----------------------

    /**
     * Constructor for forward stepwise selection
     *
     * @param compSettings
     * @param pDesignMatrix
     * @param pMeansXPD
     */
    public OutputStats(LinearSettings compSettings, LiteDesignMatrix pDesignMatrix,
                    MeansXProdData pMeansXPD)
    {
        settings = compSettings;
        designMatrix = pDesignMatrix;
        meansXPD = pMeansXPD;
        admmDesignMatrix = null;
        // The ADMM constructor mirrors this setup, with one default RegrParameterStats slot per
        // design-matrix parameter, filled later by setInference.
        parameters = pDesignMatrix.getParameters();
        vParamStats = new ArrayList<RegrParameterStats>(pDesignMatrix.getNParameters());
        ACUtils.resize(vParamStats, pDesignMatrix.getNParameters(), new RegrParameterStats());
    }

    /**
     * Constructor for admm selection
     *
     * @param compSettings
     * @param pDesignMatrix
     * @param admmDesignMatrix
     */
    public OutputStats(LinearSettings compSettings, LiteDesignMatrix pDesignMatrix,
                    DesignMatrix admmDesignMatrix)
    {
        settings = compSettings;
        designMatrix = pDesignMatrix;
        meansXPD = null;
        parameters = pDesignMatrix.getParameters();
        vParamStats = new ArrayList<RegrParameterStats>(pDesignMatrix.getNParameters());
        ACUtils.resize(vParamStats, pDesignMatrix.getNParameters(), new RegrParameterStats());

        this.admmDesignMatrix = admmDesignMatrix;
    }

    public void computeMeanValuesByDesignMatrix()
    {
        final double[] allMeans = inference.getDesignMatrix().getFactorTables()
                        .getCovEffectMeans();

        List<Integer> covars = settings.getRegSettings().getCovariates();
        // The result has one entry per covariate, in covariate order. A covariate with no pure
        // main-effect parameter, or whose index falls outside the means array, gets 0.0.
        for (int i = 0; i < covars.size(); ++i) {
            int covar = covars.get(i);

            int index = -1;
            List<RegrParameter> params = designMatrix.getParameters();
            for (int j = 0; j < params.size(); ++j) {
                RegrParameter par = params.get(j);
                // A match requires exactly one covariate and no factors, so interaction terms
                // involving the covariate are ignored.
                if (ACUtils.size(par.getCovariates()) == 1 && ACUtils.isEmpty(par.getFactors()) &&
                                ArrayUtils.back(par.getCovariates()) == covar) {
                    index = j;
                    break;
                }
            }

            // The index found is a parameter position in designMatrix but is used to read the
            // means array, so the two must share parameter order.
            if (index >= 0 && index < allMeans.length) {
                meanValues.add(allMeans[index]);
            } else {
                meanValues.add(0.0);
            }
        }
    }

    public void computeMeanValues()
    {
        double[] allMeans = null;
        // ADMM runs have no MeansXProdData (the ADMM constructor sets it to null), so means come
        // from the ADMM design matrix instead.
        if (settings.isRunAdmmVarSelect()) {
            allMeans = admmDesignMatrix.getFactorTables().getCovEffectMeans();
        } else {
            allMeans = meansXPD.getMeans();
        }

        List<Integer> covars = settings.getRegSettings().getCovariates();
        for (int i = 0; i < covars.size(); ++i) {
            int covar = covars.get(i);

            int index = -1;
            List<RegrParameter> params = designMatrix.getParameters();
            for (int j = 0; j < params.size(); ++j) {
                RegrParameter par = params.get(j);
                if (ACUtils.size(par.getCovariates()) == 1 && ACUtils.isEmpty(par.getFactors()) &&
                                ArrayUtils.back(par.getCovariates()) == covar) {
                    index = j;
                    break;
                }
            }

            if (index >= 0 && index < allMeans.length) {
                meanValues.add(allMeans[index]);
            } else {
                meanValues.add(0.0);
            }
        }
    }

    public void setRecordsSummary(long totalRecords, long validRecords,
                    long weightedTotalRecords, long weightedValidRecords)
    {
        nUnweightedTotalRecords = totalRecords;
        nUnweightedValidRecords = validRecords;
        nWeightedTotalRecords = weightedTotalRecords;
        nWeightedValidRecords = weightedValidRecords;
    }

    public long getUnweightedTotalRecords()
    {
        return nUnweightedTotalRecords;
    }

    public long getUnweightedValidRecords()
    {
        return nUnweightedValidRecords;
    }

    public long getWeightedTotalRecords()
    {
        return nWeightedTotalRecords;
    }

    public long getWeightedValidRecords()
    {
        return nWeightedValidRecords;
    }

    public List<Double> getMeanValues()
    {
        return meanValues;
    }

    public double[] getParamEstimates()
    {
        return paramEstimates;
    }

    public List<Double> getUsedParamEstimates()
    {
        return vUsedParamEstimates;
    }

    /**
     * Sets up raw beta coefficients and corresponding redundance indicators -
     * result of a selected model
     */
    public void setParamEstimates(double[] est, CCBitSet redund)
    {
        paramEstimates = est;

        // actually creating vector of used parameters and their estimated
        // values based on redundance info from the SWEEP
        redundancy = redund.clone();
        redundancy.negate();

        vUsedParamEstimates.clear();
        vUsedParameters.clear();
        usedRedundancy.resize(0);

        // With an intercept, parameter 0 and effect slot 0 belong to the intercept, so effect i of
        // the model maps to design-matrix effect i + 1.
        int interceptAdjustment = 0;
        if (settings.getRegSettings().isIntercept()) {
            interceptAdjustment = 1;
            vUsedParamEstimates.add(paramEstimates[0]);
            vUsedParameters.add(parameters.get(0));
            // The intercept is always recorded as used, regardless of the redundancy bit for
            // parameter 0.
            usedRedundancy.append(true);
        }

        int nPars = 0;
        int firstPar = -1;
        // For ADMM the selected parameters list is compact, so it is walked with its own running
        // index rather than by estimate position j.
        int parametersIndex = interceptAdjustment;  // Use for ADMM parameters
        for (int i = 0; i < settings.getModelEffects().size(); ++i) {
            // effectFlags must be set through setEffectFlags before this call; with an empty flag
            // set, only the intercept, if present, is collected.
            if (effectFlags.isIn(i)) {
                if (settings.isRunAdmmVarSelect()) {
                    firstPar = admmDesignMatrix.getFactorTables()
                                    .getFirstParam4Effect(i + interceptAdjustment);
                    nPars = admmDesignMatrix.getFactorTables().getNParams4Effect(i +
                                    interceptAdjustment);
                    // The j < paramEstimates.length bound stops reading past the estimate array
                    // when the effect's parameter range runs beyond it.
                    for (int j = firstPar; j < firstPar + nPars &&
                                    j < paramEstimates.length; ++j) {
                        vUsedParamEstimates.add(paramEstimates[j]);
                        vUsedParameters.add(parameters.get(parametersIndex));
                        usedRedundancy.append(redundancy.isIn(j));
                        parametersIndex++;
                    }
                } else {
                    firstPar = designMatrix.getFirstParam4Effect(i +
                                    interceptAdjustment);
                    nPars = designMatrix.getNParams4Effect(i +
                                    interceptAdjustment);
                    for (int j = firstPar; j < firstPar + nPars &&
                                    j < paramEstimates.length; ++j) {
                        vUsedParamEstimates.add(paramEstimates[j]);
                        vUsedParameters.add(parameters.get(j));
                        usedRedundancy.append(redundancy.isIn(j));
                    }
                }
            }
        }
    }

    public List<RegrParameter> getParameters()
    {
        return parameters;
    }

    public List<RegrParameter> getUsedParameters()
    {
        return vUsedParameters;
    }

    public double getTotalFreqWeight()
    {
        return totalFreqWeight;
    }

    public double getTotalRegrWeight()
    {
        return totalRegrWeight;
    }

    public double getNDegFreedom()
    {
        return nDegFreedom;
    }

    public CCBitSet getEffectFlags()
    {
        return effectFlags;
    }

    public void setEffectFlags(CCBitSet ef)
    {
        effectFlags = ef.clone();
    }

    public List<TypeIIIStats> getTypeIIIStats()
    {
        return vTypeIIIStats;
    }

    public void setTypeIIIStats(List<TypeIIIStats> vTypeIIIStats)
    {
        if (vTypeIIIStats != null) {
            this.vTypeIIIStats = vTypeIIIStats;
        }
    }

    public List<RegrParameterStats> getParamStats()
    {
        return vParamStats;
    }

    public DenseSymMatrix getCovarianceMatrix()
    {
        return covarMatrix;
    }

    public CCBitSet getRedundancyIndicators()
    {
        return redundancy;
    }

    public CCBitSet getUsedRedundancy()
    {
        return usedRedundancy;
    }

    /**
     * Fill rec according to the structure of the selected model (in terms of
     * the number of elements in rec
     *
     * @param row
     *            [IN] an explanatory row
     * @param rec
     *            [OUT] corresponding model record
     * @return true if a row is not rejected as out-of-range, e.g. in case
     *         emmeans are computed for one of covariates and its value is out
     *         of the range [min, max]
     */
    public boolean expandRow(double[] rec, double[] row)
    {
        return designMatrix.expandRowXY(rec, row);
    }

    public boolean expandRow(double[] rec, int[] vIndices, double[] vValues)
    {
        return designMatrix.expandRowXY(rec, vIndices, vValues);
    }

    /**
     * Adds model results from one of Stepwise selection loops
     *
     * @param oneCollectStats
     */
    public void addOneCollectStats(CollectStats oneCollectStats, int index)
    {
        // An index inside the current list replaces that entry; any other index, including a
        // negative one, appends, so a gap such as index 5 on a 2-element list lands at position 2.
        if (0 <= index && index < vCollectStats.size()) {
            vCollectStats.set(index, oneCollectStats);
        } else {
            vCollectStats.add(oneCollectStats);
        }
    }

    /** Sets up model diagnostics and ANOVA table */
    public void setInference(Inference theInference,
                    List<InteractTwoFactorsForContTarget> factorCnts,
                    ArrayList<Integer> factorCats)
    {
        inference = theInference;
        this.factorCats = factorCats;
        covarMatrix = inference.getCovarMatrix();

        if (factorCnts != null) {
            vTwoFactorCounts = factorCnts;
        } else {
            vTwoFactorCounts = new ArrayList<InteractTwoFactorsForContTarget>();
        }

        int index = inference.getModelIndex();
        // The model index from the inference selects which stepwise model supplies the redundancy
        // and estimates, so addOneCollectStats must have stored that index before this call.
        selectedCollectStats = vCollectStats.get(index);

        List<RegrParameterStats> paramStats = theInference.getParamStats();
        if (!settings.isRunAdmmVarSelect()) {
            // Outside ADMM, each stat is written into the slot given by its parameter index,
            // leaving entries with a negative index, and all untouched slots, at their default
            // RegrParameterStats.
            for (int i = 0; i < paramStats.size(); ++i) {
                if (paramStats.get(i).getParameterIndex() >= 0) {
                    vParamStats.set(paramStats.get(i).getParameterIndex(), paramStats.get(i));
                }
            }
        } else {
            // ADMM replaces the list wholesale, so its length follows the inference result rather
            // than the full parameter count set in the constructor.
            vParamStats = paramStats;
        }

        vTypeIIIStats = theInference.getTypeIIIStats();

        // For ADMM the redundancy set from setParamEstimates is kept, because there is no stepwise
        // redundancy to take from the selected model.
        if (!settings.isRunAdmmVarSelect()) {
            redundancy = selectedCollectStats.getRedundancyIndicators().clone();
            redundancy.negate();
        }

        paramEstimates = selectedCollectStats.getParamEstimates();

        modelInfoCriteria = theInference.getRecomputedModelInfoCriteria();

        nDegFreedom = theInference.getDegreesOfFreedomError();
    }

    /**
     * Returns OLS ANOVA table for the model
     *
     * @return
     */
    public RegANOVA getAnova()
    {
        return selectedCollectStats.getModelANOVA();
    }

    /**
     * Returns all models and their stats from stepwise loop
     *
     * @return
     */
    public List<CollectStats> getModelsCollectStats()
    {
        return vCollectStats;
    }

    /**
     * Returns stats of a specified model from stepwise loop
     *
     * @param modelIndx
     * @return
     */
    public CollectStats getOneModelCollectStats(int modelIndx)
    {
        return vCollectStats.get(modelIndx);
    }

    /**
     * Returns stats of a selected model
     *
     * @return
     */
    public CollectStats getSelectedModelCollectStats()
    {
        return selectedCollectStats;
    }

    /**
     * Sets up scores and outliers info
     *
     * @param pScoringDPRes
     */
    public void setScoringDataPass(ScoringDPResult pScoringDPRes)
    {
        // A warning is raised when no Cook's-distance outliers exist, except in ADMM runs.
        if (pScoringDPRes.getNOutliers() == 0 &&
                        !settings.isRunAdmmVarSelect()) { // No message for ADMM
            LinearMessageService.getIntance().sendWarningMessage(
                            Messages.LE_ZeroOutlierofCooksDistance);
        }

        fpScoringDataPass = pScoringDPRes;
    }

    /**
     * Returns data for scatterplot of predicted scores vs targets
     *
     * @return
     */
    public ScatterPlotData getPredictedByObserved()
    {
        ScatterPlotData predictedByObserved = null;
        // Each plot getter returns null when diagnostic plots are turned off, even if scoring
        // produced the data.
        if (settings.getPostEstimationStatistics().isDiagnosticPlots()) {
            predictedByObserved = fpScoringDataPass.getPredictedByObserved();
        }

        return predictedByObserved;
    }

    /**
     * Returns data for scatterplot of residuals vs predicted scores
     *
     * @return
     */
    public ScatterPlotData getResidByPredicted()
    {
        ScatterPlotData residualByPredicted = null;
        if (settings.getPostEstimationStatistics().isDiagnosticPlots()) {
            residualByPredicted = fpScoringDataPass.getResidualByPredicted();
        }

        return residualByPredicted;
    }

    /**
     * Returns data for residual distribution histogram.
     *
     * @return
     */
    public HistogramData4Outliers getHistogramOfResidual()
    {
        HistogramData4Outliers histogramOfResidual = null;
        if (settings.getPostEstimationStatistics().isDiagnosticPlots()) {
            histogramOfResidual = fpScoringDataPass.getResidualHistogram();
        }

        return histogramOfResidual;
    }

    /**
     * Returns data for residual P-P plot
     *
     * @return
     */
    public PPPlotData getPPPlotOfResidual()
    {
        PPPlotData ppplotOfResidual = null;
        if (settings.getPostEstimationStatistics().isDiagnosticPlots()) {
            ppplotOfResidual = fpScoringDataPass.getResidualPPPlot();
        }

        return ppplotOfResidual;
    }

    /**
     * Returns data for histogram of target variable
     *
     * @return
     */
    public HistogramData getHistogramOfTarget()
    {
        HistogramData histogramOfTarget = null;
        if (settings.getPostEstimationStatistics().isDiagnosticPlots()) {
            histogramOfTarget = fpScoringDataPass.getTargetHistogram();
        }

        return histogramOfTarget;
    }

    public double getNOutliers()
    {
        return fpScoringDataPass.getNOutliers();
    }

    /**
     * Returns data for Cook's influence statistics data table
     *
     * @return
     */
    public List<CooksDistInfo> getTopNCooksDistInfo()
    {

        return fpScoringDataPass.getOutliers();
    }

    // -------------------------------------------------
    public int getNTopSigFactorEffects()
    {

        return vTopSigFactorEffects.length;
    }

    public int[] getTopSigFactorEffects()
    {

        return vTopSigFactorEffects;
    }

    protected boolean pickUpCategoryCountsFromFactor(int factor, ArrayList<EmmeansStats> emmeansStats,
                    double[] categCounts)
    {
        boolean found = false;
        CatUniStat curCatUniStat = null;

        String varName = uniStats.getVarList().getVar(factor).getName();
        List<CatUniStat> catUniStats = catUniFrequencies.getCatUniStats();
        for (CatUniStat stat : catUniStats) {
            if (stat.getFieldName().equals(varName)) {
                curCatUniStat = stat;
                break;
            }
        }

        // If no frequency entry matches the factor's name, categCounts is left all zero and false
        // is returned.
        if (curCatUniStat != null) {
            found = true;

            for (int j = 0; j < emmeansStats.size(); ++j) {
                EmmeansStats emStat = emmeansStats.get(j);

                // Only the first category of each EMMEANS row is used, so this is meaningful only
                // for one-factor specs; counts come from the univariate frequencies matched by
                // field name.
                int index = emStat.getFactorCategories().get(0);
                double count = curCatUniStat.getCatValueNumbers().get(index);
                categCounts[j] = count;
            }
        }

        return found;

    }

    protected boolean pickUpCategoryCountsFromSingleFactorInteraction(ArrayList<EmmeansStats> emmeansStats,
                    int factor1, double[] categCounts)
    {
        boolean found = false;

        // The loop stops at the first table whose first factor matches; if none matches,
        // categCounts is left unchanged.
        int i = 0;
        for (; i < vTwoFactorCounts.size(); ++i) {

            InteractTwoFactorsForContTarget pFF = vTwoFactorCounts.get(i);
            int fctr1 = pFF.getFactor1XIndex();

            if (fctr1 == factor1) {
                found = true;
            }

            if (!found) {
                continue;
            }

            RectMatrix nRecs = pFF.getNRecsMat();
            for (int j = 0; j < emmeansStats.size(); ++j) {
                double count = 0.0;
                // one factor
                int cat1 = emmeansStats.get(j).getFactorCategories().get(0);
                count = nRecs.getElem(cat1, 0);

                categCounts[j] = count;
            }
            break;
        }

        return found;
    }

    protected boolean pickUpCategoryCountsFromTwoFactorsInteraction(ArrayList<EmmeansStats> emmeansStats, int factor1,
                    int factor2, double[] categCounts)
    {
        boolean found = false;

        // 1. check parameters
        if (emmeansStats == null || factor1 == -1 || factor2 == -1 || categCounts.length != emmeansStats.size()) {
            return found;
        }

        // 2. pick up counts from table
        boolean reverseOrder = false;
        for (int i = 0; i < vTwoFactorCounts.size(); ++i) {

            InteractTwoFactorsForContTarget pFF = vTwoFactorCounts.get(i);

            int fctr1 = pFF.getFactor1XIndex();
            int fctr2 = pFF.getFactor2XIndex();

            if (fctr1 == factor1 && fctr2 == factor2) {
                found = true;
            } else if (fctr1 == factor2 && fctr2 == factor1) {
                found = true;
                reverseOrder = true;
            }

            if (!found) {
                continue;
            }

            RectMatrix nRecs = pFF.getNRecsMat();
            for (int j = 0; j < emmeansStats.size(); ++j) {
                double count = 0.0;
                // two factors
                int cat1 = emmeansStats.get(j).getFactorCategories().get(0);
                int cat2 = emmeansStats.get(j).getFactorCategories().get(1);

                if (reverseOrder) {
                    count = nRecs.getElem(cat2, cat1);
                } else {
                    count = nRecs.getElem(cat1, cat2);
                }

                categCounts[j] = count;
            }
            break;
        }

        return found;
    }

    protected double[] getCategoryCountsOfEmmeans(ArrayList<EmmeansStats> emmeansStats, EmmeansSpec emmeansSpec)
    {
        double[] categCounts = null;
        if (emmeansStats != null) {
            categCounts = new double[emmeansStats.size()];

            int factor1 = emmeansSpec.getFactors().get(0);
            int factor2 = -1;
            boolean found = false;

            List<Integer> factors = emmeansSpec.getFactors();

            // With no two-factor tables, only one-factor specs get counts. A two-factor spec then
            // keeps all-zero counts, and the found flag is not used by callers.
            if (vTwoFactorCounts.isEmpty()) {
                // one factor
                if (factors.size() == 1) {
                    found = pickUpCategoryCountsFromFactor(factors.get(0), emmeansStats, categCounts);
                }
            } else {
                if (emmeansSpec.getFactors().size() == 2) {
                    factor2 = emmeansSpec.getFactors().get(1);

                    found = pickUpCategoryCountsFromTwoFactorsInteraction(emmeansStats, factor1, factor2, categCounts);
                } else if (emmeansSpec.getFactors().size() == 1) {
                    found = pickUpCategoryCountsFromFactor(factors.get(0), emmeansStats, categCounts);
                }

            }
        }

        return categCounts;
    }

    protected double[] getMeansOfEmmeans(ArrayList<EmmeansStats> emmeansStats)
    {
        double[] means = null;

        if (emmeansStats != null) {
            int totalCats = emmeansStats.size();
            means = new double[totalCats];

            for (int i = 0; i < totalCats; ++i) {
                means[i] = emmeansStats.get(i).getEstimatedMean();
            }

        }

        return means;
    }

    protected TopFactorEffectEmmeans computeCategGroups(int effectIndex, EmmeansSpec emmeansSpec,
                    DenseRectMatrix lMatrix, ArrayList<EmmeansStats> emmeansStats, double[] categCounts, double[] means)
    {
        double sig = settings.getDetectInteractionSettings().getDetectInteractionSig();

        ACCategGrouping grouper = new ACCategGrouping(lMatrix, covarMatrix, means, categCounts, nDegFreedom, sig);

        try {
            grouper.computeCategGroups();
        } catch (ACException e) {
            // Only error AEQAC0164E is swallowed, as a null result meaning no grouping; any other
            // ACException falls through and the groups are still read from the grouper.
            if (e.getLocMsg().getCode().equalsIgnoreCase("AEQAC0164E")) {
                return null;
            }
        }

        { // fill subset and unusual categ
            int totalCats = categCounts.length;
            ArrayList<Integer> vHigh = new ArrayList<Integer>();
            ArrayList<Integer> vLow = new ArrayList<Integer>();
            ArrayList<Integer> vMed = new ArrayList<Integer>();

            grouper.getCategGroups(vHigh, vLow, vMed);

            ArrayList<String> subsets = new ArrayList<String>(totalCats);
            for (int i = 0; i < totalCats; ++i) {
                subsets.add(".");
            }

            ArrayList<String> unusuals = new ArrayList<String>(totalCats);
            for (int i = 0; i < totalCats; ++i) {
                unusuals.add("None");
            }

            // Labels are applied high, then low, then middle, so an index present in more than one
            // list keeps the last label written; untouched categories stay ".".
            for (int i = 0; i < vHigh.size(); ++i) {
                int ind = vHigh.get(i);
                subsets.set(ind, "high");
            }

            for (int i = 0; i < vLow.size(); ++i) {
                int ind = vLow.get(i);
                subsets.set(ind, "low");
            }

            for (int i = 0; i < vMed.size(); ++i) {
                int ind = vMed.get(i);
                subsets.set(ind, "middle");
            }

            ArrayList<Integer> vUnusHigh = new ArrayList<Integer>();
            ArrayList<Integer> vUnusLow = new ArrayList<Integer>();
            grouper.getUnusualCategs(vUnusHigh, vUnusLow);

            // "UL" is written after "UH", so it wins if a category appears in both lists;
            // categories in neither list stay "None".
            for (int i = 0; i < vUnusHigh.size(); ++i) {
                int ind = vUnusHigh.get(i);
                unusuals.set(ind, "UH");
            }

            for (int i = 0; i < vUnusLow.size(); ++i) {
                int ind = vUnusLow.get(i);
                unusuals.set(ind, "UL");
            }

            double median = grouper.getMedianOfMeans();
            double mad = grouper.getMedianOfAbsoluteDeviation();

            double rangeLower = grouper.getLowBoundOfRange();
            double rangeUpper = grouper.getUpperBoundOfRange();

            TopFactorEffectEmmeans emmeans = new TopFactorEffectEmmeans(effectIndex, emmeansSpec,
                            lMatrix, emmeansStats, subsets, unusuals, median, mad, rangeLower, rangeUpper);

            return emmeans;
        }
    }

    public TopFactorEffectEmmeans getTopFactorEffectEmmeans(int index, int effectIndex)
    {
        TopFactorEffectEmmeans emmeans = null;
        DenseRectMatrix lMatrix = new DenseRectMatrix();
        ArrayList<EmmeansStats> emmeansStats = new ArrayList<EmmeansStats>();

        boolean result = marginalsSigEffects.getEmmeansStats(index, lMatrix, emmeansStats);
        // When the marginals cannot supply stats for this index, null is returned rather than an
        // empty result.
        if (result == true) {
            EmmeansSpec emmeansSpec = marginalsSigEffects.getEmmeansSpec(index);
            double[] categoryCounts = getCategoryCountsOfEmmeans(emmeansStats, emmeansSpec);
            double[] means = getMeansOfEmmeans(emmeansStats);

            boolean isDetectUnusualCategory = settings.getPostEstimationStatistics().isDetectUnusualCategory();
            if (isDetectUnusualCategory) {
                emmeans = computeCategGroups(effectIndex, emmeansSpec,
                                lMatrix, emmeansStats, categoryCounts, means);
            } else {
                emmeans = new TopFactorEffectEmmeans(effectIndex,
                                emmeansSpec, lMatrix, emmeansStats);
            }
        }

        return emmeans;
    }

    // -------------------------------------------------

    /**
     * @return the SSE computed by the scoring engine.
     */
    public double getReComputedSSE()
    {
        return fpScoringDataPass.getSSE();
    }

    // Sends warnings about the selected model
    public void manageWarningMessages()
    {
        // The excluded records warning is not sent for ADMM Variable Selection
        if (!settings.isRunAdmmVarSelect()) {
            // Warning number 1
            if (removedCases > 0) { // There are excluded cases
                LinearMessageService.getIntance().sendWarningMessage(
                                Messages.LE_HasExcludedRecords);
            }

            // Warning number 2
            int selectedEffsNum = 0;
            CCBitSet selectedEffs = selectedCollectStats.getSelectedEffects();
            { // getSelectedEffectsNumber
                // The number of selected effects excludes the intercept, so an intercept-only
                // model triggers the no-effects warning.
                selectedEffsNum = selectedEffs.inSet();
            }

            if (settings.getRegSettings().isIntercept() &&
                            selectedEffsNum == 0) {
                LinearMessageService.getIntance().sendWarningMessage(Messages.LE_NoEffectsSelected);
            }
        } else { // ADMM

            // Warning number 1
            int selectedEffsNum = 0;
            // For ADMM the beta length stands in for the number of selected effects, and the
            // warning fires only when beta is empty.
            selectedEffsNum = inference.getBeta().length;
            if (settings.getRegSettings().isIntercept() &&
                            selectedEffsNum == 0) {
                LinearMessageService.getIntance().sendWarningMessage(Messages.LE_NoEffectsSelected);
            }

        }
    }

    public void setRemovedCasesCount(double count)
    {
        removedCases = count;
    }

    public double getRemovedCasesCount()
    {
        return removedCases;
    }

    public void setWeightedCasesCount(double count)
    {
        totalCasesCount = count;
    }

    public double getWeightedCasesCount()
    {
        return totalCasesCount;
    }

    public ModelInfoCriteria getRecomputedModelInfoCriteria()
    {
        return modelInfoCriteria;
    }

    public void setRecomputedLEModelInfoCriteria(ModelInfoCriteria recomputedModelInfoCriteria)
    {
        modelInfoCriteria = recomputedModelInfoCriteria;
    }

    /**
     * @param pValue
     * @return The value of the Marginally Significant Effects Bonferonni-adjusted critical p-value.
     */
    public double getMBP(double[] pValue)
    {
        pValue[0] = this.pValue;
        return mBP;
    }

    /**
     * Sets the Marginally Significant Effects Bonferonni-adjusted p-value and critical value.
     * <p>
     * @param pValue Marginally Significant Effects Bonferonni-adjusted critical p-value.
     * @param mBP Marginally Significant Effects Bonferonni-adjusted critical value.
     */
    public void setMBP(double pValue, double mBP)
    {
        this.pValue = pValue;
        this.mBP = mBP;
    }

    // --------------------------- Beginning of EMMEANS statistics for interactions based on p-Values -------------

    /**
     * Adds the index and ways number of the current effects for the EMMEANS table.
     * <p>
     * @param topN The remaining number to select top N one way and two ways significant effects.
     * @param firstWayEffectsIndxPVal The first way index of the effect and the corresponding multivariate p-value.
     * @param secondWayEffectsIndxPVal The second way index of the effect and the corresponding multivariate p-value.
     * @return Container for the ordered index of the effects for the EMMEANS table.
     */
    protected List<Tuple2<Integer, Integer>> addCurrentWaysSignificantEffects(int topN,
                    List<Tuple2<Integer, Double>> firstWayEffectsIndxPVal,
                    List<Tuple2<Integer, Double>> secondWayEffectsIndxPVal)
    {

        List<Tuple2<Integer, Integer>> finalSignificantEffsIndxAndWays = new ArrayList<Tuple2<Integer, Integer>>(topN);

        Iterator<Tuple2<Integer, Double>> iterator;

        // Organize the top n significant effects indices in second way, first way manner.
        iterator = secondWayEffectsIndxPVal.iterator();
        // All two-way entries come first, then all one-way entries; within each group the keeper's
        // order is preserved. The topN argument only sizes the initial capacity.
        while (iterator.hasNext()) {
            Tuple2<Integer, Double> tuple2 = iterator.next();
            finalSignificantEffsIndxAndWays.add(new Tuple2<Integer, Integer>(tuple2.first, 2));
        }

        iterator = firstWayEffectsIndxPVal.iterator();
        while (iterator.hasNext()) {
            Tuple2<Integer, Double> tuple2 = iterator.next();
            finalSignificantEffsIndxAndWays.add(new Tuple2<Integer, Integer>(tuple2.first, 1));
        }

        return finalSignificantEffsIndxAndWays;
    }

    /**
     * Creates a keeper of the top N entries of p-value, index of variable, and p-value, ordered ascending by
     * p-value; missing p-values are treated as negative infinity.
     * <p>
     * @param topN The number of entries to keep.
     * @return The keeper of p-value, index of variable, and p-value.
     */
    protected TopNKeeper<Tuple2<Double, Tuple2<Integer, Double>>> createKeeperOfSortAscending(int topN)
    {
        TopNKeeper<Tuple2<Double, Tuple2<Integer, Double>>> keeper = new TopNKeeper<Tuple2<Double, Tuple2<Integer, Double>>>(topN, new Comparator<Tuple2<Double, Tuple2<Integer, Double>>>() {

            @Override
            public int compare(Tuple2<Double, Tuple2<Integer, Double>> o1, Tuple2<Double, Tuple2<Integer, Double>> o2)
            {
                // Missing p-values are overwritten in place on the tuple itself, so the stored key
                // becomes negative infinity and the entry sorts ahead of every real p-value in an
                // ascending keeper.
                if (MissingValue.isMissing(o1.first)) {
                    o1.first = Double.NEGATIVE_INFINITY;
                }
                if (MissingValue.isMissing(o2.first)) {
                    o2.first = Double.NEGATIVE_INFINITY;
                }
                return Double.compare(o1.first, o2.first); //  ascending
            }
        });

        return keeper;
    }

    /**
     * Return the collection of the used effects.
     * <p>
     * @param flags The boolean vector indicating the status of the parameters (parameters with true are used)
     * @param effects The collection of all possible effects.
     * <p>
     * @return The collection of the used effects.
     */
    public List<ModelEffect> getUsedEffects(CCBitSet flags, List<ModelEffect> effects)
    {
        // The flags are read by position, so effects must have at least flags.size() entries;
        // indices come out in ascending order.
        int nEffects = flags.inSet();
        List<ModelEffect> usedEffects = new ArrayList<ModelEffect>(nEffects);

        for (int i = 0; i < flags.size(); ++i) {
            if (flags.isIn(i)) {
                usedEffects.add(effects.get(i));
            }
        }

        return usedEffects;
    }

    /**
     * Population of the index into original List of effects for the flags.
     * <p>
     * @param flags The boolean vector indicating the status of the parameters (parameters with true are used).
     * @param effects The collection of all possible effects.
     * <p>
     * @return The population of the index into original List of effects for the flags.
     */
    public List<Integer> getUsedEffectIndices(CCBitSet flags, List<ModelEffect> effects)
    {
        int nEffects = flags.inSet();
        List<Integer> usedEffectIndices = new ArrayList<Integer>(nEffects);

        for (int i = 0; i < flags.size(); ++i) {
            if (flags.isIn(i)) {
                usedEffectIndices.add(i);
            }
        }

        return usedEffectIndices;
    }

    /**
     * Checks whether the p-value is significant.
     * <p>
     * @param pVal The multivariate p-value.
     * <p>
     * @return True if the p-value is significant and false otherwise.
     */
    protected boolean isSignificantOfPValue(double pVal)
    {

        // A p-value is significant when it is present and strictly below 1 minus the confidence
        // level; for example, at a 0.95 confidence level it must be below 0.05.
        return
                        !(MissingValue.isMissing(pVal)) &&
                                        pVal < 1 - settings.getInferenceSettings().getConfidenceLevel();
    }

    /**
     * Returns the number of ways of the significant effect.
     * <p>
     * @param effect The effect to check its number of dimensions.
     * <p>
     * @return The number of ways of the significant effect, or -1 if it contains covariates.
     */
    protected int getWayOfSignificantEffect(ModelEffect effect)
    {

        return effect.getNCovariates() == 0 ? effect.getNFactors() : -1;
    }

    /**
     * Selects top n one way and top n two ways significant effects.
     * <p>
     * @param topN Select top N one way and two ways significant effects.
     * <p>
     * @return The container with the indices of top N one way and top N two ways so that the two ways' indices
     *         precede the one way's indices.
     */
    protected List<Tuple2<Integer, Integer>> selectTopNSignificantEffects(int topN)
    {
        List<Tuple2<Integer, Integer>> vTopNSigEffsIndxListAndWays = null;

        int nEffects = effectFlags.inSet();

        List<ModelEffect> usedEffects = getUsedEffects(effectFlags, settings.getModelEffects());
        List<Integer> usedEffectIndices = getUsedEffectIndices(effectFlags, settings.getModelEffects());

        int nTests = vTypeIIIStats != null ? vTypeIIIStats.size() : 0;

        // there should at least be one TypeIIIStats for one effect (dealing with the intercept nuisance)
        // the number of effects should correspond to the number of TypeIIIStats-1
        if ((nTests > 0) && (nEffects == nTests - 1)) {
            TopNKeeper<Tuple2<Double, Tuple2<Integer, Double>>> way1Keeper = createKeeperOfSortAscending(topN);

            TopNKeeper<Tuple2<Double, Tuple2<Integer, Double>>> way2Keeper = createKeeperOfSortAscending(topN);

            // The loop stops at nTests - 1, so the final TypeIIIStats entry is never read; the
            // first nTests - 1 entries pair positionally with the used effects.
            for (int eff = 0; eff < nTests - 1; ++eff) {
                double pVal = vTypeIIIStats.get(eff).getSig();
                if (isSignificantOfPValue(pVal)) {
                    int index = usedEffectIndices.get(eff);
                    // Effects containing any covariate get -1 and are skipped, as are factor-only
                    // effects of three or more ways, so only pure one-way and two-way factor
                    // effects compete.
                    int ways = getWayOfSignificantEffect(usedEffects.get(eff));

                    if (ways == 1) {
                        Tuple2<Integer, Double> pair = new Tuple2<Integer, Double>(index, pVal);
                        way1Keeper.update(new Tuple2<Double, Tuple2<Integer, Double>>(pVal, pair));
                    } else if (ways == 2) {
                        Tuple2<Integer, Double> pair = new Tuple2<Integer, Double>(index, pVal);
                        way2Keeper.update(new Tuple2<Double, Tuple2<Integer, Double>>(pVal, pair));
                    }
                }
            }

            if (log.isDebugEnabled()) {
                log.debug("way1Keeper.getAll() = " + way1Keeper.getAll().size());
                log.debug("way2Keeper.getAll() = " + way2Keeper.getAll().size());
            }

            if (way1Keeper.getAll().isEmpty() && way2Keeper.getAll().isEmpty()) {
                LinearMessageService.getIntance().sendWarningMessage(Messages.LE_NoEMMEANS);

                // When nothing is significant, an empty list is returned rather than null, so
                // later steps build an empty spec list instead of skipping EMMEANS entirely.
                vTopNSigEffsIndxListAndWays = new ArrayList<Tuple2<Integer, Integer>>(topN);
            } else {
                // extract tuple pairs for easier processing
                // first way
                List<Tuple2<Integer, Double>> oneWayEffectsIndxPVal = new ArrayList<Tuple2<Integer, Double>>(way1Keeper.getAll().size());

                for (Tuple2<Double, Tuple2<Integer, Double>> pair : way1Keeper.getAll()) {
                    oneWayEffectsIndxPVal.add(pair.second);
                }

                // two ways
                List<Tuple2<Integer, Double>> twoWayEffectsIndxPVal = new ArrayList<Tuple2<Integer, Double>>(way2Keeper.getAll().size());

                for (Tuple2<Double, Tuple2<Integer, Double>> pair : way2Keeper.getAll()) {
                    twoWayEffectsIndxPVal.add(pair.second);
                }

                int totalSigEffects = oneWayEffectsIndxPVal.size() + twoWayEffectsIndxPVal.size();
                // topN is only lowered here, to the number of significant effects actually kept;
                // each keeper can hold up to topN entries, so the total may be as large as 2 *
                // topN before clamping.
                if (topN > totalSigEffects) {
                    topN = totalSigEffects;
                }

                // Two-way effects are listed before one-way effects in the result, and each
                // tuple's second element records the way count (2 or 1).
                vTopNSigEffsIndxListAndWays = addCurrentWaysSignificantEffects(topN, oneWayEffectsIndxPVal, twoWayEffectsIndxPVal);
            }
        }

        return vTopNSigEffsIndxListAndWays;
    }

    /**
     * Prepares the most significant effects in a container of EMMEANS.
     * <p>
     * @param vTopSigEffs The index and the number of ways of the most significant effects.
     * <p>
     * @return The container of EMMEANS specifications.
     */
    protected List<EmmeansSpec> getEmmeansByTopNSignificantEffects(List<Tuple2<Integer, Integer>> vTopSigEffs)
    {
        List<EmmeansSpec> topNEmmeansSpec = new ArrayList<EmmeansSpec>(); // allocate a dummy list

        if (vTopSigEffs != null) {
            int count = vTopSigEffs.size();

            // vTopSigFactorEffects stays aligned with the returned specs, so entry i is the
            // model-effect index for spec i. It is assigned only when the input is non-null, so
            // its getters fail if selection returned null.
            vTopSigFactorEffects = new int[count];
            topNEmmeansSpec = new ArrayList<EmmeansSpec>(count);

            EmmeansSpec options = settings.getEmmeansOptions();
            List<ModelEffect> modelEffects = settings.getModelEffects();

            int effectIndex = -1;

            ModelEffect curEffect = null;

            for (int i = 0; i < count; ++i) {
                effectIndex = vTopSigEffs.get(i).first;

                curEffect = modelEffects.get(effectIndex);
                EmmeansSpec newOptions = options.clone();

                // Each spec is a clone of the shared options, so adding this effect's factors does
                // not leak into other specs.
                newOptions.addFactors(curEffect.getFactors()); // retaining the other options, add the effect's factors

                topNEmmeansSpec.add(newOptions);

                vTopSigFactorEffects[i] = effectIndex;
            }
        }

        return topNEmmeansSpec;
    }

    protected FactorCounts createFactorTables(RegSettings settings, LiteDesignMatrix designMat)
    {
        ArrayList<ArrayList<Integer>> modelEffectsFactors = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> f;

        // empty factor list for the intercept
        if (settings.isIntercept()) {
            f = new ArrayList<Integer>();
            modelEffectsFactors.add(f);
        }

        RegrParameter param = new RegrParameter();

        List<ModelEffect> effects = designMat.getModelEffects();

        int nEffects = effects.size();
        int indicator;
        // Slot 0 is reserved for the intercept when present, so covariate-statistic indices for
        // effect ef are stored at ef + 1. Effects without covariates get -1.
        int[] covStatIndices = new int[settings.isIntercept() ? nEffects + 1 : nEffects];

        if (settings.isIntercept()) {
            covStatIndices[0] = -1;
        }

        ArrayList<ArrayList<Integer>> vvCovEffRecIndices =
                        new ArrayList<ArrayList<Integer>>();

        int nCovEff = 0;
        boolean areCatVarsUsed = false;// for effect

        for (int ef = 0, n = nEffects; ef < n; ++ef) {
            param.setupFromEffect(effects.get(ef), ef);

            f = new ArrayList<Integer>();
            if (param.getNFactors() > 0) {
                f = new ArrayList<Integer>(param.getFactors());

                if (!areCatVarsUsed && f.size() > 0) {
                    areCatVarsUsed = true;
                }
            }

            modelEffectsFactors.add(f);

            indicator = -1;

            if (param.getCovariates() != null && !param.getCovariates().isEmpty()) {
                // Covariate-containing effects are numbered consecutively in model order, matching
                // the position of their covariate list in vvCovEffRecIndices.
                indicator = nCovEff++;
                vvCovEffRecIndices.add(param.getCovariates());
            }

            covStatIndices[settings.isIntercept() ? ef + 1 : ef] = indicator;
        }

        // factorCats is the field set by setInference, not a parameter, so setInference must be
        // called before this method.
        FactorTables factorTables = new FactorTables(designMat.getFactors(),
                        factorCats, designMat.getCovariates(), -1, 0,
                        settings.getFrequencyWeightVar(), settings.getRegrWeightVar(),
                        -1, 0.0, modelEffectsFactors, covStatIndices,
                        vvCovEffRecIndices);

        return factorTables;
    }

    /**
     * Creates one main Marginals object with EMMEANS specified by parameters.
     * <p>
     * @param emmeansSpecs The container with the factors or factor pairs.
     * <p>
     * @return The instance of the Marginals class representing the container.
     */
    protected Marginals createMarginalsSigEffects(List<EmmeansSpec> emmeansSpecs)
    {
        Marginals marginals = null;

        LiteDesignMatrix designMat = inference.getLiteDesignMatrix();

        // Marginals are built only when the beta length matches the design-matrix parameter count
        // and there is one mean per covariate, so one of the computeMeanValues methods must run
        // first.
        if ((inference.getBeta().length == designMat.getNParameters()) &&
                        meanValues.size() == designMat.getNCovariates()) {

            marginals = new Marginals(settings.getRegSettings(), emmeansSpecs,
                            inference.getLiteDesignMatrix(), inference.getBeta(),
                            ACUtils.toDArray(meanValues),
                            null, LinkFunctionType.IDENTITY, 0.0);

            // If incomplete counts cannot be computed, EMMEANS are dropped and a warning is sent
            // instead of producing partial tables.
            if (marginals.isComputeIncompleteCounts()) {
                marginals.setEmmeansTesting(covarMatrix, redundancy,
                                nDegFreedom);
            } else {
                marginals = null;
                LinearMessageService.getIntance().sendWarningMessage(Messages.LE_TurnOffEMMEANS);
            }
        }

        return marginals;
    }

    /**
     * Creates one main Marginals object with EMMEANS for the top significant
     * one way and two ways effects.
     * <p>
     * @return True if the instance of the Marginals class is created, and false
     * <p>
     * otherwise.
     */
    public boolean createMarginals()
    {
        boolean result = false;

        boolean isComputeEMMEANS = settings.getPostEstimationStatistics().isComputeEMMEANS();

        if (isComputeEMMEANS) {
            // topN caps each way separately: up to 10 one-way effects and up to 10 two-way
            // effects.
            int topN = 10; // Show top 10 one-way and two way significant effects

            List<Tuple2<Integer, Integer>> vTopSigEffs = selectTopNSignificantEffects(topN);

            List<EmmeansSpec> vEmmeansSpecs = getEmmeansByTopNSignificantEffects(vTopSigEffs);

            marginalsSigEffects = createMarginalsSigEffects(vEmmeansSpecs);

            if (marginalsSigEffects != null) {
                result = true;
            }

        }

        return result;
    }

    // ---------------------------------------------------------------------------
    // set up Frequencies and Descriptives
    public CorrMatUniStats getUniStats()
    {
        return uniStats;
    }

    public void setUniStats(CorrMatUniStats uniStats)
    {
        this.uniStats = uniStats;
    }

    protected CatUniStats createCatUniStats(CorrMatUniStats uniStats)
    {
        CatUniStats stats = new CatUniStats();
        List<Integer> indexes = uniStats.getIndexesOfSelectedCats();
        for (int i = 0; i < indexes.size(); ++i) {
            stats.addCatUniStat(uniStats.generateCatUniStatByIndex(indexes.get(i)));
        }

        return stats;
    }

    protected ContUniStats createContUniStats(LiteDesignMatrix designMatrix, CorrMatUniStats uniStats,
                    double[] allMeans, double[] allStdDevs, List<Integer> usedParamsOfConts)
    {
        ContUniStats stats = new ContUniStats();

        stats.setFieldNames(uniStats.getFieldNamesOfSelectedConts());
        stats.setFieldMinimums(uniStats.getMinsOfSelectedConts());
        stats.setFieldMaximums(uniStats.getMaxsOfSelectedConts());
        stats.setFieldMeans(uniStats.getMeansOfSelectedConts(designMatrix, allMeans, usedParamsOfConts));
        stats.setFieldStdDevs(uniStats.getStdDevsOfSelectedConts(designMatrix, allStdDevs, usedParamsOfConts));
        return stats;
    }

    public void createContUniStats(double[] means, double[] stddevs, List<Integer> usedParamsOfConts)
    {
        if (uniStats != null) {

            contUniDescriptives = createContUniStats(designMatrix, uniStats, means, stddevs, usedParamsOfConts);
        }
    }

    public void createCatUniStats()
    {
        if (uniStats != null) {

            catUniFrequencies = createCatUniStats(uniStats);
        }
    }

    public CatUniStats getCatUniFrequencies()
    {
        return catUniFrequencies;
    }

    public ContUniStats getContUniDescriptives()
    {
        return contUniDescriptives;
    }

    public Marginals getMarginalsSigEffects()
    {
        return marginalsSigEffects;
    }

    // ---------------------------- End of EMMEANS statistics for interactions based on p-Values ----------------------

    public double getRSquare()
    {
        // R-square is computed lazily and cached. It stays NaN while SST is zero or negative, and
        // a NaN cache means the value is recomputed on every call.
        if (MissingValue.isMissing(rSquare) && fpScoringDataPass.getSST() > 0) {
            rSquare = 1.0 - (fpScoringDataPass.getSSE() / fpScoringDataPass.getSST());
        }
        return rSquare;
    }

    public double getAdjRSquare()
    {
        if (MissingValue.isMissing(adjRSquare)) {
            double rSquare = getRSquare();
            int nNonRedundantParam = inference.getNNonRedParams();
            // The case count is the weighted valid-record count, which is zero until
            // setRecordsSummary is called.
            long nCaseNumber = nWeightedValidRecords;
            double sse = fpScoringDataPass.getSSE();
            double sst = fpScoringDataPass.getSST();
            double result = Double.NaN;

            boolean isUseIntercept = settings.getRegSettings().isIntercept();
            // rYY is SSE/SST, so adjusted R-square equals R2 - (1 - R2)(p - 1)/(n - p) when there
            // is an intercept. For example, n=100, p=5, SSE/SST=0.2 gives 0.8 - 0.2*4/95 ≈ 0.7916.
            final double rYY = sse / sst; // SSE/SST
            final double nMinusPStar = nCaseNumber - nNonRedundantParam;

            // With n ≤ p, the result stays NaN. Because NaN counts as missing, the computation is
            // repeated on later calls.
            if (nMinusPStar > 0) {
                if (isUseIntercept) {
                    result = rSquare - rYY * (nNonRedundantParam - 1) / nMinusPStar;
                } else {
                    result = rSquare - rYY * (nNonRedundantParam) / nMinusPStar;
                }
            }

            adjRSquare = result;
        }

        return adjRSquare;

    }

    public void setCatUniStats(CatUniStats catUniStats)
    {
        catUniFrequencies = catUniStats;

    }

    public void setContUniStats(ContUniStats contUniStats)
    {
        contUniDescriptives = contUniStats;
    }

    /**
     * @return Design matrix with expanded factors from the structure of the
     *         selected model to a full set of parameters.
     */
    public LiteDesignMatrix getLiteDesignMatrix()
    {
        return designMatrix;
    }
}
