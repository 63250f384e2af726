/*
 * Collects network input definitions in the order they are added. A declared input count is kept
 * separately from the list.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NeuralInputs implements Serializable {

    private Integer numberOfInputs;
    private List<NeuralInput> allNeuralInputs = new ArrayList<NeuralInput>();

    public void setNumberOfInputs(Integer numberOfInputs) {
        this.numberOfInputs = numberOfInputs;
    }

    /**
     * Returns the live list, so changes made by callers affect this object directly.
     */
    public List<NeuralInput> getAllNeuralInputs() {
        return allNeuralInputs;
    }

    /**
     * Duplicates are kept and nothing is checked against the declared count.
     */
    public void addNeuralInput(NeuralInput neuralInput) {
        allNeuralInputs.add(neuralInput);
    }
}
