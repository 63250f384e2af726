/*
 * Pairs the name of an output neuron with a TransformVar derived field. Both fields start as null
 * and are filled in only through the setters.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import com.qualara.ac.acpmml.transformations.TransformVar;

import java.io.Serializable;

public class NeuralOutput implements Serializable{

    /**
     * Refers to the neuron by name rather than by object.
     */
    private String outputNeuron;
    private TransformVar derivedField;

    public TransformVar getDerivedField() {
        return derivedField;
    }
    public void setDerivedField(TransformVar derivedField) {
        this.derivedField = derivedField;
    }
    public String getOutputNeuron() {
        return outputNeuron;
    }
    public void setOutputNeuron(String outputNeuron) {
        this.outputNeuron = outputNeuron;
    }
}
