package com.qualara.ac.acpmml.model.timeseries.arima;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stat info when predict.
 */
public class MaximumLikelihoodStat implements Serializable
{
    // prediction method
    private PredictionMethod method = null;
    // period deficit
    private int periodDeficit = 0;
    // predictor states
    private List<PredictorState> predictorState = new ArrayList<PredictorState>();

    // ============= z state ================
    private ZState zState = null;

    // ============= following state for kalman method =====================
    private KalmanState kalmanState = null;

    // ============= following state for theta recursion method ============
    private ThetaRecursionState thetaRecursionState = null;
 
    /**
     * Constructor
     * 
     * @param method prediction method
     * @param periodDeficit PeriodDeficit
     */
    public MaximumLikelihoodStat(PredictionMethod method, int periodDeficit)
    {
        // Only one of the Kalman or theta recursion states is normally filled, and the method
        // records which; both start null until set.
        this.method = method;
        this.periodDeficit = periodDeficit;
    }

    /**
     * Add predictor state
     * @param predictorState PredictorState
     */
    public void addPredictorState(PredictorState predictorState)
    {
        // Entries keep their insertion order and duplicates are not rejected.
        this.predictorState.add(predictorState);
    }

    /**
     * @return the method
     */
    public PredictionMethod getMethod()
    {
        return method;
    }

    /**
     * @return the periodDeficit
     */
    public int getPeriodDeficit()
    {
        return periodDeficit;
    }

    /**
     * @return the predictorState
     */
    public List<PredictorState> getPredictorState()
    {
        // The live list is returned, so callers that add to it change this object directly.
        return predictorState;
    }

    /**
     * Getter of z state
     * @return Z State
     */
    public ZState getZState()
    {
        // Returns null until setZState has been called.
        return this.zState;
    }

    /**
     * Setter of z state
     * @param zState Z State
     */
    public void setZState(ZState zState)
    {
        this.zState = zState;
    }
    
    /**
     * Getter of kalman state
     * @return kalman state
     */
    public KalmanState getKalmanState()
    {
        // Returns null until setKalmanState has been called.
        return this.kalmanState;
    }
    
    /**
     * Setter of kalman state
     * @param kalmanState KalmanState
     */
    public void setKalmanState(KalmanState kalmanState)
    {
        this.kalmanState = kalmanState;
    }

    /**
     * Getter of ThetaRecursionState
     * @return ThetaRecursionState
     */
    public ThetaRecursionState getThetaRecursionState()
    {
        // Returns null until setThetaRecursionState has been called.
        return this.thetaRecursionState;
    }
    
    /**
     * Setter of ThetaRecursionState
     * @param state ThetaRecursionState
     */
    public void setThetaRecursionState(ThetaRecursionState state)
    {
        this.thetaRecursionState = state;
    }
}
