/*
 * Computes the inference for one selected linear regression model: coefficient estimates with
 * standard errors, t tests and confidence intervals, a G matrix and the covariance matrix derived
 * from it, Type III effect tests, eta-squared effect sizes, and the AIC, AICC and SBC criteria.
 * The first constructor works from the swept R matrix, the means and cross-products data and a
 * design matrix. It builds the compressed beta vector, the G matrix, a lite design matrix and the
 * whole-model eta squares. The ADMM constructor works from a full design matrix and an objective
 * value, builds beta and a lite design matrix, and leaves sweptR, xProds and modelANOVA unset, so
 * only the ADMM branches run after it. collectStatsForTheSelectedModel is the usual driver. Order
 * matters throughout: generateUsedParamsInModel fills usedParamsInModel and beta, which
 * generateGMatrix and the lite matrix builders read; the covariance matrix must exist before the
 * intercept standard error is taken from it.
 */
package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.MeansXProdData;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegANOVA;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acregres.TypeIIIStats;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.acregres.modeltests.ModelEffectTest;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.linear.base.LinearMessageService;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.ac.linear.settings.InferenceSettings;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.Power;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * The class to compute the inference for the selected model, which includes the
 * coefficients for the parameter estimates. Also the statistics for the model
 * will be computed. Its main data is built from the auxiliary classes, such as
 * the design matrix and the means / cross-products data.
 *
 */
@FromCppClass(value = "LEInference")
public class Inference {

    private final static Logger log = LogManager.getLogger(Inference.class);

    /**
     * Settings object.
     */
    private final LinearSettings settings;

    /**
     * The design matrix.
     */
    private LiteDesignMatrix designMatrix;
    /**
     * Output design matrix holding only the parameters of the selected model: the intercept first
     * if present, then each entry of usedParamsInModel in order, so its parameter order matches
     * beta.
     */
    private LiteDesignMatrix liteDesignMatrix;

    /**
     * Set only by the ADMM constructor; when isRunAdmmVarSelect is on, its factor tables supply
     * the first parameter and parameter count of each effect instead of designMatrix.
     */
    private DesignMatrix admmDesignMatrix;

    /**
     * Cross-product matrix X'X and the mean computer.
     */
    private MeansXProdData meansXPD;

    /**
     * The basiclly swept R matrix
     */
    private DenseSymMatrix sweptR;

    /**
     * The model info for the selected model
     */
    private ModelInfo modelInfo;

    /**
     * G scaled by the error mean square; stays null until computeCovarMatrix runs or
     * copyToCovarMatrix accepts a matrix, and computeTypeIIIStats builds it on demand when it is
     * null.
     */
    private DenseSymMatrix covarMatrix;

    /**
     * Parameters needed for the model inferencing.
     */
    private CCBitSet effSelectedFlag;
    /**
     * One bit per design-matrix parameter, indexed the way designMatrix numbers them (the
     * intercept is parameter 0 when present); a set bit marks a redundant parameter.
     */
    private CCBitSet fRedundancy;
    /**
     * The selected model's ANOVA object, read from the ModelInfo; the first constructor may write
     * a missing error mean square into it in place.
     */
    private RegANOVA modelANOVA;
    /**
     * Rebuilt on each Type III call: one entry per non-intercept effect test, then in full mode a
     * whole-model row tagged with effect index -2.
     */
    private List<TypeIIIStats> vTypeIIIStats;

    /**
     * parameter statistics
     */
    private List<RegrParameterStats> vParamStats = new ArrayList<>();

    /**
     * Indexed like effSelectedFlag; holds the number of non-redundant parameters of each selected
     * effect and 0 for effects that are not selected or have no parameters.
     */
    private int[] nNonRedundantLevels;

    /**
     * Count of clear bits in fRedundancy, intercept included; for example 6 parameters with 2
     * redundant give 4. It acts as p in the residual degrees of freedom and the information
     * criteria.
     */
    private int nNonRedundantParam = 0;

    /**
     * the number of cases
     */
    private double nCases;
    /**
     * Used with the means to turn raw cross-products into corrected sums of squares when the
     * cross-products carry no intercept.
     */
    private double nTotalCases;

    /**
     * the cross product matrix for the predictors
     */
    private DenseSymMatrix xProds;

    /**
     * Bottom-right element of the swept R matrix, the dependent variable's entry; setSSE later
     * replaces it with SSE divided by the total sum of squares.
     */
    private double rYY = Double.NaN;

    /**
     * Adjusted corrected sum of squares (SST)
     */
    private double cYY = Double.NaN;

    /**
     * Sum of squared errors
     */
    private double sse;

    /**
     * Residual degrees of freedom nCases minus nNonRedundantParam; for example 50 cases and 4
     * non-redundant parameters give 46. It is used for the t distribution, standard errors and
     * AICC.
     */
    private double nMinusPStar = 0.0;

    /**
     * When true, the intercept is parameter 0 and pseudo-effect 0, so each effect index in
     * effSelectedFlag is one less than its index in the design matrix.
     */
    private boolean bUseIntercept;

    /**
     * intercept estimate and its standard error
     */
    private double beta0 = Double.NaN;
    /**
     * Square root of covariance element (0,0); it stays NaN unless computeCoefficientsAndInference
     * finds a non-negative value there.
     */
    private double stdErrBeta0 = Double.NaN;

    /**
     * Position of the chosen model as passed in by the caller; the ADMM constructor always sets 0.
     */
    private int modelIndex;

    /**
     * The G matrix
     */
    private DenseSymMatrix gMatrix = new DenseSymMatrix();

    /**
     * parameter indexes of all selected predictors in one model and the vectors
     * storing the start indexes and parameter counts of effects in the design matrix
     */
    private List<Integer> usedParamsInModel = new ArrayList<>();

    /**
     * Design-matrix index of the first parameter of each selected effect that has parameters, with
     * a leading 0 for the intercept; kept parallel to vNEffParams.
     */
    private List<Integer> vFirstEffParams = new ArrayList<>();
    /**
     * Parameter count of each entry in vFirstEffParams; the intercept entry is 1.
     */
    private List<Integer> vNEffParams = new ArrayList<>();

    /**
     * the parameter estimates
     */
    private double[] beta;

    /**
     * the percentile of the Student's distribution
     */
    private double percentile;

    /**
     * Filled by recomputeModelInfoCriteria; fields it does not reach keep their earlier values.
     */
    private ModelInfoCriteria modelInfoCriteria = new ModelInfoCriteria();

    /**
     * Used for the eta-squared bounds: the lower bound comes from probability 1 - sigLevel and the
     * upper bound from sigLevel.
     */
    private double sigLevel;

    /**
     * Whole-model partial eta squared and its bounds; set only by the first constructor and NaN on
     * the ADMM path.
     */
    private double partialEtaSqModel = Double.NaN;
    private double partialEtaSqModelLB = Double.NaN;
    private double partialEtaSqModelUB = Double.NaN;

    /**
     * Whole-model eta squared against the total sum of squares and its bounds; also set only by
     * the first constructor.
     */
    private double etaSqModel = Double.NaN;
    private double etaSqModelLB = Double.NaN;
    private double etaSqModelUB = Double.NaN;

    /**
     * Design-matrix index of each used parameter in usedParamsInModel order; null until
     * generateGMatrix runs.
     */
    private List<Integer> usedParamsOfConts = null;

    /**
     * Length p + 1: the first p slots follow usedParamsInModel and the last slot holds the
     * dependent variable.
     */
    private double[] meansOfSelectedEffects = null;
    private double[] stdDevsOfSelectedEffects = null;

    /**
     * The negated ADMM objective value; only computeAICCValueFromADMM reads it.
     */
    private double loglikehood;

    /**
     * The constructor
     */
    public Inference(final LinearSettings compSettings,
            final LiteDesignMatrix pDesignMatrix,
            final MeansXProdData pMeansXPD,
            final DenseSymMatrix sweptR,
            final ModelInfo selectedModel,
            final int bestIndex,
            final double nCases,
            final double nTotalCases) {

        // Extract the parameters
        this.settings = compSettings;
        this.designMatrix = pDesignMatrix;
        this.meansXPD = pMeansXPD;
        this.sweptR = sweptR;
        this.modelInfo = selectedModel;
        this.nCases = nCases;
        this.nTotalCases = nTotalCases;
        modelIndex = bestIndex;

        // The bits of effSelectedFlag number model effects without the intercept, which is why
        // later lookups go through getEffIndxInDesignMatrix.
        effSelectedFlag = selectedModel.includedEffects;
        fRedundancy = selectedModel.redundancy;
        modelANOVA = selectedModel.aNOVA;
        // SSE is taken from the error row of the model ANOVA and feeds the coefficient standard
        // errors and the information criteria.
        sse = selectedModel.aNOVA.getANOVARowOfError().getSumOfSquares();
        xProds = pMeansXPD.getXProds();
        bUseIntercept = this.settings.getRegSettings().isIntercept();

        sigLevel = this.settings.getInferenceSettings().getSigLevelForTest();

        // Compute nNonRedundantLevels for Inference
        final int effNum = effSelectedFlag.size();
        // Starts zero-filled, so unselected effects report 0 non-redundant levels.
        this.nNonRedundantLevels = ACUtils.newArray(effNum, 0);

        // The intercept is registered as a pseudo-effect with one parameter at index 0, so every
        // list built from vFirstEffParams and vNEffParams starts with (0, 1).
        if (bUseIntercept) {
            vFirstEffParams.add(0);
            vNEffParams.add(1);
        }

        // For a selected effect i, the design-matrix effect is i + 1 with an intercept and i
        // without one. The stored count is numParam minus what inRangeS reports for the effect's
        // parameter range; for example 3 parameters with inRangeS giving 1 store 2.
        for (int i = 0; i < effNum; i++) {
            if (effSelectedFlag.isIn(i)) {
                final int firstParamIndex
                        = designMatrix.getFirstParam4Effect(getEffIndxInDesignMatrix(i));
                final int numParam
                        = designMatrix.getNParams4Effect(getEffIndxInDesignMatrix(i));

                // Effects whose first parameter is -1 are skipped. vFirstEffParams can then hold
                // fewer entries than there are selected effects, which is why later loops cap
                // usedEffectIndex at the last entry.
                if (firstParamIndex != -1) {
                    // nNonRedundantLevels records the numbers of non-redundant
                    // parameters for each selected effect
                    this.nNonRedundantLevels[i]
                            = numParam - fRedundancy.inRangeS(firstParamIndex, numParam);
                    vFirstEffParams.add(firstParamIndex);
                    vNEffParams.add(numParam);
                }
            }
        }

        // nNonRedundantParam records all the non-redundant parameters including
        // the intercept (1 if included in the model)
        nNonRedundantParam = fRedundancy.size() - fRedundancy.inSet();

        // Extract rYY
        final int rMatrixSize = this.sweptR.getNRows();
        // The last row and column of sweptR belong to the dependent variable.
        rYY = this.sweptR.getElem(rMatrixSize - 1, rMatrixSize - 1);

        // Adjusted corrected sum of squares (SST)
        final int xProdsSize = xProds.getNRows();
        // The last diagonal element of the cross-products is the dependent's corrected sum of
        // squares (SST). It rescales standardized coefficients in computeCoeffForOneParameter.
        cYY = xProds.getElem(xProdsSize - 1, xProdsSize - 1);

        // Example: nCases 50 with nNonRedundantParam 4 gives 46; this can be zero or negative for
        // saturated models, and the following steps check for that.
        nMinusPStar = this.nCases - nNonRedundantParam;
        // fill in a missing error mean square
        if (MissingValue.isMissing(modelANOVA.getANOVARowOfError().getMeanOfSquares())
                && nMinusPStar > 0.0) {

            modelANOVA.getANOVARowOfError().setMeanOfSquares(cYY * rYY / nMinusPStar);
        }

        if (bUseIntercept) {
            // Parameter 0 of the full estimate vector is the intercept whenever bUseIntercept is
            // set.
            beta0 = modelInfo.beta[0];
        }

        // Two-sided t quantile used as the confidence-interval half-width multiplier; a confidence
        // level of 0.95 gives idfT(0.975, n - p*).
        percentile = DistributionFunctions.idfT(0.5 + this.settings.getRegSettings().getConfidenceLevel() * 0.5, nMinusPStar);

        // generate the params list first before using the vParams in calculation
        generateUsedParamsInModel();

        // Needs usedParamsInModel, so it must follow generateUsedParamsInModel.
        generateGMatrix();

        // Also reads usedParamsInModel, so the lite matrix lists the same parameters in the same
        // order as beta.
        generateLiteDesignMatrix();

        // Compute Eta Square
        final double[] etaSq = new double[1];
        // These one-element arrays serve as output parameters and are reused for both eta
        // computations. Their values are copied into fields right after each call.
        final double[] etaSqLow = new double[1];
        final double[] etaSqUp = new double[1];

        // Whole-model partial eta squared compares the model sum of squares against the error sum
        // of squares, with the error degrees of freedom as the denominator df.
        computePartialEtaSq(modelANOVA.getANOVARowOfModel().getSumOfSquares(),
                modelANOVA.getANOVARowOfError().getSumOfSquares(),
                modelANOVA.getANOVARowOfModel().getDegreeOfFreedom(),
                modelANOVA.getANOVARowOfError().getDegreeOfFreedom(),
                sigLevel,
                etaSq, etaSqLow, etaSqUp);
        partialEtaSqModel = etaSq[0];
        partialEtaSqModelLB = etaSqLow[0];
        partialEtaSqModelUB = etaSqUp[0];

        // Whole-model eta squared uses the total row instead of the error row, so it shares its
        // denominator with every effect's eta squared.
        computeEtaSq(modelANOVA.getANOVARowOfModel().getSumOfSquares(),
                modelANOVA.getANOVARowOfTotal().getSumOfSquares(),
                modelANOVA.getANOVARowOfModel().getDegreeOfFreedom(),
                modelANOVA.getANOVARowOfTotal().getDegreeOfFreedom(),
                sigLevel,
                etaSq, etaSqLow, etaSqUp);
        etaSqModel = etaSq[0];
        etaSqModelLB = etaSqLow[0];
        etaSqModelUB = etaSqUp[0];
    }

    /**
     * The constructor for ADMM variable selection method
     */
    public Inference(final LinearSettings compSettings,
            final DesignMatrix pDesignMatrix,
            final ModelInfo selectedModel,
            final double nCases,
            final double nTotalCases,
            final double objFun) {

        // Extract the parameters
        this.settings = compSettings;
        // Only the ADMM matrix is stored; designMatrix, meansXPD, sweptR, xProds and modelANOVA
        // stay null on this path.
        admmDesignMatrix = pDesignMatrix;
        this.modelInfo = selectedModel;
        this.nCases = nCases;
        this.nTotalCases = nTotalCases;

        effSelectedFlag = selectedModel.includedEffects;
        fRedundancy = selectedModel.redundancy;

        // The ADMM objective value is negated to serve as the log-likelihood in
        // computeAICCValueFromADMM.
        this.loglikehood = -objFun;

        modelIndex = 0;

        bUseIntercept = this.settings.getRegSettings().isIntercept();

        sigLevel = this.settings.getInferenceSettings().getSigLevelForTest();

        // Compute nNonRedundantLevels for Inference
        final int effNum = effSelectedFlag.size();
        nNonRedundantLevels = ACUtils.newArray(effNum, 0);

        if (bUseIntercept) {
            vFirstEffParams.add(0);
            vNEffParams.add(1);
        }

        for (int i = 0; i < effNum; i++) {
            if (effSelectedFlag.isIn(i)) {
                // Same effect-to-parameter mapping as the first constructor, but read from the
                // ADMM factor tables.
                final int firstParamIndex
                        = this.admmDesignMatrix.getFactorTables().getFirstParam4Effect(getEffIndxInDesignMatrix(i));
                final int numParam
                        = this.admmDesignMatrix.getFactorTables().getNParams4Effect(getEffIndxInDesignMatrix(i));

                if (firstParamIndex != -1) {
                    // nNonRedundantLevels records the numbers of non-redundant
                    // parameters for each selected effect
                    nNonRedundantLevels[i]
                            = numParam - fRedundancy.inRangeS(firstParamIndex, numParam);
                    vFirstEffParams.add(firstParamIndex);
                    vNEffParams.add(numParam);
                }
            }
        }

        // nNonRedundantParam records all the non-redundant parameters including
        // the intercept (1 if included in the model)
        nNonRedundantParam = fRedundancy.size() - fRedundancy.inSet();

        // Residual degrees of freedom for the t quantile and AICC; no ANOVA object exists here to
        // supply them.
        nMinusPStar = this.nCases - nNonRedundantParam;

        if (bUseIntercept) {
            beta0 = modelInfo.beta[0];
        }

        percentile = DistributionFunctions.idfT(0.5 + this.settings.getRegSettings().getConfidenceLevel() * 0.5, nMinusPStar);

        // The cloned estimates give beta a starting array; generateUsedParamsInModel then resizes
        // it and overwrites it with the intercept and the selected parameters.
        beta = modelInfo.getBeta().clone();

        // generate the params list first before using the vParams in calculation
        generateUsedParamsInModel();
        // Built from the ADMM matrix's fixed parameters, after usedParamsInModel has been filled.
        createLiteDesignMatrix();
    }

    // Beginning of public methods
    /**
     * Obtain the degree of freedom for computing model-selection criterion
     */
    public double getDegreeFreedom() {
        // Returns n - p*, not the ANOVA error degrees of freedom; getDegreesOfFreedomError returns
        // the latter.
        return nMinusPStar;
    }

    /**
     * Set the sse.
     *
     * @param sse the sse errors
     */
    public void setSSE(final double sse) {
        // Needs modelANOVA, so it only works after the first constructor.
        this.sse = sse;
        // rYY is replaced by SSE / SST only when SSE is non-negative and SST is positive; for
        // example SSE 30 and SST 120 give 0.25. Otherwise rYY keeps its old value.
        if (sse >= 0.0) {
            if (modelANOVA.getANOVARowOfTotal().getSumOfSquares() > 0.0) {

                rYY = sse / modelANOVA.getANOVARowOfTotal().getSumOfSquares();
            }
        }
    }

    /**
     * get the covariant matrix
     */
    public DenseSymMatrix getCovarMatrix() {
        return covarMatrix;
    }

    /**
     * Accepts the matrix only when its row count equals that of G, and stores the reference passed
     * in. On a size mismatch it returns false and keeps the previous covariance matrix.
     */
    public boolean copyToCovarMatrix(final DenseSymMatrix mCovar) {
        final int nArgRows = mCovar.getNRows();
        final int nGRows = gMatrix.getNRows();

        final boolean bRes = nArgRows == nGRows;

        if (bRes) {
            covarMatrix = mCovar;
        }

        return bRes;
    }

    /**
     * Return the Lite design matrix
     */
    public LiteDesignMatrix getLiteDesignMatrix() {
        return liteDesignMatrix;
    }

    /**
     * Returns the ADMM design matrix, which is null after the first constructor.
     */
    public DesignMatrix getDesignMatrix() {
        return admmDesignMatrix;
    }

    public DenseSymMatrix getGMatrix() {
        return gMatrix;
    }

    /**
     * return beta
     */
    public double[] getBeta() {
        return beta;
    }

    /**
     * Get the nNonRedundantParam
     */
    public int getNNonRedParams() {
        return nNonRedundantParam;
    }

    public int getModelIndex() {
        return modelIndex;
    }

    /**
     * get the param statistics for the inference columns assciated with this
     * model.
     */
    public List<RegrParameterStats> getParamStats() {
        return vParamStats;
    }

    // translates the index in effFlag to the index in designMatrix
    int getEffIndxInDesignMatrix(final int effIndxInEffFlag) {
        // Example: with an intercept, effect 2 in effSelectedFlag is effect 3 in the design
        // matrix; without one it stays 2.
        int ret = bUseIntercept ? effIndxInEffFlag + 1 : effIndxInEffFlag;
        return ret;
    }

    /**
     * Generate the lite design matrix from the parameters of the ADMM design
     * matrix used in the model.
     */
    private void createLiteDesignMatrix() {
        // This local variable shadows the settings field and holds only the regression settings.
        final RegSettings settings = this.settings.getRegSettings();
        liteDesignMatrix = new LiteDesignMatrix(
                settings.getFactors(),
                settings.getCovariates());
        liteDesignMatrix.setDepVar(settings.getDependent());

        admmDesignMatrix.getNFixedEffects();
        List<RegrParameter> params = admmDesignMatrix.getFixedParameters();

        // Fixed parameter 0 is the intercept. Adding it first and then each used parameter keeps
        // the lite matrix aligned with beta.
        if (settings.isIntercept()) {
            liteDesignMatrix.addRegrParameter(params.get(0));
        }

        for (int i = 0; i < usedParamsInModel.size(); i++) {
            liteDesignMatrix.addRegrParameter(params.get(usedParamsInModel.get(i)));
        }
    }

    /**
     * Generate the lite design matrix from the parameters of the design matrix
     * used in the model.
     */
    void generateLiteDesignMatrix() {
        // Same layout as createLiteDesignMatrix, but the parameters come from the lite design
        // matrix passed to the first constructor.
        final RegSettings regSettings = settings.getFieldSettings().getRegSettings();
        liteDesignMatrix = new LiteDesignMatrix(
                regSettings.getFactors(),
                regSettings.getCovariates());
        liteDesignMatrix.setDepVar(regSettings.getDependent());

        ArrayList<RegrParameter> params = designMatrix.getParameters();

        if (regSettings.isIntercept()) {
            liteDesignMatrix.addRegrParameter(params.get(0));
        }

        for (int i = 0; i < usedParamsInModel.size(); i++) {
            liteDesignMatrix.addRegrParameter(params.get(usedParamsInModel.get(i)));
        }
    }

    /**
     * Get the used parameter indexes in each model and construct the beta,
     * usedParamInModel vectors, based on effSelectedFlag and the design matrix
     */
    void generateUsedParamsInModel() {
        // Clearing first lets the method run again without duplicating indexes.
        usedParamsInModel.clear();

        // Every parameter index collected must address modelInfo.beta, so its length is the upper
        // bound.
        int maxParamSize = modelInfo.beta.length;
        for (int i = 0; i < effSelectedFlag.size(); i++) {
            boolean isSelected = effSelectedFlag.isIn(i);

            if (isSelected) {
                // Shift by one for the intercept, the same mapping as getEffIndxInDesignMatrix.
                int effIndxInDesignMatrix = i;
                if (bUseIntercept) {
                    effIndxInDesignMatrix++;
                }

                int firstParamIndex = -1;
                // The ADMM path has no designMatrix and the other path has no admmDesignMatrix, so
                // the flag picks the one that was set.
                if (this.settings.isRunAdmmVarSelect()) {
                    firstParamIndex
                            = this.admmDesignMatrix.getFactorTables().getFirstParam4Effect(effIndxInDesignMatrix);
                } else {
                    firstParamIndex
                            = this.designMatrix.getFirstParam4Effect(effIndxInDesignMatrix);
                }

                int numParam = 0;
                if (this.settings.isRunAdmmVarSelect()) {
                    numParam = this.admmDesignMatrix.getFactorTables().getNParams4Effect(effIndxInDesignMatrix);
                } else {
                    numParam = this.designMatrix.getNParams4Effect(effIndxInDesignMatrix);
                }

                // Unlike the constructors, which skip such effects, a selected effect without
                // parameters is an internal error here.
                if (firstParamIndex == -1) {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }

                for (int indx = 0; indx < numParam; indx++) {
                    final int paramIndx = indx + firstParamIndex;

                    // Every parameter index must exist in modelInfo.beta; an index past its end is
                    // an internal error.
                    if (paramIndx >= maxParamSize) {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }

                    // the params matching the selected effect will be put
                    // to the usedParamInModel list
                    usedParamsInModel.add(paramIndx);
                }
            }
        }

        int size = usedParamsInModel.size();
        if (bUseIntercept) {
            ++size;
        }

        // Intercept plus used parameters; for example, used parameters [3, 4, 7] with an intercept
        // need length 4.
        beta = ArrayUtils.resize(beta, size);

        // Continuing the example: beta becomes [beta0, b[3], b[4], b[7]], where b is
        // modelInfo.beta. Without an intercept it is [b[3], b[4], b[7]].
        if (bUseIntercept) {
            beta[0] = beta0;
            for (int i = 0; i < usedParamsInModel.size(); i++) {
                beta[i + 1] = modelInfo.beta[usedParamsInModel.get(i)];
            }
        } else {
            for (int i = 0; i < usedParamsInModel.size(); i++) {
                beta[i] = modelInfo.beta[usedParamsInModel.get(i)];
            }
        }
    }

    /**
     * Returns false and writes missing values for invalid input or a perfect fit. Otherwise it
     * writes regSS / totalSS and bounds converted from noncentrality parameters of the F
     * distribution.
     */
    public static boolean computeEtaSq(final double regSS, final double totalSS,
            final double regDF, final double totalDF,
            final double sigLevel,
            final double[] etaSq, final double[] etaSqLow, final double[] etaSqUp) {

        // The almostEqual tolerance coefficient is the total df but never less than 32; for
        // example a total df of 10 uses 32 and a total df of 100 uses 100.
        final double coeff = totalDF > 32.0 ? totalDF : 32.0;

        // A perfect fit means the model sum of squares or the model df is almost equal to its
        // total counterpart, leaving no error variation.
        final boolean bPerfectFit = (regSS > 0.0 && totalSS > 0.0 && Power.almostEqual(totalSS, regSS, coeff))
                || (regDF > 0.0 && totalDF > 0.0 && Power.almostEqual(totalDF, regDF, coeff));

        // Requires non-negative model values, positive totals, model values below the totals
        // unless the fit is perfect, and sigLevel strictly inside (0, 1).
        if (!(regSS >= 0.0 && totalSS > 0.0 && regDF >= 0.0 && totalDF > 0.0
                && (totalSS > regSS || bPerfectFit) && (totalDF > regDF || bPerfectFit)
                && sigLevel > 0.0 && sigLevel < 1.0)) {

            etaSq[0] = MissingValue.getMissing();
            etaSqLow[0] = MissingValue.getMissing();
            etaSqUp[0] = MissingValue.getMissing();

            return false;
        }

        if (bPerfectFit) {
            // A perfect fit sends a warning and yields missing values rather than an eta squared
            // of 1.
            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_PerfectFit);

            etaSq[0] = MissingValue.getMissing();
            etaSqLow[0] = MissingValue.getMissing();
            etaSqUp[0] = MissingValue.getMissing();

            return false;
        }

        // Example: regSS 60 and totalSS 200 give 0.3.
        etaSq[0] = regSS / totalSS;

        // The F statistic is built from the residual pieces totalSS - regSS and totalDF - regDF.
        // Continuing the example with regDF 3 and totalDF 49: 20 / (140 / 46) is about 6.57.
        final double statF = regSS / regDF
                / ((totalSS - regSS) / (totalDF - regDF));

        // Each noncentrality parameter λ becomes λ / (λ + error df). If a λ comes back missing,
        // that output slot keeps whatever the caller's array held.
        final double lambdaLow = DistributionFunctions.findNCParamF(statF, regDF, totalDF - regDF, 1.0 - sigLevel);
        final double lambdaUp = DistributionFunctions.findNCParamF(statF, regDF, totalDF - regDF, sigLevel);

        if (!MissingValue.isMissing(lambdaLow)) {
            etaSqLow[0] = lambdaLow / (lambdaLow + totalDF - regDF);
        }

        if (!MissingValue.isMissing(lambdaUp)) {
            etaSqUp[0] = lambdaUp / (lambdaUp + totalDF - regDF);
        }

        return true;
    }

    /**
     * get a subset of G matrix A11R11 A11, which contains the information of
     * a11, R11 matrix, and variances.
     */
    void generateGMatrix() {

        // A non-empty G marks the work as done, so repeated calls are no-ops.
        if (gMatrix.getNRows() > 0) {
            return;
        }

        final int p = usedParamsInModel.size();

        final double[] A11 = new double[p];
        final double[] XT = new double[p];
        this.usedParamsOfConts = new ArrayList<>(p);
        // One extra slot for the dependent variable's mean and standard deviation.
        this.meansOfSelectedEffects = new double[p + 1];
        this.stdDevsOfSelectedEffects = new double[p + 1];

        final DenseSymMatrix R11 = new DenseSymMatrix();
        R11.setNRows(p);

        // Fills A11 (reciprocal square roots of the diagonal cross-products), R11 (inverse entries
        // from the swept matrix), the means XT and the summary arrays.
        getUsedBasicInfoToComputeG(
                A11,
                R11,
                XT,
                this.meansOfSelectedEffects,
                this.stdDevsOfSelectedEffects,
                this.usedParamsOfConts);

        // Compute A11R11A11
        final DenseSymMatrix a11R11A11 = new DenseSymMatrix();
        a11R11A11.setNRows(p);

        // Rescales R11 into A11 * R11 * A11, the block of G for the non-intercept parameters.
        fillInA11R11A11Matrix(A11, R11, a11R11A11);

        // With an intercept, G gains a leading row and column built from 1/n and the means; for
        // example 50 cases give Wn = 0.02.
        if (this.bUseIntercept) {
            double Wn = this.meansXPD.getNCases();
            // A non-positive case count would make 1/n meaningless, so it is an internal error.
            if (!(Wn > 0.0)) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            Wn = 1.0 / Wn;
            computeGMatrixWithIntercept(Wn, a11R11A11, XT);
        } else {
            // Without an intercept, the scaled block is the whole G matrix.
            this.gMatrix = a11R11A11;
        }
    }

    public List<Integer> getUsedParamsOfConts() {
        return this.usedParamsOfConts;
    }

    /**
     * It computes the G matrix case the intercept is used in the model.
     */
    void computeGMatrixWithIntercept(final double Wn,
            final DenseSymMatrix a11R11A11,
            final double[] XT) {

        // G has p + 1 rows. Element (0,0) is 1/n + x̄'Mx̄, the rest of row and column 0 is -Mx̄,
        // and the lower-right block is M, where M is A11R11A11 and x̄ is XT.
        final int p = a11R11A11.getNRows();

        gMatrix.setNRows(p + 1);

        // at this point, we have the A11R11A11, Wn, and XT
        final DenseRectMatrix X = new DenseRectMatrix();
        X.setNRowsCols(p, 1);
        for (int i = 0; i < p; i++) {
            X.setElem(i, 0, XT[i]);
        }

        // Holds M * x̄; each entry feeds both the quadratic form for (0,0) and the negated border
        // of G.
        final double[] A11R11A11X = new double[XT.length];
        double XTA11R11A11X = 0.0;

        // a11R11A11 * X ==> A11R11A11X
        if (a11R11A11.computeSV(XT, A11R11A11X)) {

            // x̄' (M x̄) is accumulated as a dot product, giving the mean-driven part of the
            // intercept variance.
            for (int i = 0; i < XT.length; i++) {
                XTA11R11A11X += XT[i] * A11R11A11X[i];
            }

            // fill in the up-left cornor, gMatrix(0,0)
            gMatrix.setElem(0, 0, Wn + XTA11R11A11X);

            for (int j = 0; j < p; j++) {
                gMatrix.setElem(0, j + 1, -A11R11A11X[j]);
            }

            // fill in the left column, gMatrix(1,0)
            for (int i = 0; i < A11R11A11X.length; i++) {
                gMatrix.setElem(i + 1, 0, -A11R11A11X[i]);
            }

            // fill in the rest of gMatrix
            for (int i = 0; i < a11R11A11.getNRows(); i++) {
                // Only j <= i is written, which is enough because the matrix is symmetric.
                for (int j = 0; j <= i; j++) {
                    gMatrix.setElem(i + 1, j + 1, a11R11A11.getElem(i, j));
                }
            }
        } else {
            // A failed product leaves G partly filled, so it is treated as an internal error.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Build the A11*R11*A11 matrix
     */
    void fillInA11R11A11Matrix(final double[] a11,
            final DenseSymMatrix r11,
            final DenseSymMatrix a11R11A11) {
        // Element (i,k) becomes a_i * r_ik * a_k. This turns correlation-scale inverse entries
        // back to the raw scale, and a zero a_i (a redundant parameter) zeroes row i and column i.
        a11R11A11.clear();

        final int p = a11.length;

        for (int i = 0; i < p; i++) {
            final double a11i = a11[i];

            for (int k = 0; k < p; k++) {
                final double a11k = a11[k];
                final double rik = r11.getElem(i, k);

                a11R11A11.setElem(i, k, a11i * rik * a11k);
            }
        }
    }

    /**
     * get the basic information about the design matrix in order to compute G
     * matrix. A11 is the matrix reciprocal in the square root of C matrix on
     * the diagonal. XT is the row mean vector
     */
    void getUsedBasicInfoToComputeG(final double[] A11,
            final DenseSymMatrix R11,
            final double[] XT,
            final double[] means,
            final double[] stdDevs,
            final List<Integer> usedParamsOfConts) {

        // xMean holds one mean per cross-product row; the last entry belongs to the dependent
        // variable.
        final double[] xMean = meansXPD.getMeans();
        final boolean bNoIntercept = !meansXPD.getHasIntercept();

        // The means, cross-products and swept R must all have more rows than there are used
        // parameters. If not, nothing is filled and A11, XT and the outputs keep their zero
        // values.
        if ((xMean.length > A11.length)
                && (xProds.getNRows() > A11.length)
                && (sweptR.getNRows() > A11.length)) {

            for (int i = 0; i < usedParamsInModel.size(); i++) {

                final int paramIndex = usedParamsInModel.get(i);

                // Compute standard deviations for the parameters
                final double cii = xProds.getElem(paramIndex, paramIndex);

                double ciiVariance = cii;
                // If there is no intercept involved in matrix C, to correct the value
                if (bNoIntercept) {
                    // Raw sums of squares are centred by subtracting n * mean²; for example raw
                    // 130 with n 10 and mean 3 gives 40, then a variance of 40 / 9 (about 4.44)
                    // when nCases is 10.
                    ciiVariance -= nTotalCases * xMean[paramIndex] * xMean[paramIndex];
                }
                // With one case or fewer, the variance is set to 0 instead of dividing by zero or
                // a negative number.
                final double weightedVariance = (nCases > 1.0) ? ciiVariance / (nCases - 1.0) : 0.0;
                stdDevs[i] = Math.sqrt(weightedVariance);

                // Create sqrt(Cjj)^-1
                double sqrtCii = Math.sqrt(cii);

                // If the parameter is redundant within the model.
                if ((Math.abs(sqrtCii) < 1e-12) || fRedundancy.isIn(paramIndex)) {
                    A11[i] = 0.0;
                } else {
                    A11[i] = 1.0 / sqrtCii;
                }

                // Store the means of X vector
                XT[i] = xMean[paramIndex];

                means[i] = xMean[paramIndex];

                usedParamsOfConts.add(paramIndex);
            }

            //Fill in the last means
            final int index = xProds.getDiagonal().length - 1;

            double cyy = xProds.getDiagonal()[index];
            if (bNoIntercept) {
                // Corrected version that involves Y
                cyy -= nTotalCases * xMean[index] * xMean[index];
            }

            final double weightedVariance = (nCases > 1.0) ? cyy / (nCases - 1.0) : 0.0;
            final int targetIndex = stdDevs.length - 1;
            stdDevs[targetIndex] = Math.sqrt(weightedVariance);

            means[targetIndex] = xMean[index];

            // Build small correlation matrix
            for (int i = 0; i < usedParamsInModel.size(); i++) {

                int rowParamIndex = usedParamsInModel.get(i);
                if (bUseIntercept) {
                    -- rowParamIndex;
                }

                for (int j = 0; j <= i; j++) {

                    int colParamIndex = usedParamsInModel.get(j);
                    if (bUseIntercept) {
                        -- colParamIndex;
                    }

                    final double item = sweptR.getElem(rowParamIndex, colParamIndex);

                    // Entries above 1e-12 in magnitude are sign-flipped, matching rjj = -rjj in
                    // computeCoeffForOneParameter; tiny entries are copied unchanged.
                    if (Math.abs(item) > 1e-12) {
                        R11.setElem(i, j, -item);
                    } else {
                        R11.setElem(i, j, item);
                    }
                }
            }
        }
    }

    void computeCoeffForOneParameter(final int modelEffIndx,
            final int paramIndx,
            final DenseSymMatrix xProds,
            final RegrParameterStats oneStat) {

        // Starts as NaN so a redundant parameter never carries partial values.
        double rjy = Double.NaN;
        double sqrtSyj, rjj = Double.NaN;

        if (!fRedundancy.isIn(paramIndx)) {
            final int rMatrixSize = sweptR.getNRows();

            // sweptR has no intercept row or column, so with an intercept the parameter index
            // shifts down by one; the last column gives rjy, the parameter's entry against the
            // dependent.
            if (bUseIntercept) {
                rjy = sweptR.getElem(paramIndx - 1, rMatrixSize - 1);
                rjj = sweptR.getElem(paramIndx - 1, paramIndx - 1);
            } else {
                rjy = sweptR.getElem(paramIndx, rMatrixSize - 1);
                rjj = sweptR.getElem(paramIndx, paramIndx);
            }

            // The sign is flipped so rjj reads as a positive variance factor.
            rjj = -rjj;

            final double cjj = xProds.getElem(paramIndx, paramIndx);

            if (Math.abs(cjj) < 0.0) {
                oneStat.setParameterEstimate(0.0);
                oneStat.setDegreeFreedom(0.0);
                oneStat.setParameterIndex(paramIndx);
                oneStat.setIndexOfModelEffect(modelEffIndx);
                oneStat.setRedundantFlag(true);

                return;
            } else if (cjj > 0.0 && cYY >= 0.0) {
                sqrtSyj = Math.sqrt(cYY / cjj);
            } else {
                // A non-positive cjj or a negative cYY stops the computation with an internal
                // error.
                log.error("cjj < 0");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            // parameter estimate
            oneStat.setParameterEstimate(rjy * sqrtSyj);

            // The standard error is sqrt(rjj * SSE / (df * cjj)); for example rjj 1.2, SSE 46, df
            // 46 and cjj 50 give sqrt(0.024), about 0.155. Truncating df to an int means a df
            // below 1 sets no standard error.
            if ((int) nMinusPStar > 0) {
                if (rjj * sse >= 0.0) {
                    oneStat.setStandardError(Math.sqrt(rjj * sse / (nMinusPStar * cjj)));
                } else {
                    log.error("rjj * fSSe < 0.0");
                }
            }

            // Ensure that this is not a perfectly fitting model (division by zero)
            if (!MissingValue.isMissing(oneStat.getStandardError())) {
                if (oneStat.getStandardError() > 0.0) {

                    oneStat.setTTest(oneStat.getParameterEstimate() / oneStat.getStandardError());
                    oneStat.setSignificance(2.0 * (1.0 - DistributionFunctions.cdfT(Math.abs(oneStat.getTTest()), nMinusPStar)));
                }

                oneStat.setConfIntervalLower(
                        oneStat.getParameterEstimate() - oneStat.getStandardError() * this.percentile);
                oneStat.setConfIntervalUpper(
                        oneStat.getParameterEstimate() + oneStat.getStandardError() * this.percentile);
            }

            // A non-redundant parameter counts as one degree of freedom and records its
            // design-matrix index and effect.
            oneStat.setDegreeFreedom(1.0);
            oneStat.setParameterIndex(paramIndx);
            oneStat.setIndexOfModelEffect(modelEffIndx);
            oneStat.setRedundantFlag(false);
        } else {
            // A redundant parameter reports an estimate of 0 and zero degrees of freedom, and has
            // no standard error or test.
            oneStat.setParameterEstimate(0.0);
            oneStat.setDegreeFreedom(0.0);
            oneStat.setParameterIndex(paramIndx);
            oneStat.setIndexOfModelEffect(modelEffIndx);
            oneStat.setRedundantFlag(true);
        }
    }

    /**
     * Get the selected emodel effects and their non-redundant status.
     */
    public ArrayList<ModelEffect> getSelectedModelEffects(final CCBitSet redundancy) {

        // Returns null when effSelectedFlag is null. The caller's bitset is filled with set bits
        // for non-redundant parameters, the reverse of fRedundancy, in compressed beta order.
        ArrayList<ModelEffect> selectedEffects = null;

        int usedIndex = 0;
        int usedEffectIndex = 0;

        if (bUseIntercept) {
            // The intercept bit is always set to true and takes position 0.
            redundancy.set(0, true);
            usedIndex = 1;
            usedEffectIndex = 1;
        }

        if (effSelectedFlag != null) {
            final int nIncludedEffects = effSelectedFlag.inSet();
            selectedEffects = new ArrayList<>(nIncludedEffects);

            for (int i = 0; i < effSelectedFlag.size(); i++) {
                // if the bitset(i) is set, then it is included
                if (effSelectedFlag.isIn(i)) {
                    selectedEffects.add(settings.getRegSettings().getModelEffects().get(i));

                    // This runs for the selected effects only. usedEffectIndex is capped at the
                    // last entry.
                    final int numParams = vNEffParams.get(usedEffectIndex);

                    for (int j = 0; j < numParams; j++) {
                        redundancy.set(usedIndex++,
                                !fRedundancy.isIn(vFirstEffParams.get(usedEffectIndex) + j));
                    }

                    //we have used all selected effect if usedEffectIndex == vNEffParams.size()-1,
                    //remaining items in redundancy are left unused
                    if (usedEffectIndex < (vNEffParams.size() - 1)) {
                        usedEffectIndex++;
                    }
                }
            }
        }

        return selectedEffects;
    }

    /**
     * Get the indexes of the selected model effects.
     */
    public ArrayList<Integer> getIndexesOfSelectedModelEffects() {

        // Returns positions 0..k-1 among the selected effects, not their original indexes; for
        // example flags {1, 4, 5} give [0, 1, 2].
        ArrayList<Integer> indexesOfSelectedEffects = null;

        if (effSelectedFlag != null) {
            final int nIncludedEffects = effSelectedFlag.inSet();
            indexesOfSelectedEffects = new ArrayList<>(nIncludedEffects);

            int index = 0;
            for (int i = 0; i < effSelectedFlag.size(); i++) {
                // if the bitset(i) is set, then it is included
                if (effSelectedFlag.isIn(i)) {
                    indexesOfSelectedEffects.add(index++);
                }
            }
        }

        return indexesOfSelectedEffects;
    }

    /**
     * Get information about the parameters of the selected model effects and their non-redundant status.
     *
     * @param firstParams a vector to store indices of first parameters for the
     * given inference
     * @param nParams a vector to store numbers of parameters for the given
     * inference
     * @return true is function succeeded in getting proper lof the parameters of
     * the selected model effects, false otherwise
     */
    public boolean getParamInfoOfModelEffects(final List<Integer> firstParams,
            final List<Integer> nParams) {

        // The start positions and counts computed here index the compressed beta and G, not the
        // design matrix. With an intercept and effects of 2 and 3 parameters, the lists get [0, 1,
        // 3] and [1, 2, 3].
        boolean success = false;

        if (effSelectedFlag != null && beta != null && fRedundancy != null
                && vNEffParams != null && vFirstEffParams != null) {

            final int nIncludedEffects = effSelectedFlag.inSet();
            final List<ModelEffect> effects = new ArrayList<>(nIncludedEffects);
            // Set bits mark non-redundant parameters, the same convention as
            // getSelectedModelEffects.
            final CCBitSet redundancy = new CCBitSet(beta.length);

            final List<Integer> effectIndices = new ArrayList<>(nIncludedEffects + 1);
            int usedIndex = 0;
            int usedEffectIndex = 0;

            // indices of the first parameters for the effects to get info for
            // extracting values from GMatrixA11 matrix
            final List<Integer> indicesForGMatrix = new ArrayList<>();
            final List<Integer> numForGMatrix = new ArrayList<>();

            int numParams;
            int indexForG = 0;

            // The intercept block starts at 0 with one parameter and pushes every later block back
            // by one.
            if (bUseIntercept) {
                redundancy.set(0, true);
                usedEffectIndex = 1;
                usedIndex = 1;
                effectIndices.add(-1);
                indexForG = 1;
                indicesForGMatrix.add(0);
                numForGMatrix.add(1);
            }

            for (int i = 0; i < effSelectedFlag.size(); i++) {
                if (effSelectedFlag.isIn(i)) {
                    effects.add(settings.getRegSettings().getModelEffects().get(i));
                    effectIndices.add(i);
                    numParams = vNEffParams.get(usedEffectIndex);
                    for (int j = 0; j < numParams; j++) {
                        redundancy.set(usedIndex++,
                                !fRedundancy.isIn(vFirstEffParams.get(usedEffectIndex) + j));
                    }
                    // we have used all selected effect if usedEffectIndex == vNEffParams.size()-1,
                    // remaining items in redundancy are left unused
                    if (usedEffectIndex < (vNEffParams.size() - 1)) {
                        usedEffectIndex++;
                    }

                    indicesForGMatrix.add(indexForG);
                    // Advances by the full parameter count, redundant parameters included, because
                    // beta and G keep every parameter of an effect.
                    indexForG += numParams;
                    numForGMatrix.add(numParams);
                }
            }

            // Results are appended to whatever the caller's lists already hold.
            for (int i = 0; i < indicesForGMatrix.size(); i++) {
                firstParams.add(indicesForGMatrix.get(i));
            }
            for (int i = 0; i < numForGMatrix.size(); i++) {
                nParams.add(numForGMatrix.get(i));
            }

            // Success requires the two caller lists to end up the same length.
            if (firstParams.size() == nParams.size()) {
                success = true;
            }
        }

        return success;
    }

    /**
     * Compute the Type III statistics for the model
     *
     * @return true is function succeeded in TypeIIIStats, false otherwise
     */
    public boolean fillTypeIIIStats(final ModelTestStats pTestStats) {

        // Works from test statistics computed elsewhere, unlike computeTypeIIIStats, which runs
        // the tests itself. It always computes both kinds of eta squared.
        boolean success = false;

        final int nIncludedEffects = effSelectedFlag.inSet();

        // Position eff in this list matches test eff; -1 stands for the intercept test so the
        // indexes line up.
        final List<Integer> effectIndices = new ArrayList<>(nIncludedEffects + 1);
        if (bUseIntercept) {
            effectIndices.add(-1);
        }

        for (int i = 0; i < effSelectedFlag.size(); i++) {
            if (effSelectedFlag.isIn(i)) {
                effectIndices.add(i);
            }
        }

        vTypeIIIStats = new ArrayList<>();

        final int nTests = pTestStats.getNumberOfTests();

        // Now read out statistics itself including intercept tests
        for (int eff = 0; eff < nTests; eff++) {

            final TestStats pStats = pTestStats.getTestStats(eff);

            // store the Type III stats for regular effects, but not for "intercept"
            if (!bUseIntercept || eff > 0) {

                // keep in mind, that the index used later to access effects uses the
                // index in modelParameter.
                // that is the reason the intercept should be the effect 0.

                final int rj = pTestStats.getRowIndices(eff).size();

                final TypeIIIStats leStats = new TypeIIIStats();
                leStats.setdF1(rj);
                leStats.setdF2(modelANOVA.getANOVARowOfError().getDegreeOfFreedom());

                leStats.setSig(pStats.getSig());
                leStats.setfStatistics(pStats.getWald());
                leStats.setEffectIndx(effectIndices.get(eff));

                // With a Wald F available, MS = F * error MS and SS = MS * rj; for example F 4,
                // MSE 2.5 and rj 2 give MS 10 and SS 20.
                if (!MissingValue.isMissing(leStats.getfStatistics())) {
                    final double meanSquare = leStats.getfStatistics()
                            * modelANOVA.getANOVARowOfError().getMeanOfSquares();
                    leStats.setTypeIIIMeanSquare(meanSquare);
                    leStats.setTypeIIISumSquare(meanSquare * rj);
                } else if (rj > 0) {
                    // Compute Sj (Sj = LjV * (LjGAxAGLj)^(-1)*Lj'v / rj) through Q needed for F-test
                    final DenseRectMatrix pLMatrix = pTestStats.getLMatrix(eff);

                    final int[] vIndNonRed = new int[pLMatrix.getNRows()];
                    final double dF1 = pLMatrix.findNonRedunIndices(1e-12, vIndNonRed, true);
                    leStats.setdF1(dF1);

                    // LjGAx * inverse (AxGLj * LjGAx) * AxGLj * v
                    DenseSymMatrix tempMatrix1 = gMatrix.computeRSRTrans(pLMatrix);

                    final double[] diag = tempMatrix1.getDiagonal();
                    final DenseSymMatrix tempMatrix2 = gMatrix.computeRSRTrans(pLMatrix);

                    // The inverse goes into tempMatrix2, and the sum of squares is formed only
                    // when cholInverse returns a positive result. Otherwise the sums stay unset.
                    int res = tempMatrix1.cholInverse(diag, 1e-12, tempMatrix2);

                    if (res > 0) {
                        tempMatrix1 = tempMatrix2.computeRTransSR(pLMatrix);
                        final double sj = tempMatrix1.computeVSV(beta);

                        leStats.setTypeIIISumSquare(sj);

                        if (!MissingValue.isMissing(sj)) {
                            // The mean square divides by rj, the row count, not by the recomputed
                            // dF1.
                            leStats.setTypeIIIMeanSquare(sj / rj);
                        }
                    }
                }

                // Effect partial eta squared is taken against the error row, and eta squared
                // against the total row, both at sigLevel.
                final double[] partialEtaSq = new double[1];
                final double[] partialEtaSqLow = new double[1];
                final double[] partialEtaSqUp = new double[1];

                computePartialEtaSq(leStats.getTypeIIISumSquare(),
                        modelANOVA.getANOVARowOfError().getSumOfSquares(),
                        leStats.getdF1(),
                        modelANOVA.getANOVARowOfError().getDegreeOfFreedom(),
                        sigLevel,
                        partialEtaSq, partialEtaSqLow, partialEtaSqUp);

                leStats.setPartialEtaSquared(partialEtaSq[0]);
                leStats.setLowerCIPartialEtaSquared(partialEtaSqLow[0]);
                leStats.setUpperCIPartialEtaSquared(partialEtaSqUp[0]);

                final double[] etaSq = new double[1];
                final double[] etaSqLow = new double[1];
                final double[] etaSqUp = new double[1];

                computeEtaSq(leStats.getTypeIIISumSquare(),
                        modelANOVA.getANOVARowOfTotal().getSumOfSquares(),
                        leStats.getdF1(),
                        modelANOVA.getANOVARowOfTotal().getDegreeOfFreedom(),
                        sigLevel,
                        etaSq, etaSqLow, etaSqUp);

                leStats.setEtaSquared(etaSq[0]);
                leStats.setLowerCIEtaSquared(etaSqLow[0]);
                leStats.setUpperCIEtaSquared(etaSqUp[0]);

                vTypeIIIStats.add(leStats);
            } // Intercept
        } // for

        // Add the full model test statistics
        final TypeIIIStats leStats = new TypeIIIStats();

        leStats.setSig(modelANOVA.getANOVARowOfModel().getpValue());
        leStats.setdF1(modelANOVA.getANOVARowOfModel().getDegreeOfFreedom());
        leStats.setdF2(modelANOVA.getANOVARowOfError().getDegreeOfFreedom());
        leStats.setTypeIIIMeanSquare(modelANOVA.getANOVARowOfModel().getMeanOfSquares());
        leStats.setTypeIIISumSquare(modelANOVA.getANOVARowOfModel().getSumOfSquares());
        leStats.setfStatistics(modelANOVA.getANOVARowOfModel().getfValue());
        leStats.setEffectIndx(-2);
        leStats.setPartialEtaSquared(partialEtaSqModel);
        leStats.setLowerCIPartialEtaSquared(partialEtaSqModelLB);
        leStats.setUpperCIPartialEtaSquared(partialEtaSqModelUB);
        leStats.setEtaSquared(etaSqModel);
        leStats.setLowerCIEtaSquared(etaSqModelLB);
        leStats.setUpperCIEtaSquared(etaSqModelUB);

        vTypeIIIStats.add(leStats);

        // The model row is always added just above, so a call that completes returns true.
        if (!vTypeIIIStats.isEmpty()) {
            success = true;
        }

        return success;
    }

    /**
     * Compute the Type III statistics for the model
     *
     * @param initSize Size of the pValues list if provided.
     * @param isFillTypeIIIStats flag indicating if Type III statistics is
     * required
     * @return pValues
     */
    public double[] computeTypeIIIStats(final int initSize,
            final boolean isFillTypeIIIStats) {

        // With Type III output not requested, nothing is computed and null is returned.
        if (!isFillTypeIIIStats) {
            // nothing to compute
            return null;
        }

        // The tests need beta's covariance, so it is built from G and the error mean square if it
        // does not exist yet.
        if (covarMatrix == null) {
            computeCovarMatrix();
        }

        final int nIncludedEffects = effSelectedFlag.inSet();
        final List<ModelEffect> effects = new ArrayList<>(nIncludedEffects);
        // One bit per compressed beta entry; set bits mark non-redundant parameters, as the effect
        // tester receives them.
        final CCBitSet redundancy = new CCBitSet(beta.length);

        final List<Integer> effectIndices = new ArrayList<>(nIncludedEffects + 1);
        int usedIndex = 0;
        int usedEffectIndex = 0;

        // indices of the first parameters for the effects to get info for
        // extracting values from GMatrixA11 matrix
        final List<Integer> indicesForGMatrix = new ArrayList<>();
        final List<Integer> numForGMatrix = new ArrayList<>();

        int numParams;
        int indexForG = 0;

        // The intercept block occupies position 0 with one parameter, and effect index -1 stands
        // for it so test numbering lines up.
        if (bUseIntercept) {
            redundancy.set(0, true);
            usedEffectIndex = 1;
            usedIndex = 1;
            effectIndices.add(-1);
            indexForG = 1;
            indicesForGMatrix.add(0);
            numForGMatrix.add(1);
        }

        for (int i = 0; i < effSelectedFlag.size(); i++) {
            if (effSelectedFlag.isIn(i)) {
                effects.add(settings.getRegSettings().getModelEffects().get(i));
                effectIndices.add(i);
                numParams = vNEffParams.get(usedEffectIndex);
                for (int j = 0; j < numParams; j++) {
                    redundancy.set(usedIndex++,
                            !fRedundancy.isIn(vFirstEffParams.get(usedEffectIndex) + j));
                }
                // we have used all selected effect if usedEffectIndex == vNEffParams.size()-1,
                // remaining items in redundancy are left unused
                if (usedEffectIndex < (vNEffParams.size() - 1)) {
                    usedEffectIndex++;
                }

                indicesForGMatrix.add(indexForG);
                indexForG += numParams;
                numForGMatrix.add(numParams);
            }
        }

        // set up DF before any test is done
        settings.getRegSettings().setDF(nMinusPStar);

        final int[] firstParams = new int[indicesForGMatrix.size()];

        for (int i = 0; i < indicesForGMatrix.size(); i++) {
            firstParams[i] = indicesForGMatrix.get(i);
        }

        final int[] nParams = new int[numForGMatrix.size()];

        for (int i = 0; i < numForGMatrix.size(); i++) {
            nParams[i] = numForGMatrix.get(i);
        }

        final List<Double> paramEstim = ACUtils.toList(beta);

        // The tester gets the estimates, the block layout in compressed beta order, the
        // covariance, G and the non-redundancy bits, and runs Type III tests for every block,
        // intercept included.
        final ModelEffectTest tester = new ModelEffectTest(settings.getRegSettings(),
                effects,
                paramEstim,
                indicesForGMatrix,
                numForGMatrix,
                EffectAnalysisType.TYPEIII,
                covarMatrix,
                gMatrix,
                redundancy);

        tester.testModelEffect();

        final ModelTestStats pTestStats = tester.getTypeIIITestStats();

        final int nTests = pTestStats.getNumberOfTests();

        // A count mismatch is only logged; the loop below still runs over nTests and indexes
        // effectIndices with it.
        if (effectIndices.size() != nTests) {
            log.error("Inference::ComputeTypeIIIStats: nTests matches");
        }

        double[] pValues = null;

        // only the significances are collected in this case
        if (initSize > 0) {
            pValues = new double[nTests];
        }

        vTypeIIIStats = new ArrayList<>();

        final InferenceSettings ifsettings = settings.getInferenceSettings();
        // The model effect-size setting decides which eta measures each effect row gets: none,
        // partial, plain or all.
        final InferenceSettings.EffectSizeType efType = ifsettings.getModelEffectSizeType();

        // Now read out statistics itself including intercept tests
        for (int eff = 0; eff < nTests; eff++) {

            final TestStats pStats = pTestStats.getTestStats(eff);

            if (pValues != null && pValues.length > 0) {
                pValues[eff] = pStats.getSig();
            } // store the Type III stats for regular effects, but not for "intercept"
            else if (!bUseIntercept || eff > 0) {

                // keep in mind, that the index used later to access effects uses the
                // index in modelParameter.
                // that is the reason the intercept should be the effect 0.
                final int rj = pTestStats.getRowIndices(eff).size();

                final TypeIIIStats leStats = new TypeIIIStats();
                leStats.setdF1(rj);
                leStats.setdF2(modelANOVA.getANOVARowOfError().getDegreeOfFreedom());

                leStats.setSig(pStats.getSig());
                leStats.setfStatistics(pStats.getWald());
                leStats.setEffectIndx(effectIndices.get(eff));

                // With a Wald F: MS = F * error MS and SS = MS * rj, as in fillTypeIIIStats.
                if (!MissingValue.isMissing(leStats.getfStatistics())) {
                    final double meanSquare = leStats.getfStatistics()
                            * modelANOVA.getANOVARowOfError().getMeanOfSquares();
                    leStats.setTypeIIIMeanSquare(meanSquare);
                    leStats.setTypeIIISumSquare(meanSquare * rj);
                } else if (rj > 0) {
                    // Compute Sj (Sj = LjV * (LjGAxAGLj)^(-1)*Lj'v / rj) through Q needed for F-test
                    final DenseRectMatrix pLMatrix = pTestStats.getLMatrix(eff);

                    final int[] vIndNonRed = new int[pLMatrix.getNRows()];
                    final double dF1 = pLMatrix.findNonRedunIndices(1e-12, vIndNonRed, true);
                    leStats.setdF1(dF1);

                    // LjGAx * inverse (AxGLj * LjGAx) * AxGLj * v
                    DenseSymMatrix tempMatrix1 = gMatrix.computeRSRTrans(pLMatrix);

                    final double[] diag = tempMatrix1.getDiagonal();
                    final DenseSymMatrix tempMatrix2 = gMatrix.computeRSRTrans(pLMatrix);

                    int res = tempMatrix1.cholInverse(diag, 1e-12, tempMatrix2);

                    if (res > 0) {
                        tempMatrix1 = tempMatrix2.computeRTransSR(pLMatrix);
                        final double sj = tempMatrix1.computeVSV(beta);

                        leStats.setTypeIIISumSquare(sj);

                        if (!MissingValue.isMissing(sj)) {
                            leStats.setTypeIIIMeanSquare(sj / rj);
                        }
                    }
                }

                // The eta values use the effect's Type III sum of squares against the error row
                // (partial) or the total row (plain).
                if (efType != InferenceSettings.EffectSizeType.None) {
                    if (efType == InferenceSettings.EffectSizeType.PartialEtaSquared
                            || efType == InferenceSettings.EffectSizeType.All) {

                        final double[] partialEtaSq = new double[1];
                        final double[] partialEtaSqLow = new double[1];
                        final double[] partialEtaSqUp = new double[1];

                        computePartialEtaSq(leStats.getTypeIIISumSquare(),
                                modelANOVA.getANOVARowOfError().getSumOfSquares(),
                                leStats.getdF1(),
                                modelANOVA.getANOVARowOfError().getDegreeOfFreedom(),
                                sigLevel,
                                partialEtaSq, partialEtaSqLow, partialEtaSqUp);

                        leStats.setPartialEtaSquared(partialEtaSq[0]);
                        leStats.setLowerCIPartialEtaSquared(partialEtaSqLow[0]);
                        leStats.setUpperCIPartialEtaSquared(partialEtaSqUp[0]);
                    }

                    if (efType == InferenceSettings.EffectSizeType.EtaSquared
                            || efType == InferenceSettings.EffectSizeType.All) {

                        final double[] etaSq = new double[1];
                        final double[] etaSqLow = new double[1];
                        final double[] etaSqUp = new double[1];

                        computeEtaSq(leStats.getTypeIIISumSquare(),
                                modelANOVA.getANOVARowOfTotal().getSumOfSquares(),
                                leStats.getdF1(),
                                modelANOVA.getANOVARowOfTotal().getDegreeOfFreedom(),
                                sigLevel,
                                etaSq, etaSqLow, etaSqUp);

                        leStats.setEtaSquared(etaSq[0]);
                        leStats.setLowerCIEtaSquared(etaSqLow[0]);
                        leStats.setUpperCIEtaSquared(etaSqUp[0]);
                    }
                }

                vTypeIIIStats.add(leStats);
            } // Intercept
        } // for

        // Only full mode appends the whole-model row; in p-value mode vTypeIIIStats stays empty.
        if (pValues == null) {
            // Add the full model test statistics
            final TypeIIIStats leStats = new TypeIIIStats();

            leStats.setSig(modelANOVA.getANOVARowOfModel().getpValue());
            leStats.setdF1(modelANOVA.getANOVARowOfModel().getDegreeOfFreedom());
            leStats.setdF2(modelANOVA.getANOVARowOfError().getDegreeOfFreedom());
            leStats.setTypeIIIMeanSquare(modelANOVA.getANOVARowOfModel().getMeanOfSquares());
            leStats.setTypeIIISumSquare(modelANOVA.getANOVARowOfModel().getSumOfSquares());
            leStats.setfStatistics(modelANOVA.getANOVARowOfModel().getfValue());
            leStats.setEffectIndx(-2);

            if (efType != InferenceSettings.EffectSizeType.None) {
                if (efType == InferenceSettings.EffectSizeType.PartialEtaSquared
                        || efType == InferenceSettings.EffectSizeType.All) {

                    leStats.setPartialEtaSquared(partialEtaSqModel);
                    leStats.setLowerCIPartialEtaSquared(partialEtaSqModelLB);
                    leStats.setUpperCIPartialEtaSquared(partialEtaSqModelUB);
                }

                if (efType == InferenceSettings.EffectSizeType.EtaSquared
                        || efType == InferenceSettings.EffectSizeType.All) {
                    leStats.setEtaSquared(etaSqModel);
                    leStats.setLowerCIEtaSquared(etaSqModelLB);
                    leStats.setUpperCIEtaSquared(etaSqModelUB);
                }
            }

            vTypeIIIStats.add(leStats);
        }

        // Null in full mode; in p-value mode one significance per test, in test order.
        return pValues;
    }

    /**
     * Gets the type III statistics result
     */
    public List<TypeIIIStats> getTypeIIIStats() {
        return vTypeIIIStats;
    }

    /**
     * Compute and fill coefficients statistics related to inference for
     * parameter statistics for estimate, standard error, T-test, prob,
     * confidential interval lower, upper. Assume G matrix, Symbol Test and
     * modelInfo has been computed
     */
    public void computeCoefficientsAndInference() {

        // fill intercept stats if "including intercept"
        if (bUseIntercept && covarMatrix != null) {
            // The intercept standard error is the root of covariance element (0,0); a negative
            // variance gives NaN.
            stdErrBeta0 = covarMatrix.getElem(0, 0);
            if (stdErrBeta0 >= 0.0) {
                stdErrBeta0 = Math.sqrt(stdErrBeta0);
            } else {
                stdErrBeta0 = Double.NaN;
            }
        }

        // A placeholder keeps slot 0 for the intercept; computeOtherStatsForBeta0 replaces it at
        // the end. Each call appends, so calling twice duplicates the entries.
        if (bUseIntercept) {
            final RegrParameterStats oneStat = new RegrParameterStats();
            vParamStats.add(oneStat);
        }

        // compute the estimate, standard error, T-test, prob, confidential interval lower, upper
        for (int i = 0; i < effSelectedFlag.size(); i++) {
            // if the bitset(i) is set, then it is included
            boolean isSelected = effSelectedFlag.isIn(i);

            if (isSelected) {
                // Statistics are recorded with the design-matrix effect index, which includes the
                // intercept shift.
                final int effIndxInDesignMatrix = getEffIndxInDesignMatrix(i);

                final int firstParamIndex
                        = designMatrix.getFirstParam4Effect(effIndxInDesignMatrix);
                int numParam
                        = designMatrix.getNParams4Effect(effIndxInDesignMatrix);

                if (firstParamIndex == -1) {
                    log.error("");
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }

                for (int indx = 0; indx < numParam; indx++) {
                    final RegrParameterStats oneStat = new RegrParameterStats();
                    final int paramIndx = indx + firstParamIndex;

                    // Fills estimate, standard error, t, p value, interval and the redundancy flag
                    // from sweptR and the cross-products.
                    computeCoeffForOneParameter(effIndxInDesignMatrix, paramIndx,
                            xProds, oneStat);
                    boolean bRedun = oneStat.getRedundantFlag();
                    if (!bRedun) {

                        // Only the PartialEtaSquared coefficient setting produces an effect size
                        // per coefficient; other settings leave it unset.
                        InferenceSettings.EffectSizeType esType
                                = settings.getInferenceSettings().getCoeffEffectSizeType();

                        if (esType == InferenceSettings.EffectSizeType.PartialEtaSquared) {

                            final double[] etaSq = new double[1];
                            final double[] etaSqLow = new double[1];
                            final double[] etaSqUp = new double[1];

                            // Uses the ANOVA error df rather than nMinusPStar as the residual df
                            // of the single-coefficient F.
                            computePartialEtaSqForBeta(oneStat.getParameterEstimate(),
                                    oneStat.getStandardError(),
                                    modelANOVA.getANOVARowOfError().getDegreeOfFreedom(),
                                    sigLevel,
                                    etaSq, etaSqLow, etaSqUp);

                            oneStat.setEffectSize(etaSq[0]);
                            oneStat.setLowerCIEffectSize(etaSqLow[0]);
                            oneStat.setUpperCIEffectSize(etaSqUp[0]);
                        }
                    }

                    vParamStats.add(oneStat);
                }
            }
        }

        // Runs last so slot 0 is replaced after the loop; the intercept needs stdErrBeta0, set at
        // the top.
        if (bUseIntercept) {
            computeOtherStatsForBeta0();
        }
    }

    public void generateParamStats() {

        // ADMM path: only estimates and redundancy are recorded. The intercept standard error
        // stays NaN unless computeCoefficientsAndInference ran.
        if (bUseIntercept) {
            final RegrParameterStats beta0Stats = new RegrParameterStats();
            beta0Stats.setIndexOfModelEffect(0);
            beta0Stats.setParameterIndex(0);
            beta0Stats.setParameterEstimate(beta0);
            beta0Stats.setStandardError(stdErrBeta0);
            vParamStats.add(beta0Stats);
        }

        for (int i = 0; i < effSelectedFlag.size(); i++) {
            // if the bitset(i) is set, then it is included
            boolean isSelected = effSelectedFlag.isIn(i);

            if (isSelected) {
                final int effIndxInDesignMatrix = getEffIndxInDesignMatrix(i);

                final int firstParamIndex
                        = admmDesignMatrix.getFactorTables().getFirstParam4Effect(effIndxInDesignMatrix);
                int numParam
                        = admmDesignMatrix.getFactorTables().getNParams4Effect(effIndxInDesignMatrix);

                if (firstParamIndex == -1) {
                    log.error("");
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }

                for (int indx = 0; indx < numParam; indx++) {
                    final RegrParameterStats oneStat = new RegrParameterStats();
                    final int paramIndx = indx + firstParamIndex;

                    // Redundancy alone sets the degrees of freedom and the flag; no standard
                    // error, test or interval is computed here.
                    if (!fRedundancy.isIn(paramIndx)) {
                        oneStat.setDegreeFreedom(1.0);
                        oneStat.setRedundantFlag(false);
                    } else {
                        oneStat.setDegreeFreedom(0.0);
                        oneStat.setRedundantFlag(true);
                    }

                    oneStat.setParameterIndex(paramIndx);
                    oneStat.setIndexOfModelEffect(effIndxInDesignMatrix);

                    boolean bRedun = oneStat.getRedundantFlag();
                    if (!bRedun) {
                        // Estimates are read from the full modelInfo.beta by design-matrix index,
                        // not from the compressed beta.
                        oneStat.setParameterEstimate(modelInfo.beta[paramIndx]);
                    } else {
                        oneStat.setParameterEstimate(0.0);
                    }

                    vParamStats.add(oneStat);
                }
            }
        }
    }

    /**
     * Compute covariance matrix of Beta for the general linear estimable
     * functions
     */
    public void computeCovarMatrix() {

        // The covariance is G times the error mean square; for example a G diagonal of 0.02 with
        // MSE 2.5 gives a variance of 0.05.
        covarMatrix = new DenseSymMatrix(gMatrix);
        final double meanSquare = modelANOVA.getANOVARowOfError().getMeanOfSquares();

        if (!MissingValue.isMissing(meanSquare)) {
            covarMatrix.multiplyByNumber(meanSquare);
        } else {
            // A missing error mean square makes every covariance entry NaN, so no later statistic
            // reads a half-scaled matrix.
            final double[] matr = covarMatrix.getMatrix();
            Arrays.fill(matr, Double.NaN);
        }
    }

    /**
     * Checks whether AICC is the selection criterion and is missing while no
     * perfect-fit warning has been issued.
     */
    private boolean isAICCMissWithoutPerfectFit(final ModelSettings.SelectCriterion criterion,
            final double AICC) {

        // True only when AICC is the selection criterion, its value is missing, and no warning
        // with the fixed code checked below has been sent yet.
        boolean isTriggerWarning = false;
        // check the modelselecteion critierion is AICC
        if (criterion == ModelSettings.SelectCriterion.AICC && MissingValue.isMissing(AICC)) {

            boolean hasPerfectFit = false;
            final Set<LocMsg> msgs = LinearMessageService.getIntance().getWarningMessages();

            if (!msgs.isEmpty()) {
                for (LocMsg msg : msgs) {
                    // The code string identifies the perfect-fit warning; its presence means
                    // AICC's absence has already been explained.
                    if (msg.getCode().equals("AEQLE0019W")) {
                        hasPerfectFit = true;
                        break;
                    }
                }
            }

            if (!hasPerfectFit) {
                isTriggerWarning = true;
            }
        }
        return isTriggerWarning;
    }

    public void recomputeModelInfoCriteria() {

        // The ADMM path sets only AICC, computed from the negated objective value.
        if (this.settings.isRunAdmmVarSelect()) {
            // Compute for ADMM Variable Selection Method
            this.modelInfoCriteria.aICC = computeAICCValueFromADMM();
        } else {
            // With SSE at or below 1e-12, the log would blow up, so no criteria are updated.
            if (sse > 1e-12) {
                // With n 50, SSE 100 and p 4: item1 = 50 ln 2 ≈ 34.66, AIC ≈ 42.66, SBC ≈ 34.66 +
                // 4 * 3.912 ≈ 50.31, and AICC ≈ 34.66 + 400 / 45 ≈ 43.55.
                final double item1 = nCases * Math.log(sse / nCases);
                final double item2 = 2.0 * nNonRedundantParam;
                final double item3 = nNonRedundantParam * Math.log(nCases);

                // AICC divides by n - p - 1, so it is computed only when that is positive;
                // otherwise it keeps its previous value.
                if (nMinusPStar - 1.0 > 0.0) {
                    final double item4 = (item2 * nCases) / (nMinusPStar - 1.0);
                    modelInfoCriteria.aICC = item1 + item4;
                }

                // Checked before AIC and SBC are set; a missing AICC with no perfect-fit warning
                // gets its own warning.
                if (isAICCMissWithoutPerfectFit(settings.getModelSettings().getSelectCriterion(),
                        modelInfoCriteria.aICC)) {

                    LinearMessageService.getIntance().sendWarningMessage(Messages.LE_AICCIsMissingWithoutPerfectFit);
                }

                modelInfoCriteria.aIC = item1 + item2;
                modelInfoCriteria.sBC = item1 + item3;
            }
        }
    }

    public void collectStatsForTheSelectedModel(boolean isFillTypeIIIStats) {

        // The criteria come first because they need only SSE, counts or the log-likelihood.
        recomputeModelInfoCriteria();

        if (!this.settings.isRunAdmmVarSelect()) {
            // The covariance must exist before computeCoefficientsAndInference reads element (0,0)
            // for the intercept standard error.
            computeCovarMatrix();
            computeCoefficientsAndInference();

            if (settings.getPostEstimationStatistics().isComputeTypeIII()) {
                // An initSize of 0 selects full mode, so TypeIIIStats rows and the model row are
                // built rather than p values only.
                computeTypeIIIStats(0, isFillTypeIIIStats);
            }
        } else {
            // Compute for ADMM Variable Selection Method
            generateParamStats();
        }
    }

    /**
     * Computes the partial eta squared SSeffect / (SSeffect + SSerror) and its
     * confidence bounds from the noncentral F distribution.
     */
    public static boolean computePartialEtaSq(final double regSS, final double residSS,
            final double regDF, final double residDF,
            final double sigLevel,
            final double[] etaSq, final double[] etaSqLow, final double[] etaSqUp) {

        // Negative inputs or a sigLevel outside (0, 1) give NaN outputs, an error log entry and
        // false.
        if (!(regSS >= 0.0 && residSS >= 0.0 && regDF >= 0.0 && residDF >= 0.0
                && sigLevel > 0.0 && sigLevel < 1.0)) {
            etaSq[0] = Double.NaN;
            etaSqLow[0] = Double.NaN;
            etaSqUp[0] = Double.NaN;

            log.error("ComputePartialEtaSq failed.");
            return false;
        }

        // A zero error sum of squares or zero error df counts as a perfect fit: a warning is sent,
        // the outputs are NaN, and it returns false.
        if (residSS == 0.0 || residDF == 0.0) { //perfect fit.
            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_PerfectFit);

            etaSq[0] = Double.NaN;
            etaSqLow[0] = Double.NaN;
            etaSqUp[0] = Double.NaN;
            log.error("ComputePartialEtaSq failed.");
            return false;
        }

        //Obtaining confidence interval
        //1 - compute partial eta square
        //2 - compute F-statistics
        //3 - compute threshold lambda for (1 - sigLevel) and sigLevel
        //4 - obtain threshold eta square from 1&3
        etaSq[0] = regSS / (regSS + residSS);

        // λ = residDF * regSS / residSS and F = λ / regDF; with residDF 46 and regDF 3, λ ≈ 19.71
        // and F ≈ 6.57.
        double lambda = residDF * regSS / residSS;
        double statF = lambda / regDF;

        // The noncentrality parameters for probabilities 1 - sigLevel and sigLevel are turned into
        // bounds by λ / (λ + residDF); a missing λ leaves that slot as the caller set it.
        final double lambdaLow = DistributionFunctions.findNCParamF(statF, regDF, residDF, 1.0 - sigLevel);
        final double lambdaUp = DistributionFunctions.findNCParamF(statF, regDF, residDF, sigLevel);

        if (!MissingValue.isMissing(lambdaLow)) {
            etaSqLow[0] = lambdaLow / (lambdaLow + residDF);
        }

        if (!MissingValue.isMissing(lambdaUp)) {
            etaSqUp[0] = lambdaUp / (lambdaUp + residDF);
        }

        return true;
    }

    /**
     * Computes the partial eta squared of a single coefficient as
     * beta^2 / (beta^2 + residDF * SE(beta)^2) and its confidence bounds from
     * the noncentral F distribution.
     */
    public static boolean computePartialEtaSqForBeta(final double beta, final double seBeta, final double residDF,
            final double sigLevel,
            final double[] etaSq, final double[] etaSqLow, final double[] etaSqUp) {

        // A missing or negative standard error, a negative df, or a sigLevel outside (0, 1) gives
        // NaN outputs and false.
        if (MissingValue.isMissing(seBeta)
                || seBeta < 0.0
                || residDF < 0.0
                || sigLevel <= 0.0
                || sigLevel >= 1.0) {

            etaSq[0] = Double.NaN;
            etaSqLow[0] = Double.NaN;
            etaSqUp[0] = Double.NaN;

            log.error("computePartialEtaSqForBeta failed.");
            return false;
        }

        // The tolerance is sqrt(1e-12) = 1e-6; a standard error below a millionth of |beta| counts
        // as negligible.
        final double tol = Math.sqrt(1e-12);
        final boolean bSmallSE = (beta != 0.0) && (Math.abs(seBeta / beta) < tol);

        // Example: beta 0.6, SE 0.155 and residDF 46 give bSq 0.36 and seSq ≈ 0.024, so eta² ≈
        // 0.36 / (0.36 + 1.104) ≈ 0.246 and F = bSq / seSq ≈ 15.
        if (residDF > 0.0 && beta != 0.0 && !bSmallSE) {
            final double bSq = beta * beta;
            final double seSq = seBeta * seBeta;

            etaSq[0] = bSq / (bSq + residDF * seSq);

            double statF = bSq / seSq;

            final double lambdaLow = DistributionFunctions.findNCParamF(statF, 1.0, residDF, 1.0 - sigLevel);
            final double lambdaUp = DistributionFunctions.findNCParamF(statF, 1.0, residDF, sigLevel);

            if (!MissingValue.isMissing(lambdaLow)) {
                etaSqLow[0] = lambdaLow / (lambdaLow + residDF);
            }

            if (!MissingValue.isMissing(lambdaUp)) {
                etaSqUp[0] = lambdaUp / (lambdaUp + residDF);
            }
        } else if (beta != 0.0 && bSmallSE) {
            etaSq[0] = 1.0;
            etaSqLow[0] = 1.0;
            etaSqUp[0] = 1.0;
        } else {
            etaSq[0] = Double.NaN;
            etaSqLow[0] = Double.NaN;
            etaSqUp[0] = Double.NaN;
        }

        return true;
    }

    public ModelInfoCriteria getRecomputedModelInfoCriteria() {
        return modelInfoCriteria;
    }

    /**
     * Get the Degrees of Freedom for Error (DF)
     *
     * This returns the ANOVA object's error degrees of freedom, whereas
     * getDegreeFreedom() returns the nMinusPStar value. Without an ANOVA
     * object, nCases minus the number of non-redundant parameters is returned.
     *
     * @return the DFE
     */
    public double getDegreesOfFreedomError() {
        if (this.modelANOVA != null) {
            return this.modelANOVA.getANOVARowOfError().getDegreeOfFreedom();
        }

        return this.nCases - this.nNonRedundantParam;
    }

    /**
     * Null until generateGMatrix runs; the last slot is the dependent variable.
     */
    public double[] getMeansOfSelectedEffects() {
        return this.meansOfSelectedEffects;
    }

    /**
     * Same layout as the means; an entry is 0 when nCases is 1 or less.
     */
    public double[] getStdDevsOfSelectedEffects() {
        return this.stdDevsOfSelectedEffects;
    }

    /**
     * Replaces the placeholder that computeCoefficientsAndInference put at slot 0, so it needs
     * that slot to exist.
     */
    private void computeOtherStatsForBeta0() {

        final RegrParameterStats beta0Stats = new RegrParameterStats();
        beta0Stats.setIndexOfModelEffect(0);
        beta0Stats.setParameterIndex(0);
        beta0Stats.setParameterEstimate(this.beta0);
        beta0Stats.setStandardError(this.stdErrBeta0);

        if (!MissingValue.isMissing(this.stdErrBeta0)) {
            if (this.stdErrBeta0 > 0.0) {

                // Same t test as for the other coefficients: estimate / SE, with a two-sided p
                // value on n - p* degrees of freedom.
                beta0Stats.setTTest(beta0Stats.getParameterEstimate() / beta0Stats.getStandardError());
                beta0Stats.setSignificance(
                        2.0 * (1.0 - DistributionFunctions.cdfT(Math.abs(beta0Stats.getTTest()), nMinusPStar)));
            }

            // Estimate ± SE * percentile, formed whenever the standard error is not missing, even
            // when it is 0.
            beta0Stats.setConfIntervalLower(beta0Stats.getParameterEstimate()
                    - beta0Stats.getStandardError() * percentile);
            beta0Stats.setConfIntervalUpper(beta0Stats.getParameterEstimate()
                    + beta0Stats.getStandardError() * percentile);
        }

        beta0Stats.setDegreeFreedom(1.0);
        beta0Stats.setRedundantFlag(false);

        this.vParamStats.set(0, beta0Stats);
    }

    /**
     * to compute AICC value
     *
     * @return AICC Value
     */
    public double computeAICCValueFromADMM() {
        // The result stays missing unless the log-likelihood exists and n - p - 1 is positive.
        double result = MissingValue.getMissing();
        double denom = this.nCases - this.nNonRedundantParam - 1;

        if (!MissingValue.isMissing(this.loglikehood) && denom > 0.0) {
            // AICC = 2 (p n / (n - p - 1) - log L); for example p 4, n 50 and log L -30 give 2
            // (200 / 45 + 30) ≈ 68.89.
            result = 2 * (this.nNonRedundantParam * (this.nCases / denom)
                    - this.loglikehood);
        }

        return result;
    }

    public DesignMatrix getAdmmDesignMatrix() {
        // The same field that getDesignMatrix returns.
        return this.admmDesignMatrix;
    }
}
