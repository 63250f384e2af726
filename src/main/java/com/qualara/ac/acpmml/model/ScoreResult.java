package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;

/**
 * Interface for score result
 * 
 */
public interface ScoreResult
{
    /**
     * Prediction of score result
     * 
     * @return Prediction of score result
     */
    public DataVal getPrediction();

    /**
     * Target variable of the result
     * 
     * @return Target variable of the result
     */
    public Variable getTarget();
}
