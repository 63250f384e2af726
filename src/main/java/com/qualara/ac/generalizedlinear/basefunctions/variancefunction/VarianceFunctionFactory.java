/*
 * Maps a distribution type to its variance function; only the negative binomial (k) and Tweedie
 * (power) versions use param.
 */
package com.qualara.ac.generalizedlinear.basefunctions.variancefunction;

import com.qualara.ac.acregres.DistributionType;

public class VarianceFunctionFactory {
	public static VarianceFunc createVarianceFunction(DistributionType type, double param) {
		VarianceFunc Variance = null;
		// Types not listed fall through and the method returns null.
		switch (type) {
		case NORMAL:
			Variance = new VarianceNormal();
			break;
		case INVERSE_GAUSS:
			Variance = new VarianceInvGaussian();
			break;
		case GAMMA:
			Variance = new VarianceGamma();
			break;
		case NEG_BINOMIAL:
			Variance = new VarianceNegBinomial(param);
			break;
		case POISSON:
			Variance = new VariancePoisson();
			break;
		case BINOMIAL:
			Variance = new VarianceBinomial();
			break;
		case TWEEDIE:
			Variance = new VarianceTweedie(param);
			break;
		}
		return Variance;
	}

	public static VarianceFunc createVarianceFunction(DistributionType type) {
		// Passes 0, so negative binomial gets k = 0 and Tweedie gets power 0.
		return createVarianceFunction(type, 0);
	}
}
