/*
 * Turns the per-category linear predictions loaded by preGetProbabilities into probabilities with
 * the inverse Cauchy link 0.5 + atan(x)/pi, then records the most probable category. Ordinal
 * targets store differences of cumulative values; other targets keep each value as is and give the
 * last category whatever remains of 1.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

public class CauchitNormalization extends Normalization {

	public CauchitNormalization() {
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
			double PI = Math.PI;
			// Example: a prediction of 1 gives 0.5 + 0.25 = 0.75.
			prob = 0.5 + (Math.atan(dPredValues[iTargetCate]) / PI);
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
