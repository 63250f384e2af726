/*
 * Sigmoid kernel that returns tanh(gamma times dot product plus coef0) in sparse and dense forms,
 * using the dot product from the base class, so every result lies between -1 and 1.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;

public class SVMKFSigmoid extends SVMKernelFunImpl {
	private double gamma;
	private double coef0;

	public SVMKFSigmoid(double gamma, double coef0) {
		this.gamma = gamma;
		this.coef0 = coef0;
	}

	@Override
	public double evaluate(List<Integer> vectorValIndices1,
			List<Double> vectorValues1, List<Integer> vectorValIndices2,
			List<Double> vectorValues2) {
		// Example: gamma 0.1, dot product 5 and coef0 0 give tanh(0.5), about 0.462.
		return Math.tanh(gamma
				* super.vectorDotProduct(vectorValIndices1, vectorValues1,
						vectorValIndices2, vectorValues2)
				+ coef0);
	}

	@Override
	public double evaluate(List<Double> vectorValues1,
			List<Double> vectorValues2) {
		return Math.tanh(gamma
				* super.vectorDotProduct(vectorValues1, vectorValues2) + coef0);

	}
}
