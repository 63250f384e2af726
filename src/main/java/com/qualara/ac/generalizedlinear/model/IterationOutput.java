package com.qualara.ac.generalizedlinear.model;

import com.qualara.math.statistics.MathFun;

/**
 * Generalized Liner Models one iteration history data
 */
public class IterationOutput {
	
	// No. of iteration
	private int iterNO = 0;
	
	// Update type
	private String updateType;

	// No. of step halvings
	private int stepHalvingsNO = 0;
	
	// Log likelihood
	private double logLikelihood;
	
	// Parameter estimate of GLM
	private double[] estimate;
	
	/**
	 * 
	 * @param iterNO		The number of iteration
	 * @param updateType    The type of most recent update
	 * @param stepHalvingsNO	The number of step halvings
	 * @param logLikelihood		The log likelihood
	 * @param estParams			The parameter estimate of GLM
	 */
	public IterationOutput(int iterNO, String updateType,int stepHalvingsNO, double logLikelihood, double[] estParams) {
		this.iterNO = iterNO;
		this.updateType = updateType;
		this.stepHalvingsNO = stepHalvingsNO;
		this.logLikelihood = logLikelihood;
	    // The estimates are copied so later changes to the caller's array do not alter the
	    // recorded history.
	    this.estimate = new double[estParams.length];
	    MathFun.dCopy(estParams,this.estimate);
	}
	

	/**
	 * 
	 * @return The number of iteration
	 */
	public int getIterNO (){
		return this.iterNO;
	}
	
	/**
	 * 
	 * @return The type of most recent update
	 */
	public String getUpdateType() {
		return this.updateType;
	}
	
	/**
	 * 
	 * @return The number of step halvings
	 */
	public int getStepHalvingsNO() {
		return this.stepHalvingsNO;
	}
	
	/**
	 * 
	 * @return Log likelihood
	 */
	public double getLogLikelihood() {
		return this.logLikelihood;
	}
	
	/**
	 * 
	 * @return parameter estimate of GLM
	 */
	public double[] getEstimateValue() {
		return this.estimate;
	}
 }
