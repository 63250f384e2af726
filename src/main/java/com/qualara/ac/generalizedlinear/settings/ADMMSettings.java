/*
 * Mutable holder of options for an ADMM-named solver, pre-filled with defaults and read and
 * written only through getters and setters. None of the setters validate their input, so callers
 * must supply sensible values themselves.
 */
package com.qualara.ac.generalizedlinear.settings;

public class ADMMSettings {
	/**
	 * Defaults to 5000 until overwritten.
	 */
	private int largePThreshold = 5000;
	private VariableSelectionMethod varSelect = VariableSelectionMethod.LASSO;
	private boolean userSpecPenaltyParams = false;
	/**
	 * All three penalty values start at 1.0. The getters return them whether or not the
	 * user-specified flag is set.
	 */
	private double lambda = 1.0, lambda1 = 1.0, lambda2 = 1.0;
	private boolean exportIterHistory = false;
	private boolean lambdaWarmSelection = false;
	/**
	 * Defaults to 100. The setter stores zero or negative counts unchanged.
	 */
	private int numOfLambdaSearchPoints = 100;

	public int getLargePThreshold() {
		return largePThreshold;
	}

	public void setLargePThreshold(int largePThreshold) {
		this.largePThreshold = largePThreshold;
	}

	public VariableSelectionMethod getVariableSelectionMethod() {
		return varSelect;
	}

	public void setVariableSelectionMethod(VariableSelectionMethod varSelect) {
		this.varSelect = varSelect;
	}

	public boolean getUserSpecPenaltyParams() {
		return userSpecPenaltyParams;
	}

	public void setUserSpecPenaltyParams(boolean userSpecPenaltyParams) {
		this.userSpecPenaltyParams = userSpecPenaltyParams;
	}

	public double getPenaltyParamLambda() {
		return lambda;
	}

	public void setPenaltyParamLambda(double lambda) {
		this.lambda = lambda;
	}

	public double getPenaltyParamLambda1() {
		return lambda1;
	}

	public void setPenaltyParamLambda1(double lambda1) {
		this.lambda1 = lambda1;
	}

	public double getPenaltyParamLambda2() {
		return lambda2;
	}

	public void setPenaltyParamLambda2(double lambda2) {
		this.lambda2 = lambda2;
	}

	public boolean getExportIterationHistory()
	{
		return exportIterHistory;
	}

	public void setExportIterationHistory(boolean exportIterHistory)
	{
		this.exportIterHistory = exportIterHistory;
	}
 
	public boolean getLambdaWarmSelection() {
		return lambdaWarmSelection;
	}
	/**
	 * Returns the fixed constant 1.0e-06 on every call. No field or setter backs it, so it cannot
	 * be configured.
	 */
	public double getInitValues(){
		return 1.0e-06;
	}
	public void setLambdaWarmSelection(boolean warm) {
		this.lambdaWarmSelection = warm;
	}
	public int getNumOfLambdaSearchPoints() {
		return numOfLambdaSearchPoints;
	}

	public void setNumOfLambdaSearchPoints(int num) {
		this.numOfLambdaSearchPoints = num;
	}

}
