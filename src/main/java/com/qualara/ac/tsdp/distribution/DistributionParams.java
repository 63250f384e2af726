package com.qualara.ac.tsdp.distribution;

/**
 * 
 * To localize the required averaging distribution parameter
 *
 */
public class DistributionParams {
	
	protected int[] distLenEachPoint;
	protected int totalLength = 0;

	/**
	 * Total length is the sum of the per-point lengths, e.g. {2,3,1} gives 6.
	 */
	public DistributionParams(int[] distLenEachPoint) {
		super();
		this.distLenEachPoint = distLenEachPoint;
		totalLength = 0;
		for(int len : distLenEachPoint)
			totalLength += len;
	}

	/**
	 * @return the distLenEachPoint
	 */
	public int[] getDistLenEachPoint() {
		return distLenEachPoint;
	}

	/**
	 * @return the totalLength
	 */
	public int getTotalLength() {
		return totalLength;
	}
	
}
