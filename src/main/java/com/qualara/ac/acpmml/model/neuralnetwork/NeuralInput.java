/*
 * Holds an input's id; setId returns this so calls chain.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

public class NeuralInput {
    private String id;

    public String getId() {
        return id;
    }

    public NeuralInput setId(String id) {
        this.id = id;
        return this;
    }
}
