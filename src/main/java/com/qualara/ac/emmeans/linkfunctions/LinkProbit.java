package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * <pre>
 * Probit link function, based on the standard normal distribution.
 * </pre>
 */
@FromCppClass(value = "MCMATH_NAMESPACE::MCLinkProbit")
public class LinkProbit implements LinkFunction {

	/**
	 * <pre>
	 * Computes value for the function for this instance of class 
	 * using the following equation:
	 * m = Phi(-1) = the inverse of the cumulative standard normal distribution
	 * 
	 * @param mu
	 *    double containing the mean. This value must be between 0 and 1, exclusive.
	 * 
	 * @return double containing the computed value. If this value is a missing value, then m was out of range.
	 * </pre>
	 */
	public double compute(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			// idfStdNorm(0.5) is 0, the median of the standard normal.
			result = DistributionFunctions.idfStdNorm(mu);
		}

		return result;
	}

	/**
	 * <pre>
	 *  Computes and returns the inverse of this Link function for a given eta value,
	 *  the cumulative standard normal distribution at eta.
	 *  
	 *  @param eta
	 *    double is the linear predictor.
	 *    
	 * @return double containing the computed value of CDF_normal_std. 
	 * If this value is a missing value, then the result was out of valid range.
	 * </pre>
	 */
	public double getInverseValue(double eta) {
		// Any eta is accepted, and only an out-of-range CDF value is turned into missing.
		double result = DistributionFunctions.cdfStdNorm(eta);

		if (!MissingValue.isMissing(result) && (result > 1.0 || result < 0.0)) {
			result = MissingValue.getMissing();
		}

		return result;
	}

	/**
	 * <pre>
	 * The first order derivative of probit function, 1 / pdfStdNorm(probit(m)),
	 * computed as exp(probit(m)^2 / 2 + ln(2 * pi) / 2).
	 * pdfStdNorm evaluates the normal density.
	 * If m is 0 or 1 the result is zero.
	 * 
	 *  @param mu
	 *    double containing the mean. 
	 *    
	 * @return double value for the derivative. If the m does not fall in the correct range, 
	 *  a missing value of double, MissingValue, is returned.
	 * </pre>
	 */
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			double probit = DistributionFunctions.idfStdNorm(mu);
			if (!MissingValue.isMissing(probit)) {
				// At mu = 0.5, probit = 0, so the result is exp(ln(2pi) / 2) = sqrt(2pi), about
				// 2.507.
				double expArg = ((probit * probit) / 2.0);
				expArg += (Math.log(2.0 * Math.PI) / 2.0);

				// Above 709.78 exp would overflow, so the result stays missing.
				if (expArg <= 709.780) {
					result = Math.exp(expArg);
				}
			}
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}

		return result;
	}

	/**
	 * <pre>
	 * The 2nd order derivative of probit function, 
	 * 2 * pi * probit(m) * exp(probit(m)^2).
	 * Returns a missing value if the exponent is too large, and zero if it is too small.
	 * If m is 0 or 1 the result is zero.
	 * 
	 * @param mu
	 *    double containing the mean. 
	 *    
	 * @return double value for the derivative. If 'mu' does not fall in the correct range, 
	 *  a missing value of double, MissingValue, is returned.
	 * </pre>
	 */
	public double get2ndDerivativeValue(double mu) {

		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			double probit = DistributionFunctions.idfStdNorm(mu);
			if (!MissingValue.isMissing(probit)) {
				double expArg = probit * probit;
				// Adding the logs gives exp(expArg) = 2 * pi * |probit| * exp(probit^2); at probit
				// = 0 the log of 0 is -infinity and the result is 0.
				expArg += Math.log(2.0) + Math.log(Math.PI) + Math.log(Math.abs(probit));

				if (expArg > 709.78) {
					//Returns missing value for result
				} else if (expArg < -744.44) {
					result = 0.0;
				} else {
					result = Math.exp(expArg);
					// The sign of probit is restored because the magnitude was taken through its
					// log.
					if (probit < 0) {
						result = -result;
					}
				}
			}
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}

		return result;
	}

}
