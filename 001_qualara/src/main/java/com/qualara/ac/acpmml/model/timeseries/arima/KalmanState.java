package com.qualara.ac.acpmml.model.timeseries.arima;

import java.io.Serializable;

/**
 * KalmanState for kalman method
 */
public class KalmanState implements Serializable
{
    // final matrix omega
    private double[][] finalOmega = null;
    // final state vector A
    private double[] finalStateVector = null;
    // h vector
    private double[] hVector = null;

    private double[][] piMatrix = null;
    /**
     * A time index of -1 means no pi matrix has been set yet.
     */
    private int piMatrixTimeIndex = -1;
    private double[][] psiMatrix = null;
    /**
     * A time index of -1 means no psi matrix has been set yet.
     */
    private int psiMatrixTimeIndex = -1;

    
    /**
     * Getter of final omega matrix
     * @return final omega matrix
     */
    public double[][] getFinalOmega()
    {
        return finalOmega;
    }

    /**
     * Setter of final omega matrix
     * @param fO final omega matrix
     */
    public void setFinalOmega(double[][] fO)
    {
        // Arrays here are held by reference, so a caller that keeps editing them also changes this
        // state.
        this.finalOmega = fO;
    }

    /**
     * Getter of final state vector A
     * @return finalStateVector
     */
    public double[] getFinalStateVector()
    {
        return finalStateVector;
    }

    /**
     * Setter of final state vector A
     * @param fA final state vector A
     */
    public void setFinalStateVector(double[] fA)
    {
        this.finalStateVector = fA;
    }

    /**
     * Getter of h vector
     * @return h vector
     */
    public double[] gethVector()
    {
        return hVector;
    }

    /**
     * Setter of h vector
     * @param fH h vector
     */
    public void sethVector(double[] fH)
    {
        this.hVector = fH;
    }

    /**
     * Getter of pi matrix
     * @return pi matrix
     */
    public double[][] getPiMatrix()
    {
        return piMatrix;
    }

    /**
     * Setter of pi matrix
     * @param piMatrix pi matrix
     * @param index time index of pi matrix
     */
    public void setPiMatrix(double[][] piMatrix, int index)
    {
        this.piMatrix = piMatrix;
        // The matrix and its time index are set together so the index always describes the matrix
        // stored with it.
        this.piMatrixTimeIndex = index;
    }

    /**
     * Getter of time index of pi matrix
     * @return time index of pi matrix
     */
    public int getPiMatrixTimeIndex()
    {
        return piMatrixTimeIndex;
    }

    /**
     * Setter of time index of pi matrix
     * @param piMatrixTimeIndex time index of pi matrix
     */
    public void setPiMatrixTimeIndex(int piMatrixTimeIndex)
    {
        // Setting the index alone leaves the stored pi matrix in place, so the two can fall out of
        // step.
        this.piMatrixTimeIndex = piMatrixTimeIndex;
    }

    /**
     * Getter of psi matrix
     * @return psi matrix
     */
    public double[][] getPsiMatrix()
    {
        return psiMatrix;
    }

    /**
     * Setter of psi matrix
     * @param psiMatrix psi matrix
     * @param index time index of psi matrix
     */
    public void setPsiMatrix(double[][] psiMatrix, int index)
    {
        this.psiMatrix = psiMatrix;
        // The matrix and its time index are set together so the index always describes the matrix
        // stored with it.
        this.psiMatrixTimeIndex = index;
    }

    /**
     * Getter of time index of psi matrix
     * @return time index of psi matrix
     */
    public int getPsiMatrixTimeIndex()
    {
        return psiMatrixTimeIndex;
    }

    /**
     * Setter of time index of psi matrix
     * @param psiMatrixTimeIndex time index of psi matrix
     */
    public void setPsiMatrixTimeIndex(int psiMatrixTimeIndex)
    {
        // Setting the index alone leaves the stored psi matrix in place, so the two can fall out
        // of step.
        this.psiMatrixTimeIndex = psiMatrixTimeIndex;
    }
}
