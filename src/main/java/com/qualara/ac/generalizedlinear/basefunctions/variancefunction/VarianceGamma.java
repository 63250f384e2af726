/*
 * Gamma variance mu^2 with derivative 2mu; the parameter is ignored.
 */
package com.qualara.ac.generalizedlinear.basefunctions.variancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

@FromCppClass("GZLM_NAMESPACE::GZLVarianceGamma")
public class VarianceGamma implements VarianceFunc {

	@Override
	public double compute(double mu) {
		double result = Double.NaN;
		result = Power.pow(mu, 2);
		// A missing result from Power.pow is returned as is, while a nonpositive one, e.g. mu = 0,
		// becomes NaN.
		if (!MissingValue.isMissing(result) && result <= 0)
			result = Double.NaN;

		return result;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		double result;
		result = 2 * mu;
		return result;
	}

	@Override
	public void setParam(double param) {

	}

}
