/*
 * Negative log-log link on (0,1): compute gives −ln(−ln m) and getInverseValue gives
 * exp(−exp(−eta)). The derivatives are −1/(m ln m) and (1 + ln m)/(m ln m)². LinkCumNegLog2 keeps
 * compute and the inverse and replaces the derivatives.
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * <code>LinkNegLog2</code> is a negative log function class implementing <code>LinkFunction</code> 
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkNegLog2")
public class LinkNegLog2 implements LinkFunction {
	@Override
	public double compute(double m) {
		double result = MissingValue.getMissing();
		if (m > 0.0 && m < 1.0)
			result = -Math.log(-Math.log(m));

		return result;
	}

	@Override
	public double getInverseValue(double eta) {
		double result = MissingValue.getMissing();
		double mEta = -eta;
		// Large positive eta makes exp(−eta) vanish, so the result is 1. Very negative eta would
		// overflow exp, and an inner exponent below −744.44 underflows, so both give 0.
		if (mEta < -744.44) // ~ log( Double.MIN_VALUE )
			result = 1.0;
		else if (mEta > 709.78) // ~ log( DBL_MAX )
			result = 0.0;
		else {
			double mExpMEta = -Math.exp(mEta);
			if (mExpMEta < -744.44) // ~ log( Double.MIN_VALUE )
				result = 0.0;
			else
				result = Math.exp(mExpMEta);
		}

		if (!MissingValue.isMissing(result) && (result < 0.0 || result > 1.0))
			result = MissingValue.getMissing();

		return result;
	}

	@Override
	public double get1stDerivativeValue(double m) {
		double result = MissingValue.getMissing();

		// For m = e⁻¹ ≈ 0.368: compute gives 0, this gives e ≈ 2.718, and the second derivative is
		// 0.
		if (m > 0.0 && m < 1.0)
			result = (-1.0) / (m * Math.log(m));

		return result;
	}

	@Override
	public double get2ndDerivativeValue(double m) {
		double result = MissingValue.getMissing();

		if (m > 0.0 && m < 1.0) {
			double mLogM = m * Math.log(m);
			double powMinus2 = Power.pow(mLogM, -2.0);
			if (!MissingValue.isMissing(powMinus2))
				result = (1.0 + Math.log(m)) * powMinus2;
		}

		return result;
	}

}
