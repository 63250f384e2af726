/*
 * Negative binomial variance mu + k mu^2, with derivative 1 + 2k mu, where k is set by the
 * constructor or setParam.
 */
package com.qualara.ac.generalizedlinear.basefunctions.variancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLVarianceNegBinomial")
public class VarianceNegBinomial implements VarianceFunc {
	double k;

	VarianceNegBinomial(double k) {
		this.k = k;
	}

	@Override
	public double compute(double mu) {
		double result;
		// E.g. k = 0.5, mu = 2 gives 4; a nonpositive sum gives missing.
		result = mu + k * mu * mu;
		if (result <= 0.0)
			result = MissingValue.getMissing();
		return result;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		double result;
		result = 1 + 2 * k * mu;
		return result;
	}

	@Override
	public void setParam(double param) {
		this.k = param;
	}

}
