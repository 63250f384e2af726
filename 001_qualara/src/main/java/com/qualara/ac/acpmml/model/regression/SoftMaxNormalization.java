/*
 * Normalizes per-category raw values with softmax. The inherited preGetProbabilities supplies the
 * raw values, and the maximum is subtracted before exponentiating so that exp cannot overflow.
 * Values 0 and ln 3 give exp(-ln 3) = 1/3 and 1, which sum to 4/3, so the probabilities are 0.25
 * and 0.75.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

public class SoftMaxNormalization extends
		Normalization {

	@Override
	public double[] getProbabilities(Variable target,
			Map<Double, Double> categoryToEvaluation) {
		double[] dPredValues = preGetProbabilities(target, categoryToEvaluation);
		double[] vCIsProbabilities = new double[size];

		// Calculate maximum
		double rmax = 0.0;
		double value;
		for (int j = 0; j < size; j++) {
			value = dPredValues[j];
			if (value > rmax)
				rmax = value;
		}

		// Calculate sum
		double ssum = 0.0;
		for (int j = 0; j < size; j++) {
			value = dPredValues[j];
			// Terms more than 708 below the maximum are set to 0 instead of calling exp, since exp
			// of such values is at the limit of double range.
			if (value - rmax < -708.0)
				vCIsProbabilities[j] = 0.0;
			else
				vCIsProbabilities[j] = Math.exp(value - rmax);

			ssum += vCIsProbabilities[j];
		}

		// Determine probabilities
		for (int j = 0; j < size; j++) {
			vCIsProbabilities[j] /= ssum;
		}

		return vCIsProbabilities;
	}
}
