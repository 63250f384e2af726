package com.qualara.ac.acmetadata.stats;

import com.qualara.ac.acbase.serialization.ACSerializable;

/**
 * Common interface for variable statistics.
 */
public interface VariableStats extends ACSerializable, Cloneable {
	
	/**
	 * Gets type of statistics descriptor.
	 * @return  statistics type.
	 */
	public StatsType getStatsType();
	
	
	/**
	 * Creates and returns a copy of this object.
	 * @return a clone of this instance.
	 * @throws CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException;
}
