package com.qualara.ac.acpmml.model.timeseries.arima;

import com.qualara.ac.acbase.collections.DoubleArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ThetaRecursionState for theta method
 */
public class ThetaRecursionState implements Serializable
{
    // final iteration number
    private int finalIterationNumber = 0;
    // final noise
    private double[] finalNoise =  null;
    // final predicted noise
    private double[] finalPredictedNoise =  null;
    // final theta
    private List<DoubleArray> finalTheta = new ArrayList<DoubleArray>();
    // final Nu
    private double[] FinalNu = null;
    
    /**
     * Constructor
     * @param finalIterNumber finalIterationNumber
     */
    public ThetaRecursionState(int finalIterNumber)
    {
        // Noise, predicted noise and Nu stay null until their setters are called; the theta list
        // starts empty.
        this.finalIterationNumber = finalIterNumber;
    }

    /**
     * Getter of final noise
     * @return final noise
     */
    public double[] getFinalNoise()
    {
        return finalNoise;
    }

    /**
     * Setter of final noise
     * @param finalNoise final noise
     */
    public void setFinalNoise(double[] finalNoise)
    {
        this.finalNoise = finalNoise;
    }

    /**
     * Getter of final predicted noise
     * @return final predicted noise
     */
    public double[] getFinalPredictedNoise()
    {
        return finalPredictedNoise;
    }

    /**
     * Setter of final predicted noise
     * @param finalPredictedNoise final predicted noise
     */
    public void setFinalPredictedNoise(double[] finalPredictedNoise)
    {
        this.finalPredictedNoise = finalPredictedNoise;
    }

    /**
     * Getter of final theta
     * @return the finalTheta
     */
    public List<DoubleArray> getFinalTheta()
    {
        // The live list is returned, so additions made through it bypass addFinalTheta.
        return finalTheta;
    }

    /**
     * Add final theta
     * @param finalTheta final theta
     */
    public void addFinalTheta(double[] finalTheta)
    {
        // Each array is wrapped in its own DoubleArray and added in call order, one entry per
        // call.
        this.finalTheta.add(new DoubleArray(finalTheta));
    }

    /**
     * Getter of final Nu
     * @return final Nu
     */
    public double[] getFinalNu()
    {
        return FinalNu;
    }

    /**
     * Setter of final Nu
     * @param finalNu final Nu
     */
    public void setFinalNu(double[] finalNu)
    {
        // The field name starts with an upper-case letter, but the accessors use the usual form.
        this.FinalNu = finalNu;
    }

    /**
     * @return the finalIterationNumber
     */
    public int getFinalIterationNumber()
    {
        return finalIterationNumber;
    }
    
}
