/*
 * Maps a DistributionMethod to its DistributionFun, passing the DistributionType through to the
 * created function.
 */
package com.qualara.ac.tsdp.distribution;

public class DistFunFactory {

	public static DistributionFun createDistFunction(DistributionMethod distMethod, DistributionType handleMethod) {
		DistributionFun result = null;
		switch(distMethod) {
		case STEP:
			result = new StepDistribution(handleMethod);
			break;
		// Any method without a case here yields null.
		default:
			result = null;
			break;
		}
		return result;
	}
}
