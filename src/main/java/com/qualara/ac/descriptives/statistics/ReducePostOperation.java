package com.qualara.ac.descriptives.statistics;

/**
 * Reduce post operation.
 * 
 * Defines the invoked actions immediately after attached statistical
 *  statistics are merged. 
 * In reduce phase, current instantiated on top of statistics, is
 *  actually an accumulator of all merged statistics. Some time,
 *  it needs do some extra post processing operation (such as compress)
 *  when all other statistics are merged.
 * 
 */
public interface ReducePostOperation {
	
	/**
	 * Process the associated statistics at reduce phase after 
	 * 	all other statistics are merged into.
	 */
	public void doReducePostOp();

}
