/*
 * Nominal Pearson sum over categories: each expected count is prodOfWgts * prob and adds (observed
 * - expected)^2 / expected.
 */
package com.qualara.ac.generalizedlinear.basefunctions.pearsonfunctions;

import com.qualara.math.MissingValue;

public class PearsonNominal extends PearsonFunc {
	@Override
	public double computeForNominal(double[] vSumOfWgts, double[] vProb, double prodOfWgts) {
		double result = MissingValue.getMissing();
		// Arrays of different length return missing with the sum untouched.
		if (vSumOfWgts.length != vProb.length) {
		} else {
			int size = vProb.length;
			double resid = 0.0;
			double trialsProb = 0.0;
			for (int i = 0; i < size; i++) {
				// A nonpositive prodOfWgts skips every category but still returns the current sum.
				if (prodOfWgts <= 0.0) {
					continue;
				}
				if (vProb[i] <= 0.0) {
					continue;
				}
				// E.g. prodOfWgts 10, prob 0.2, observed 3: expected 2, adds 0.5.
				trialsProb = prodOfWgts * vProb[i];
				resid = vSumOfWgts[i] - trialsProb;
				this.pearsonValue += (resid * resid / (trialsProb));
			}
			result = this.pearsonValue;
		}
		return result;
	}
}
