package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * <pre>
 * This  class is used to describe the complement log-log link function, 
 * represented by the following formula: 1 - exp(-exp(m))  (1 - exp(-exp(Xb))) 
 * </pre>
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkCompLog2")
public class LinkCompLog2 implements LinkFunction {

	/**
	 * Computes value for the function for this instance of class, defined as
	 * ln(-ln(1 - m)).
	 * 
	 * mean m represents the mean. It must be a value between 0 and 1,
	 * exclusive.
	 * 
	 * @return double containing the computed value. If this value is a missing
	 *         value, then m was out of range.
	 */
	public double compute(double mu) {
		// Missing is the result for any mean outside the open interval (0, 1).
		double result = MissingValue.getMissing();

		if (mu > 0 && mu < 1) {
			result = Math.log(-Math.log(1 - mu));
		}
		return result;
	}

	/**
	 * Computes the inverse of this complementary log-log function for the given
	 * linear predictor value. eta represents the linear predictor value.
	 * 
	 * The inverse is defined as 1 - exp(-exp(eta)). Values of eta below
	 * -744.44 give 0.0 and values above 709.78 give 1.0.
	 * 
	 * @return double value of the inverse mapping described above. If the
	 *         result falls outside of 0 to 1, a missing value of double,
	 *         MissingValue is returned.
	 */
	public double getInverseValue(double eta) {
		double result = MissingValue.getMissing();

		// Below -744.44, exp(eta) underflows, so 1 - exp(-exp(eta)) is taken as exactly 0.
		if (eta < -744.44) {
			result = 0.0;
		} else if (eta > 709.78) {
			result = 1.0;
		} else {
			double mExpEta = -Math.exp(eta);
			// Once -exp(eta) is below -744.44 its exponential underflows to 0, so the result is 1;
			// for example eta = 7 gives -exp(7), about -1097.
			if (mExpEta < -744.44) {
				result = 1.0;
			} else {
				result = 1.0 - Math.exp(mExpEta);
			}
		}

		// This final range check keeps every returned probability within [0, 1].
		if (!MissingValue.isMissing(result) && (result < 0.0 || result > 1.0)) {
			result = MissingValue.getMissing();
		}

		return result;
	}

	/**
	 * Computes the first derivative of this complementary log-log function
	 * evaluated at the supplied mean.
	 * 
	 * This is defined as 1 / ((m -1) * ln(1-m)). The function expects that m
	 * will be between 0 and 1, exclusive.
	 * 
	 * @return double value for the derivative. If the mean does not fall in the
	 *         correct range, a missing value of double, MissingValue, is
	 *         returned.
	 */
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0 && mu < 1) {
			// For mu = 0.5: (0.5 - 1) * ln(0.5) = 0.3466, giving a derivative of about 2.885.
			result = 1.0 / ((mu - 1) * Math.log(1 - mu));
		}
		return result;
	}

	/**
	 * Computes the second derivative of this complementary log-log function
	 * evaluated at the supplied mean.
	 * 
	 * This is defined as (-(1+ln(1-m)) / (((m -1) * ln(1-m)) ^ 2 )). The
	 * function expects that m will be between 0 and 1, exclusive.
	 * 
	 * @return double value for the derivative. If the mean does not fall in the
	 *         correct range, a missing value of double, MissingValue, is
	 *         returned.
	 */
	public double get2ndDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0 && mu < 1) {
			double prod = (mu - 1) * Math.log(1 - mu);
			double powMinus2 = Power.pow(prod, -2.0);
			// Power.pow may return missing when prod^-2 cannot be represented, and that missing
			// value is passed through.
			if (!MissingValue.isMissing(powMinus2)) {
				result = -(1.0 + Math.log(1 - mu)) * powMinus2;
			}
		}
		return result;
	}
}
