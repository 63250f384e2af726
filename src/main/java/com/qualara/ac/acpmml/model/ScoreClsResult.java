package com.qualara.ac.acpmml.model;

import com.qualara.datarecord.DataVal;

/**
 * Interface for classification result
 * 
 */
public interface ScoreClsResult extends ScoreResult
{
    /**
     * Record confidence of the result
     * 
     * @return The double value of the confidence. -1 means no confidence.
     */
    public double getConfidence();

    /**
     * The probability of the result for the specified category source
     * @param category The specified category source
     * @return The probability of the source. -1 means no probability 
     */
    public double getProbability(DataVal category);
}
