/*
 * Uses the linear predictions as probabilities with no link function, zeroing values more than 708
 * below the largest, and records the most probable category. Ordinal targets take differences of
 * successive predictions; other targets keep each prediction, and the last category gets 1 minus
 * the running sum.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

public class NoneNormalization extends Normalization {

	public NoneNormalization() {
		super();
	}

	@Override
	public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation) {
		preGetProbabilities(target, categoryToEvaluation);

		double rmax = 0.0;			// find maximum ET across target categories
		for (int j = 0; j < size; j++) {
			double value = dPredValues[j];
			if (value > rmax) {
				rmax = value;
			}
		}
		double sum = dPredValues[0];
		if(sum - rmax < minExp) {
			sum = 0.0;
		}
		vCIsProbabilities[0] = sum;
		int i = 1;
		for (i = 1; i < size - 1; i++) {
			if( bOrdinal) {
				if( (dPredValues[i] - rmax) < minExp) {
					vCIsProbabilities[i] = 0.0;
				}
				else {
					// Here sum holds the latest cumulative prediction, so the final 1 - sum closes
					// the ordinal sequence.
					sum = dPredValues[i];
					vCIsProbabilities[i] = sum - dPredValues[i-1];
				}

			} else {
				if( (dPredValues[i] - rmax) < minExp) {
					vCIsProbabilities[i] = 0.0;
				}
				else {
					vCIsProbabilities[i] = dPredValues[i];
					sum += dPredValues[i];
				}
			}
		}
		vCIsProbabilities[size-1] = 1.0 - sum;
		
		computeCategoryWithMaxProbability( vCIsProbabilities, categories);

		return vCIsProbabilities;
	}
}
