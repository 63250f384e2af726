package com.qualara.ac.acregres;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * Statistics for a parameter model.
 */
@FromCppClass("MCMATH_NAMESPACE::MCRegrParameterStats")
public class RegrParameterStats {

    /**
     * A parameter index.
     */
    int parameterIndex = -1;

    /**
     * Current calculated parameter estimate.
     */
    double parameterEstimate = MissingValue.getMissing();

    /**
     * True if this parameter is redundant.
     */
    boolean isRedundant = true;

    /**
     * Standard error of the parameter estimation.
     */
    double standardError = MissingValue.getMissing();

    /**
     * Confidence interval lower value.
     */
    double confIntervalLower = MissingValue.getMissing();

    /**
     * Confidence interval upper value.
     */
    double confIntervalUpper = MissingValue.getMissing();

    /**
     * T statistics value.
     */
    double tTest = MissingValue.getMissing();

    /**
     * Degree of freedom.
     */
    double df = 0;

    /**
     * T-test significance.
     */
    double sig = MissingValue.getMissing();

    /**
     * Design effect.
     */
    double deff = MissingValue.getMissing();
    /**
     * Index for model effect.
     */
    int modelEffectIndex = -1;

    /**
     * The Chi-square statistic value.
     */
    double chiSquareStat = MissingValue.getMissing();

    /**
     * If it includes the exponential of the estimate below. A flag.
     */
    boolean ifIncludesExpEstimation = false;

    /**
     * Exponential confidence interval lower bound.
     */
    double expConfIntervalLower = MissingValue.getMissing();

    /**
     * Exponential confidence interval upper bound.
     */
    double expConfIntervalUpper = MissingValue.getMissing();

    /**
     * ZTest statistic.
     */
    double zTest = MissingValue.getMissing();

    /**
     * Effect size.
     */
    double effectSize = MissingValue.getMissing();
    /**
     * Lower confidence interval boundary of the effect size.
     */
    double lowerCIEffectSize = MissingValue.getMissing();
    /**
     * Upper confidence interval boundary of the effect size.
     */
    double upperCIEffectSize = MissingValue.getMissing();

    /**
     * Sets parameter index.
     * @param index parameter index.
     */
    public void setParameterIndex(int index) {
        // The parameter index starts at -1 until it is set here.
        parameterIndex = index;
    }

    /**
     * Gets the parameter index.
     * @return the parameter index.
     */
    public int getParameterIndex() {
        return parameterIndex;
    }

    /**
     * Sets the parameter estimate.
     * @param val the parameter estimate.
     */
    public void setParameterEstimate(double val) {
        parameterEstimate = val;
    }

    /**
     * Gets the parameter estimate.
     * @return the parameter estimate.
     */
    public double getParameterEstimate() {
        return parameterEstimate;
    }

    /**
     * Sets the flag of redundancy.
     * @param flag the flag of redundancy.
     */
    public void setRedundantFlag(boolean flag) {
        // Every new statistics object counts as redundant until this flag is cleared.
        isRedundant = flag;
    }

    /**
     * Obtains if this parameter is redundant.
     * @return flag of redundancy.
     */
    public boolean getRedundantFlag() {
        return isRedundant;
    }

    /**
     * Sets the standard error for the parameter.
     * @param val the standard error for the parameter.
     */
    public void setStandardError(double val) {
        standardError = val;
    }

    /**
     * Obtains the standard error for the parameter.
     * @return the standard error for the parameter.
     */
    public double getStandardError() {
        return standardError;
    }

    /**
     * Sets the confidence interval lower value.
     * @param val the confidence interval lower value.
     */
    public void setConfIntervalLower(double val) {
        confIntervalLower = val;
    }

    /**
     * Gets the confidence interval lower value.
     * @return the confidence interval lower value.
     */
    public double getConfIntervalLower() {
        return confIntervalLower;
    }

    /**
     * Sets the confidence interval upper value.
     * @param val the confidence interval upper value.
     */
    public void setConfIntervalUpper(double val) {
        confIntervalUpper = val;
    }

    /**
     * Gets the confidence interval upper value.
     * @return the confidence interval upper value.
     */
    public double getConfIntervalUpper() {
        return confIntervalUpper;
    }

    /**
     * Sets the statistic value.
     * @param val the statistic value.
     */
    public void setTTest(double val) {
        tTest = val;
    }

    /**
     * Gets the statistic value.
     * @return the statistic value.
     */
    public double getTTest() {
        return tTest;
    }

    /**
     * Sets degree of freedom parameter.
     * @param val degree of freedom parameter.
     */
    public void setDegreeFreedom(double val) {
        // Degrees of freedom start at 0, not at the missing value that the other statistics start
        // with.
        df = val;
    }

    /**
     * Gets the degree of freedom value.
     * @return the degree of freedom value.
     */
    public double getDegreeFreedom() {
        return df;
    }

    /**
     * Sets the significance value.
     * @param val the significance value.
     */
    public void setSignificance(double val) {
        sig = val;
    }

    /**
     * Gets the significance value.
     * @return the significance value.
     */
    public double getSignificance() {
        return sig;
    }

    /**
     * Sets the design effect value.
     * @param val the design effect value.
     */
    public void setDesignEffect(double val) {
        deff = val;
    }

    /**
     * Gets the design effect value.
     * @return the design effect value.
     */
    public double getDesignEffect() {
        return deff;
    }

    /**
     * Sets the index of model effect for the current parameter.
     * @param index the index of model effect.
     */
    public void setIndexOfModelEffect(int index) {
        // The model effect index starts at -1 until it is set here.
        modelEffectIndex = index;
    }

    /**
     * Gets the index of model effect for the current parameter.
     * @return the index of model effect for the current parameter.
     */
    public int getIndexOfModelEffect() {
        return modelEffectIndex;
    }

    /**
     * Sets the Chi-Square statistic value.
     * @param val the Chi-Square statistic value.
     */
    public void setChiSqurareStat(double val) {
        chiSquareStat = val;
    }

    /**
     * Gets the Chi-square statistic value.
     * @return the Chi-square statistic value.
     */
    public double getChiSqurareStat() {
        return chiSquareStat;
    }

    /**
     * Sets the flag if there is an exponential value for the estimate.
     * @param flag the flag if there is an exponential value for the estimate.
     */
    public void setIfIncludesExpEstimation(boolean flag) {
        ifIncludesExpEstimation = flag;
    }

    /**
     * Getting the flag if there is an exponential value for the estimate.
     * @return the flag if there is an exponential value for the estimate.
     */
    public boolean getIfIncludesExpEstimation() {
        return ifIncludesExpEstimation;
    }

    /**
     * Gets the exponential of the parameter estimate; an overflow to infinity
     * is replaced by {@link Double#MAX_VALUE}.
     * @return the exponential estimate.
     */
    public double getExpEstimation() {
        // The missing value set first is always overwritten; a missing estimate is passed straight
        // to Math.exp and is not checked.
        double result = MissingValue.getMissing();
        result = Math.exp(parameterEstimate);
        // Math.exp returns positive infinity once the estimate is above about 709.78, and this is
        // capped to the largest finite double, so an estimate of 1000 gives Double.MAX_VALUE
        // instead of infinity.
        if (Double.isInfinite(result)) {
            result = Double.MAX_VALUE;
        }
        return result;
    }

    /**
     * Sets the exponential confidence interval lower boundary.
     * @param val the exponential confidence interval lower boundary.
     */
    public void setExpConfIntervalLower(double val) {
        expConfIntervalLower = val;
    }

    /**
     * Gets the exponential confidence interval lower boundary.
     * @return the exponential confidence interval lower boundary.
     */
    public double getExpConfIntervalLower() {
        return expConfIntervalLower;
    }

    /**
     * Sets the exponential confidence interval upper boundary.
     * @param val the exponential confidence interval upper boundary.
     */
    public void setExpConfIntervalUpper(double val) {
        expConfIntervalUpper = val;
    }

    /**
     * Gets the exponential confidence interval upper boundary.
     * @return the exponential confidence interval upper boundary.
     */
    public double getExpConfIntervalUpper() {
        return expConfIntervalUpper;
    }

    /**
     * Sets the Z-test statistic.
     * @param val the Z-test statistic.
     */
    public void setZTest(double val) {
        zTest = val;
    }

    /**
     * Gets the Z-test statistic.
     * @return the Z-test statistic.
     */
    public double getZTest() {
        return zTest;
    }

    /**
     * Sets the effect size.
     * @param val the effect size.
     */
    public void setEffectSize(double val) {
        effectSize = val;
    }

    /**
     * Gets the effect size.
     * @return the effect size.
     */
    public double getEffectSize() {
        return effectSize;
    }

    /**
     * Sets the lower confidence interval boundary for the effect size.
     * @param val the lower confidence interval boundary for the effect size.
     */
    public void setLowerCIEffectSize(double val) {
        lowerCIEffectSize = val;
    }

    /**
     * Gets the lower confidence interval boundary for the effect size.
     * @return the lower confidence interval boundary for the effect size.
     */
    public double getLowerCIEffectSize() {
        return lowerCIEffectSize;
    }

    /**
     * Sets the upper confidence interval boundary for the effect size.
     * @param val the upper confidence interval boundary for the effect size.
     */
    public void setUpperCIEffectSize(double val) {
        upperCIEffectSize = val;
    }

    /**
     * Gets the upper confidence interval boundary for the effect size.
     * @return the upper confidence interval boundary for the effect size.
     */
    public double getUpperCIEffectSize() {
        return upperCIEffectSize;
    }

    /**
     * Access to the square root of the design effect factor if not missing value
     * and if non-negative.
     * @return the square root of the design effect factor if not missing value
     *         and if non-negative; otherwise, missing value.
     */
    public double getSqrtDeff() {
        double result = MissingValue.getMissing();
        // The missing value is compared with != directly, which works only if
        // MissingValue.getMissing() is not NaN; a missing or negative design effect gives a
        // missing result instead of a NaN from the square root.
        if (deff != MissingValue.getMissing() && deff >= 0) {
            // For example, a design effect of 2.25 gives 1.5, and a design effect of 0 gives 0.
            result = Math.sqrt(deff);
        }
        return result;
    }

}
