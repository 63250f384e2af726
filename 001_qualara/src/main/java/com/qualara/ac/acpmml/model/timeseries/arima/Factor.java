package com.qualara.ac.acpmml.model.timeseries.arima;

import java.io.Serializable;

/**
 * Factor with maximum order and values
 */
public class Factor implements Serializable
{
    private int maxOrder = 0;
    private double[] value = null;
    /**
     * Constructor
     * 
     * @param maxOrder maximum order
     * @param value value
     */
    public Factor(int maxOrder, double[] value)
    {
        this.maxOrder = maxOrder;
        // The array is stored as given, not copied, so later changes by the caller show through
        // getValue.
        this.value = value;
    }

    /**
     * Getter of max order
     * @return Maximum order
     */
    public int getMaxOrder()
    {
        return maxOrder;
    }

    /**
     * Getter of value
     * @return Value
     */
    public double[] getValue()
    {
        return value;
    }
}
