/*
 * Holds the fitted results of a parametric survival regression and derives the reported curves
 * from them. setInference copies sigma, theta, parameter stats and the parameter list from an
 * Inference; for stratified models it rebuilds the list so that one alpha parameter per stratum
 * comes first. compuateCurvePoint then lays out a time grid. For each sigma (one per stratum, or
 * one in total) it evaluates density, hazard and survival at a linear predictor. computeYMean
 * builds that predictor from the covariate means and category proportions held in FactorCounts.
 * Curves need setInference, setFactorCounts and a design matrix in place first; the remaining
 * members are plain holders filled by callers.
 */
package com.qualara.ac.paramregresmodel.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acjson.admm.ADMMIterationInfo;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.paramregresmodel.base.ModelParamsCache;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class holds all the Regression statistics this procedure selects and
 * computes.
 */
public class ActiveRegModelOutput extends InactiveRegModelOutput {

    private VarList varList = null;
    private double[] paramEstimates;
    private List<RegrParameter> parameters;
    private List<RegrParameterStats> paramStats;

    private LiteDesignMatrix designMatrix = null;//columns are  parameters
    private Inference inference = null;
    private DenseSymMatrix hessianMatrix = null;
    private double totalCasesCount;//case count, not frequency weight number.
    private double[] sigma = null;
    private double[] theta = null;
    private double totalFreqWeight;
    private double dropCaseCount;//case count, not frequency weight number.
    private double dropFreqWeight;
    private double totalSubCount;//--subject counts
    private double dropSubCount;
    private FactorCounts factorCounts;
    private QQPlot qqPlot = null;
    private double[] residuals = null;
    private double[] negLogSurv = null;
    private double[] time = null;
    private double maxT;
    private double minT;
    public static final String DENSITY = "density";
    public static final String HAZARD = "hazard";
    public static final String SURVIVAL = "survival";
    public static final String SEPLINE_PARAM_INDEX = "seplineParamIndex";
    /**
     * One list per sigma, in sigma order. Each inner list has one map per sepline category, or a
     * single map without a sepline split. Each map is keyed by DENSITY, HAZARD and SURVIVAL, and
     * sometimes SEPLINE_PARAM_INDEX.
     */
    private List<List<HashMap<String, double[]>>> curveOutputData = new ArrayList<>();
    private double[] finalInitParam = null;
    private List<ADMMIterationInfo> interatorHist = null;
    /**
     * Both test values start as missing and stay missing until setResult4SFMTest is called.
     */
    private double chiSquare4SFMTest = MissingValue.getMissing();
    private double sig4SFMTest = MissingValue.getMissing();
    private ModelParamsCache cache = null;

    /**
     * computeYMean walks the model effects and parameter offsets of the design matrix given here;
     * setInference does not replace it.
     */
    protected ActiveRegModelOutput(PRMSettings prmSettings, DistributionType distributionType, VarList varList, LiteDesignMatrix designMatrix) {
        super(prmSettings, distributionType);
        this.varList = varList;
        this.designMatrix = designMatrix;
    }

    public void setInference(Inference theInference) {
        this.inference = theInference;
        setSigma(theInference.getSigma());
        setTheta(theInference.getTheta());
        if (this.inference.isStrataModel()) {
            int alpah0Len = inference.getIndex2Stratum().size();
            // Example: 4 design parameters (intercept plus 3) and 2 strata give 5 slots. Slots 0
            // and 1 take the stratum alphas by stratum key, and slots 2 to 4 take design
            // parameters 1 to 3.
            int orgParamSize = theInference.getDesignMatrix().getParameters().size();
            RegrParameter[] parameterstemp = null;
            //one alpha parameter per stratum takes the place of the intercept
            parameterstemp = new RegrParameter[orgParamSize - 1 + alpah0Len];
            // Alpha parameters are only built when no subject field is set; otherwise their slots
            // are left null in the resulting list.
            if (getSettings().getSubjectFieldIndex() == -1) {
                Map<Integer, List<DataVal>> index2Stratum = inference.getIndex2Stratum();
                int[] strataFieldIndex = getSettings().getStrataFieldIndexes();
                // Stratum keys are used directly as array slots, so they must lie between 0 and
                // the number of strata minus 1.
                for (Map.Entry<Integer, List<DataVal>> entry : index2Stratum.entrySet()) {
                    RegrParameter alpha = new RegrParameter();
                    for (int j = 0; j < entry.getValue().size(); j++) {
                        Variable var = varList.getVar(strataFieldIndex[j]);
                        CategoricalEncoder encoder = (CategoricalEncoder) var.getEncoder();
                        // A stratum value the encoder does not know is added to it, and the
                        // updated variable is written back to varList so that the encoding below
                        // can map it. This changes the VarList held by this object.
                        if (!encoder.isValidValue(entry.getValue().get(j))) {
                            encoder = PRMUtility.addMissingValueToEncoder(encoder, entry.getValue().get(j));
                            var.setEncoder(encoder);
                            varList.setVar(strataFieldIndex[j], var);
                        }
                    }
                    List<DataVal> values = PRMUtility.toEncodedValues(entry.getValue(), strataFieldIndex, varList);
                    for (int j = 0; j < values.size(); j++) {
                        // A non-null encoded value becomes the factor level through its numeric
                        // string form. A null value is recorded with the encoder's category count
                        // as its level.
                        if (values.get(j) != null && !values.get(j).isNull()) {
                            Double value = Double.valueOf(values.get(j).getUnderlyingValue().toString());
                            alpha.addFactor(strataFieldIndex[j], value.intValue());
                        } else {
                            Variable var = varList.getVar(strataFieldIndex[j]);
                            int num = var.getEncoder().getNumOfCategories();
                            alpha.addFactor(strataFieldIndex[j], num);
                        }
                    }
                    parameterstemp[entry.getKey()] = alpha;
                }
            }
            List<RegrParameter> params = theInference.getDesignMatrix().getParameters();
            // Starting at 1 skips design parameter 0, whose place the stratum alphas take.
            for (int i = 1; i < orgParamSize; i++) {
                parameterstemp[inference.getIndex2Stratum().size() + i - 1] = params.get(i);
            }
            this.parameters = ACUtils.toList(parameterstemp);
        } else {
            this.parameters = theInference.getDesignMatrix().getParameters();
        }
        this.paramStats = theInference.getParamStatsList();
    }

    public Inference getInference() {
        return this.inference;
    }

    public List<RegrParameter> getParameters() {
        return parameters;
    }

    public String getParamName(int ind) {
        // Zero-padded to seven digits: 42 gives P0000042, and larger indexes simply get more
        // digits.
        String paramName = String.format("P%07d", ind);
        return paramName;
    }

    public double[] getParamEstimates() {
        return paramEstimates;
    }

    public void setParamEstimates(double[] paramEstimates) {
        this.paramEstimates = paramEstimates;
    }

    public List<RegrParameterStats> getParamStats() {
        return paramStats;
    }

    public void setParamStats(List<RegrParameterStats> paramStats) {
        this.paramStats = paramStats;
    }

    public List<RegrParameterStats> getScaleParamStats() {
        // inference is null until setInference has run.
        return this.inference.getScaleParamStats();
    }

    public VarList getVarList() {
        return varList;
    }

    public void setVarList(VarList varList) {
        this.varList = varList;
    }

    public void setDesignMatrix(LiteDesignMatrix designM) {
        designMatrix = designM;
    }

    public LiteDesignMatrix getDesignMatrix() {
        return designMatrix;
    }

    public void setHessianMatrix(DenseSymMatrix hessianM) {
        hessianMatrix = hessianM;
    }

    public DenseSymMatrix getHessianMatrix() {
        return hessianMatrix;
    }

    public double getDroppedCaseCount() {
        return dropCaseCount;
    }

    public double getDroppedFreqWeight() {
        return dropFreqWeight;
    }

    public double getTotalCaseCount() {
        return totalCasesCount;
    }

    public double getTotalFreqWeight() {
        return totalFreqWeight;
    }

    public void setDropFreqWeight(double dropFreqWeight) {
        this.dropFreqWeight = dropFreqWeight;
    }

    public void setTotalFreqWeight(double totalFreqWeight) {
        this.totalFreqWeight = totalFreqWeight;
    }

    public void setTotalCasesCount(double totalCasesCount) {
        this.totalCasesCount = totalCasesCount;
    }

    public void setDropCaseCount(double dropCaseCount) {
        this.dropCaseCount = dropCaseCount;
    }

    public void setFactorCounts(FactorCounts factorCounts) {
        this.factorCounts = factorCounts;
    }

    public double getTotalSubCount() {
        return totalSubCount;
    }

    public void setTotalSubCount(double totalSubCount) {
        this.totalSubCount = totalSubCount;
    }

    public double getDropSubCount() {
        return dropSubCount;
    }

    public void setDropSubCount(double dropSubCount) {
        this.dropSubCount = dropSubCount;
    }

    public FactorCounts getFactorCounts() {
        return factorCounts;
    }

    public QQPlot getQqPlot() {
        return qqPlot;
    }

    public void setQqPlot(QQPlot qqPlot) {
        this.qqPlot = qqPlot;
    }

    public void setCoxSnellData(double[] residuals, double[] negLogSurv) {
        this.residuals = residuals;
        this.negLogSurv = negLogSurv;
    }

    /**
     * @return the residuals
     */
    public double[] getResiduals() {
        return residuals;
    }

    /**
     * @return the negLogSurv
     */
    public double[] getNegLogSurv() {
        return negLogSurv;
    }

    public double[] getTime() {
        return this.time;
    }

    public List<List<HashMap<String, double[]>>> getCurveData() {
        return this.curveOutputData;
    }

    public void setTime(double[] time) {
        this.time = time;
    }

    /**
     * Results are appended to curveOutputData, so each call adds another set of groups after the
     * earlier ones. Requires inference (for sigma and alpha), factorCounts and designMatrix to be
     * set.
     */
    public void compuateCurvePoint(double minT, double maxT) {
        int pointNumber = this.getSettings().getOutputCurvePointNum();

        this.setMaxT(maxT);
        this.setMinT(minT);
        // Evenly spaced grid including both ends: minT 0, maxT 10 and 5 points give step 2.5 and
        // times 0, 2.5, 5, 7.5 and 10.
        double step = (maxT - minT) / (pointNumber - 1);
        this.time = new double[pointNumber];
        for (int i = 0; i < pointNumber; i++) {
            this.time[i] = minT + step * i;
        }
        // One pass per sigma. For exponential models getSigma yields ones, one per stratum or a
        // single one, so the loop still runs once per stratum.
        double[] sigmas = getSigma();
        for (int i = 0; i < sigmas.length; i++) {
            // put all data to a list
            int sepIndex = this.getSettings().getSepLineFiledIndex();
            List<HashMap<String, double[]>> grpData = new ArrayList<>();

            boolean featureSel = getSettings().getFeatureSel();
            // One curve per sepline category when feature selection is off and a sepline field is
            // set, or when feature selection is on and the sepline field is among the predictors;
            // otherwise one curve for this sigma.
            if ((!featureSel && sepIndex != -1) || (featureSel && ACUtils.toList(getSettings().getPredictorFieldIndexes()).contains(sepIndex))) {
                //get the number of categories for the sepline variable
                Encoder encoder = varList.getVar(sepIndex).getEncoder();
                for (int j = 0; j < encoder.getNumOfCategories(); j++) {
                    HashMap<String, double[]> aSepCurOutputData = new HashMap<>();
                    double[] density = new double[pointNumber];
                    double[] hazard = new double[pointNumber];
                    double[] survival = new double[pointNumber];
                    // The map is passed in so that computeYMean can record under
                    // SEPLINE_PARAM_INDEX which parameter index belongs to category j.
                    compuateCurvePoint4aSigma(i, sigmas[i], pointNumber, time, density, hazard, survival, sepIndex, j, aSepCurOutputData);
                    aSepCurOutputData.put(DENSITY, density);
                    aSepCurOutputData.put(HAZARD, hazard);
                    aSepCurOutputData.put(SURVIVAL, survival);
                    grpData.add(aSepCurOutputData);
                }
            } else {//wihout sepline case
                HashMap<String, double[]> aSepCurOutputData = new HashMap<>();
                double[] density = new double[pointNumber];
                double[] hazard = new double[pointNumber];
                double[] survival = new double[pointNumber];
                // Passing -1 for field and category skips all sepline zeroing. Since no category
                // index equals -1, computeYMean never writes to the null map.
                compuateCurvePoint4aSigma(i, sigmas[i], pointNumber, time, density, hazard, survival, -1, -1, null);
                aSepCurOutputData.put(DENSITY, density);
                aSepCurOutputData.put(HAZARD, hazard);
                aSepCurOutputData.put(SURVIVAL, survival);
                grpData.add(aSepCurOutputData);
            }
            curveOutputData.add(grpData);
        }
    }

    /**
     * Fills the three output arrays in place for one sigma. uBar is the linear predictor from
     * computeYMean, and each distribution branch turns it and sigma into curve values at every
     * time point. A distribution type matching no branch leaves the arrays at zero.
     */
    private void compuateCurvePoint4aSigma(int index, double sigma, int pointNumber, double[] time, double[] density, double[] hazard, double[] survival, int sepLineFiledIndex,
            int sepLineFiledCatIndex, HashMap<String, double[]> aSepCurOutputData) {
        double beta = MissingValue.getMissing();
        double alphaBar = MissingValue.getMissing();
        double uBar = computeYMean(index, sepLineFiledIndex, sepLineFiledCatIndex, aSepCurOutputData);
        DistributionType distributionType = this.getDistType();
        // beta is the reciprocal of sigma, so sigma 0.5 gives beta 2; the exponential branch never
        // uses it.
        if (!distributionType.equals(DistributionType.EXPONENTIAL)) {
            beta = 1 / sigma;
        }
        if (distributionType.equals(DistributionType.EXPONENTIAL)) {
            // Constant rate lambda = exp(-uBar), which is also the hazard. With uBar 0, lambda is
            // 1, so at t = 2 survival is exp(-2) ≈ 0.135 and density is the same value.
            double lamdaBar = Math.exp(-uBar);
            for (int i = 0; i < pointNumber; i++) {
                survival[i] = Math.exp(-lamdaBar * time[i]);
                hazard[i] = Math.exp(-uBar);
                density[i] = lamdaBar * survival[i];
            }
        } else if (distributionType.equals(DistributionType.WEIBULL)) {
            // Scale alpha = exp(uBar). With uBar 0 and beta 2, at t = 1 survival is exp(-1) ≈
            // 0.368, hazard is 2 and density is ≈ 0.736.
            alphaBar = Math.exp(uBar);
            double betaDivAplhaBar = beta / alphaBar;
            for (int i = 0; i < pointNumber; i++) {
                double tDivSigmaMean = time[i] / alphaBar;
                survival[i] = Math.exp(-Math.pow(tDivSigmaMean, beta));
                hazard[i] = betaDivAplhaBar * Math.pow(tDivSigmaMean, beta - 1);
                // Zero survival sets density to 0 directly, so a zero survival times a very large
                // or infinite hazard cannot give NaN.
                if (survival[i] == 0.0d) {
                    density[i] = 0.0d;
                } else {
                    density[i] = survival[i] * hazard[i];
                }
            }
        } else if (distributionType.equals(DistributionType.LOGNORMAL)) {
            for (int i = 0; i < pointNumber; i++) {
                // phi is PRMUtility.FuncFai of the standardized log time, scaled by 1/sqrt(2π),
                // and survival is 1 minus phi. Density is the normal density of log t with centre
                // uBar and spread sigma, divided by t.
                double phi = 1 / Math.sqrt(2 * Math.PI) * PRMUtility.FuncFai((Math.log(time[i]) - uBar) / sigma);
                density[i] = Math.exp(-(Math.log(time[i]) - uBar) * (Math.log(time[i]) - uBar) / 2 / sigma / sigma)
                        / Math.sqrt(2 * Math.PI) / sigma / time[i];
                survival[i] = 1 - phi;
                // Survival below the settings tolerance is replaced by the tolerance as divisor,
                // which keeps the hazard finite where survival is near zero.
                if (survival[i] < this.getSettings().getTolerance()) {
                    hazard[i] = density[i] / this.getSettings().getTolerance();
                } else {
                    hazard[i] = density[i] / survival[i];
                }
            }
        } else if (distributionType.equals(DistributionType.LOGLOGISTIC)) {
            alphaBar = Math.exp(uBar);
            for (int i = 0; i < pointNumber; i++) {
                // With alpha 1 and beta 1, at t = 1 survival is 0.5, hazard is 0.5 and density is
                // 0.25.
                survival[i] = 1.0d / (1.0d + Math.pow(time[i] / alphaBar, beta));
                // Zero survival gives zero hazard, and so zero density.
                if (survival[i] == 0) {
                    hazard[i] = 0.0d;
                } else {
                    hazard[i] = (beta / alphaBar) * Math.pow(time[i] / alphaBar, beta - 1) * survival[i];
                }
                density[i] = hazard[i] * survival[i];
            }
        }
    }

    public void setRegrParams(List<RegrParameter> params) {
        this.parameters = params;
    }

    /**
     * calculate the means of category variables and covariable from original
     * data set
     *
     * @return the linear predictor evaluated at those means
     */
    private double computeYMean(int index, int sepLineFiledIndex, int sepLineFiledCatIndex, HashMap<String, double[]> aSepCurOutputData) {
        //Step 1, covariate
        //Step 1.2, replace covariable mean value with the sepline value
        //Step 1.3, set other fields means to 0
        double[] orgCovMeans = factorCounts.getMeanCovarValues();
        int[] orgIndexes = factorCounts.getCovariates();
        // Covariate means are keyed by variable index, with getCovariates and getMeanCovarValues
        // read as parallel arrays.
        java.util.Map<Integer, Double> covVarMeans = new java.util.HashMap<Integer, Double>();
        if (orgIndexes != null) {
            for (int i = 0; i < orgIndexes.length; i++) {
                covVarMeans.put(orgIndexes[i], orgCovMeans[i]);
            }
        }
        // Step 2, categorical

        List<double[]> orgCatCounts = factorCounts.getWFactorCategCounts();
        int[] orgFactrors = factorCounts.getFactors();
        java.util.Map<Integer, double[]> catVarMeans = new java.util.HashMap<Integer, double[]>();
        if (orgFactrors != null) {
            for (int i = 0; i < orgFactrors.length; i++) {
                int factor = orgFactrors[i];
                // Each proportion is a weighted category count over the total weighted count:
                // counts 30 and 70 with total 100 give 0.3 and 0.7. The arrays are rebuilt on
                // every call, so the zeroing below never changes factorCounts and does not carry
                // over to the next category.
                double[] means = new double[orgCatCounts.get(i).length];
                for (int j = 0; j < orgCatCounts.get(i).length; j++) {
                    means[j] = orgCatCounts.get(i)[j] / factorCounts.getTotalWCount();
                }
                catVarMeans.put(factor, means);
            }
        }
        List<Tuple2<Integer, Double>> sepLineRep = this.getSettings().getSepLineReplace();
        // Replacement applies only when enabled in settings. A continuous variable's mean is
        // overwritten only if it is already a covariate. A categorical one keeps only the
        // proportion at the given position, so 0.3 and 0.7 with position 1 become 0 and 0.7.
        if (this.getSettings().isApplySepLineReplace() && sepLineRep != null) {
            for (int i = 0; i < sepLineRep.size(); i++) {
                if (varList.getVar(sepLineRep.get(i).first).isContinuous()) {
                    if (covVarMeans.get(sepLineRep.get(i).first) != null) {
                        covVarMeans.put(sepLineRep.get(i).first, sepLineRep.get(i).second);
                    }
                } else if (varList.getVar(sepLineRep.get(i).first).isCategorical()) {
                    if (catVarMeans.get(sepLineRep.get(i).first) != null) {
                        int pos = sepLineRep.get(i).second.intValue();
                        double[] means = catVarMeans.get(sepLineRep.get(i).first);
                        for (int j = 0; j < means.length; j++) {
                            if (pos != j) {
                                means[j] = 0;
                            }
                        }
                    }
                }
            }
        }
        // reset other groups for the sepLineFiledIndex variable as 0
        if (sepLineFiledIndex != -1) {
            // The sepline field must be a factor in factorCounts, since its array is used without
            // a null check. Its other categories are zeroed: 0.3 and 0.7 for category 0 become 0.3
            // and 0.
            double[] means = catVarMeans.get(sepLineFiledIndex);
            for (int i = 0; i < means.length; i++) {
                if (i != sepLineFiledCatIndex) {
                    means[i] = 0;
                }
            }
        }
        // The same alpha array is indexed by the sigma index for the starting term and by design
        // parameter positions for the effect terms.
        double[] alpha = inference.getAlpha();
        double y = alpha[index]; // intercept or alpha parameter
        CCBitSet redun = this.getInference().getRedun();
        List<ModelEffect> effects = this.designMatrix.getModelEffects();
        for (int i = 0; i < effects.size(); i++) {
            ModelEffect effect = effects.get(i);
            // Effects with neither covariates nor factors add nothing here.
            if (effect.getNCovariates() != 0 || effect.getNFactors() != 0) {

                int firstIndex = designMatrix.getFirstParam4Effect(i);
                // A factor-only effect uses only its first factor. Its k-th category maps to
                // parameter firstIndex + k, and a term is added only where the redun bit for that
                // parameter is set.
                if (effect.getNCovariates() == 0) {//categorical
                    ArrayList<Integer> factors = effect.getFactors();
                    int factor = factors.get(0);
                    double[] catMean = catVarMeans.get(factor);
                    for (int k = 0; k < catMean.length; k++) {
                        if (redun.get(firstIndex + k)) {
                            y += alpha[firstIndex + k] * catMean[k];
                        }
                        if (factor == sepLineFiledIndex && k == sepLineFiledCatIndex) {
                            // The parameter index of the current sepline category is stored as a
                            // one-element double array.
                            aSepCurOutputData.put(SEPLINE_PARAM_INDEX, new double[]{firstIndex + k});
                        }
                    }
                } else if (redun.get(firstIndex)) {
                    y += alpha[firstIndex] * covVarMeans.get(effect.getCovariates().get(0));
                }
            }
        }
        return y;
    }

    public void setIterationHistory(List<ADMMIterationInfo> history) {
        this.interatorHist = history;
    }

    public List<ADMMIterationInfo> getIterationHistory() {
        return this.interatorHist;
    }

    /**
     * sets final initial parameters
     */
    public void setFinalInitParam(double[] finalInitParam) {
        this.finalInitParam = finalInitParam;
    }

    public double[] getFinalInitParam() {
        return this.finalInitParam;
    }

    /**
     * set Strong Factor Model test.
     *
     * @param chiSquare4SFMTest
     * @param sig4SFMTest
     */
    public void setResult4SFMTest(double chiSquare4SFMTest, double sig4SFMTest) {
        this.chiSquare4SFMTest = chiSquare4SFMTest;
        this.sig4SFMTest = sig4SFMTest;
    }

    /**
     * get chiSquare for Strong Factor Model test result
     */
    public double getChiSquare4SFMTest() {
        return this.chiSquare4SFMTest;
    }

    /**
     * get sig for Strong Factor Model test result
     */
    public double getSig4SFMTest() {
        return this.sig4SFMTest;
    }

    /**
     * get sigma
     *
     * @return the sigma
     */
    public double[] getSigma() {
        double[] sigmasFinal = null;
        // Exponential models report sigma as 1 for every stratum, or a single 1 without strata;
        // this path reads inference, which must be set.
        if (this.getDistType().equals(DistributionType.EXPONENTIAL)) {
            if (this.getInference().isStrataModel()) {
                Map<Integer, List<DataVal>> index2Stratum = this.getInference().getIndex2Stratum();
                sigmasFinal = new double[index2Stratum.size()];
                for (int i = 0; i < sigmasFinal.length; i++) {
                    sigmasFinal[i] = 1;
                }
            } else {
                sigmasFinal = new double[1];
                sigmasFinal[0] = 1;
            }
        } else {
            // Other distributions get the stored array itself, as set by setSigma or setInference.
            sigmasFinal = sigma;
        }
        return sigmasFinal;
    }

    /**
     * @param sigma the sigma to set
     */
    public void setSigma(double[] sigma) {
        this.sigma = sigma;
    }

    /**
     * get theta
     *
     * @return the theta
     */
    public double[] getTheta() {
        return theta;
    }

    /**
     * set theta
     *
     * @param theta the theta to set
     */
    public void setTheta(double[] theta) {
        this.theta = theta;
    }

    public ModelParamsCache getCache() {
        return cache;
    }

    public void setCache(ModelParamsCache cache) {
        this.cache = cache;
    }

    /**
     * @return the maxT
     */
    public double getMaxT() {
        return maxT;
    }

    /**
     * @param maxT the maxT to set
     */
    public void setMaxT(double maxT) {
        this.maxT = maxT;
    }

    /**
     * @return the minT
     */
    public double getMinT() {
        return minT;
    }

    /**
     * @param minT the minT to set
     */
    public void setMinT(double minT) {
        this.minT = minT;
    }
}
