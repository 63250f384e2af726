/*
 * Converts per-category linear predictions to probabilities, then records the most probable
 * category. Ordinal targets use the logistic function exp(x)/(1+exp(x)) as cumulative
 * probabilities and store successive differences; other targets get a softmax shifted by the
 * largest prediction.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

public class LogitNormalization extends Normalization {

	public LogitNormalization() {
		super();
	}

	@Override
	public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation) {
		preGetProbabilities(target, categoryToEvaluation);

		if (bOrdinal) {
			double result = 0.0;
			double prevResult = 0.0;
			for (int iTargetCat = 0; iTargetCat < size -1; iTargetCat++) {
				double linPred = dPredValues[iTargetCat];
				if (linPred > maxExp) {
					result = 1.0;
				} else if (linPred > minExp) {
					// Example: x = 0 gives 1/(1+1) = 0.5.
					result = Math.exp(linPred);
					result /= (1 + result);
				} else {
					result = 0.0;
				}
				vCIsProbabilities[iTargetCat] = result - prevResult;
				prevResult = result;
			}
			// The last category takes whatever the final cumulative value leaves of 1.
			vCIsProbabilities[size -1] = 1.0 - result;
		} else {
			double rmax = dPredValues[0]; // find maximum ET across target categories
			for (int j = 1; j < size; j++) {
				if (dPredValues[j] > rmax) {
					rmax = dPredValues[j];
				}
			}
			double ssum = 0.0;
			for (int j = 0; j < size; j++) {
				// Terms more than 708 below the maximum are set to 0 instead of calling exp, which
				// would underflow.
				if (dPredValues[j] - rmax < minExp) {
					vCIsProbabilities[j] = 0.0;
				} else {
					vCIsProbabilities[j] = Math.exp(dPredValues[j] - rmax);
				}
				ssum += vCIsProbabilities[j];
			}
			for (int j = 0; j < size; j++) {
				vCIsProbabilities[j] /= ssum;
			}
		}
		computeCategoryWithMaxProbability( vCIsProbabilities, categories);
		
		return vCIsProbabilities;
	}
}
