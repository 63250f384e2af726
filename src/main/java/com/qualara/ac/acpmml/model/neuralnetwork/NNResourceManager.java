/*
 * Holds state shared by the threads evaluating a layer: the neuron output array, the lock guarding
 * writes to it, and the current layer.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import com.qualara.ac.acpmml.model.ResourceManager;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NNResourceManager extends ResourceManager{

    public double[] neuronOutputValues;
    public Lock outputLock = new ReentrantLock();

    public NeuralLayer neuralLayer;

}
