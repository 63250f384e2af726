/*
 * Applies a softmax to the per-category linear predictions: each is shifted by the maximum,
 * exponentiated and divided by the total, and the most probable category is then recorded.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

public class ExpNormalization extends Normalization {

	public ExpNormalization() {
		super();
	}

	@Override
	public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation) {
		preGetProbabilities(target, categoryToEvaluation);

        // rmax starts at 0, so when every prediction is negative the shift is 0 rather than the
        // true maximum.
        double rmax = 0.0;			// find maximum ET across target categories
		for (int j = 0; j < size; j++) {
			double value = dPredValues[j];
			if (value > rmax) {
				rmax = value;
			}
		}
		
		double ssum = 0.0;
		for (int j = 0; j < size; j++) {
			double value = dPredValues[j];
			if(value - rmax < minExp) {
				vCIsProbabilities[j] = 0;
			} else {
				vCIsProbabilities[j] = Math.exp(value - rmax);
			}
			ssum += vCIsProbabilities[j];
		}
		for (int j = 0; j < size; j++) {
			vCIsProbabilities[j] /= ssum;
		}
		computeCategoryWithMaxProbability( vCIsProbabilities, categories);
		
		return vCIsProbabilities;
	}
}
