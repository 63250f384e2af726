/*
 * State left after a theta recursion run. Only the final iteration number is fixed at
 * construction. The noise, predicted-noise and nu arrays stay null until their setters run, and
 * theta rows pile up in a list through repeated addFinalTheta calls.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

import com.qualara.ac.acbase.collections.DoubleArray;

import java.util.ArrayList;
import java.util.List;

public class ThetaRecursionState {
	
	private int finalIterationNumber = 0;
	private double[] finalNoise = null;
	private double[] finalPredictedNoise = null;
	/**
	 * Starts empty; each addFinalTheta call wraps its array in a DoubleArray and appends it, so
	 * list order follows call order.
	 */
	private List<DoubleArray> finalTheta = new ArrayList<DoubleArray>();
	private double[] FinalNu = null;
	
	public ThetaRecursionState(int finalIterNumber) {
		this.finalIterationNumber = finalIterNumber;
	}
	
	public double[] getFinalNoise() {
		return finalNoise;
	}
	
	public void setFinalNoise(double[] finalNoise) {
		this.finalNoise = finalNoise;
	}
	
	public double[] getFinalPredictedNoise() {
		return finalPredictedNoise;
	}
	
	public void setFinalPredictedNoise(double[] finalPredictedNoise) {
		this.finalPredictedNoise = finalPredictedNoise;
	}
	
	/**
	 * Returns the internal list itself rather than a copy.
	 */
	public List<DoubleArray> getFinalTheta() {
		return finalTheta;
	}
	
	public void addFinalTheta(double[] finalTheta) {
		this.finalTheta.add(new DoubleArray(finalTheta));
	}
	
	public double[] getFinalNu() {
		return FinalNu;
	}
	
	public void setFinalNu(double[] finalNu) {
		this.FinalNu = finalNu;
	}
	
	public int getFinalIterationNumber() {
		return finalIterationNumber;
	}
}
