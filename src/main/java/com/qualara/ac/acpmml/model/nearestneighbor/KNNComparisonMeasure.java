/*
 * Holds one comparison measure's settings: its kind, its measure type, its compare function, a
 * single numeric parameter and two optional matrices. Each value has a plain getter and setter
 * that do no checks.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public class KNNComparisonMeasure {
	
	/**
	 * Starts as distance, euclidean and absDiff until a setter replaces them.
	 */
	private KNNComparisonMeasureKindType measureKindType = KNNComparisonMeasureKindType.distance;
	private KNNComparisonMeasureType measureType = KNNComparisonMeasureType.euclidean;
	private KNNCompareFunctionType funcType = KNNCompareFunctionType.absDiff;
	/**
	 * Is 0.0 until setParam is called.
	 */
	private double pValue;
	/**
	 * Stays null until set, and the setter keeps the caller's array reference, so later edits to
	 * that array show here.
	 */
	private double[][] paramC = null;
	private double[][] paramD = null;
	
	public void setMeasureKindType(KNNComparisonMeasureKindType kindType){
		this.measureKindType = kindType;
	}
	
	public KNNComparisonMeasureKindType getMeasureKindType(){
		return measureKindType;
	}
	
	public void setMeasureType(KNNComparisonMeasureType type){
		this.measureType = type;
	}
	
	public KNNComparisonMeasureType getMeasureType(){
		return measureType;
	}
	
	public void setCompareFunction(KNNCompareFunctionType funcType){
		this.funcType = funcType;
	}
	
	public KNNCompareFunctionType getCompareFunction(){
		return funcType;
	}
	
	public void setParam(double param){
		this.pValue = param;
	}
	
	public double getParam(){
		return pValue;
	}
	
	public void setParamC(double[][] paramC){
		this.paramC = paramC;
	}
	
	public double[][] getParamC(){
		return paramC;
	}
	
	public void setParamD(double[][] paramD){
		this.paramD = paramD;
	}
	
	public double[][] getParamD(){
		return paramD;
	}
	
}
