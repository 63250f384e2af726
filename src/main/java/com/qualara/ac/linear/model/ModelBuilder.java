package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.DIPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.MeansXProdData;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.FactorTables;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegANOVA;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.linear.base.LinearMessageService;
import com.qualara.ac.linear.correlationmatrix.CorrMatUniStats;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.ac.linear.settings.ModelSettings.RulesEnterOrRemove;
import com.qualara.ac.linear.settings.ModelSettings.SelectCriterion;
import com.qualara.ac.linear.settings.ModelSettings.SelectionMethod;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.SymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class creates a model using the standard stepwise or enter method user selects.
 *
 */
@FromCppClass("LEModelBuilder")
public class ModelBuilder {

    /**
     * Status of a model update step.
     */
    public enum ModelStatus {
        /**
         * Repeated model status
         */
        RepeatedModel,
        /**
         * New model status
         */
        NewModel,
        /**
         * No update model statue
         */
        NoUpdate,
        /**
         * Stop status
         */
        Stop,
        /**
         * Error status
         */
        Error
    }

    private static final Logger log = LogManager.getLogger(ModelBuilder.class);

    private final LinearSettings settings;
    private final RegSettings regSettings;
    private final ModelSettings modelSettings;
    private final VarList varList;
    private int nValidTestCases = 0;
    private boolean bIsModelBuilt = false;
    private LiteDesignMatrix designMatrix;
    private DesignMatrix admmDesignMatrix;     // this design matrix is used with the ADMM variable selection
    private ProvMeans meansXPD;
    private DenseSymMatrix rMatrix;
    private DenseSymMatrix rMatrixBackUp;
    private Inference inference;
    private OutputStats outputStats;
    private DenseSymMatrix testXPrimeX;
    private ProvMeans trainCrossProd = new ProvMeans();
    private MeansXProdData testCrossProd = new MeansXProdData();
    private double[] testXPrimeY;
    private double testYPrimeY;
    private CCBitSet selectedEffectFlags = new CCBitSet();
    private int[] vIndicesSelectEff;
    private double[] paramEstimates;
    private List<RegrParameter> parameters;
    private List<double[]> vBeta = new ArrayList<>();
    private CCBitSet bitSweep;
    private CCBitSet redundancy;
    // Note that regression parameter array has a leading intercept parameter
    private int startPos;
    private int[] vFirstParamIndices;
    private int[] vNCategories;                // number of categories
    private int[] vNNRedundancyLevels;
    private int nEffects;
    private int maxNEffects;
    // zero by default
    private int minNEffects;
    private double nSamples;                    // total weighted cases
    private double nTotalSamples;        // total mark cases, including all missing cases.
    private long nUnweightedTotalRecords = 0; //the number of total records of records
    private long nUnweightedValidRecords = 0; // The number of valid records of records
    private long nWeightedTotalRecords = 0; //the number of total records is weighted
    private long nWeightedValidRecords = 0; //the number of valid records is weighted
    private List<List<Integer>> vIndicesVarUsed = new ArrayList<>();
    private SelectCriterion selectCrit;
    private double currentCrit;
    private ModelManager modelManager = new ModelManager();
    private ModelInfo finalModel;
    private RegANOVA anova = new RegANOVA();
    private double[] vPredictorImportance;
    private double sysTolerance;
    private ValueStatus[] vStatus;
    private boolean[] vbCandidateEffects;
    private ModelManager modelManagerForHbrid;
    private double toleranceForSSE = 0.0;
    private BuilderUtils builderUtils;
    private DenseSymMatrix tmpMatrix = new DenseSymMatrix();
    private ModelSettings.RulesEnterOrRemove ruleEnterRemove;

    private boolean isSelectedEffects = false;
    private boolean isSelectedAllEffectsByTwoSearchWay = true;
    private List<Integer> selectedFactors = null;
    private List<Integer> selectedFactorsCategories = null;
    private List<Integer> selectedCovariates = null;
    private CorrMatUniStats corrMatUniStats;
    /**
     * The constructor of the ModelBuilder class.
     *
     * @param theSettings - the LinearSettings object theSettings
     * @param theVarList - the VarList object theVarList
     */
    public ModelBuilder(LinearSettings theSettings, VarList theVarList) {
        settings = theSettings;
        varList = theVarList;

        regSettings = settings.getRegSettings();
        modelSettings = settings.getModelSettings();
        ruleEnterRemove = modelSettings.getForwardStepwiseRule();
        sysTolerance = regSettings.getTolerance();
        if (regSettings.isIntercept()) {
            startPos = 1;
        } else {
            startPos = 0;
        }
        if (modelSettings.getSelectionMethod() == SelectionMethod.AutoModelSelection) {
            modelManager.setForTopNModels(modelSettings.getSelectCriterion(), modelSettings.getTopNForBestSubset());
        }
    }

    private ArrayList<ModelEffect> createModelEffects(List<Integer> factorsIndexList, List<Integer> covariatesIndexList, boolean isAddSquareTermOfCovariates) {
        ArrayList<ModelEffect> modelEffects = new ArrayList<>();
        if (factorsIndexList != null) {
            for (Integer idx : factorsIndexList) {
                ModelEffect newME = new ModelEffect();
                newME.addNewFactor(idx);
                ArrayList<Integer> varInd = new ArrayList<>();
                varInd.add(idx);
                newME.setVarsIndicesForTheEffectInSetting(varInd);
                modelEffects.add(newME);
            }
        }
        if (covariatesIndexList != null) {
            for (Integer idx : covariatesIndexList) {
                ModelEffect newME = new ModelEffect();
                newME.addCovariate(idx);
                ArrayList<Integer> varInd = new ArrayList<>();
                varInd.add(idx);
                newME.setVarsIndicesForTheEffectInSetting(varInd);
                modelEffects.add(newME);
            }
            // Squared terms are added after all linear terms, so the linear effects keep the lower
            // indices.
            if (isAddSquareTermOfCovariates) {
                for (Integer idx : covariatesIndexList) {
                    ModelEffect newME = new ModelEffect();
                    newME.addCovariate(idx);
                    newME.addCovariate(idx);
                    ArrayList<Integer> varInd = new ArrayList<>();
                    varInd.add(idx);
                    varInd.add(idx);
                    newME.setVarsIndicesForTheEffectInSetting(varInd);
                    modelEffects.add(newME);
                }
            }
        }
        return modelEffects;
    }

    /**
     * Prepares the main effect structures, restricted to the selected effects when any are given.
     *
     * @param selectedEffects - * the selectedEffects parameter
     */
    public void prepareStructures(int[] selectedEffects) {
        if (selectedEffects != null && selectedEffects.length > 0) {
            int numOfEffects = regSettings.getModelEffects().size();
            // If fewer effects are selected than configured, the final model cannot include all
            // inputs, and a warning is suppressed later.
            if (numOfEffects > selectedEffects.length) {
                isSelectedAllEffectsByTwoSearchWay = false;
            }
            this.isSelectedEffects = true;
            createMainEffectsParameters(selectedEffects);
            ArrayList<ModelEffect> modelEffects = createModelEffects(this.getSelectedFactors(), this.getSelectedCovariates(), true);
            // Replaces the configured effects with main effects and squared covariate terms built
            // from the selected variables only.
            regSettings.setModelEffects(modelEffects);

        } else {
            createMainEffectsParameters();
        }
    }

    /**
     * Prepares the main effect structures for all effects.
     */
    public void prepareStructures() {
        createMainEffectsParameters();
    }

    /**
     * Create the main effect for twoSearchWay
     *
     * @param selectedEffects - the selected main effects
     */
    public void createMainEffectsParameters(int[] selectedEffects) {
        List<Integer> predictors = new ArrayList<>();
        List<ModelEffect> modelEffects = regSettings.getModelEffects();
        List<Integer> factorsIndexes = regSettings.getFactors();
        List<Integer> factorsCategories = regSettings.getFactorSizes();
        this.selectedFactors = new ArrayList<>();
        this.selectedFactorsCategories = new ArrayList<>();
        this.selectedCovariates = new ArrayList<>();
        if (!modelEffects.isEmpty() && selectedEffects.length > 0) {
            for (int i = 0; i < selectedEffects.length; i++) {
                int effIndex = selectedEffects[i];
                ModelEffect curEffect = modelEffects.get(effIndex);
                if (curEffect.getNCovariates() > 0) {
                    ArrayList<Integer> curCovariates = curEffect.getCovariates();
                    for (int varIndex = 0; varIndex < curCovariates.size(); varIndex++) {
                        Integer covIndex = curCovariates.get(varIndex);
                        // Each variable becomes a predictor once, even when several selected
                        // effects share it.
                        if (!predictors.contains(covIndex)) {
                            predictors.add(covIndex);
                            selectedCovariates.add(covIndex);
                        }
                    }
                }
                if (curEffect.getNFactors() > 0) {
                    ArrayList<Integer> curFactors = curEffect.getFactors();
                    for (int varIndex = 0; varIndex < curFactors.size(); varIndex++) {
                        Integer facIndex = curFactors.get(varIndex);
                        if (!predictors.contains(facIndex)) {
                            predictors.add(facIndex);
                            selectedFactors.add(facIndex);
                            // Only factors known to the settings receive a category count. A
                            // factor missing there would leave the counts misaligned.
                            if (factorsIndexes.contains(facIndex)) {
                                int cateIndex = factorsIndexes.indexOf(facIndex);
                                selectedFactorsCategories.add(factorsCategories.get(cateIndex));
                            }
                        }
                    }
                }
            }
        }
        designMatrix = new LiteDesignMatrix(selectedFactors, selectedCovariates);
        designMatrix.setDepVar(regSettings.getDependent());
        selectCrit = modelSettings.getSelectCriterion();
        // createMainEffectsParams returns -1 on failure, which is raised as an internal error.
        if (designMatrix.createMainEffectsParams(predictors, selectedFactorsCategories, regSettings.isIntercept()) == -1) {
            log.error("failed to create main effects params.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * if isSelectEffects is True,this model will have some effects.
     * @return boolean
     */
    public boolean isSelectedEffects() {
        return isSelectedEffects;
    }

    /**
     * Get the selected factors for twoSearchWay when the number of model effects is
     * larger than the number of selected effects.
     * @return userSelected values
     */
    public List<Integer> getSelectedFactors() {
        return selectedFactors;
    }

    /**
     * Get the selected factor categories for twoSearchWay when the number of model effects is
     * larger than the number of selected effects.
     * @return userSelected factor categories values
     */
    public List<Integer> getSelectedFactorsCategories() {
        return selectedFactorsCategories;
    }

    /**
     *  Get the selected covariates for twoSearchWay when the number of model effects is
     *  larger than the number of selected effects.
     * @return userSelected covariates values
     */
    public List<Integer> getSelectedCovariates() {
        return selectedCovariates;
    }

    /**
     * Create the MainEffectsParameters.
     *
     */
    public void createMainEffectsParameters() {
        designMatrix = new LiteDesignMatrix(regSettings.getFactors(), regSettings.getCovariates());
        // model fitting only support one dependent variable
        designMatrix.setDepVar(regSettings.getDependent());
        selectCrit = modelSettings.getSelectCriterion();

        List<Integer> predictors = new ArrayList<>();
        predictors.addAll(regSettings.getFactors());
        predictors.addAll(regSettings.getCovariates());
        if (designMatrix.createMainEffectsParams(predictors, regSettings.getFactorSizes(), regSettings.isIntercept()) == -1) {
            log.error("failed to create main effects params.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * create parameters base on other designMatrix.
     */
    public void createRegrParametersBaseOnAdmmDesignMatrix() {
        // assigned number of effects to number of input variables exluing 'intercept'
        nEffects = admmDesignMatrix.getNFixedEffects() - startPos;
        vNCategories = ArrayUtils.resize(vNCategories, nEffects, 1);
        vFirstParamIndices = ArrayUtils.resize(vFirstParamIndices, nEffects, 0);
        int firstIndex = 0;
        for (int i = 0; i < nEffects; ++i) {
            // retrieve the index of first parameter in each effect
            vFirstParamIndices[i] = admmDesignMatrix.getFactorTables().getFirstParam4Effect(i + startPos);
            // retrieve the number of parameters in an effect
            vNCategories[i] = admmDesignMatrix.getFactorTables().getNParams4Effect(i + startPos);
            if ((vFirstParamIndices[i] == -1) || (vNCategories[i] == -1)) {
                log.error("failed to get first param and number params for effect.");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
        // The last variable is the dependent variable.
        int nVars = admmDesignMatrix.getFactorTables().getNParameters();
        // Initialize the redundancy bit array
        redundancy = new CCBitSet(nVars);
        // Every parameter starts out redundant. Bits are cleared only as parameters get swept into
        // the model.
        redundancy.negate();
        if (startPos == 1) {
            // Initialize intercept to unredundant by default.
            redundancy.set(0, false);
        }
        // Initialize effect selection for fixed effects.
        selectedEffectFlags = new CCBitSet(nEffects);
    }

    /**
     * Create RegrParameters method.
     *
     */
    public void createRegrParameters() {
        // assigned number of effects to number of input variables exluing 'intercept'
        nEffects = designMatrix.getNEffects() - startPos;
        vNCategories = ArrayUtils.resize(vNCategories, nEffects, 1);
        vFirstParamIndices = ArrayUtils.resize(vFirstParamIndices, nEffects, 0);
        for (int i = 0; i < nEffects; ++i) {
            // retrieve the index of first parameter in each effect
            vFirstParamIndices[i] = designMatrix.getFirstParam4Effect(i + startPos);
            // retrieve the number of parameters in an effect
            vNCategories[i] = designMatrix.getNParams4Effect(i + startPos);
            if ((vFirstParamIndices[i] == -1) || (vNCategories[i] == -1)) {
                log.error("failed to get first param and number params for effect.");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
        // The last variable is the dependent variable.
        int nVars = designMatrix.getNParameters();
        // Initialize the redundancy bit array
        redundancy = new CCBitSet(nVars);
        redundancy.negate();
        if (startPos == 1) {
            // Initialize intercept to unredundant by default.
            redundancy.set(0, false);
        }
        // Initialize effect selection for fixed effects.
        selectedEffectFlags = new CCBitSet(nEffects);
    }

    /**
     * Get lite design matrix method.
     *
     * @return lite design matrix
     */
    public LiteDesignMatrix getLiteDesignMatrix() {
        return designMatrix;
    }

    /**
     * get design matrix method.
     *
     * @return design matrix
     */
    public DesignMatrix getDesignMatrix() {
        return admmDesignMatrix;
    }

    /**
     * create dDesign matrix method.
     *
     * @param factorTable - the FactorTables object factorTable
     * @return - the DesignMatrix object admmDesignMatrix
     */
    public DesignMatrix createDesignMatrix(FactorTables factorTable) {
        admmDesignMatrix = new DesignMatrix(settings.getRegSettings());
        int[] depInds = new int[1];
        depInds[0] = settings.getRegSettings().getDependent();
        int[] depNCats = new int[1];
        // The dependent variable's category count comes from its encoder.
        depNCats[0] = varList.getVar(depInds[0]).getEncoder().getNumOfCategories();
        admmDesignMatrix.setDepVars(depInds, depNCats);
        if (factorTable != null) {
            admmDesignMatrix.setFactorTables(factorTable);
        }
        admmDesignMatrix.createParameters();
        return admmDesignMatrix;
    }

    /**
     * get Cook's distance threshold method.
     *
     * @return ret - the double value representing the threshold
     */
    public double getCookDistThreshold() {
        double ret = 1.0;
        if (nSamples > inference.getNNonRedParams()) {
            // Uses the 4 / (n - p) rule of thumb. For example, 104 weighted cases and 4
            // non-redundant parameters give 0.04. If n does not exceed p, the threshold falls back
            // to 1.0.
            ret = 4.0 / (nSamples - inference.getNNonRedParams());
        }
        return ret;
    }

    /**
     * Set total weighted case method.
     *
     * @param nCases - total weighted cases
     */
    public void setTotalWeightedCase(double nCases) {
        nSamples = nCases;
    }

    /**
     * Set total case method.
     *
     * @param nCases the double number nCases
     */
    public void setTotalCase(double nCases) {
        nTotalSamples = nCases;
    }

    /**
     * Set unweighted total records method.
     *
     * @param nUnweightedTotalRecords - unweighted number of total records
     */
    public void setUnweightedTotalRecords(long nUnweightedTotalRecords) {
        this.nUnweightedTotalRecords = nUnweightedTotalRecords;

    }

    /**
     * Set unweighted valid records method.
     *
     * @param nUnweightedValidRecords - unweighted number of valid records
     */

    public void setUnweightedValidRecords(long nUnweightedValidRecords) {
        this.nUnweightedValidRecords = nUnweightedValidRecords;

    }

    /**
     * Get unweighted valid records method.
     *
     * @return nUnweightedValidRecords
     */
    public long getUnweightedValidRecords() {
        return this.nUnweightedValidRecords;
    }

    /**
     * Set weighted total records method.
     *
     * @param nWeightedTotalRecords the long number nWeightedTotalRecords
     */

    public void setWeightedTotalRecords(long nWeightedTotalRecords) {
        this.nWeightedTotalRecords = nWeightedTotalRecords;
    }

    /**
     * Set weighted valid records.
     *
     * @param nWeightedValidRecords the long number nWeightedValidRecords
     */
    public void setWeightedValidRecords(long nWeightedValidRecords) {
        this.nWeightedValidRecords = nWeightedValidRecords;
    }

    /**
     * Whether the model is built.
     *
     * @return true or false
     */
    public boolean isModelBuilt() {
        return bIsModelBuilt;
    }

    /**
     * Get output stats method.
     *
     * @return outputStats - the OutputStats object
     */
    public OutputStats getOutputStats() {
        if (outputStats == null) {
            outputStats = new OutputStats(settings, getLiteDesignMatrix(), meansXPD);
        }
        return outputStats;
    }

    /**
     * Get inference method.
     *
     * @return inference - the Inference object
     */
    public Inference getInference() {
        return inference;
    }

    /**
     * Set cross products matrix method.
     *
     * @param crpr - cross production to be set
     */
    public void setCrossProductsMatrix(ProvMeans crpr) {
        trainCrossProd = crpr;
        meansXPD = trainCrossProd;
        // Compute correlation matrix
        computeR(false);
        SelectCriterion selectCriterion = settings.getModelSettings().getSelectCriterion();
        // All parameters used for computing ASE must be ready: cross products and means of XtX
        builderUtils = new BuilderUtils(settings.getRegSettings().getTolerance(),
                settings.getRegSettings().isIntercept(),
                nEffects, selectCriterion, nSamples, vFirstParamIndices,
                vNCategories, trainCrossProd.getXProds(), trainCrossProd.getMeans(), designMatrix.getNParameters());
    }

    /**
     * Run enter select method after the ADMM algorithm.
     *
     * @param effect            - the CCBitSet object which represent the selected effect
     * @param estedBeta         - the double[] object which represents the parameter estimates
     * @param redundan          - the CCBitSet object incidating the redundancy
     * @param objFun            - the double object representing the objective function
     * @return - the Inference object representing the effect selected in the process of ADMM algorithm
     */
    public Inference afterADMMEstimation(CCBitSet effect, double[] estedBeta, CCBitSet redundan, double objFun) {
        double[] crit = {0.0};
        // Compute beta;
        vBeta.add(estedBeta);
        // The incoming flags mark non-redundant parameters. Negating converts them to this class's
        // convention, where a set bit means redundant. This mutates the caller's bitset.
        redundan.negate();
        redundancy = redundan.clone();
        paramEstimates = estedBeta;
        selectedEffectFlags = effect;
        ModelInfo model = new ModelInfo() {
            {
                includedEffects = effect.clone();
                beta = estedBeta;
                // this criterion is not used in output. Thus we set it to 0.0.
                criterion = 0.0;
                redundancy = redundan.clone();
                // This r2 is not used in output.
                r2 = 0.0;
            }
        };
        modelManager.addModel(model);
        // Create and set inference
        inference = new Inference(settings, admmDesignMatrix, modelManager.getLastModel(), nSamples, nTotalSamples, objFun);
        // set the designMatrix to the inference's internal designMmatrix. Will be used as part of output.
        designMatrix = inference.getLiteDesignMatrix();
        // Create and set output stats
        if (outputStats == null) {
            outputStats = new OutputStats(settings, designMatrix, admmDesignMatrix);
        }

        // To generate some output result such as GDescriptives.
        generateModelstats();

        CollectStats modelStats = new CollectStats(designMatrix, null, effect, estedBeta, redundan, settings.getRegSettings().isIntercept(), model);
        outputStats.addOneCollectStats(modelStats, 0);
        // set summary stats
        outputStats.setWeightedCasesCount(nSamples);
        outputStats.setEffectFlags(effect);
        outputStats.setParamEstimates(estedBeta, redundan.clone());
        outputStats.setUniStats(corrMatUniStats);
        outputStats.computeMeanValues();

        // add the unweighted and weighted total and valid cases .
        outputStats.setRecordsSummary(nUnweightedTotalRecords, nUnweightedValidRecords, nWeightedTotalRecords, nWeightedValidRecords);
        return inference;
    }

    /**
     * Compute R method.
     *
     * @param bRefit if recomputes the R matrix during refit model
     */
    public void computeR(boolean bRefit) {
        SymMatrix matrix = meansXPD.getXProds();
        int sizeSweep = matrix.getNRows();
        // Exclude intercept region
        sizeSweep -= startPos;
        // On a refit the existing matrices are reused. The backup and bitSweep are built only on
        // the first call, so the backup keeps the training-only R.
        if (!bRefit) {
            rMatrix = new DenseSymMatrix(sizeSweep);
            rMatrixBackUp = new DenseSymMatrix(sizeSweep);
        }
        rMatrix.clear();
        // compute r from xprimex
        for (int i = startPos; i < (sizeSweep + startPos); ++i) {
            double sii = matrix.getElem(i, i);
            for (int j = startPos; j <= i; ++j) {
                double sjj = matrix.getElem(j, j);
                // If a diagonal element is less than the
                // tolerance, the R value is set to 0.
                if (sii < sysTolerance || sjj < sysTolerance) {
                    rMatrix.setElem(i - startPos, j - startPos, 0);
                } else {
                    double sij = matrix.getElem(i, j);
                    double rij = sij / Math.sqrt(sii * sjj);
                    rMatrix.setElem(i - startPos, j - startPos, rij);
                }
            }
        }
        if (!bRefit) {
            // Stores the unswept R; setModelManager and getFinalModel later restart from this
            // copy.
            rMatrixBackUp = rMatrix.clone();
            bitSweep = new CCBitSet(sizeSweep);
        }
    }

    /**
     * Get beta method.
     *
     * @param yIndex the int number yIndex
     * @param selEffFlags the CCBitSet object selEffFlags
     * @param pBitSweep   - the CCBitSet object pBitSweep
     * @param pSymMatrix  - the SysMatrix object pSymMatrix
     */
    void getBeta(int yIndex, CCBitSet selEffFlags, CCBitSet pBitSweep, SymMatrix pSymMatrix) {
        SymMatrix matrix = meansXPD.getXProds();
        int xSize = designMatrix.getNParameters();
        // vBeta is indexed by the dependent variable's position after the predictors. With a
        // single dependent, yIndex equals nParameters - startPos, so nVBeta is 0 and beta always
        // lands in vBeta.get(0).
        int nVBeta = yIndex - xSize + startPos;
        if (nVBeta > (vBeta.size() - 1)) {
            ACUtils.resize(vBeta, nVBeta + 1);
        }
        double syy = matrix.getElem(yIndex + startPos, yIndex + startPos);
        double[] beta = ArrayUtils.newArray(xSize, 0.0);
        paramEstimates = ArrayUtils.resize(paramEstimates, xSize, 0.0);
        for (int i = 0; i < nEffects; ++i) {
            // If the effect is selected,this must have values to compute the beta;
            if (selEffFlags.isIn(i)) {
                for (int j = 0; j < vNCategories[i]; ++j) {
                    int indexPara = vFirstParamIndices[i] + j;
                    int effIndex = indexPara - startPos;
                    if (pBitSweep.isIn(effIndex)) {
                        paramEstimates[indexPara] = pSymMatrix.getElem(effIndex, yIndex);
                        double sjj = matrix.getElem(indexPara, indexPara);
                        if (sjj != 0) {
                            // Converts the standardized coefficient back to the raw scale: b = r *
                            // sqrt(Syy / Sjj). A zero diagonal leaves beta at 0 rather than
                            // dividing by zero.
                            beta[indexPara] = paramEstimates[indexPara] * Math.sqrt(syy / sjj);
                        }
                    }
                }
            }
        }
        if (startPos == 1) {
            getIntercept(beta, selEffFlags, pBitSweep, yIndex);
            paramEstimates[0] = beta[0];
        }
        vBeta.set(nVBeta, beta);
    }

    /**
     * Get vBetas method.
     *
     * @return vBeta
     */
    public List<double[]> getBetaByList() {
        return vBeta;
    }

    /**
     * Get intercept method.
     *
     * @param beta       - the beta
     * @param selEffFlags - the CC SelectedEffectFlags
     * @param pBitSweep   - the CCBitSet object pBitSweep
     * @param yIndex      - the number
     */
    void getIntercept(double[] beta, CCBitSet selEffFlags, CCBitSet pBitSweep, int yIndex) {
        double[] means = meansXPD.getMeans();
        // Intercept = mean(y) - sum of mean(x_j) * b_j over the swept parameters of the selected
        // effects. This needs beta already on the raw scale, so it must run after the loop in
        // getBeta.
        beta[0] = means[yIndex + startPos];
        // compute beta for all features , including categoricals
        for (int i = 0; i < nEffects; ++i) {
            if (selEffFlags.isIn(i)) {
                // Starts one below the first parameter because the loop increments before use.
                int indexPara = vFirstParamIndices[i] - 1; // use this as initial index (for first sweeped param == 0)
                for (int j = 0; j < vNCategories[i]; ++j) {
                    indexPara = indexPara + 1;
                    if (pBitSweep.isIn(indexPara - startPos)) {
                        beta[0] -= means[indexPara] * beta[indexPara];
                    }
                }
            }
        }
    }

    /**
     * Set test data objs method.
     *
     * @param crpr - the MeasureXProdDta object crpr
     * @param pTestXPrimeX - the DenseSymMatrix object pTestXPrimeX
     * @param vTestXPrimeY - the double vTestXPrime
     * @param testYPrimeY - the double testYPrimeY
     *
     */
    public void setTestDataObjects(MeansXProdData crpr, DenseSymMatrix pTestXPrimeX, double[] vTestXPrimeY, double testYPrimeY) {
        testCrossProd = crpr;
        testXPrimeX = new DenseSymMatrix(pTestXPrimeX);
        testXPrimeY = vTestXPrimeY;
        this.testYPrimeY = testYPrimeY;
        // builderUtils must already exist, which means setCrossProductsMatrix has to be called
        // before this method.
        builderUtils.setSomeValsToComputeASE(testXPrimeX, testXPrimeY, this.testYPrimeY);
    }

    /**
     * Compute estimates method.
     *
     * @param bNeedBSInHybrid - If the model need run bsss in hyprid section.
     * @param vIndicesEffFixed4Hybrid - the vector of indeces that represent the fixed effects
     */
    public void computeEstimates(boolean[] bNeedBSInHybrid, List<Integer> vIndicesEffFixed4Hybrid) {
        // Create output stats
        outputStats = new OutputStats(settings, designMatrix, meansXPD);
        // set total case;
        outputStats.setWeightedCasesCount(nSamples);
        ModelSettings modelSettings = settings.getModelSettings();
        int nEffects = settings.getModelEffects().size();
        bNeedBSInHybrid[0] = false;
        vIndicesEffFixed4Hybrid.clear();
        switch (settings.getModelSettings().getSelectionMethod()) {
            case ForwardStepwise:
                if (settings.getModelSettings().isUseCustomMaxEffects()) {
                    maxNEffects = settings.getModelSettings().getMaxNEffects();
                    if (maxNEffects > nEffects) {
                        maxNEffects = nEffects;
                    }
                } else {
                    maxNEffects = nEffects;
                }
                minNEffects = 0;
                forwardStepwiseSelect(true);
                break;
            case None:
                enterSelect();
                break;
            // AutoModelSelection contain the hybrid and BestSubset.
            case AutoModelSelection:
                // Best subsets runs directly only when the number of effects is within the limit.
                // Otherwise a forward-stepwise pass narrows the set first, recording its steps in
                // modelManagerForHbrid.
                if (nEffects > modelSettings.getMaxEffsForSubset()) {
                    maxNEffects = nEffects;
                    minNEffects = 0;
                    modelManagerForHbrid = new ModelManager();
                    forwardStepwiseSelect(false);
                    int foundEffects = selectedEffectFlags.inSet();
                    double[] crit = {0.0};
                    CollectStats pModelStats = computeModelInfoCritAndSumStats(crit, true, false);
                    if (pModelStats != null) {
                        int yIndex = designMatrix.getNParameters() - startPos;
                        getBeta(yIndex, selectedEffectFlags, bitSweep, rMatrix);
                        modelManager.addModel(selectedEffectFlags, vBeta.get(0), crit[0], 1.0 - rMatrix.getElem(yIndex, yIndex), pModelStats.getModelANOVA(), redundancy, Double.NaN);
                        // More than twice the subset limit means best subsets is abandoned, and
                        // the stepwise models become the final candidates.
                        if (foundEffects > 2 * modelSettings.getMaxEffsForSubset()) {
                            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_TooManyEffectsForBestSubsets);
                            modelManager = modelManagerForHbrid.clone();
                            modelManagerForHbrid = null;
                            break;
                        } else {
                            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_NotAllEffectsSelectedForBestSubsets);
                            bNeedBSInHybrid[0] = true;
                            // sort p-values and select the fixed effects into vIndicesEffFixed4Hybrid;
                            if (foundEffects > modelSettings.getMaxEffsForSubset()) {
                                selectEffectsIntoHybridModel(vIndicesEffFixed4Hybrid);
                            }
                            break;
                        }
                    } else {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * This method calls the constructor of Inference which runs the sweep operator to produce the covariance
     * matrix of the estimates.
     *
     * @return DenseSymMatrix the Covariance Matrix
     */
    public DenseSymMatrix createCovMatrixAsJMatrix() {
        ModelInfo modelInfo = modelManager.getModelInfo(0);
        modelInfo.beta = vBeta.get(0);
        inference = new Inference(settings, designMatrix, meansXPD, rMatrix, modelInfo, -1, nSamples, nTotalSamples);
        inference.computeCovarMatrix();
        return inference.getCovarMatrix();
    }

    /**
     * This method is developed for ASL twoSearch way feature.
     *
     * @param signLevel - the significance level
     * @param m1InteractionEffects - the maximum number of significant main effects for interactions
     * @param m2MainEffects - the maximum number of main effects to return
     * @param pValues - the p values
     * @return signmainEffcts which is selected for twoSearch way
     */
    public int[] selectSignificantMainEffectsFromPValues(double signLevel, int m1InteractionEffects, int m2MainEffects, double[] pValues) {
        int nSize = pValues.length - startPos;

        List<DIPair> pvIndex = new ArrayList<>(nSize);
        int indexP = 0;
        for (int i = 0; i < nEffects; ++i) {
            if (selectedEffectFlags.isIn(i)) {
                // Entries in pValues follow the selected effects in order, offset by startPos for
                // the intercept entry.
                double curValue = pValues[indexP + startPos];
                DIPair pvInd = new DIPair();
                pvInd.first = curValue;
                pvInd.second = i;
                ++indexP;
                if (curValue < signLevel) {
                    pvIndex.add(pvInd);
                }
            }
        }
        int mSignMainEffects = pvIndex.size();
        int[] vIndicesSignMainEffects;
        if (log.isDebugEnabled()) {
            log.debug("Significant main effects = " + mSignMainEffects);
        }
        // Interactions are built only when between 2 and m1 effects are significant. Otherwise
        // null is returned and interactions are turned off with a warning.
        if (mSignMainEffects < 2 || mSignMainEffects > m1InteractionEffects) {
            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_TurnOffInteraction);
            return null;
        } else {
            Collections.sort(pvIndex);
            int nTop = mSignMainEffects;
            if (nTop > m2MainEffects) {
                nTop = m2MainEffects;
            }
            List<IIPair> vSamePValEffects = new ArrayList<>();
            // The nTop-th smallest p-value is the cutoff. All effects sharing it are re-sorted by
            // category count before the top nTop are taken.
            double pVal = pvIndex.get(nTop - 1).first;
            int minTieIndex = -1;
            for (int i = 0; i < pvIndex.size(); ++i) {
                if (pVal == pvIndex.get(i).first) {
                    int indexC = pvIndex.get(i).second;
                    // IIpair(nCateogories,EffectIndex);
                    IIPair pIndex = new IIPair(vNCategories[indexC], indexC);
                    vSamePValEffects.add(pIndex);
                    if (minTieIndex == -1) {
                        minTieIndex = i;
                    }
                } else if (pvIndex.get(i).first > pVal) {
                    break;  // only sort the first nTop + tie effects in pvIndex;
                }
            }
            if (vSamePValEffects.size() > 1) {
                Collections.sort(vSamePValEffects);
                int nSizeEffSame = vSamePValEffects.size();
                indexP = minTieIndex;
                for (int i = 0; i < nSizeEffSame; ++i) {
                    pvIndex.get(indexP++).second = vSamePValEffects.get(i).second;
                }
            }
            vIndicesSignMainEffects = new int[nTop];
            for (int i = 0; i < nTop; ++i) {
                int indexEff = pvIndex.get(i).second;
                vIndicesSignMainEffects[i] = indexEff;
            }
            return vIndicesSignMainEffects;
        }
    }

    /**
     * This method is to record the index of the effect which is combined in the model.
     *
     * @param vIndicesEffFixed4Hybrid - the vector of indeces that represent the fixed effects
     */
    public void selectEffectsIntoHybridModel(List<Integer> vIndicesEffFixed4Hybrid) {
        ModelInfo modelInfo = modelManager.getModelInfo(0);
        Inference modelInference = new Inference(settings, designMatrix, meansXPD, rMatrix, modelInfo, -1, nSamples, nTotalSamples);
        double[] pValue = modelInference.computeTypeIIIStats(selectedEffectFlags.inSet(), true);
        int nSize = pValue.length - startPos;
        List<DIPair> pvIndex = new ArrayList<>(nSize);
        int indexP = 0;
        for (int i = 0; i < nEffects; ++i) {
            if (selectedEffectFlags.isIn(i)) {
                DIPair pvInd = new DIPair();
                pvInd.first = pValue[indexP + startPos];
                pvInd.second = i;
                pvIndex.add(pvInd);
                ++indexP;
            }
        }
        Collections.sort(pvIndex);
        int nEffSelected = selectedEffectFlags.inSet();
        // The number of effects to fix is the excess over the subset limit. For example, 15
        // selected with a limit of 12 fixes the 3 smallest p-values.
        int nTop = nEffSelected - settings.getModelSettings().getMaxEffsForSubset();
        List<IIPair> vSamePValEffects = new ArrayList<>();
        // Effects tied with the cutoff p-value are reordered by ascending category count, so
        // cheaper effects are fixed first among equals.
        double pVal = pvIndex.get(nTop - 1).first;
        int minTieIndex = -1;
        for (int i = 0; i < pvIndex.size(); ++i) {
            if (pVal == pvIndex.get(i).first) {
                int indexC = pvIndex.get(i).second;
                // IIpair(nCateogories,EffectIndex);
                IIPair pIndex = new IIPair(vNCategories[indexC], indexC);
                vSamePValEffects.add(pIndex);
                if (minTieIndex == -1) {
                    minTieIndex = i;
                }
            } else if (pvIndex.get(i).first > pVal) {
                break;  // only sort the first nTop + tie effects in pvIndex;
            }
        }
        if (vSamePValEffects.size() > 1) {
            Collections.sort(vSamePValEffects);
            int nSizeEffSame = vSamePValEffects.size();
            indexP = minTieIndex;
            for (int i = 0; i < nSizeEffSame; ++i) {
                pvIndex.get(indexP++).second = vSamePValEffects.get(i).second;
            }
        }
        for (int i = 0; i < nTop; ++i) {
            int indexEff = pvIndex.get(i).second;
            vIndicesEffFixed4Hybrid.add(indexEff);
        }
    }

    /**
     * Update matrix r and update flags method.
     *
     * @param index the int number index
     * @param nEff the int number nEff
     * @param bEnter the boolean bEnter
     *
     * @return true or false
     */

    public boolean updateMatrixRAndFlags(int index, int nEff, boolean bEnter) {
        selectedEffectFlags.set(index, bEnter);
        // If the same model has already been obtained in a previous backward
        // step, then we don't need to sweep again and we exit.
        boolean rsltFlag = modelManager.hasModel(selectedEffectFlags);
        if (!rsltFlag) {
            // indices of sweep
            List<Integer> indicesSweep = new ArrayList<>();
            // collect the parameters of the effect whose sweep state has to change
            for (int i = 0; i < vNCategories[index]; ++i) {
                int indexBit = vFirstParamIndices[index] + i - startPos;
                // XOR keeps only the parameters whose sweep state must change: on enter it
                // collects the unswept ones, on remove the swept ones. Sweeping an already swept
                // pivot again would undo it.
                if (bitSweep.isIn(indexBit) ^ bEnter) {
                    indicesSweep.add(indexBit);
                }
            }
            double tol = settings.getRegSettings().getTolerance();
            rMatrix.sweepOnSelected(ACUtils.toArray(indicesSweep), tol, bitSweep, false, null);
            // set values of redundancy bit array
            // note that the redundancy bit array has the opposite meaning
            // of the sweep bit array
            for (int i = 0; i < vNCategories[index]; ++i) {
                int indexBit = vFirstParamIndices[index] + i;
                // Redundancy is the inverse of bitSweep, shifted by startPos. For example, with an
                // intercept, parameter 3 maps to sweep bit 2.
                redundancy.set(indexBit, !bitSweep.isIn(indexBit - startPos));
            }
            rsltFlag = true;
        } else {
            // backing up the previous step did not succeed so
            // reset the effect list to the old state
            selectedEffectFlags.set(index, !bEnter);
            rsltFlag = false;
        }
        return rsltFlag;
    }

    /**
     * Update selected effect flags method.
     *
     * @param bitSweep - the CCBitSet obgect bitSweep
     */
    public void updateSelectedEffectFlags(CCBitSet bitSweep) {
        selectedEffectFlags = new CCBitSet(nEffects);
        for (int i = 0; i < nEffects; ++i) {
            for (int j = 0; j < vNCategories[i]; ++j) {
                if (bitSweep.isIn(vFirstParamIndices[i] + j - startPos)) {
                    selectedEffectFlags.set(i, true);
                    break;
                }
            }
        }
    }

    /**
     * Enter select method, specially for none selection method.
     *
     */
    public void enterSelect() {
        // we sweep only for the regression parameters; the dependent var
        // is the last variable in r, so nSweeps is equal to
        // number of params eliminating the dependent var
        int yIndex = designMatrix.getNParameters() - startPos;
        // bitSweep bit array holds information on which variables
        // (parametersd) are sweeped
        // This is used for setting up redund bit array
        int nPivots = designMatrix.getNParameters() - startPos;
        double t = settings.getRegSettings().getTolerance();
        double[] sumOfLog = new double[1];
        // Sweeps every predictor pivot in one pass; pivots below the tolerance are left unswept,
        // and those show up later as redundant parameters.
        boolean bRslt = rMatrix.sweepOnMany(nPivots, t, false, bitSweep, sumOfLog, false, null);
        if (!bRslt) {
            log.error("failed to sweep matrix.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // set values of redundancy bit array
        // note that the redundancy bit array has the opposite meaning
        // of the sweep bit array
        for (int i = 0; i < bitSweep.size(); ++i) {
            // Bit i of bitSweep maps to parameter i + startPos, because the intercept row of the
            // cross-product matrix was excluded when rMatrix was built.
            redundancy.set(i + startPos, !bitSweep.isIn(i));
        }
        selectedEffectFlags = new CCBitSet(nEffects);
        // selectedEffectFlags are required later on for creating the model
        // first parameter record & arrays
        for (int i = 0; i < nEffects; ++i) {
            for (int j = 0; j < vNCategories[i]; ++j) {
                if (bitSweep.isIn(vFirstParamIndices[i] + j - startPos)) {
                    selectedEffectFlags.set(i, true);
                    break;
                }
            }
        }
        // Counts selected effects among 0..nEffects-1; fewer than nEffects means the sweep dropped
        // at least one effect as redundant, and a warning is sent.
        int nEffectSelected = selectedEffectFlags.inRange(0, nEffects - 1);
        if (nEffects > nEffectSelected) {
            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_SomeEffectsNotIncludedFinalModel);
        }
        vIndicesVarUsed.clear();
        List<ModelEffect> mEff = settings.getModelEffects();
        int sizeEffs = mEff.size();
        ACUtils.resize(vIndicesVarUsed, sizeEffs);
        for (int i = 0; i < sizeEffs; ++i) {
            List<Integer> indiceFactor = mEff.get(i).getFactors();
            List<Integer> indiceCov = mEff.get(i).getCovariates();
            List<Integer> oneIEffect = new ArrayList<>();
            if (indiceFactor != null) {
                oneIEffect.addAll(indiceFactor);
            }
            if (indiceCov != null) {
                oneIEffect.addAll(indiceCov);
            }
            vIndicesVarUsed.set(i, oneIEffect);
        }

        if (nEffects > nEffectSelected) {
            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_NotAllEffectsSelectedForNone);
        }
        // Compute beta;
        getBeta(yIndex, selectedEffectFlags, bitSweep, rMatrix);
        double[] crit = {0.0};
        CollectStats pModelStats = computeModelInfoCritAndSumStats(crit, true, true);
        if (pModelStats != null) {
            modelManager.addModel(selectedEffectFlags, vBeta.get(0), crit[0], 1.0 - rMatrix.getElem(yIndex, yIndex), pModelStats.getModelANOVA(), redundancy, Double.NaN);
        } else {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Compute model info criterion and summary stats method.
     *
     * @param crit - the double crit
     * @param bComputeCrit - the boolean bComputeCrit
     * @param bAddInCollect - the boolean bAddInCollect
     * @return modelStats - the CollectStats object
     */
    public CollectStats computeModelInfoCritAndSumStats(double[] crit, boolean bComputeCrit, boolean bAddInCollect) {
        CollectStats modelStats = null;

        if (!settings.isRunAdmmVarSelect()) {
            modelStats = new CollectStats(designMatrix, meansXPD, rMatrix, selectedEffectFlags, vBeta.get(0), redundancy,
                    settings.getRegSettings().isIntercept(), nSamples, modelManager.getLastModel(), null, 1e-11);
        } else {
            modelStats = new CollectStats(designMatrix, meansXPD, null, selectedEffectFlags, vBeta.get(0), redundancy,
                    settings.getRegSettings().isIntercept(), nSamples, modelManager.getLastModel(), rMatrix, 1e-11);
        }
        if (modelStats != null) {
            boolean status = modelStats.computeStatistics(vNNRedundancyLevels, selectCrit, currentCrit, settings.getModelSettings().getSelectionMethod());
            if (!status) {
                return null;
            }
            ModelSumStats modelSumStats = modelStats.getModelSummaryStats();
            if (selectCrit == SelectCriterion.ASE) {
                if (bComputeCrit) {
                    modelSumStats.aSE = builderUtils.computeASE(vBeta.get(0));
                } else {
                    modelSumStats.aSE = crit[0];
                }
            }
            if (bComputeCrit) {
                switch (selectCrit) {
                    case ASE:
                        crit[0] = modelSumStats.aSE;
                        break;
                    case ARS:
                        crit[0] = modelSumStats.adjRSquare;
                        break;
                    case AICC:
                        crit[0] = modelStats.getModelInfoCriteria().aICC;
                        break;
                    case FStats:
                        crit[0] = Double.NaN;
                        break;
                    default:
                        break;
                }
            }
            if (bAddInCollect && outputStats != null) {
                outputStats.addOneCollectStats(modelStats, -1);
            }
            anova = modelStats.getModelANOVA();
        }
        return modelStats;
    }

    /**
     * Forward stepwise select method.
     *
     * @param bCareModelManager - the boolean bCareModelManager
     */
    public void forwardStepwiseSelect(boolean bCareModelManager) {
        long start = System.currentTimeMillis();
        if (log.isDebugEnabled()) {
            log.debug("Is adaptive for best subset ? " + !bCareModelManager);
        }
        int nFixedParams = designMatrix.getNParameters();
        int yIndex = nFixedParams - startPos;
        vNNRedundancyLevels = vNCategories.clone();
        vStatus = ArrayUtils.newArray(nEffects, ValueStatus.Normal);
        DDPair critVal = new DDPair();

        // Scores the starting model, which is intercept-only unless effects were already flagged,
        // to establish the baseline criterion.
        getBeta(yIndex, selectedEffectFlags, bitSweep, rMatrix);
        // ModelManager list get the currentCrit for the first;
        if (selectCrit == SelectCriterion.ASE) {
            critVal.first = builderUtils.computeASE(vBeta.get(0));
        } else {
            DenseSymMatrix mXProds = meansXPD.getXProds();
            // The returned value is discarded.
            mXProds.getElem(nFixedParams, nFixedParams);
            ValueStatus[] valueStatus = {ValueStatus.Normal};
            int lStar = 0;
            // lStar = 1 is passed for the FStats criterion when scoring the baseline.
            if (selectCrit == SelectCriterion.FStats) {
                lStar = 1;
            }
            critVal = builderUtils.computeOneEffCriterion(0, lStar, 1.0, 1.0, true, vBeta.get(0), valueStatus);
            if (valueStatus[0] == ValueStatus.SysMissing) {
                throw new ACException(Messages.LE_NoValidCases);
            }
        }
        currentCrit = critVal.first;
        if (bCareModelManager) {
            double[] crit = {currentCrit};
            CollectStats pModelStats = computeModelInfoCritAndSumStats(crit, false, true);
            currentCrit = crit[0];
            if (pModelStats == null) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            } else {
                modelManager.addModel(selectedEffectFlags, vBeta.get(0), currentCrit, 1.0 - rMatrix.getElem(yIndex, yIndex), pModelStats.getModelANOVA(), redundancy, critVal.second);
            }
        } else if (modelManagerForHbrid != null) {
            ModelInfo model = new ModelInfo();
            model.includedEffects = selectedEffectFlags.clone();
            model.beta = vBeta.get(0);
            model.criterion = currentCrit;
            model.redundancy = redundancy.clone();
            model.r2 = 1.0 - rMatrix.getElem(yIndex, yIndex);
            modelManagerForHbrid.addModel(model);
        }
        int[] optCounts = {0};
        double lastRemove = Double.NEGATIVE_INFINITY;
        // Alternate enter and remove steps until the model no longer
        // changes or the maximum number of steps is reached.

        int enterCounts = 0;
        int removeCounts = 0;
        double substraction = 0.0;
        while (optCounts[0] < settings.getModelSettings().getUseCustomMaxSteps()) {
            // / First Do the enter step.
            int iChangeOptCount = optCounts[0];
            ModelStatus iModelStatsE = updateEffectList(true, yIndex, optCounts, bCareModelManager);
            ++enterCounts;
            if (iModelStatsE == ModelStatus.Error) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            // The warning is sent only when this step was the one that used up the budget.
            if (iChangeOptCount != optCounts[0] && optCounts[0] >= settings.getModelSettings().getUseCustomMaxSteps()) {
                LinearMessageService.getIntance().sendWarningMessage(Messages.LE_StepwiseReachMaxSteps);
            }
            // To make sure that we always do an enter step first
            if (iModelStatsE != ModelStatus.NewModel) {
                if (optCounts[0] == 0) {
                    LinearMessageService.getIntance().sendWarningMessage(Messages.LE_NoEffectsSelected);
                }
                break;
            }
            iChangeOptCount = optCounts[0];
            ModelStatus iModelStatsR = updateEffectList(false, yIndex, optCounts, bCareModelManager);
            ++removeCounts;
            lastRemove = currentCrit;
            // This checks the enter status again, not the removal status, so an Error from removal
            // is not caught here.
            if (iModelStatsE == ModelStatus.Error) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            if (iChangeOptCount != optCounts[0] && optCounts[0] >= settings.getModelSettings().getUseCustomMaxSteps()) {
                LinearMessageService.getIntance().sendWarningMessage(Messages.LE_StepwiseReachMaxSteps);
            }
            if ((iModelStatsE == ModelStatus.NoUpdate && iModelStatsR == ModelStatus.NoUpdate)
                    || iModelStatsE == ModelStatus.RepeatedModel || iModelStatsR == ModelStatus.RepeatedModel
                    || iModelStatsE == ModelStatus.Stop || iModelStatsR == ModelStatus.Stop) {
                break;
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("[FD] : enter counts = " + enterCounts);
            log.debug("[FD] : remove counts = " + removeCounts);
        }
        if (log.isDebugEnabled()) {
            long end = System.currentTimeMillis();
            log.debug("ForwardStepwise times : " + (end - start));
        }
    }

    /**
     * This is for ASE method.
     *
     * @param indexModel - the model index
     */
    void refitModel(int indexModel) {
        // joint test case matrix with train case matrix
        meansXPD.merge(testCrossProd);
        computeR(true);
        int nFixedParams = designMatrix.getNParameters();
        int yIndex = nFixedParams - startPos;
        // To get model info;
        ModelInfo pModel = modelManager.getModelInfo(indexModel);
        selectedEffectFlags = pModel.includedEffects.clone();
        // Now we update bitSweep and selectEffectFlags for ASE;
        for (int i = 0; i < bitSweep.size() - 1; ++i) {
            bitSweep.set(i, !pModel.redundancy.isIn(i + startPos));
        }
        int sweepCount = bitSweep.inRange(0, yIndex);
        int[] vIndices = ACUtils.newArray(sweepCount, 0);
        int indexSweep = 0;
        for (int i = 0; i < yIndex; ++i) {
            if (bitSweep.isIn(i)) {
                vIndices[indexSweep++] = i;
                // Bits are cleared before sweepOnSelected, which sets them again for each pivot it
                // actually sweeps.
                bitSweep.set(i, false);
            }
        }
        rMatrix.sweepOnSelected(vIndices, settings.getRegSettings().getTolerance(), bitSweep, false, null);
        getBeta(yIndex, selectedEffectFlags, bitSweep, rMatrix);
        pModel.beta = vBeta.get(0);
        pModel.r2 = 1.0 - rMatrix.getElem(yIndex, yIndex);
        CollectStats pModelStats = new CollectStats(designMatrix, meansXPD, rMatrix, pModel.includedEffects, pModel.beta, pModel.redundancy, settings.getRegSettings().isIntercept(), nSamples, pModel, null, 1e-11);
        pModelStats.computeStatistics(vNNRedundancyLevels, selectCrit, pModel.criterion, SelectionMethod.ForwardStepwise);
        outputStats.addOneCollectStats(pModelStats, indexModel);
        pModel.aNOVA = pModelStats.getModelANOVA();
    }

    /**
     * Get finalModelInfo method.
     *
     * @return finalModel - the ModelInfo object finalModel
     */
    public ModelInfo getFinalModelInfo() {
        return finalModel;
    }

    /**
     * get final model modelManger information.
     *
     * @return indexFinal the int number indexFinal
     */
    public int getFinalModel() {
        int indexFinal = 0;
        if (modelManager.getNModels() <= 0) {
            log.error("There is no any model.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        if (settings.getModelSettings().getSelectionMethod() == SelectionMethod.AutoModelSelection) {
            indexFinal = modelManager.selectBestModel();
            // selectBestModel gives -1 when it has no model to choose.
            if (indexFinal == -1) {
                int nFixedParams = designMatrix.getNParameters();
                int yIndex = nFixedParams - startPos;
                getBeta(yIndex, selectedEffectFlags, bitSweep, rMatrix);
                double[] crit = {0.0};
                CollectStats pModelStats = computeModelInfoCritAndSumStats(crit, true, true);
                if (pModelStats == null) {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                modelManager.addModel(selectedEffectFlags, vBeta.get(0), crit[0], 1.0 - rMatrix.getElem(yIndex, yIndex), pModelStats.getModelANOVA(), redundancy, Double.NaN);
                indexFinal = 0;
            } else {
                for (int i = 0; i < modelManager.getNModels(); ++i) {
                    ModelInfo pModel = modelManager.getModelInfo(i);
                    // Statistics for each candidate are recomputed from the unswept backup R, so
                    // every model is scored independently of the current sweep state.
                    CollectStats pModelStats = new CollectStats(designMatrix, meansXPD, null, pModel.includedEffects, pModel.beta, pModel.redundancy, settings.getRegSettings().isIntercept(), nSamples, null, rMatrixBackUp, settings.getRegSettings().getTolerance());
                    pModelStats.computeStatistics(vNNRedundancyLevels, selectCrit, pModel.criterion, SelectionMethod.ForwardStepwise);
                    pModel.aNOVA = pModelStats.getModelANOVA();
                    outputStats.addOneCollectStats(pModelStats, -1);
                }
            }
        } else {
            // For non-automatic methods the last model added is the final one: stepwise's last
            // step, or enter's single model.
            indexFinal = modelManager.getNModels() - 1;
        }
        return indexFinal;
    }

    private boolean isIncludeAllInputsInFinalModel(CCBitSet selectedEffects, CCBitSet includesEffects) {
        boolean isIncludeAllInputs = false;
        // For twoSearch way, when only part of the effects were selected
        // the final model cannot include all the inputs.
        if (this.isSelectedEffects && !isSelectedAllEffectsByTwoSearchWay) {
            isIncludeAllInputs = false;
        } else {
            int allEffects = selectedEffects.size();
            int trueEffects = selectedEffects.inSet();
            if (allEffects == trueEffects) {
                int finalEffects = includesEffects.size();
                if (allEffects == finalEffects) {
                    if (selectedEffects.equals(includesEffects)) {
                        isIncludeAllInputs = true;
                    }
                }
            }
        }
        return isIncludeAllInputs;
    }

    /**
     * Handle the the model output after building the model, such as beta, r2, model info, model statistics, etc.
     *
     */
    public void completeModelBuilding() {
        int indexFinal = getFinalModel();
        finalModel = modelManager.getModelInfo(indexFinal);
        // ASE models are refit on train plus test data before the final beta is computed.
        if (settings.getModelSettings().getSelectionMethod() != SelectionMethod.None && settings.getModelSettings().getSelectCriterion() == SelectCriterion.ASE) {
            refitModel(indexFinal);
        }
        getBeta(designMatrix.getNParameters() - startPos, finalModel.includedEffects, bitSweep, rMatrix);
        finalModel.beta = vBeta.get(0);
        inference = new Inference(settings, designMatrix, meansXPD, rMatrix, finalModel, indexFinal, nSamples, nTotalSamples);
        if (this.isIncludeAllInputsInFinalModel(selectedEffectFlags, finalModel.includedEffects)) {
            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_AllInputsIncludedFinalModel);
        }
        outputStats.setEffectFlags(finalModel.includedEffects);
        outputStats.setParamEstimates(vBeta.get(0), redundancy);
        outputStats.computeMeanValues();
        // add the unweighted and weighted total and valid cases .
        outputStats.setRecordsSummary(nUnweightedTotalRecords, nUnweightedValidRecords, nWeightedTotalRecords, nWeightedValidRecords);
    }

    /**
     * Set modelManager method, for bestsubset method.
     *
     * @param mm - the ModelManager object mm
     */
    public void setModelManager(ModelManager mm) {
        modelManager = mm;
        int bestModelIndex = modelManager.selectBestModel();
        finalModel = modelManager.getModelInfo(bestModelIndex);
        CCBitSet effectFlags = finalModel.includedEffects;
        redundancy = finalModel.redundancy.clone();
        // Rebuilds sweep state from scratch on the unswept R by entering the best model's effects
        // one at a time.
        rMatrix = rMatrixBackUp.clone();
        redundancy.clear();
        bitSweep.clear();
        int nEffects = effectFlags.size();
        selectedEffectFlags.clear();
        // to storage current redundancy and sweeped matrix
        for (int i = 0; i < nEffects; ++i) {
            if (effectFlags.isIn(i)) {
                builderUtils.updateMatrixRAndFlags(i, selectedEffectFlags, bitSweep, redundancy, rMatrix);
            }
        }
    }

    /**
     * add factor-factor interaction effect method.
     *
     * @param factor1 - the int number factor1
     * @param factor2 - the int number factor2
     * @param cnts - the double counts
     */
    public void addFactorFactorInteractionEffect(int factor1, int factor2, DenseRectMatrix cnts) {
        boolean isAscending = true;
        boolean onSortOrder = settings.getFieldSettings().isSortOrderForFactors();
        if (settings.getFieldSettings().getSortOrderType() == SortOrderType.DESCENDING) {
            isAscending = false;
        }
        boolean bIsSwitchFlag = false;
        // The factor pair is ordered so the smaller index comes first. The switch flag chooses
        // which designMatrix routine builds the cells.
        if (factor1 > factor2) {
            int tmp = factor2;
            factor2 = factor1;
            factor1 = tmp;
            bIsSwitchFlag = true;
        }
        int res = -1;
        if (!onSortOrder) {
            res = (bIsSwitchFlag) ? designMatrix.addFactorFactorEffect(factor1, factor2, cnts)
                    : designMatrix.addFactorFactorEffectNoSwitchFactor(factor1, factor2, cnts);
        } else {
            res = (bIsSwitchFlag)
                    ? designMatrix.addFactorFactorEffectBySortOrder(factor1, factor2, cnts, isAscending)
                    : designMatrix.addFactorFactorEffectNoSwitchFactor(factor1, factor2, cnts);
        }
        if (res == -1) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        // The settings gain the new effect only if a model-effects list exists, which keeps effect
        // indices aligned with the design matrix.
        List<ModelEffect> modelEffects = regSettings.getModelEffects();
        if (modelEffects != null) {
            ModelEffect effect = new ModelEffect();
            effect.addNewFactor(factor1);
            effect.addNewFactor(factor2);
            ArrayList<Integer> factors = new ArrayList<>(2);
            factors.add(factor1);
            factors.add(factor2);
            effect.setVarsIndicesForTheEffectInSetting(factors);
            regSettings.addModelEffect(effect);
        }
    }

    /**
     * Add factor_ Covariate interaction effect method.
     *
     * @param factor the int factor
     * @param covar - the int number covar
     * @param cnts - the doube counts
     */
    public void addFactorCovarInteractionEffect(int factor, int covar, double[] cnts) {
        int res = designMatrix.addFactorCovarEffect(factor, covar, cnts);
        if (res == -1) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        List<ModelEffect> modelEffects = regSettings.getModelEffects();
        if (modelEffects != null) {
            ModelEffect effect = new ModelEffect();
            effect.addNewFactor(factor);
            effect.addCovariate(covar);
            ArrayList<Integer> predictors = new ArrayList<>(2);
            // The variable indices are stored covariate first, then factor, which is the reverse
            // of the order in which they are added to the effect.
            predictors.add(covar);
            predictors.add(factor);
            effect.setVarsIndicesForTheEffectInSetting(predictors);
            regSettings.addModelEffect(effect);
        }
    }

    /**
     * check to see if ASE inverse is singular.
     *
     * @param pInvRl - the DenseSymMatrix object pInvRl
     * @return  true or false
     */
    public boolean getConditionB(DenseSymMatrix pInvRl) {
        double t = settings.getModelSettings().getToleranceToEnter();
        for (int k = 0; k < selectedEffectFlags.size(); ++k) {
            if (selectedEffectFlags.isIn(k)) {
                // find diagonal position
                int indexK = vFirstParamIndices[k] - startPos;
                // For a swept pivot the diagonal of the inverse is about 1/pivot. |rkk| * t > 1
                // means the pivot is below the tolerance to enter, so the effect would make the
                // model near-singular.
                double rkkp = pInvRl.getElem(indexK, indexK);
                rkkp = Math.abs(rkkp);//the size of rkkp relative to t = 1/pivot
                if (vNCategories[k] == 1) {
                    // effect with a single parameter
                    if (rkkp * t > 1) {//rkkp* t = t/pivot
                        return false;//if return fale means pivot is small
                    }
                } else if (vNCategories[k] > 1) {
                    // For a multi-parameter effect, the largest diagonal among its parameters
                    // decides the outcome. In other words, the weakest pivot governs.
                    for (int s = 1; s < vNCategories[k]; ++s) {
                        indexK = indexK + 1;
                        double rksksp = pInvRl.getElem(indexK, indexK);
                        rksksp = Math.abs(rksksp);
                        if (rksksp > rkkp) {
                            rkkp = rksksp;
                        }
                    }
                    if (rkkp * t > 1) {  //t/pivot <1 pivot>t;
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Get candidate effect method.
     *
     * @param vCrit  - the crit index
     * @param bEnter - the bEnter parameter
     * @param pvbConditionB - the vector index indicating condition B
     * @param pvbRuleEnter - the boolean array vbRuleEnter
     * @return the index of the first candidate, or -1
     */
    public int getFirstIndexOfCandidate(double[] vCrit, boolean bEnter, boolean[] pvbConditionB, boolean[] pvbRuleEnter) {
        for (int i = 0; i < vCrit.length; ++i) {
            boolean bConditionB = (pvbConditionB == null) ? true : pvbConditionB[i];
            if (bEnter) {
                if (bConditionB) {
                    return i;
                }
            } else if (bEnter ^ selectedEffectFlags.isIn(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Get vCrit1 and location method.
     *
     * @param vCrit1     - the double vector vCrit1
     * @param bMin       - the boolean bMin
     * @param bEnter     - the boolean bEnter
     * @param pvbConditionB - the boolean array pvbConditionB
     * @param pvbRuleEnter - the boolean array pvbRuleEnter
     * @return indexExtremum
     */
    public int findMinOrMaxValue(double[] vCrit1, boolean bMin, boolean bEnter, boolean[] pvbConditionB, boolean[] pvbRuleEnter) {
        int indexExtremum;
        indexExtremum = getFirstIndexOfCandidate(vCrit1, bEnter, pvbConditionB, pvbRuleEnter);
        if (indexExtremum < 0) {
            return indexExtremum;
        }
        double dExtremum = vCrit1[indexExtremum];
        for (int i = indexExtremum + 1; i < vCrit1.length; ++i) {
            boolean bConditionB;
            if (!bEnter || (bConditionB = (pvbConditionB == null) ? true : pvbConditionB[i])) {
                boolean bRule = (pvbRuleEnter == null) ? true : pvbRuleEnter[i];
                if (bRule) {
                    boolean bFindEff = bEnter ^ selectedEffectFlags.isIn(i);
                    if (bFindEff && vStatus[i] != ValueStatus.SysMissing) {
                        // An infinite criterion in the wanted direction is an immediate winner,
                        // since no finite value can beat it.
                        if (vStatus[i] == ValueStatus.PositiveInfinite && !bMin) {
                            return i;
                        }
                        if (vStatus[i] == ValueStatus.NegativeInfinite && bMin) {
                            return i;
                        }
                        boolean bFindExtremum = (dExtremum > vCrit1[i]);
                        // Accepts vCrit1[i] when it is smaller and bMin is true, or when it is not
                        // smaller and bMin is false. Ties therefore move to the later index only
                        // when searching for a maximum.
                        bFindExtremum = (!(bFindExtremum ^ bMin));
                        if (bFindExtremum) {
                            dExtremum = vCrit1[i];
                            indexExtremum = i;
                        }
                    }
                }
            }
        }
        return indexExtremum;
    }

    /**
     * Get the best candidate for enter method.
     *
     * @param vCrit1 - the double vector vCrit1
     * @param vCrit2 - the double vector vCrit2
     * @param vbConditionB - the boolean array vbConditionB
     * @param vbRuleEnter - the boolean array vbRuleEnter
     * @return indexMinP
     */
    public int getBestCandidateForEnter(double[] vCrit1, double[] vCrit2, boolean[] vbConditionB, boolean[] vbRuleEnter) {
        if (selectCrit == SelectCriterion.ARS) {
            return findMinOrMaxValue(vCrit1, false, true, vbConditionB, vbRuleEnter);
        } else if (selectCrit == SelectCriterion.FStats) {
            int indexMinP = getFirstIndexOfCandidate(vCrit1, true, null, null);
            //special case2 for Prob
            double dMinP = vCrit1[indexMinP];
            int nvSize = vCrit1.length;
            for (int i = 0; i < nvSize; ++i) {
                if (!selectedEffectFlags.isIn(i)) {
                    // A system-missing candidate that is not in the model is returned at once, so
                    // selectOneEffectToModel can stop on it.
                    if (vStatus[i] == ValueStatus.SysMissing) {
                        return i;
                    }
                    if (vbConditionB[i] && vbRuleEnter[i]) {
                        indexMinP = i;
                        dMinP = vCrit1[i];
                        break;
                    }
                }
            }

            List<IIPair> indiceSameP = new ArrayList<>();
            IIPair tmp = new IIPair();
            tmp.first = vNCategories[indexMinP];
            tmp.second = indexMinP;
            indiceSameP.add(tmp.clone());
            int nCountsContinuous = 0;
            // Ties on the minimum p-value are broken by the larger F, but only among
            // single-parameter effects. After sorting by category count these come first. If there
            // are none, the effect with the fewest categories wins.
            if (tmp.first == 1) {
                nCountsContinuous = 1;
            }
            for (int i = indexMinP + 1; i < nvSize; ++i) {
                if (!selectedEffectFlags.isIn(i)
                        && vbConditionB[i]
                        && vbRuleEnter[i]
                        && vStatus[i] != ValueStatus.SysMissing) {
                    if (dMinP > vCrit1[i]) {
                        dMinP = vCrit1[i];
                        indexMinP = i;
                        indiceSameP.clear();
                        tmp.first = vNCategories[i];
                        tmp.second = i;
                        indiceSameP.add(tmp.clone());
                        if (tmp.first == 1) {
                            nCountsContinuous = 1;
                        } else {
                            nCountsContinuous = 0;
                        }
                    } else if (dMinP == vCrit1[i]) {
                        tmp.first = vNCategories[i];
                        tmp.second = i;
                        indiceSameP.add(tmp.clone());
                        if (tmp.first == 1) {
                            ++nCountsContinuous;
                        }
                    }
                }
            }
            int sizeSameP = indiceSameP.size();
            if (sizeSameP > 0) {
                Collections.sort(indiceSameP);
                if (nCountsContinuous > 0) {
                    // direct select maxF which is more front in sorted result.
                    int indexMaxF = indiceSameP.get(0).second;
                    double dMaxF = vCrit2[indexMaxF];
                    for (int i = 1; i < nCountsContinuous; ++i) {
                        int indexCrit2 = indiceSameP.get(i).second;
                        if (dMaxF < vCrit2[indexCrit2]) {
                            indexMaxF = indexCrit2;
                            dMaxF = vCrit2[indexCrit2];
                        }
                    }
                    indexMinP = indexMaxF;
                } else {
                    indexMinP = indiceSameP.get(0).second;
                }
            }
            return indexMinP;
        }
        return findMinOrMaxValue(vCrit1, true, true, vbConditionB, vbRuleEnter);
    }

    /**
     * Get effect that is most opt to remove method.
     *
     * @param vCrit1 - the double vector vCrit1
     * @param vCrit2 - the double vector vCrit2
     * @param pvbRuleEnter - the boolean array pvbRuleEnter
     * @return indexMaxP
     */
    public int getWorstEffectInModel(double[] vCrit1, double[] vCrit2, boolean[] pvbRuleEnter) {
        if (selectCrit == SelectCriterion.ARS) {
            return findMinOrMaxValue(vCrit1, false, false, null, pvbRuleEnter);
        } else if (selectCrit == SelectCriterion.FStats) {
            int indexMaxP = getFirstIndexOfCandidate(vCrit1, false, null, pvbRuleEnter);
            double dMaxP = vCrit1[indexMaxP];
            int nvSize = vCrit1.length;

            List<IIPair> indicesSameP = new ArrayList<>();
            IIPair tmp = new IIPair();
            tmp.first = vNCategories[indexMaxP];
            tmp.second = indexMaxP;
            indicesSameP.add(tmp.clone());
            int nCountsFactors = 0;
            if (tmp.first > 1) {
                nCountsFactors = 1;
            }

            for (int i = indexMaxP + 1; i < nvSize; ++i) {
                if (selectedEffectFlags.isIn(i)) {
                    if (dMaxP < vCrit1[i]) {
                        dMaxP = vCrit1[i];
                        indexMaxP = i;
                        indicesSameP.clear();
                        tmp.first = vNCategories[i];
                        tmp.second = i;
                        indicesSameP.add(tmp.clone());
                        // vNCategories is at least 1 here, so after the seed nCountsFactors resets
                        // to 0 on a new maximum, and ties never increment it.
                        if (tmp.first < 1) {
                            nCountsFactors = 1;
                        } else {
                            nCountsFactors = 0;
                        }
                    } else if (dMaxP == vCrit1[i]) {
                        tmp.first = vNCategories[i];
                        tmp.second = i;
                        indicesSameP.add(tmp.clone());
                        if (tmp.first < 1) {
                            ++nCountsFactors;
                        }
                    }
                }
            }
            int sizeSameP = indicesSameP.size();
            if (sizeSameP > 0) {
                Collections.sort(indicesSameP);
                if (nCountsFactors > 0) {
                    // When the seed effect has more than one parameter, the tie goes to the effect
                    // with the most categories. Otherwise the tie is broken by the smallest F.
                    indexMaxP = indicesSameP.get(sizeSameP - 1).second;
                } else {
                    int indexMinF = indicesSameP.get(0).second;
                    double dMinF = vCrit2[indexMinF];
                    for (int i = 1; i < sizeSameP - nCountsFactors; ++i) {
                        int indexCrit2 = indicesSameP.get(i).second;
                        if (dMinF > vCrit2[indexCrit2]) {
                            indexMinF = indexCrit2;
                            dMinF = vCrit2[indexCrit2];
                        }
                    }
                    indexMaxP = indexMinF;
                }
            }
            return indexMaxP;
        }
        return findMinOrMaxValue(vCrit1, true, false, null, pvbRuleEnter);
    }

    /**
     * Get R method.
     *
     * @return rMatrix - the DenseSymMatrix object rMatrix
     */
    public DenseSymMatrix getRMatrix() {
        return rMatrix;
    }

    /**
     * Get FirstParam indices of effects method.
     *
     * @return vFirstParamIndices - the int array vFirstParamIndices
     */
    public int[] getFirstParamIndOfEffects() {
        return vFirstParamIndices;
    }

    /**
     * Get the number of params of effects method.
     *
     * @return vNCategories - the int array vNCategories
     */
    public int[] getNParamsOfEffects() {
        return vNCategories;
    }

    /**
     * Get cross production method.
     *
     * @return meansXPD - the ProvMeans object meansXPD
     */
    public ProvMeans getCrossProductsMatrix() {
        return meansXPD;
    }

    /**
     * get testXPrimeX method.
     *
     * @return testXPrimeX - the DenseSymMatrix object testXPrimeX
     */
    public DenseSymMatrix getTestXPrimeX() {
        return testXPrimeX;
    }

    /**
     * Get testXPrimeY method.
     *
     * @return testXPrimeY - the double array testXPrimeY
     */
    public double[] getTestXPrimeY() {
        return testXPrimeY;
    }

    /**
     * Get testYPrimeY method.
     *
     * @return testYPrimeY - the double object testYPrimeY
     */
    public double getTestYPrimeY() {
        return testYPrimeY;
    }

    /**
     * get nFixedParameters method.
     *
     * @return nFixedParameters
     */
    public int getNFixedParameters() {
        return designMatrix.getNParameters();
    }

    /**
     * Get selected effect flags method.
     *
     * @return selectedEffectFlags
     */
    public CCBitSet getSelectedEffectFlags() {
        return selectedEffectFlags;
    }

    /**
     * Get redundancy method.
     *
     * @return redundancy - the CCBitSet object redundancy
     */
    public CCBitSet getRedundancy() {
        return redundancy;
    }

    /**
     * Get bit sweep matrix method.
     *
     * @return bitSweep - the CCBitSet object bitSweep
     */
    public CCBitSet getBitSweep() {
        return bitSweep;
    }

    /**
     * Compute F to enter method.
     *
     * @param yIndex - the target varialbe index number
     * @param pAsterisk - the int number
     * @param tolToEnter - the double tolToEnter
     * @param crit1 the double crit1 value
     * @param crit2 - the double crit2 value
     * @param vbConditionB - the boolean[] vbConditionB
     * @param vbRuleEnter - the boolean[] vbRuleEnter
     */
    private void computeFToEnter(int yIndex, int pAsterisk, double tolToEnter, double[] crit1,
                                 double[] crit2, boolean[] vbConditionB, boolean[] vbRuleEnter) {
        int lAsterisk = 0;
        double ryy = 0.0, ryys = 0.0;
        DDPair tmpCritV = new DDPair();
        int indexI = 0;
        CCBitSet tmpSweep = new CCBitSet();
        double tol = settings.getRegSettings().getTolerance();
        double[] vDiag = rMatrix.getDiagonal();
        List<ModelEffect> vEffects = settings.getModelEffects();
        for (int i = 0; i < nEffects; ++i) {
            vbRuleEnter[i] = true;
            if (!selectedEffectFlags.isIn(i)) {
                indexI = vFirstParamIndices[i] - startPos;
                double maxDiagonalV = rMatrix.getElem(indexI, indexI);
                // indices of the effect's parameters
                int[] tmpIndices = ACUtils.newArray(vNCategories[i], -1);
                tmpIndices[0] = indexI;
                for (int j = 1; j < vNCategories[i]; ++j) {
                    ++indexI;
                    tmpIndices[j] = indexI;
                    double rii = rMatrix.getElem(indexI, indexI);
                    if (maxDiagonalV < rii) {
                        maxDiagonalV = rii;
                    }
                }
                // If even the largest remaining diagonal is below the tolerance to enter, the
                // effect is collinear with the model and is not a candidate.
                if (maxDiagonalV < tolToEnter) {
                    vbConditionB[i] = false;
                } else {
                    tmpSweep = bitSweep.clone();
                    // The trial sweep works on a copy of R and a copy of bitSweep. The real model
                    // state only changes when updateMatrixRAndFlags commits the chosen effect.
                    tmpMatrix = new DenseSymMatrix(rMatrix);
                    tmpMatrix.sweepOnSelected(tmpIndices, tol, tmpSweep, false, vDiag);
                    vbConditionB[i] = getConditionB(tmpMatrix);
                    if (vbConditionB[i]) {
                        if (selectCrit == SelectCriterion.ASE) {
                            // The effect flag is set only temporarily so getBeta includes it. It
                            // is cleared right after, and vBeta.get(0) is left holding the trial
                            // beta.
                            selectedEffectFlags.set(i);
                            getBeta(yIndex, selectedEffectFlags, tmpSweep, tmpMatrix);
                            crit1[i] = builderUtils.computeASE(vBeta.get(0));
                            selectedEffectFlags.set(i, false);
                        } else {
                            // lAsterisk is the number of the effect's parameters that the trial
                            // sweep actually pivoted on, meaning its non-redundant levels.
                            lAsterisk = tmpSweep.inRange(tmpIndices[0], tmpIndices[0] + vNCategories[i] - 1);
                            vNNRedundancyLevels[i] = lAsterisk;
                            ryys = tmpMatrix.getElem(yIndex, yIndex);
                            ryy = rMatrix.getElem(yIndex, yIndex);
                            ValueStatus[] tempStatus = {ValueStatus.Normal};
                            tmpCritV = builderUtils.computeOneEffCriterion(pAsterisk, vNNRedundancyLevels[i], ryy, ryys,
                                    true, vBeta.get(0), tempStatus);
                            vStatus[i] = tempStatus[0];
                            if (vStatus[i] == ValueStatus.SysMissing) {
                                vbConditionB[i] = false;
                            }
                            crit1[i] = tmpCritV.first;
                            crit2[i] = tmpCritV.second;
                        }

                        if (ruleEnterRemove != RulesEnterOrRemove.Single) {
                            vbRuleEnter[i] = BuilderUtils.checkEffectCandidate(vEffects, selectedEffectFlags, i, true, ruleEnterRemove);
                        }
                    }
                }
            }
        }
    }

    /**
     * Compute F to remove method.
     *
     * @param yIndex - the target index number
     * @param pAsterisk the int number pAsterisk
     * @param vCrit1 the double vCrit1 value
     * @param vCrit2 the double vCrit2 value
     * @param vbRuleRemove the boolean[] vbRuleRemove
     */
    private void computeFToRemove(int yIndex, int pAsterisk, double[] vCrit1, double[] vCrit2,
                                  boolean[] vbRuleRemove) {
        double ryy = 0.0, ryys = 0.0;
        DDPair tmpCritV = new DDPair();
        double tol = settings.getRegSettings().getTolerance();
        double[] vDiag = rMatrix.getDiagonal();
        List<ModelEffect> vEffects = settings.getModelEffects();
        for (int i = 0; i < nEffects; ++i) {
            vbRuleRemove[i] = true;
            if (selectedEffectFlags.isIn(i)) {
                int indexI = vFirstParamIndices[i] - startPos;
                ryy = rMatrix.getElem(yIndex, yIndex);
                List<Integer> tmpIndices = new ArrayList<>();
                for (int j = 0; j < vNCategories[i]; ++j) {
                    // Only the effect's parameters that are currently swept are swept again, which
                    // takes them out of the trial model.
                    if (bitSweep.isIn(indexI)) {
                        tmpIndices.add(indexI);
                    }
                    indexI++;
                }
                CCBitSet tmpSweep = bitSweep.clone();
                tmpMatrix = new DenseSymMatrix(rMatrix);
                tmpMatrix.sweepOnSelected(ACUtils.toArray(tmpIndices), tol, tmpSweep, false, vDiag);
                if (selectCrit == SelectCriterion.ASE) {
                    // deselect the effect and compute the ASE without it
                    selectedEffectFlags.set(i, false);
                    getBeta(yIndex, selectedEffectFlags, tmpSweep, tmpMatrix);
                    vCrit1[i] = builderUtils.computeASE(vBeta.get(0));
                    // Restores the flag. The trial removal must not leak into the selection state.
                    selectedEffectFlags.set(i);
                } else {
                    ryys = tmpMatrix.getElem(yIndex, yIndex);
                    ValueStatus[] tempStatus = {ValueStatus.Normal};
                    tmpCritV = builderUtils.computeOneEffCriterion(pAsterisk, vNNRedundancyLevels[i], ryy, ryys,
                            false, vBeta.get(0), tempStatus);
                    vStatus[i] = tempStatus[0];
                    vCrit1[i] = tmpCritV.first;
                    vCrit2[i] = tmpCritV.second;
                }
                if (ruleEnterRemove != RulesEnterOrRemove.Single) {
                    vbRuleRemove[i] = BuilderUtils.checkEffectCandidate(vEffects, selectedEffectFlags, i, false, ruleEnterRemove);
                }
            }
        }
    }

    /**
     * Select one effect into model method.
     *
     * @param vCrit1 the double value vCrit1
     * @param vCrit2 the double value vCrit2
     * @param vbConditionB the boolean[] vbConditionB
     * @param vbRuleEnter the boolean[] vbRuleEnter
     * @param indexEffEnter the int[] value indexEffEnter
     * @return the model status
     */
    private ModelStatus selectOneEffectToModel(double[] vCrit1, double[] vCrit2, boolean[] vbConditionB,
                                               boolean[] vbRuleEnter, int[] indexEffEnter) {
        indexEffEnter[0] = getBestCandidateForEnter(vCrit1, vCrit2, vbConditionB, vbRuleEnter);
        if (indexEffEnter[0] < 0) {
            return ModelStatus.NoUpdate;
        }
        int sizeEff = selectedEffectFlags.inRange(0, nEffects - 1);
        // Stops before entering another effect once the effect cap is reached, and sends a warning
        // with the cap value.
        if (maxNEffects <= sizeEff) {
            LinearMessageService.getIntance().sendWarningMessage(Messages.LE_ReachMaxEffects, maxNEffects);
            return ModelStatus.Stop;
        }
        // An infinite adjusted R-square, or an AICC of negative infinity, means a perfect fit. The
        // effect is entered and stepping stops.
        if (vStatus[indexEffEnter[0]] == ValueStatus.PositiveInfinite && selectCrit == SelectCriterion.ARS) {
            currentCrit = vCrit1[indexEffEnter[0]];
            updateMatrixRAndFlags(indexEffEnter[0], sizeEff, true);
            return ModelStatus.Stop;
        }
        if (vStatus[indexEffEnter[0]] == ValueStatus.NegativeInfinite && selectCrit == SelectCriterion.AICC) {
            currentCrit = vCrit1[indexEffEnter[0]];
            updateMatrixRAndFlags(indexEffEnter[0], sizeEff, true);
            return ModelStatus.Stop;
        }
        // stop when a system-missing criterion value is found
        if (vStatus[indexEffEnter[0]] == ValueStatus.SysMissing) {
            return ModelStatus.Stop;
        }
        if (selectCrit == SelectCriterion.FStats) {
            // For FStats, vCrit1 is a p-value and must not exceed probIn. For ARS a larger value
            // is better. The remaining criteria (ASE, AICC) must not get larger.
            if (vCrit1[indexEffEnter[0]] > settings.getModelSettings().getProbIn()) {
                return ModelStatus.NoUpdate;
            }
        } else if (selectCrit == SelectCriterion.ARS) {
            if (currentCrit > vCrit1[indexEffEnter[0]]) {
                return ModelStatus.NoUpdate;
            }
        } else if (currentCrit < vCrit1[indexEffEnter[0]]) {
            return ModelStatus.NoUpdate;
        }
        currentCrit = vCrit1[indexEffEnter[0]];
        boolean bRslt = updateMatrixRAndFlags(indexEffEnter[0], sizeEff, true);
        if (!bRslt) {
            return ModelStatus.NoUpdate;
        }
        return ModelStatus.NewModel;
    }

    /**
     * Remove one effect from model method.
     *
     * @param critValue1 - the double vector critValue1
     * @param critValue2 - the double vector critValue2
     * @param vbRuleRemove - the boolean array vbRuleRemove
     * @param iEffRemove - the int array iEffRemove
     * @return the model status
     */
    private ModelStatus removeOneEffectFromModel(double[] critValue1, double[] critValue2, boolean[] vbRuleRemove,
                                                 int[] iEffRemove) {
        iEffRemove[0] = getWorstEffectInModel(critValue1, critValue2, vbRuleRemove);
        if (iEffRemove[0] < 0) {
            return ModelStatus.NoUpdate;
        }
        int sizeEff = selectedEffectFlags.inRange(0, nEffects - 1);
        if (sizeEff < minNEffects) {
            return ModelStatus.NoUpdate;
        }
        if (selectCrit == SelectCriterion.FStats) {
            // Removes an effect only when its p-value reaches probOut. For the other criteria it
            // removes only when the criterion improves or stays equal.
            if (critValue1[iEffRemove[0]] < settings.getModelSettings().getProbOut()) {
                return ModelStatus.NoUpdate;
            }
        } else if (selectCrit == SelectCriterion.ARS) {
            if (currentCrit > critValue1[iEffRemove[0]]) {
                return ModelStatus.NoUpdate;
            }
        } else if (currentCrit < critValue1[iEffRemove[0]]) {
            return ModelStatus.NoUpdate;
        }
        currentCrit = critValue1[iEffRemove[0]];
        boolean bRslt = updateMatrixRAndFlags(iEffRemove[0], sizeEff, false);
        if (!bRslt) {
            return ModelStatus.NoUpdate;
        }
        return ModelStatus.NewModel;
    }

    /**
     * Update effect list for select the effect which is accordance with the user settings.
     *
     * @param bEnter - the enter or remove
     * @param yIndex - the yIndex
     * @param optCounts - the optCounts
     * @param bCareModelManager - the bCareModelManager
     * @return mdlStatus
     */
    private ModelStatus updateEffectList(boolean bEnter, int yIndex, int[] optCounts, boolean bCareModelManager) {
        // Uses RepeatedModel to signal that the step budget is spent. The caller breaks out of the
        // loop on that status.
        if (optCounts[0] >= settings.getModelSettings().getUseCustomMaxSteps()) {
            return ModelStatus.RepeatedModel;
        }
        double tolToEnter = settings.getModelSettings().getToleranceToEnter();
        // pAsterisk = sum of non-redundant levels for selected effects
        int pAsterisk = 0;
        if (selectCrit != SelectCriterion.ASE) {
            for (int i = 0; i < nEffects; ++i) {
                if (selectedEffectFlags.isIn(i)) {
                    pAsterisk += vNNRedundancyLevels[i];
                }
            }
        }
        ModelStatus mdlStatus = ModelStatus.NewModel;
        if (bEnter) {
            // check if model includes already all indep. variables in settings;
            int nEff = selectedEffectFlags.inRange(0, nEffects - 1);
            if (nEff == nEffects) {
                // model already includes all effects specified in settings;
                return ModelStatus.NoUpdate;
            }
            double[] crit1 = ArrayUtils.newArray(nEffects, 0.0);
            double[] crit2 = ArrayUtils.newArray(nEffects, 0.0);
            boolean[] vbConditionB = ArrayUtils.newArray(nEffects, false);
            boolean[] vbRuleEnter = ArrayUtils.newArray(nEffects, false);
            computeFToEnter(yIndex, pAsterisk, tolToEnter, crit1, crit2, vbConditionB, vbRuleEnter);
            int[] indexEff = {0};
            mdlStatus = selectOneEffectToModel(crit1, crit2, vbConditionB, vbRuleEnter, indexEff);
            vbCandidateEffects = vbConditionB;

            // A Stop that happens below the effect cap with a valid criterion still entered an
            // effect, because the perfect-fit branch did so. That counts as a step and its model
            // is recorded.
            boolean bStatus = (mdlStatus == ModelStatus.NewModel
                    || ((mdlStatus == ModelStatus.Stop && maxNEffects != selectedEffectFlags.inRange(0, nEffects - 1))
                    && vStatus[indexEff[0]] != ValueStatus.SysMissing));
            if (bStatus) {
                ++optCounts[0];
            }
            if (!bStatus) {
                return mdlStatus;
            }
            // Compute beta;

            getBeta(yIndex, selectedEffectFlags, bitSweep, rMatrix);
            if (modelManagerForHbrid != null) {
                ModelInfo model = new ModelInfo();
                model.includedEffects = selectedEffectFlags.clone();
                model.beta = vBeta.get(0);
                model.criterion = currentCrit;
                model.redundancy = redundancy.clone();
                model.r2 = 1.0 - rMatrix.getElem(yIndex, yIndex);
                modelManagerForHbrid.addModel(model);
            } else {
                CollectStats pModelStats = null;

                double[] critTemp = {crit1[indexEff[0]]};
                pModelStats = computeModelInfoCritAndSumStats(critTemp, false, true);
                crit1[indexEff[0]] = critTemp[0];
                if (pModelStats == null) {
                    return ModelStatus.Error;
                }
                modelManager.addModel(selectedEffectFlags, vBeta.get(0), crit1[indexEff[0]], 1.0 - rMatrix.getElem(yIndex, yIndex), pModelStats.getModelANOVA(), redundancy, crit2[indexEff[0]]);
            }
        } else {
            // remove steps
            // remove selected variables as long as criterion is not met
            boolean bExistCandidate = true;
            // Removal repeats until no effect qualifies, and each removal is counted as a step. A
            // Stop status from removal continues the loop as well.
            while (bExistCandidate) {
                int nEff = selectedEffectFlags.inRange(0, nEffects - 1);
                if (nEff == 0) {
                    //current model is only intercept
                    return ModelStatus.NoUpdate;
                }
                double[] crit1 = ArrayUtils.newArray(nEffects, 0.0);
                double[] crit2 = ArrayUtils.newArray(nEffects, 0.0);
                boolean[] vbRuleRemove = ArrayUtils.newArray(nEffects, false);
                computeFToRemove(yIndex, pAsterisk, crit1, crit2, vbRuleRemove);
                int[] iEffRemove = {0};
                mdlStatus = removeOneEffectFromModel(crit1, crit2, vbRuleRemove, iEffRemove);
                if (mdlStatus != ModelStatus.NewModel && mdlStatus != ModelStatus.Stop) {
                    return mdlStatus;
                }
                ++optCounts[0];
                getBeta(yIndex, selectedEffectFlags, bitSweep, rMatrix);
                if (modelManagerForHbrid != null) {
                    ModelInfo model = new ModelInfo();
                    model.includedEffects = selectedEffectFlags.clone();
                    model.beta = vBeta.get(0);
                    model.criterion = currentCrit;
                    // This redundancy is not cloned, unlike the enter branch, so later sweeps will
                    // mutate this recorded model's bitset.
                    model.redundancy = redundancy;
                    model.r2 = 1.0 - rMatrix.getElem(yIndex, yIndex);
                    modelManagerForHbrid.addModel(model);
                } else {
                    CollectStats pModelStats = null;
                    double[] critTemp = {crit1[iEffRemove[0]]};
                    pModelStats = computeModelInfoCritAndSumStats(critTemp, false, true);
                    crit1[iEffRemove[0]] = critTemp[0];
                    if (pModelStats != null) {
                        modelManager.addModel(selectedEffectFlags, vBeta.get(0), crit1[iEffRemove[0]], 1.0 - rMatrix.getElem(yIndex, yIndex), pModelStats.getModelANOVA(), redundancy, crit2[iEffRemove[0]]);
                    }
                }
            }
        }
        return mdlStatus;
    }

    /**
     * Get weighted total records method.
     *
     * @return nWeightedTotalRecords
     */
    public long getnWeightedTotalRecords() {
        return nWeightedTotalRecords;
    }

    /**
     * Get total cases.
     *
     * @return nUnweightedTotalRecords the long
     */
    public long getnUnweightedTotalRecords() {
        return nUnweightedTotalRecords;
    }

    /**
     * Generates the univariate statistics of the covariates, the factors and a categorical target.
     */
    private void generateModelstats() {
        FactorTables factorTable = admmDesignMatrix.getFactorTables();
        CatUniStats catUniStats = new CatUniStats();
        ContUniStats contUniStats = new ContUniStats();
        if (factorTable.getMeanCovarValues() != null) {
            contUniStats.setFieldMaximums(transfer(factorTable.getMaxCovarValues()));
            contUniStats.setFieldMinimums(transfer(factorTable.getMinCovarValues()));
            contUniStats.setFieldMeans(transfer(factorTable.getMeanCovarValues()));
            contUniStats.setFieldStdDevs(transfer(factorTable.getStdErrCovarValues()));
            ArrayList<String> fieldNames = new ArrayList<>();
            for (int i = 0; i < factorTable.getCovarDep().length; i++) {
                String aa = varList.getVar(factorTable.getCovarDep()[i]).getName();
                fieldNames.add(aa);
            }
            contUniStats.setFieldNames(fieldNames);
        }

        if (factorTable.getFactors().length != 0) {
            for (int i = 0; i < factorTable.getFactors().length; i++) {
                int orgVarIndex = factorTable.getFactors()[i];
                if (orgVarIndex != -1) {
                    Variable catVar = varList.getVar(orgVarIndex);
                    CatUniStat catUniStat = new CatUniStat(catVar.getName());
                    // Entries of -1 in the factor list are skipped, and the count lists are read
                    // at the same index i.
                    catUniStat.setCatValues(catUniStat.getOriginalCatValues(catVar.getEncoder()));
                    catUniStat.setCatValueNumbers(transfer((double[]) factorTable.getFactorCategCounts().get(i)));
                    catUniStat.setCatValuePercents(catUniStat.calcPercentsOfNumbers((double[]) factorTable.getFactorCategCounts().get(i)));
                    catUniStat.setCatValueWeightedNumbers(transfer((double[]) factorTable.getWFactorCategCounts().get(i)));
                    catUniStats.addCatUniStat(catUniStat);
                }
            }
        }
        //generate the target var's catuni
        Variable target = varList.getTarget();
        if (target.isCategorical()) {
            CatUniStat catUniStat = new CatUniStat(target.getName());
            catUniStat.setCatValues(catUniStat.getOriginalCatValues(target.getEncoder()));
            catUniStat.setCatValueNumbers(transfer(factorTable.getDepCatCounts()));
            catUniStat.setCatValuePercents(catUniStat.calcPercentsOfNumbers(factorTable.getDepCatCounts()));
            catUniStat.setCatValueWeightedNumbers(transfer(factorTable.getDepCatWCounts()));
            catUniStats.addCatUniStat(catUniStat);
        }
        this.getOutputStats().setCatUniStats(catUniStats);
        this.getOutputStats().setContUniStats(contUniStats);
    }

    /**
     * transfer a double array to an arraylist<Double>.
     *
     * @param temp the double[] temp
     * @return  newarraylist
     */
    private ArrayList<Double> transfer(double[] temp) {
        ArrayList<Double> newarraylist = new ArrayList<>();
        for (int i = 0; i < temp.length; i++) {
            newarraylist.add(temp[i]);
        }
        return newarraylist;
    }

    /**
     * set uniStats method.
     *
     * @param corrMatUniStats the CorrMatUniStats corrMatUniStats object
     */
    public void setUniStats(CorrMatUniStats corrMatUniStats) {
        this.corrMatUniStats = corrMatUniStats;
    }
}
