package com.qualara.ac.acpmml.model;

/**
 * Interface for regression result
 * 
 */
public interface ScoreRegResult extends ScoreResult
{
    /**
     * Standard deviation of result
     * 
     * @return Standard deviation of result
     */
    public double getStdDev();
}
