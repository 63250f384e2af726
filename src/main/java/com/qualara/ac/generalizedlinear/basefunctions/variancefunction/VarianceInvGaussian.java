/*
 * Inverse Gaussian variance mu^3, with derivative 3mu^2; e.g. mu = 2 gives 8 and 12.
 */
package com.qualara.ac.generalizedlinear.basefunctions.variancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLVarianceInvGaussian")
public class VarianceInvGaussian implements VarianceFunc {

	@Override
	public double compute(double mu) {
		double result;
		result = mu * mu * mu;
		// mu <= 0 gives missing.
		if (result <= 0.0)
			result = MissingValue.getMissing();
		return result;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		return 3 * mu * mu;
	}

	@Override
	public void setParam(double param) {

	}

}
