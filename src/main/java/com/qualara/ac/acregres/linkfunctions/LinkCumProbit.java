/*
 * Keeps LinkProbit's compute and inverse but turns the derivatives into those of the inverse in
 * terms of mu. The first is the reciprocal of the base first derivative, and the second builds on
 * it. Both give zero at mu = 0 or 1.
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * Class that provides support the cumulative probit link function definition.
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkCumProbit")
public class LinkCumProbit extends LinkProbit {

	@Override
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			result = super.get1stDerivativeValue(mu);

				if (!MissingValue.isMissing(result) && result != 0.0)
					result = 1.0 / result;
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}

		return result;
	}

	@Override
	public double get2ndDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			double probit = super.compute(mu);
			// Calls this class's own first derivative, so the result is −eta times the already
			// inverted derivative.
			double deriv1stValue = get1stDerivativeValue(mu);

			if (!MissingValue.isMissing(deriv1stValue) && !MissingValue.isMissing(probit))
				result = -probit * deriv1stValue;
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}

		return result;
	}

}
