/*
 * Linear kernel: both evaluate forms return the plain dot product from the base class, so sparse
 * inputs need ascending indices and dense inputs need equal lengths.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;

public class SVMKFLinear extends SVMKernelFunImpl {
	@Override
	public double evaluate(List<Integer> vectorValIndices1,
			List<Double> vectorValues1, List<Integer> vectorValIndices2,
			List<Double> vectorValues2) {
		return super.vectorDotProduct(vectorValIndices1, vectorValues1,
				vectorValIndices2, vectorValues2);
	}

	@Override
	public double evaluate(List<Double> vectorValues1,
			List<Double> vectorValues2) {
		return super.vectorDotProduct(vectorValues1, vectorValues2);
	}

}
