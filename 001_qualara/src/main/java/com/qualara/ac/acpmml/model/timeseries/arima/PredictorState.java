package com.qualara.ac.acpmml.model.timeseries.arima;

import java.io.Serializable;

/**
 * Predictor state
 */
public class PredictorState implements Serializable
{
    /**
     * The arrays are kept as passed, so a caller that still holds them can change this state.
     */
    private String field = null;
    private double[] finalPredictorValues = null;
    private double[] finalTransFuncValues = null; 
   
    /**
     * Constructor
     * 
     * @param field Field
     * @param finalPredictorValues transformed predictor values
     * @param finalTransFuncValues filtered predictor values
     */
    public PredictorState(String field, double[] finalPredictorValues
            , double[] finalTransFuncValues)
    {
        this.field = field;
        this.finalPredictorValues = finalPredictorValues;
        // Nothing checks that the two arrays have the same length.
        this.finalTransFuncValues = finalTransFuncValues;
    }

    /**
     * @return the field
     */
    public String getField()
    {
        return field;
    }

    /**
     * @return the finalPredictorValues
     */
    public double[] getFinalPredictorValues()
    {
        return finalPredictorValues;
    }

    /**
     * Getter of finalTransFuncValues
     * @return finalTransFuncValues
     */
    public double[] getFinalTransFuncValues()
    {
        return finalTransFuncValues;
    }

}
