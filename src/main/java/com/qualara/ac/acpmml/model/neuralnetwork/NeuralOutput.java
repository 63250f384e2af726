/*
 * Pairs an output neuron's identifier with a TransformVar derived field; both start null and are
 * set independently.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import com.qualara.ac.acpmml.transformations.TransformVar;

public class NeuralOutput {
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
