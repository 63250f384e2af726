package com.qualara.math.statistics.probability;

import com.qualara.math.statistics.DistributionFunctions;

/**
 * The standard normal cumulative distribution function.
 */
public class CumulateStdNormalFunc {

	/**
	 * Returns P(Z &lt;= x).
	 */
	public double apply(double x) {
		// The object holds no state of its own.
		return DistributionFunctions.cdfStdNorm(x);
	}
}
