/*
 * Converts per-category linear predictions with the standard normal cumulative distribution, then
 * records the most probable category. Ordinal targets store differences of cumulative values and
 * give the last category 1 minus the final one; other targets give the last category 1 minus the
 * sum of the rest.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.Map;

public class ProbitNormalization extends Normalization {

	public ProbitNormalization() {
		super();
	}

	@Override
	public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation) {
		preGetProbabilities(target, categoryToEvaluation);

		double sum = 0.0;
		double prevProb = 0.0;
		double prob = 0.0;
		int iTargetCate = 0;

		for (iTargetCate = 0; iTargetCate < size -1; iTargetCate++) {
			// Example: a prediction of 0 gives 0.5.
			prob = DistributionFunctions.cdfNorm(dPredValues[iTargetCate], 0.0, 1.0);
			sum += prob;

			if( !bOrdinal) {
				vCIsProbabilities[iTargetCate] = prob;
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
