package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * <code>LinkCumNegLog2</code> is a cumulative negative log function class extended from <code>LinkNegLog2</code>
 * 
 * This function, which is modified to have computed first and second derivatives return the value 
 * of zero when the parameter mu takes the value of zero or one.
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkCumNegLog2")
public class LinkCumNegLog2 extends LinkNegLog2 {

	/**
	 * This returns -mu ln(mu), the reciprocal of the parent's first derivative. For example, mu =
	 * 0.5 gives about 0.347.
	 */
	@Override
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			result = -mu * Math.log(mu);
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}

		return result;
	}

	@Override
	public double get2ndDerivativeValue(double mu) {
		double result = MissingValue.getMissing();
		if (mu > 0.0 && mu <= 1.0) {
			double logMu = Math.log(mu);
			// At mu = 1, logMu is 0, so this branch already produces 0.
			result = mu * logMu * (1.0 + logMu);
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}

		return result;
	}

}
