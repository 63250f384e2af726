/*
 * Normalizes per-category raw values by dividing each by their sum, without exponentiating. The
 * inherited preGetProbabilities supplies the raw values as an array of length size. Values 2 and
 * 6, for example, sum to 8 and give 0.25 and 0.75. A zero sum, or an ordinal target, makes every
 * probability NaN.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

public class SimplemaxNormalization extends
		Normalization {
	@Override
	public double[] getProbabilities(Variable target,
			Map<Double, Double> categoryToEvaluation) {
		double[] dPredValues = preGetProbabilities(target, categoryToEvaluation);
		double[] vCIsProbabilities = new double[size];

		// Calculate maxiumum
		double value = 0.0;
		// Starts at 0.0, so when all values are negative the maximum used below is 0.
		double rmax = 0.0;
		for (int j = 0; j < size; j++) {
			value = dPredValues[j];
			if (value > rmax)
				rmax = value;
		}

		// Calculate sum
		double dSumY = 0.0;
		for (int i = 0; i < size; i++) {
			// Values more than 708 below the maximum are left out of the sum, and they are given
			// probability 0 below.
			if (dPredValues[i] - rmax > -708.0)
				dSumY += dPredValues[i];
		}

		// Determine probabilities
		if (dSumY != 0.0) {
			for (int i = 0; i < size; i++) {
				if (dPredValues[i] - rmax < -708.0)
					vCIsProbabilities[i] = 0.0;
				else
					vCIsProbabilities[i] = dPredValues[i] / dSumY;
			}
		} else {
			for (int i = 0; i < size; i++) {
				vCIsProbabilities[i] = Double.NaN;
			}
		}

		// Ordinal targets get no probabilities, whatever the sum was.
		if (bOrdinal) {
			for (int i = 0; i < size; i++) {
				vCIsProbabilities[i] = Double.NaN;
			}
		}

		return vCIsProbabilities;
	}
}
