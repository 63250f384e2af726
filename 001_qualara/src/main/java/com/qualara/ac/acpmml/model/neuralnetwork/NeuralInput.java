/*
 * Holds the id of one network input. setId returns the same instance, so calls can be chained.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import java.io.Serializable;

public class NeuralInput implements Serializable {

    private String id;

    public String getId() {
        return id;
    }


    public NeuralInput setId(String id) {
        this.id = id;
        return this;
    }
}
