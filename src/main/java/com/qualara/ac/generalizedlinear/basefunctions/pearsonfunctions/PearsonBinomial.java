/*
 * Binomial Pearson term: adds f * omega * trials * (y - mu)^2 / variance to the running sum, e.g.
 * y = 1, mu = 0.25, variance 0.1875, all weights 1 adds 3.
 */
package com.qualara.ac.generalizedlinear.basefunctions.pearsonfunctions;

import com.qualara.math.MissingValue;

public class PearsonBinomial extends PearsonFunc {
	@Override
	public double compute(double mu, double y, double variance, double f, double omega,
			double trials) {
		double result = MissingValue.getMissing();
		// Nonpositive variance returns missing and leaves the sum unchanged.
		if (variance > 0.0) {
			double resid = y - mu;
			this.pearsonValue += (f * omega * (trials * resid * resid / variance));
			result = this.pearsonValue;
		}
		return result;
	}
}
