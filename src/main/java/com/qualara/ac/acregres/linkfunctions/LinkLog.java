/*
 * Natural log link for positive mu: compute returns ln(mu), getInverseValue returns exp(eta), and
 * the derivatives are 1/mu and −1/mu². It overrides all four methods it inherits from LinkLogit.
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * Represents the log link function definition and evaluation.
 * 
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkLog")
public class LinkLog extends LinkLogit {

	@Override
	public double compute(double mu) {
		double result = MissingValue.getMissing();

		// Double.compare ranks −0.0 below 0.0, so only strictly positive mu passes; mu = 2 gives
		// ln 2 ≈ 0.693, a first derivative of 0.5 and a second of −0.25.
		if (Double.compare(mu, 0.0) == 1)
			result = Math.log(mu);

		return result;
	}

	@Override
	public double getInverseValue(double eta) {
		double result = MissingValue.getMissing();

		// Below −744.44 exp underflows to zero anyway; eta above 709.78 would overflow exp, so it,
		// like NaN, leaves the result missing.
		if (Double.compare(eta, -744.44) == -1) // ~ log( Double.MIN_VALUE )
			result = 0.0;
		else if (Double.compare(eta, 709.78) != 1) // ~ log( DBL_MAX )
			result = Math.exp(eta);

		if (!MissingValue.isMissing(result) && Double.compare(result, 0.0) == -1)
			result = MissingValue.getMissing();

		return result;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (Double.compare(mu, 0.0) == 1)
			result = 1.0 / mu;

		return result;
	}

	@Override
	public double get2ndDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (Double.compare(mu, 0.0) == 1) {
			double powMinus2 = Math.pow(mu, -2.0);
			if (!MissingValue.isMissing(powMinus2))
				result = -powMinus2;
		}

		return result;
	}

}
