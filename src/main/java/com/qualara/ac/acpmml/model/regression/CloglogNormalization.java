/*
 * Maps per-category linear predictions to probabilities with the complementary log-log link 1 -
 * exp(-exp(x)), clamping to 1 or 0 beyond the exponent limits, then records the most probable
 * category. Non-ordinal values are capped so their running sum never exceeds 1; ordinal targets
 * take differences of cumulative values.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

public class CloglogNormalization extends Normalization {

	public CloglogNormalization() {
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
			double linPred = dPredValues[iTargetCate];
			if (linPred > maxExp ) {
				prob = 1.0;
			} else if (linPred > minExp) {
				prob = -Math.exp(linPred);
				// When -exp(x) is below minExp, the outer exp would underflow to 0, so the
				// probability is set to 1 directly.
				if (prob < minExp) {
					prob = 1.0;
				} else {
					prob = 1.0 - Math.exp(prob);
				}
			} else {
				prob = 0.0;
			}
			if( !bOrdinal) {
				if( (prob + sum) > 1) {
					prob = 1.0 - sum;
				}
				vCIsProbabilities[iTargetCate] = prob;
				sum += prob;
			} else {
				if( iTargetCate == 0){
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
