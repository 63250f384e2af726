/*
 * Ties a field name to two arrays of final predictor values and final transfer-function values.
 * All three are set once in the constructor, and the arrays are kept by reference.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

public class PredictorState {
	
	private String field = null;
	private double[] finalPredictorValues = null;
	private double[] finalTransFuncValues = null;
	
	public PredictorState(String field, double[] finalPredictorValues, double[] finalTransFuncValues) {
		this.field = field;
		this.finalPredictorValues = finalPredictorValues;
		this.finalTransFuncValues = finalTransFuncValues;
	}
	
	public String getField() {
		return field;
	}
	
	public double[] getFinalPredictorValues() {
		return finalPredictorValues;
	}
	
	public double[] getFinalTransFuncValues() {
		return finalTransFuncValues;
	}

}
