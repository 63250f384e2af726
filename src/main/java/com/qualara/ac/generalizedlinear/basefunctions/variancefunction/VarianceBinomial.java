/*
 * Binomial variance mu(1 - mu), with derivative 1 - 2mu; the parameter is ignored.
 */
package com.qualara.ac.generalizedlinear.basefunctions.variancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLVarianceBinomial")
public class VarianceBinomial implements VarianceFunc {

	@Override
	public double compute(double mu) {
		double result;
		result = mu * (1 - mu);
		// Only 0 < mu < 1 gives a positive value, e.g. mu = 0.5 gives 0.25; all other mu give
		// missing.
		if (result <= 0.0)
			result = MissingValue.getMissing();
		return result;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		double result;
		result = 1.0 - 2.0 * mu;
		return result;
	}

	@Override
	public void setParam(double param) {

	}

}
