package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;

/**
 * Interface for classification result distribution
 * 
 */
public interface ScoreClsDistribution
{
    /**
     * The target of classification result distribution 
     * @return The target of score result
     */
    public Variable getTarget();
    /**
     * The record count for specified category source
     * @param category The specified category source
     * @return The record count for specified category source. 0 means no count
     */
    public double getRecordCount(DataVal category);
    /**
     * Add record count for specified category source
     * @param category The specified category source
     * @param value The count value for the category
     */
    public void addRecordCount(DataVal category, double value);
    /**
     * The confidence for the specified category source
     * @param category The specified category source
     * @return The confidence of the specified category source. 
     * -1 means no confidence
     */
    public double getConfidence(DataVal category);
    /**
     * Add confidence for the specified category source
     * @param category The specified category source
     * @param value The confidence for the specified category source
     */
    public void addConfidence(DataVal category, double value);
    /**
     * The probability for the specified category source
     * @param category The specified category source
     * @return The probability of the specified category source.
     * -1 means no probability
     */
    public double getProbability(DataVal category);
    /**
     * Add probability for the specified category source
     * @param category The specified category source
     * @param value The probability for the specified category source
     */
    public void addProbability(DataVal category, double value);
    /** At least one probability is held and none is missing. */
    public boolean isProbabilityAvailable();
}
