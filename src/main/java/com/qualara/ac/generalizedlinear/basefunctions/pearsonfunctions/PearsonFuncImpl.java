/*
 * Default Pearson term f * omega * (y - mu)^2 / variance, with trials ignored; e.g. y = 3, mu = 2,
 * variance 2 adds 0.5.
 */
package com.qualara.ac.generalizedlinear.basefunctions.pearsonfunctions;

import com.qualara.math.MissingValue;

public class PearsonFuncImpl extends PearsonFunc {
	@Override
	public double compute(double mu, double y, double variance, double f, double omega,
			double trials) {
		double result = MissingValue.getMissing();
		if (variance > 0.0) {
			double resid = y - mu;
			this.pearsonValue += (f * omega * (resid * resid / variance));
			result = this.pearsonValue;
		}
		return result;
	}
}
