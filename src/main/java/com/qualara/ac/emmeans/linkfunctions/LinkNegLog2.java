package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * <pre>
 * This class decribes negative log-log link function represented by m = exp(-exp(-Xb)).
 * </pre>
 * 
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkNegLog2")
public class LinkNegLog2 implements LinkFunction {

	/**
	 * <pre>
	 * Computes the value for the function for this instance of class using the following equation:
	 *
	 * m = -ln(-ln(mu))
	 * 
	 * mean m represents the mean. It must be a value between 0 and 1, exclusive. 
	 * 
	 * @return double containing the computed value. If this value is a missing value, then mu was out of range.
	 * 
	 * Note: This is used to generate negative log-log link function.
	 * </pre>
	 **/
	public double compute(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			// For mu = exp(-1), about 0.368, the result is -ln(1) = 0.
			result = -Math.log(-Math.log(mu));
		}
		
		return result;
	}

	/**
	 * <pre>
	 * Computes the inverse of this negative log-log function
	 * for a given linear predictor value. eta represents the linear predictor value. 
	 * 
	 * exp(-exp(-eta))
	 * 
	 * Returns 1.0 if eta > 744.44, 0.0 if eta < -709.78, and a missing value if output value falls outside of 0 to 1 range.
	 * 
	 * @return double value of the inverse based on LinkFunction.
	 * If the eta is invalid, a missing value of double, MissingValue is returned.
	 * </pre>
	 */
	public double getInverseValue(double eta) {
		double result = MissingValue.getMissing();

		// The thresholds below apply to -eta, mirroring LinkCompLog2 with the sign flipped.
		double mEta = -eta;
		
		// -eta below -744.44 makes exp(-eta) underflow to 0, so exp(-0) gives a mean of 1.
		if (mEta < -744.440) {
			result = 1.0;
		} else if (mEta > 709.780) {
			result = 0.0;
		} else {
			double mExpMEta = -Math.exp(mEta);
			// exp of a value below -744.44 underflows, so the mean is exactly 0.
			if (mExpMEta < -744.44) {
				result = 0.0;
			} else {
				result = Math.exp(mExpMEta);
			}
		}

		if (!MissingValue.isMissing(result) && (result < 0.0 || result > 1.0)) {
			result = MissingValue.getMissing();
		}

		return result;
	}

	/**
	 * <pre>
	 * Computes the first derivative of this negative log-log function 
	 * evaluated at the supplied mean m. 
	 * This can be expressed as -1/(mln(m)). 
	 * Note that m must fall between (but not including) 0 and 1.
	 * 
	 *  @return double value for the derivative. 
	 *  If the mean does not fall in the correct range, a missing value of double, MissingValue, is returned.
	 * </pre>
	 */
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			// For mu = exp(-1): -1 / (0.368 * -1) is about 2.718.
			result = -1.0 / (mu * Math.log(mu));
		}

		return result;
	}

	/**
	 *<pre>
	 * Computes the second derivative of this negative log-log function evaluated at the supplied mean m. 
	 * This can be expressed as (1+ln(m))/((mln(m))^2). 
	 * Note that m must fall between (but not including) 0 and 1.
	 * 
	 *  @return double value for the derivative. 
	 *  If the mean does not fall in the correct range, a missing value of double, MissingValue, is returned.
	 * </pre>
	 */
	public double get2ndDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			double muLogMu = mu * Math.log(mu);
			double powMinus2 = Power.pow(muLogMu, -2.0);

			if (!MissingValue.isMissing(powMinus2)) {
				// 1 + ln(mu) is 0 at mu = exp(-1), so the second derivative changes sign there.
				result = (1.0 + Math.log(mu)) * powMinus2;
			}

		}

		return result;
	}

}
