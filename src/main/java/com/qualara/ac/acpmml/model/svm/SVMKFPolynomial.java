/*
 * Polynomial kernel that computes (gamma times dot product plus coef0) raised to degree, in sparse
 * and dense forms, using the dot product from the base class.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;

public class SVMKFPolynomial extends SVMKernelFunImpl {
	private double gamma;
	private double coef0;
	private double degree;

	public SVMKFPolynomial(double gamma, double coef0, double degree) {
		this.gamma = gamma;
		this.coef0 = coef0;
		this.degree = degree;
	}

	@Override
	public double evaluate(List<Integer> vectorValIndices1,
			List<Double> vectorValues1, List<Integer> vectorValIndices2,
			List<Double> vectorValues2) {
		// Example: gamma 0.5, coef0 1, degree 2 and dot product 4 give (2 + 1)^2 = 9; a negative
		// base with a non-integer degree makes Math.pow return NaN.
		return Math.pow(
				gamma
						* super.vectorDotProduct(vectorValIndices1,
								vectorValues1, vectorValIndices2, vectorValues2)
						+ coef0, degree);
	}

	@Override
	public double evaluate(List<Double> vectorValues1,
			List<Double> vectorValues2) {
		return Math.pow(gamma * super
				.vectorDotProduct(vectorValues1, vectorValues2)
				+ coef0, degree);
	}
}
