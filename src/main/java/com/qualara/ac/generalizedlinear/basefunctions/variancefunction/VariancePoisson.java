/*
 * Poisson variance equal to mu, with derivative 1; mu <= 0 gives missing.
 */
package com.qualara.ac.generalizedlinear.basefunctions.variancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLVariancePoisson")
public class VariancePoisson implements VarianceFunc {

	@Override
	public double compute(double mu) {
		double result = MissingValue.getMissing();
		result = mu;
		if (result <= 0.0)
			result = MissingValue.getMissing();

		return result;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		return 1;
	}

	@Override
	public void setParam(double param) {

	}
}
