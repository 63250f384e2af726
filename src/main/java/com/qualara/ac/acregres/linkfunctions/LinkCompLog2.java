package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * <code>MCLinkCompLog2</code> is an complementary log function class ln( -ln(1-x) )
 */

@FromCppClass("MCMATH_NAMESPACE::MCLinkCompLog2")
public class LinkCompLog2 implements LinkFunction {
	/**
	 * Calculate the link function value: CompLog2 = ln(-ln(1-mu))
	 * 
	 * @param mu | value
	 * @return the CompLog2 value of mu or missing value if mu is not strictly between zero and one
	 */
	@Override
	public double compute(double mu) {
		// Anything outside the open interval (0, 1), including NaN, stays missing, because both
		// logs need a positive argument.
		double result = MissingValue.getMissing();
		if (mu > 0.0 && mu < 1.0) {
			// For example, mu = 0.5 gives ln(-ln 0.5) = ln(0.693), which is about -0.367.
			result = Math.log(-Math.log(1.0 - mu));
		}
		return result;
	}

	/**
	 * Calculate the inverse of this link function, i.e. 1 - exp(-exp(eta))
	 * 
	 * @param eta | Input value
	 * @return the inverse of this link function. It's missing if the eta parameter is missing.
	 */
	@Override
	public double getInverseValue(double eta) {
		double result = MissingValue.getMissing();

		// The tails are clamped before exp is called, so the result saturates at 0 or 1 instead of
		// underflowing or overflowing.
		if (eta < -744.44) // ~ log( Double.MIN_VALUE )
			result = 0.0;
		else if (eta > 709.78) // ~ log( DBL_MAX )
			result = 1.0;
		else {
			// This holds -exp(eta). It is about 0 for very negative eta and grows large and
			// negative as eta rises.
			double mExpEta = -Math.exp(eta);
			// Once -exp(eta) is below the underflow bound, exp of it rounds to 0, so the result is
			// 1.
			if (mExpEta < -744.44) // ~ log( Double.MIN_VALUE )
				result = 1.0;
			else
				result = 1.0 - Math.exp(mExpEta);
		}

		// This is a final guard that keeps the result a probability in [0, 1].
		if (!MissingValue.isMissing(result) && (result < 0.0 || result > 1.0))
			result = MissingValue.getMissing();

		return result;
	}

	/**
	 * Calculate the first derivative of this link function, evaluated at x: 1.0 / [(x - 1.0) *
	 * ln(1.0 - x)]
	 * 
	 * @param mu | Input value
	 * @return the first derivative of this link function, evaluated at x
	 */
	@Override
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();
		// At both endpoints the product is 0, so mu = 0 and mu = 1 are excluded and stay missing.
		if (mu > 0.0 && mu < 1.0)
			result = 1.0 / ((mu - 1.0) * Math.log(1.0 - mu));
		return result;
	}

	/**
	 * Calculate the second derivative of this link function, evaluated at x: -[1.0 + ln(1.0 -x)]
	 * * pow((x - 1.0) * ln( 1.0 - x ), -2.0)
	 * 
	 * @param mu | Input value
	 * @return the second derivative of this link function, evaluated at x
	 */
	@Override
	public double get2ndDerivativeValue(double mu) {
		double result = MissingValue.getMissing();
		if (mu > 0.0 && mu < 1.0) {
			// For example, mu = 0.5 gives prod = (-0.5)(-0.693), which is about 0.347.
			double prod = (mu - 1.0) * Math.log(1.0 - mu);
			double powMinus2 = Power.pow(prod, -2.0);
			// A missing power leaves the whole result missing.
			if (!MissingValue.isMissing(powMinus2))
				result = -(1.0 + Math.log(1.0 - mu)) * powMinus2;
		}
		return result;
	}

}
