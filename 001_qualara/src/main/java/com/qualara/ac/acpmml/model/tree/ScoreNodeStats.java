/*
 * Declares the statistics a scored tree node exposes on top of its score result, and makes them
 * serializable with it.
 */
package com.qualara.ac.acpmml.model.tree;

import com.qualara.ac.acpmml.model.ScoreResult;

import java.io.Serializable;

public interface ScoreNodeStats extends ScoreResult, Serializable{
    
    public String getId();

    public String getDefaultChild();

    public double getRecordCount();

    public int getBiggestChild();

    public int getChildOnMaxConfidence();
    
}
