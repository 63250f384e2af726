/*
 * Adds the weighted squared residual fω(y − μ)² for each case, with no range checks, and returns
 * the updated total.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;

@FromCppClass("GZLM_NAMESPACE::GZLDevianceNormal")
public class DevianceNormal extends DevianceFunc {
	@Override
	public double compute(double mu, double y, double f, double omega, double trials) {
		devianceValue += f * omega * (y - mu) * (y - mu);
		return devianceValue;
	}
}
