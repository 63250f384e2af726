/*
 * Shared base for the kernels. It supplies the sparse and dense dot products that subclasses build
 * on, and evaluate methods that return 0 unless overridden. Length mismatches raise ACException
 * with an internal-error message.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.List;

public abstract class SVMKernelFunImpl implements SVMKernelFun {

	@Override
	public double vectorDotProduct(List<Integer> vectorValIndices1,
			List<Double> vectorValues1, List<Integer> vectorValIndices2,
			List<Double> vectorValues2) {
		double ret = 0.0;

		int size1 = vectorValIndices1.size();
		int size2 = vectorValIndices2.size();

		if (vectorValues1.size() != size1 || vectorValues2.size() != size2) {
			throw new ACException(
					ACMessages.INTERNAL_ERROR);
		}

		// An empty sparse vector gives 0 here, before any get call could fail on an empty list.
		if (size1 == 0 || size2 == 0) {
			return ret;
		}

		int i1 = 0;
		int i2 = 0;

		// Walks both index lists in step like a sorted merge, so entries pair up correctly only
		// when both lists ascend. Only indices found on both sides add to the sum, and the loop
		// ends once either list is used up, since no later match is possible. Example: indices
		// [1,3] with values [2,5] and indices [3,4] with values [10,7] give 5 × 10 = 50.
		for (;;) {
			if (vectorValIndices1.get(i1).equals(vectorValIndices2.get(i2))) {
				ret += vectorValues1.get(i1) * vectorValues2.get(i2);
				// Short-circuit evaluation: when list 1 is used up, i2 is not advanced, but the
				// loop ends anyway.
				if (++i1 < size1 && ++i2 < size2) {
					continue;
				} else {
					break;
				}
			} else if (vectorValIndices1.get(i1) < vectorValIndices2.get(i2)) {
				if (++i1 < size1) {
					continue;
				} else {
					break;
				}
			} else {
				if (++i2 < size2) {
					continue;
				} else {
					break;
				}
			}
		}

		return ret;
	}

	@Override
	public double vectorDotProduct(List<Double> vectorValues1,
			List<Double> vectorValues2) {
		double ret = 0.0;

		if (vectorValues1.size() != vectorValues2.size()) {
			throw new ACException(
					ACMessages.INTERNAL_ERROR);
		}

		for (int i = 0; i < vectorValues1.size(); i++) {
			ret += vectorValues1.get(i)
					* vectorValues2.get(i);
		}

		return ret;
	}

	@Override
	public double evaluate(List<Integer> vectorValIndices1,
			List<Double> vectorValues1, List<Integer> vectorValIndices2,
			List<Double> vectorValues2) {
		// The base kernel value is 0; the linear, polynomial, radial basis and sigmoid kernels
		// override both forms.
		return 0;
	}

	@Override
	public double evaluate(List<Double> vectorValues1,
			List<Double> vectorValues2) {
		return 0;
	}

}
