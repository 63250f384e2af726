package com.qualara.ac.descriptives.statistics;

/**
 * Map post operation.
 *
 * Defines the invoked actions immediately after the statistical
 *  calculation is accomplished in the map job.
 *
 */
public interface MapPostOperation {
	
	/**
	 * Do the specified operations invoked immediately after the statistical computation
	 * is completed at the map phase.
	 */
	public void doMapPostOp();

}
