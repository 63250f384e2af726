/*
 * Holds one regression equation: an intercept, the predictor terms added to it, and, for
 * classification, the target category code the result belongs to.
 */
package com.qualara.ac.acpmml.model.regression;

import java.util.ArrayList;
import java.util.List;

public class RegressionTable {
    private double intercept;
    private double targetCategory;
    private List<Predictor> predictors;

    public RegressionTable(double intercept, double targetCategory) {
        this.predictors = new ArrayList<Predictor>();
        this.intercept = intercept;
        this.targetCategory = targetCategory;
    }

    public double getIntercept() {
        return intercept;
    }

    public void setIntercept(double intercept) {
        this.intercept = intercept;
    }

    public double getTargetCategory() {
        return targetCategory;
    }

    public void setTargetCategory(double targetCategory) {
        this.targetCategory = targetCategory;
    }

    /**
     * Returns the list itself, so predictors are added by changing it; setPredictors replaces the
     * whole list.
     */
    public List<Predictor> getPredictors() {
        return predictors;
    }

    public void setPredictors(List<Predictor> predictors) {
        this.predictors = predictors;
    }
}
