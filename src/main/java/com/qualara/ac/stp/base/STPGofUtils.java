package com.qualara.ac.stp.base;

/**
 * Utility to compute the following goodness of fit statistics:
 *
 * 1) MSE
 * 2) R-Squared
 * 3) Adjusted R-Squared
 *
 */
public class STPGofUtils {

	private double sumSqOfYDiff = 0.0;
	private double sumSqOfY = 0.0;

	/**
	 * Accum sums to compute R-Squared :
	 *
	 *    1- [ sigma((Y-Y_hat)^2 / sigma(Y^2) ]
	 */
	public void accumSums(final double target, final double predValue) {
		sumSqOfYDiff += (target - predValue) * (target - predValue);
		sumSqOfY += target * target;
	}

	/**
	 * Accum sums to compute R-Squared :
	 *
	 *    1- [ sigma((Y-Y_hat)^2 / sigma(Y^2) ]
	 */
	public void accumSums(final double[] vTarget, final double[] vPredValues) {
		// Only the overlapping length of the two arrays is accumulated.
		int vLen =  Math.min(vTarget.length, vPredValues.length);
		for (int i=0; i<vLen; i++) {
			sumSqOfYDiff += (vTarget[i] - vPredValues[i]) * (vTarget[i] - vPredValues[i]);
			sumSqOfY += vTarget[i] * vTarget[i];
		}
	}

	/**
	 * Compute the final statistics MSE, R-Squared and ADJ R-Squared
	 *
	 * @return whether the statistics could be computed
	 */
	public boolean computeStats(int nLocations, int nPreds, int nTimes,
			int nMissRecs, double[] stats) {

		// denom and sumSqOfY must be positive so that MSE and R-Squared
		// (and ADJ R-Squared, which depends on R-Squared) can be computed.

		int denom = nLocations * nTimes - nPreds - nMissRecs;
		// The non-short-circuit & still evaluates every check, and each operand has no side
		// effects, so the result is the same.
		boolean result = (nLocations > 0) && (nTimes > 0) & (nPreds > 0) & (nMissRecs >= 0) & (stats.length >= 3) && (denom > 0) && (sumSqOfY > 0.0);

		if (result) {
			double mse		= sumSqOfYDiff / denom;
			// This is uncentered R-squared, based on the sum of Y squared rather than the
			// deviations of Y from its mean.
			double rSquared	= 1- (sumSqOfYDiff / sumSqOfY);
			// Adjusted R-squared uses the number of usable records over the residual degrees of
			// freedom.
			double rSquaredAdj = 1 - ((nLocations * nTimes - nMissRecs) / (double) denom) * (1 - rSquared);

			stats[0] = mse;
			stats[1] = rSquared;
			stats[2] = rSquaredAdj;
		}
		return result;
	}

}
