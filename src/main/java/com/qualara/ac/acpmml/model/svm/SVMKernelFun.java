/*
 * Kernel contract with two input forms: a sparse vector given as parallel index and value lists,
 * and a dense vector given as values only. Each form has a dot product and a kernel evaluation.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;

public interface SVMKernelFun {
	public double vectorDotProduct(List<Integer> vectorValIndices1,
			List<Double> vectorValues1, List<Integer> vectorValIndices2,
			List<Double> vectorValues2);

	public double vectorDotProduct(List<Double> vectorValues1,
			List<Double> vectorValues2);

	public double evaluate(List<Integer> vectorValIndices1,
			List<Double> vectorValues1, List<Integer> vectorValIndices2,
			List<Double> vectorValues2);

	public double evaluate(List<Double> vectorValues1,
			List<Double> vectorValues2);
}
