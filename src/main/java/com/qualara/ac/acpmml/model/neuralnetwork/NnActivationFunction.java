/*
 * Lists activation function names; fromString needs an exact, case-sensitive match, returns unknow
 * otherwise, and strVal must not be null.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

public enum NnActivationFunction {
	unknow, threshold, logistic, tanh, identity, exponential, reciprocal, square, 
	Gauss, sine, cosine, Elliott, arctan, radialBasis, sigmoid,Softmax,
	NormalizedRadialBasis,rectifier;
	public static NnActivationFunction fromString(String strVal) {
		for (NnActivationFunction method : values()) {
			if (0 == strVal.compareTo(method.name()))
				return method;
		}
		return unknow;
	}
}
