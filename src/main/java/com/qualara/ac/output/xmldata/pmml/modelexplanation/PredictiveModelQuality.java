/*
 * Carries quality measures for a predictive model: an extension, a confusion matrix, error and fit
 * statistics, record and predictor counts, information criteria and the target field name. Each
 * value is stored and returned as given, with no derivation between fields.
 */
package com.qualara.ac.output.xmldata.pmml.modelexplanation;

import com.qualara.ac.output.xmldata.pmml.dictionary.Extension;

public class PredictiveModelQuality {
    /**
     * Both objects are held as given, without null checks.
     */
    private Extension extension;

    private ConfusionMatrix confusionMatrix;

    /**
     * All metrics are primitive doubles that start at 0.0, so a metric never set reads as 0.0 and
     * cannot be told apart from a computed zero.
     */
    private double meanError;
    private double meanAbsoluteError;
    private double meanSquaredError;
    private double r_squared;
    private double adj_r_squared;
    private double sumSquaredError;
    private double sumSquaredRegression;
    /**
     * Counts are doubles like the metrics; numOfRecords and numOfRecordsWeighted are separate
     * fields with separate setters.
     */
    private double numOfRecords;
    private double numOfRecordsWeighted;
    private double numOfPredictors;
    private double degreesOfFreedom;
    /**
     * Accessors are getfStatistic and setfStatistic, matching the field name with its lower-case
     * f.
     */
    private double fStatistic;
    private double AIC;
    private double BIC;
    private double AICc;
    
    /**
     * Reached through getTargetField and setTargetField, without the m prefix.
     */
    private String mTargetField;

    public Extension getExtension() {
        return extension;
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
    }

    public ConfusionMatrix getConfusionMatrix() {
        return confusionMatrix;
    }

    public void setConfusionMatrix(ConfusionMatrix confusionMatrix) {
        this.confusionMatrix = confusionMatrix;
    }

    public double getMeanError() {
        return meanError;
    }

    public void setMeanError(double meanError) {
        this.meanError = meanError;
    }

    public double getMeanAbsoluteError() {
        return meanAbsoluteError;
    }

    public void setMeanAbsoluteError(double meanAbsoluteError) {
        this.meanAbsoluteError = meanAbsoluteError;
    }

    public double getMeanSquaredError() {
        return meanSquaredError;
    }

    public void setMeanSquaredError(double meanSquaredError) {
        this.meanSquaredError = meanSquaredError;
    }

    public double getR_squared() {
        return r_squared;
    }

    public void setR_squared(double r_squared) {
        this.r_squared = r_squared;
    }

    public double getAdj_r_squared() {
        return adj_r_squared;
    }

    public void setAdj_r_squared(double adj_r_squared) {
        this.adj_r_squared = adj_r_squared;
    }

    public double getSumSquaredError() {
        return sumSquaredError;
    }

    public void setSumSquaredError(double sumSquaredError) {
        this.sumSquaredError = sumSquaredError;
    }

    public double getSumSquaredRegression() {
        return sumSquaredRegression;
    }

    public void setSumSquaredRegression(double sumSquaredRegression) {
        this.sumSquaredRegression = sumSquaredRegression;
    }

    public double getNumOfRecords() {
        return numOfRecords;
    }

    public void setNumOfRecords(double numOfRecords) {
        this.numOfRecords = numOfRecords;
    }

    public double getNumOfRecordsWeighted() {
        return numOfRecordsWeighted;
    }

    public void setNumOfRecordsWeighted(double numOfRecordsWeighted) {
        this.numOfRecordsWeighted = numOfRecordsWeighted;
    }

    public double getNumOfPredictors() {
        return numOfPredictors;
    }

    public void setNumOfPredictors(double numOfPredictors) {
        this.numOfPredictors = numOfPredictors;
    }

    public double getDegreesOfFreedom() {
        return degreesOfFreedom;
    }

    public void setDegreesOfFreedom(double degreesOfFreedom) {
        this.degreesOfFreedom = degreesOfFreedom;
    }

    public double getfStatistic() {
        return fStatistic;
    }

    public void setfStatistic(double fStatistic) {
        this.fStatistic = fStatistic;
    }

    public double getAIC() {
        return AIC;
    }

    /**
     * The parameter aIC differs from the field AIC only in case, so this plain assignment writes
     * the field; setBIC and setAICc follow the same pattern.
     */
    public void setAIC(double aIC) {
        AIC = aIC;
    }

    public double getBIC() {
        return BIC;
    }

    public void setBIC(double bIC) {
        BIC = bIC;
    }

    public double getAICc() {
        return AICc;
    }

    public void setAICc(double aICc) {
        AICc = aICc;
    }

    public String getTargetField() {
        return mTargetField;
    }

    /**
     * Stored as given; null is accepted.
     */
    public void setTargetField(String targetField) {
        this.mTargetField = targetField;
    }
}
