/*
 * Describes one binary vector machine: the two target categories it separates, its threshold, and
 * its support vectors and coefficients, with unset values marked by sentinels.
 */
package com.qualara.ac.acpmml.model.svm;

public class VectorMachine extends SpssExtension{
	
	/**
	 * -1 for either category and NaN for the threshold mean no value has been set; test the
	 * threshold with Double.isNaN, since NaN never equals itself.
	 */
	private int targetCategory = -1;
	private int alternateTargetCategory = -1;
	private double threshold = Double.NaN;
	
	private SupportVectors supportVectors;
	private Coefficients coefficients;
	
	public int getTargetCategory() {
		return targetCategory;
	}

	public void setTargetCategory(int targetCategory) {
		this.targetCategory = targetCategory;
	}

	public int getAlternateTargetCategory() {
		return alternateTargetCategory;
	}

	public void setAlternateTargetCategory(int alternateTargetCategory) {
		this.alternateTargetCategory = alternateTargetCategory;
	}

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	public SupportVectors getSupportVectors() {
		return supportVectors;
	}

	public void setSupportVectors(SupportVectors supportVectors) {
		this.supportVectors = supportVectors;
	}

	public Coefficients getCoefficients() {
		return coefficients;
	}

	public void setCoefficients(Coefficients coefficients) {
		this.coefficients = coefficients;
	}

	/**
	 * Overrides the inherited setter to assign the superclass field standardDeviation directly.
	 */
	@Override
	public void setStandardDeviation(double standardDeviation){
		this.standardDeviation = standardDeviation;
	}
}
