/*
 * Holds the settings of a nearest-neighbour comparison measure: its kind, the measure, the compare
 * function, one numeric parameter and two matrices. It does no computing itself, and each setter
 * stores the value it is given.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;

public class KNNComparisonMeasure implements Serializable {
	/**
	 * The kind, measure and compare function start as distance, euclidean and absDiff, so they
	 * have these values if never set.
	 */
	private KNNComparisonMeasureKindType measureKindType = KNNComparisonMeasureKindType.distance;
	private KNNComparisonMeasureType measureType = KNNComparisonMeasureType.euclidean;
	private KNNCompareFunctionType funcType = KNNCompareFunctionType.absDiff;
	private double pValue;

	/**
	 * Both matrices stay null until set, and the getters hand back the same array reference they
	 * were given.
	 */
	private double [][] paramC = null; 
	private double [][] paramD = null;

	public void setMeasureKindType(KNNComparisonMeasureKindType measureKindType) {
		this.measureKindType = measureKindType;

	}

	public KNNComparisonMeasureKindType getMeasureKindType() {
		return measureKindType;
	}
	public void setMeasureType(KNNComparisonMeasureType measureType) {
		this.measureType = measureType;

	}

	public KNNComparisonMeasureType getMeasureType() {
		return measureType;
	}
	public void setCompareFunction(KNNCompareFunctionType funcType) {
		this.funcType = funcType;

	}

	public KNNCompareFunctionType getCompareFunction() {
		return funcType;
	}

	public void setParam(double pValue) {
		this.pValue = pValue;

	}

	public double getParam() {
		return pValue;
	}

	public void setParamC(double[][] paramC) {
		this.paramC = paramC;
	}

	public double[][] getParamC() {
		return paramC;
	}

	public void setParamD(double[][] paramD) {
		this.paramD = paramD;
	}

	public double[][] getParamD() {
		return paramD;
	}

}
