/*
 * Mutable holder for three arrays named omega, state vector and h vector, plus pi and psi matrices
 * that are each paired with an integer time index. Every array starts null, and each time index
 * starts at -1 until it is set. Setters store arrays by reference, so later changes by the caller
 * show through the getters.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

public class KalmanState {

	private double[][] finalOmega = null;
	private double[] finalStateVector = null;
	private double[] hVector = null;
	
	private double[][] piMatrix = null;
	/**
	 * Stays -1 until setPiMatrix or setPiMatrixTimeIndex runs, so -1 means no index has been
	 * recorded.
	 */
	private int piMatrixTimeIndex = -1;
	private double[][] psiMatrix = null;
	private int psiMatrixTimeIndex = -1;
	
	public KalmanState() {
	}
	
	public double[][] getFinalOmega() {
		return finalOmega;
	}
	
	public void setFinalOmega(double[][] finalOmega) {
		this.finalOmega = finalOmega;
	}
	
	public double[] getFinalStateVector() {
		return finalStateVector;
	}
	
	public void setFinalStateVector(double[] finalStateVector) {
		this.finalStateVector = finalStateVector;
	}
	
	public double[] gethVector() {
		return hVector;
	}
	
	public void sethVector(double[] hVector) {
		this.hVector = hVector;
	}
	
	public double[][] getPiMatrix() {
		return piMatrix;
	}
	
	/**
	 * Sets the matrix and its time index together so they stay paired; setPiMatrixTimeIndex
	 * changes only the index and can leave it out of step with the matrix.
	 */
	public void setPiMatrix(double[][] piMatrix, int index) {
		this.piMatrix = piMatrix;
		this.piMatrixTimeIndex = index;
	}
	
	public int getPiMatrixTimeIndex() {
		return piMatrixTimeIndex;
	}
	
	public void setPiMatrixTimeIndex(int piMatrixTimeIndex) {
		this.piMatrixTimeIndex = piMatrixTimeIndex;
	}
	
	public double[][] getPsiMatrix() {
		return psiMatrix;
	}
	
	public void setPsiMatrix(double[][] psiMatrix, int index) {
		this.psiMatrix = psiMatrix;
		this.psiMatrixTimeIndex = index;
	}
	
	public int getPsiMatrixTimeIndex() {
		return psiMatrixTimeIndex;
	}
	
	public void setPsiMatrixTimeIndex(int psiMatrixTimeIndex) {
		this.psiMatrixTimeIndex = psiMatrixTimeIndex;
	}
}
