/*
 * Reuses the logit compute and inverse from LinkLogit but replaces both derivatives with those of
 * the logistic inverse in terms of mu, giving zero at mu = 0 or 1 and missing outside [0,1].
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * This class designs the cumulative logit link function.
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkCumLogit")
public class LinkCumLogit extends LinkLogit {
	
	@Override
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();
		double oneMinusMu = 1.0 - mu;

		if (mu > 0.0 && oneMinusMu > 0.0) {
			result = mu * oneMinusMu;
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}
		return result;
	}

	@Override
	public double get2ndDerivativeValue(double mu) {
		double result = MissingValue.getMissing();
		double oneMinusMu = 1.0 - mu;

		if (mu > 0.0 && oneMinusMu > 0.0) {
			// For mu = 0.25: 0.1875 × 0.5 = 0.09375.
			result = mu * oneMinusMu * (1.0 - 2 * mu);
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}
		return result;
	}
}
