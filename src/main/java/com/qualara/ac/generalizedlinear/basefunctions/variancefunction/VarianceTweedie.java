/*
 * Tweedie variance mu^p, with derivative p * mu^(p-1), where p is set by the constructor or
 * setParam.
 */
package com.qualara.ac.generalizedlinear.basefunctions.variancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

@FromCppClass("GZLM_NAMESPACE::GZLVarianceTweedie")
public class VarianceTweedie implements VarianceFunc {

	private double param;

	public VarianceTweedie(double p) {
		param = p;
	}

	@Override
	public double compute(double mu) {
		double result;
		// No positivity check here; any missing result from Power.pow is returned unchanged.
		result = Power.pow(mu, param);
		return result;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		double result;
		result = Power.pow(mu, param - 1);
		if (!MissingValue.isMissing(result))
			result = result * param;
		return result;
	}

	@Override
	public void setParam(double param) {
		this.param = param;
	}

}
