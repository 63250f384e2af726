/*
 * Converts per-category linear predictions with the log-log link exp(-exp(-x)), returning 0 or 1
 * when -x is past the exponent limits, then records the most probable category. Ordinal targets
 * store differences of cumulative values; other targets store each value and give the final
 * category 1 minus their sum.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

public class LoglogNormalization extends Normalization {

	public LoglogNormalization() {
		super();
	}

	@Override
	public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation) {
		preGetProbabilities(target, categoryToEvaluation);

		double sum = 0.0;
		double prevProb = 0.0;
		double prob = 0.0;
		int iTargetCate = 0;
		for (iTargetCate = 0; iTargetCate < size - 1; iTargetCate++) {
			// Negating first makes a large positive prediction push the probability toward 1;
			// example: x = 0 gives exp(-1), about 0.368.
			double linPred = -dPredValues[iTargetCate];
			if (linPred > maxExp) {
				prob = 0.0;
			} else if (linPred > minExp) {
				prob = -Math.exp(linPred);
				if (prob > minExp) {
					prob = Math.exp(prob);
				} else {
					prob = 0.0;
				}
			} else {
				prob = 1.0;
			}

			if( !bOrdinal) {
				vCIsProbabilities[iTargetCate] = prob;
				sum += prob;
			} else {
				if( iTargetCate == 0) {
					vCIsProbabilities[iTargetCate] = prob;
				} else {
					vCIsProbabilities[iTargetCate] = prob - prevProb;
				}
				prevProb = prob;
			}
		}
		if( !bOrdinal) {
			vCIsProbabilities[iTargetCate] = 1.0 - sum;
		} else {
			vCIsProbabilities[iTargetCate] = 1.0 - prob;
		}
		
		computeCategoryWithMaxProbability( vCIsProbabilities, categories);
		
		return vCIsProbabilities;
	}
}
