package com.qualara.ac.tcm.score.model;

import com.qualara.ac.actimeseries.meta.FieldID;

/**
 * AR model for one field, keyed by its name; holds a single predictor plus the fit statistics set
 * by whoever builds it.
 */
public class ARScoreModel {

    private FieldID     name = null;
    private Predictor predictor = null;
    private double       intercept = 0.0;
    private double residualSumSquares = 0.0;
    private double dF = 0.0;
    private int modelLag = 0;
    
    
    
    /**
     * Only the name is set; intercept, residual sum of squares, dF and model lag start at zero.
     */
    public ARScoreModel(FieldID predName) {
    	name = predName;
    }

    public FieldID getName() {
        return name;
    }
    
    
    /**
     * Return the maximum lag of the model.
     */
    public int getMaxLag() {
        // Throws NullPointerException until setPredictor has been called with a non-null
        // predictor.
        return predictor.getMaxLag();
    }
    
    /**
     * Set the predictor of this model.
     */
    public void setPredictor(Predictor pred) {
    	predictor = pred;
    }
    
    public void setIntercept(double intercept) {
    	this.intercept = intercept;
    }
    
    public double getIntercept() {
    	return this.intercept;
    }

    public Predictor getPredictor() {
    	return predictor;
    }
    
    public double predictValue(int steps){
    	// Always returns 0.0 whatever the step count; no forecast is computed here.
    	double predictedValue = 0.0;
    	return predictedValue; 
    }


    /**
     * @return the residualSumSquares
     */
    public double getResidualSumSquares() {
        return residualSumSquares;
    }

    /**
     * @param residualSumSquares the residualSumSquares to set
     */
    public void setResidualSumSquares(double residualSumSquares) {
        this.residualSumSquares = residualSumSquares;
    }

    /**
     * @return the modelLag
     */
    public int getModelLag() {
        return modelLag;
    }

    /**
     * @param modelLag the modelLag to set
     */
    public void setModelLag(int modelLag) {
        this.modelLag = modelLag;
    }

    /**
     * @return the dF
     */
    public double getdF() {
        return dF;
    }

    /**
     * @param dF the dF to set
     */
    public void setdF(double dF) {
        this.dF = dF;
    }

}
