package com.qualara.ac.acpmml.model.timeseries.arima;

import java.io.Serializable;

/**
 * Outlier effect for Arima
 */
public class OutlierEffect implements Serializable
{
    /**
     * The fields are public and mutable, so the getters do not guard them against change.
     */
    public OutlierEffectType type = null;
    public double startTime = 0;
    public double magnitude = 0;
    /**
     * The misspelt name is part of the public field and getter and must stay as it is for existing
     * callers.
     */
    public double dampingCoeffidient = 0;
    /**
     * Constructor
     * @param type Type
     * @param startTime StartTime
     * @param magnitude Magnitude
     * @param dampingCoeffidient DampingCoeffidient
     */
    public OutlierEffect(OutlierEffectType type, double startTime, double magnitude, double dampingCoeffidient)
    {
        this.type = type;
        this.startTime = startTime;
        this.magnitude = magnitude;
        this.dampingCoeffidient = dampingCoeffidient;
    }
    
    /**
     * Getter of type
     * @return Type
     */
    public OutlierEffectType getType()
    {
        return type;
    }
    
    /**
     * Getter of startTime
     * @return StartTime
     */
    public double getStartTime()
    {
        return startTime;
    }
    
    /**
     * Getter of magnitude
     * @return Magnitude
     */
    public double getMagnitude()
    {
        return magnitude;
    }
    
    /**
     * Getter of dampingCoeffidient
     * @return Damping coefficient
     */
    public double getDampingCoeffidient()
    {
        return dampingCoeffidient;
    }
}
