/*
 * Ties a field name to its final z values and final predicted z values, set once and kept by
 * reference.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

public class ZState {
	
	private String field = null;
	private double[] finalZ = null;
	private double[] finalPredictedZ = null;
	
	public ZState(String field, double[] finalZ, double[] finalPredictedZ) {
		this.field = field;
		this.finalZ = finalZ;
		this.finalPredictedZ = finalPredictedZ;
	}
	
	public String getField() {
		return field;
	}
	
	public double[] getFinalZ() {
		return finalZ;
	}
	
	public double[] getFinalPredictedZ() {
		return finalPredictedZ;
	}
}
