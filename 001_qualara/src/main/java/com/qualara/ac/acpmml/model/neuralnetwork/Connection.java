/*
 * Holds one incoming link of a neuron as a source name and a weight. Neither value changes after
 * construction.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import java.io.Serializable;

public class Connection implements Serializable{

    private String from;
    private double weight;
    public Connection(String from,double weight){
        this.from = from;
        this.weight = weight;
    }
    public String getFrom() {
        return from;
    }
    public double getWeight() {
        return weight;
    }
}
