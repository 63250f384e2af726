package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;

/**
 * This class designs the cumulative complementary log<sup>2</sup> link function. This function is 
 * an extension of complementary log<sup>2</sup> link function which is modified to have computed derivative return the value of zero if 
 * the parameter mu is zero or one.
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkCumCompLog2")
public class LinkCumCompLog2 extends LinkCompLog2 {
	/**
	 * This returns (1 - mu) * -ln(1 - mu), which is the reciprocal of the parent's first
	 * derivative.
	 */
	@Override
	public double get1stDerivativeValue(double mu) {
		// Out-of-range input other than 0 or 1 yields NaN here rather than the missing value.
		double result = Double.NaN;

		double oneMinusMu = 1.0 - mu;

		// Testing oneMinusMu > 0 also rejects mu values so close to 1 that 1 - mu rounds to 0.
		if (mu > 0.0 && oneMinusMu > 0.0)
			result = -oneMinusMu * Math.log(oneMinusMu);

		else if (mu == 0.0 || mu == 1.0)
			result = 0.0;

		return result;
	}

	@Override
	public double get2ndDerivativeValue(double mu) {
		double result = Double.NaN;

		double oneMinusMu = 1.0 - mu;

		if (mu > 0.0 && oneMinusMu > 0.0) {
			double prod = Math.log(oneMinusMu);
			// Here prod is ln(1 - mu). For example, mu = 0.5 gives -0.5 * -0.693 * 0.307, which is
			// about 0.106.
			result = -oneMinusMu * prod * (1.0 + prod);
		} else if (mu == 0.0 || mu == 1.0)
			result = 0.0;

		return result;
	}

}
