/*
 * Mutable holder for one machine's settings: response and non-response category indices, the
 * logistic parameters A and B, and a standard deviation. The defaults of -1 for categories, NaN
 * for the parameters and -1.0 for the deviation mark values that have not been set.
 */
package com.qualara.ac.acpmml.model.svm;

import java.io.Serializable;

public class SpssExtension implements Serializable {

	int responseCategory = -1;
	int nonResponseCategory = -1;
	/**
	 * NaN carries through arithmetic, so an unset parameter yields NaN rather than a plausible
	 * number.
	 */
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
