package com.qualara.ac.acpmml.model.neuralnetwork;

import java.util.ArrayList;
import java.util.List;

/**
 * The NeuralOutputs of a neural network: how many it declares and each output neuron with the
 * derived field that maps it to the target.
 */
public class NeuralOutputs {
	/**
	 * The declared count is stored apart from the list; nothing here keeps it equal to the number
	 * of outputs added.
	 */
	private int numberOfOutputs;
	private List<NeuralOutput> neuralOutputs = new ArrayList<NeuralOutput>();

	public int getNumberOfOutputs() {
		return numberOfOutputs;
	}
	public void setNumberOfOutputs(int numberOfOutputs) {
		this.numberOfOutputs = numberOfOutputs;
	}
	public void addNeuralOutput(NeuralOutput neuralOutput) {
		neuralOutputs.add(neuralOutput);
	}
	public List<NeuralOutput> getNeuralOutputs() {
		return neuralOutputs;
	}
}
