/*
 * Gathers everything produced for one maximum-likelihood record. The method and period deficit are
 * fixed at construction. Predictor states are appended one at a time, while the z, Kalman and
 * theta-recursion states stay null until their setters are called. Nothing here links which state
 * is filled to the chosen method.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

import java.util.ArrayList;
import java.util.List;

public class MaximumLikelihoodStat {
	
	private PredictionMethod method = null;
	private int periodDeficit = 0;
	/**
	 * Starts empty and grows only through addPredictorState, in call order; duplicates are kept.
	 */
	private List<PredictorState> predictorState = new ArrayList<PredictorState>();
	
	private ZState zState = null;
	
	/**
	 * Stays null unless setKalmanState is called.
	 */
	private KalmanState kalmanState = null;
	private ThetaRecursionState thetaRecursionState = null;
	
	/**
	 * Constructor for Maximum Likelihood Statistic.
	 * 
	 * @param method		method
	 * @param periodDeficit	period deficit
	 */
	public MaximumLikelihoodStat(PredictionMethod method, int periodDeficit) {
		this.method = method;
		this.periodDeficit = periodDeficit;
	}
	
	public void addPredictorState(PredictorState predictorState) {
		this.predictorState.add(predictorState);
	}

	public PredictionMethod getMethod() {
		return method;
	}

	public int getPeriodDeficit() {
		return periodDeficit;
	}
	
	/**
	 * Returns the internal list itself, so callers that add or remove entries change this object.
	 */
	public List<PredictorState> getPredictorState() {
		return predictorState;
	}
	
	public ZState getZState() {
		return zState;
	}

	public void setZState(ZState zState) {
		this.zState = zState;
	}

	public KalmanState getKalmanState() {
		return kalmanState;
	}

	public void setKalmanState(KalmanState kalmanState) {
		this.kalmanState = kalmanState;
	}
	
	public ThetaRecursionState getThetaRecursionState() {
		return thetaRecursionState;
	}
	
	public void setThetaRecursionState(ThetaRecursionState thetaRecursionState) {
		this.thetaRecursionState = thetaRecursionState;
	}

}
