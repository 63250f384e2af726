/*
 * Radial basis kernel that returns exp(-gamma times d), where d is the squared Euclidean distance
 * between two vectors. The dense form compares values position by position, and the sparse form
 * merges the two index lists. Lists of mismatched length raise ACException with an internal-error
 * message.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.List;

public class SVMKFRadialBasis extends SVMKernelFunImpl {
	private double gamma;
	private double absoluteValue;

	public SVMKFRadialBasis(double gamma) {
		this.gamma = gamma;
	}

	@Override
	public double evaluate(List<Integer> vectorValIndices1,
			List<Double> vectorValues1, List<Integer> vectorValIndices2,
			List<Double> vectorValues2) {
		// Example: gamma 0.5 and a squared distance of 21 give exp(-10.5); identical vectors give
		// exp(0) = 1.
		return Math.exp(-gamma
				* (normsSquare(vectorValIndices1, vectorValues1,
						vectorValIndices2, vectorValues2)));
	}

	@Override
	public double evaluate(List<Double> vectorValues1,
			List<Double> vectorValues2) {
		return Math.exp(-gamma
				* (normsSquare(vectorValues1,
						vectorValues2)));
	}

	private double normsSquare(List<Double> vectorValues1,
			List<Double> vectorValues2) {
		double ret = 0.0;

		// Dense vectors must have equal length, because positions are compared one to one.
		if (vectorValues1.size() != vectorValues2.size()) {
			throw new ACException(
					ACMessages.INTERNAL_ERROR);
		}

		for (int i = 0; i < vectorValues1.size(); i++) {
			ret += (vectorValues1.get(i) - vectorValues2.get(i))
					* (vectorValues1.get(i) - vectorValues2.get(i));
		}

		return ret;
	}

	private double normsSquare(List<Integer> vectorValIndices1,
			List<Double> vectorValues1, List<Integer> vectorValIndices2,
			List<Double> vectorValues2) {
		// For each sparse vector, the index list and the value list must have the same length.
		if (vectorValIndices1.size() != vectorValues1.size()
				|| vectorValIndices2.size() != vectorValues2.size()) {
			throw new ACException(
					ACMessages.INTERNAL_ERROR);
		}

		double ret = 0.0;
		int ind1 = 0;
		int ind2 = 0;

		int size1 = vectorValIndices1.size();
		int size2 = vectorValIndices2.size();

		// Works like a sorted merge, so both index lists must ascend. An index found on both sides
		// adds the squared difference of its values, and an index found on one side only adds its
		// value squared, as if the other side held zero there.
		for (;;) {
			// Once one side runs out, each remaining entry of the other side adds its square.
			if (ind1 >= size1) {
				for (int i = ind2; i < size2; i++) {
					ret += vectorValues2.get(i) * vectorValues2.get(i);
				}
				break;
			} else if (ind2 >= size2) {
				for (int i = ind1; i < size1; i++) {
					ret += vectorValues1.get(i) * vectorValues1.get(i);
				}
				break;
			}

			// Example: indices [0,2] with values [1,3] against indices [2,5] with values [1,4]
			// give 1 + (3-1)^2 + 4^2 = 21.
			if (vectorValIndices1.get(ind1).equals(vectorValIndices2.get(ind2))) {
				ret += (vectorValues1.get(ind1) - vectorValues2.get(ind2))
						* (vectorValues1.get(ind1) - vectorValues2.get(ind2));
				ind1++;
				ind2++;
			} else if (vectorValIndices1.get(ind1) < vectorValIndices2
					.get(ind2)) {
				ret += vectorValues1.get(ind1) * vectorValues1.get(ind1);
				ind1++;
			} else {
				ret += vectorValues2.get(ind2) * vectorValues2.get(ind2);
				ind2++;
			}
		}

		return ret;
	}

}
