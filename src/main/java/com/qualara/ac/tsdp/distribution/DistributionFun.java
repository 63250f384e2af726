/*
 * Spreads one value over a given number of output slots.
 */
package com.qualara.ac.tsdp.distribution;

public interface DistributionFun {
	
	public double[] apply(double input, int len);

}
