/*
 * Optional per-machine extension values: response and non-response category indexes, the two
 * logistic parameters and a standard deviation. The defaults of -1 and NaN mean the value is
 * absent, and the model treats a negative response category or standard deviation as a model
 * without the extension.
 */
package com.qualara.ac.acpmml.model.svm;

public class SpssExtension {

    int responseCategory = -1;
    int nonResponseCategory = -1;
    double paramA = Double.NaN;
    double paramB = Double.NaN;
    double standardDeviation = -1.0;
    
    public int getResponseCategory() {
        return responseCategory;
    }
    public void setResponseCategory(int responseCategory) {
        this.responseCategory = responseCategory;
    }
    public int getNonResponseCategory() {
        return nonResponseCategory;
    }
    public void setNonResponseCategory(int nonResponseCategory) {
        this.nonResponseCategory = nonResponseCategory;
    }
    public double getParamA() {
        return paramA;
    }
    public void setParamA(double paramA) {
        this.paramA = paramA;
    }
    public double getParamB() {
        return paramB;
    }
    public void setParamB(double paramB) {
        this.paramB = paramB;
    }
    public double getStandardDeviation() {
        return standardDeviation;
    }
    public void setStandardDeviation(double standardDeviation) {
        this.standardDeviation = standardDeviation;
    }

}
