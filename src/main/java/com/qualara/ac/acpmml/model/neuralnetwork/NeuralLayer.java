/*
 * Describes one network layer: its type, activation settings, width, softmax flag and neurons.
 * Neurons are added to a list through addNeuron. The array that NeuralNetworkThread indexes is a
 * separate field that stays null until setNeuronArray is called. Both must be filled to match
 * before the layer is evaluated.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NeuralLayer implements Serializable{

    /**
     * For RBF models, a hidden layer switches evaluation from a weighted sum to a scaled squared
     * distance.
     */
    protected LayerType layerType;
    protected NnActivationFunction activFunc;
    protected double threshold;
    protected int numberOfNeurons;
    /**
     * Serves as the RBF width for neurons whose own width is missing. If this value is also
     * missing, the model-level width is used.
     */
    protected double width;
    protected double altitude;
    protected NnNormalizationMethod normalizationMethod;
    /**
     * This flag is passed to the model's activation for every neuron in the layer.
     */
    protected boolean softmax;
    protected int[] outputIndexs;

    protected List<Neuron> neurons = new ArrayList<Neuron>();

    /**
     * Stays null until setNeuronArray is called. NeuralNetworkThread reads neurons from it by
     * position, so it must be set before any thread runs.
     */
    protected Neuron[] neuronArray = null;

    public void addNeuron(Neuron neuron){
        neurons.add(neuron);
    }
    public LayerType getLayerType() {
        return layerType;
    }
    public void setLayerType(LayerType layerType) {
        this.layerType = layerType;
    }
    public double getThreshold() {
        return threshold;
    }
    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }
    public NnActivationFunction getActivFunc() {
        return activFunc;
    }
    public void setActivFunc(NnActivationFunction activFunc) {
        this.activFunc = activFunc;
    }
    public int getNumberOfNeurons() {
        return numberOfNeurons;
    }
    public void setNumberOfNeurons(int numberOfNeurons) {
        this.numberOfNeurons = numberOfNeurons;
    }
    public double getWidth() {
        return width;
    }
    public void setWidth(double width) {
        this.width = width;
    }
    public double getAltitude() {
        return altitude;
    }
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }
    public NnNormalizationMethod getNormalizationMethod() {
        return normalizationMethod;
    }
    public void setNormalizationMethod(NnNormalizationMethod normalizationMethod) {
        this.normalizationMethod = normalizationMethod;
    }
    /**
     * Returns the live list, not a copy.
     */
    public List<Neuron> getNeurons() {
        return neurons;
    }
	public boolean isSoftmax() {
		return softmax;
	}
	public void setSoftmax(boolean softmax) {
		this.softmax = softmax;
	}
	public int[] getOutputIndexs() {
		return outputIndexs;
	}
	public void setOutputIndexs(int[] outputIndexs) {
		this.outputIndexs = outputIndexs;
	}
	public Neuron[] getNeuronArray() {
		return neuronArray;
	}
	public void setNeuronArray(Neuron[] neuronArray) {
		this.neuronArray = neuronArray;
	}
}
