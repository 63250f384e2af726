/*
 * Collects neural inputs in insertion order; the declared count is kept apart from the list and
 * never compared with its size, and getAllNeuralInputs returns the live list.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import java.util.ArrayList;
import java.util.List;

public class NeuralInputs {
    private Integer numberOfInputs;

    public void setNumberOfInputs(Integer numberOfInputs) {
        this.numberOfInputs = numberOfInputs;
    }

    private List<NeuralInput> allNeuralInputs = new ArrayList<>();

    public List<NeuralInput> getAllNeuralInputs() {
        return allNeuralInputs;
    }
    
    public void addNeuralInput(NeuralInput neuralInput) {
        allNeuralInputs.add(neuralInput);
    }
}
