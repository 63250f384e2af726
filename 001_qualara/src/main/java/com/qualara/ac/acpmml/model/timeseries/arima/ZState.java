package com.qualara.ac.acpmml.model.timeseries.arima;

import java.io.Serializable;

/**
 * Z state
 */
public class ZState implements Serializable
{
    private String field = null;
    private double[] finalZ = null;
    private double[] finalPredictedZ = null; 
   
    /**
     * Constructor
     * 
     * @param field Field
     * @param finalZ final Z
     * @param finalPredictedZ final predicted Z
     */
    public ZState(String field, double[] finalZ
            , double[] finalPredictedZ)
    {
        // The arrays are kept by reference, not copied.
        this.field = field;
        this.finalZ = finalZ;
        this.finalPredictedZ = finalPredictedZ;
    }

    /**
     * @return the field
     */
    public String getField()
    {
        return field;
    }

    /**
     * @return the finalZ
     */
    public double[] getFinalZ()
    {
        return finalZ;
    }

    /**
     * Getter of finalPredictedZ
     * @return finalPredictedZ
     */
    public double[] getFinalPredictedZ()
    {
        return finalPredictedZ;
    }

}
