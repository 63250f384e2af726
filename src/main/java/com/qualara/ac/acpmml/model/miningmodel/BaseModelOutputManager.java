/*
 * Holds the output records produced by base models together with a list of weights, for a mining
 * model's output handling. The output list can be swapped through the setter, while the weight
 * list is only handed out by reference.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.model.OutputManager;
import com.qualara.ac.acpmml.record.OutputRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * MiningModel output manager
 * 
 */
public class BaseModelOutputManager extends OutputManager {
    // base models result
    protected List<OutputRecord> baseModelOutputs = new ArrayList<>();
    
    protected List<Double> baseModelWeights = new ArrayList<>();

    
    public List<OutputRecord> getBaseModelOutputs() {
        return baseModelOutputs;
    }
    
    public void setBaseModelOutputs(List<OutputRecord> baseModelOutputs) {
        // The list is stored by reference, not copied, so later changes made through the caller's
        // list show here.
        this.baseModelOutputs = baseModelOutputs;
    }
    
    public List<Double> getBaseModelWeights() {
        return baseModelWeights;
    }
}
