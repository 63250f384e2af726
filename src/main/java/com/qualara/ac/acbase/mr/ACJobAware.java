/*
 * Holds the map and reduce parallelism limits and a block count that the job framework reads
 * through the JobAware getters. Each constructor chains to the four-argument one, which stores its
 * arguments and then applies the properties. Any of the three keys found there overrides the value
 * passed in, and missing keys keep it.
 */
package com.qualara.ac.acbase.mr;

import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.Properties;

import org.apache.log4j.Logger;

public class ACJobAware implements JobAware {

	private static Logger log = Logger.getLogger(ACJobAware.class);

	protected int maxMapCapacity = 1;
	private int maxReduceCapacity = 1;
	private int totalBlocks = 1;

	public ACJobAware(Properties properties) {
		this(properties, 1, 1);
	}

	public ACJobAware(Properties properties, int maxMapCapacity,
			int maxReduceCapacity) {
		this(properties, maxMapCapacity, maxReduceCapacity, 1);
	}
	
	public ACJobAware(Properties properties, int maxMapCapacity,
			int maxReduceCapacity, int totalBlocks) {
		this.maxMapCapacity = maxMapCapacity;
		this.maxReduceCapacity = maxReduceCapacity;
		this.totalBlocks = totalBlocks;
		// Must stay after the field assignments: e.g. arguments (p, 2, 3) with
		// max.map.parallel.tasks set to "4" end with map capacity 4 and reduce capacity 3.
		this.setProperties(properties);
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.JobAware#getMaxMapCapacity()
	 */
	public int getMaxMapCapacity() {
		return this.maxMapCapacity;
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.JobAware#getMaxReduceCapacity()
	 */
	public int getMaxReduceCapacity() {
		return this.maxReduceCapacity;
	}
	
	public int getTotalBlocks() {
		return this.totalBlocks;
	}

	@Override
	public void setProperties(Properties properties) {
		// Null properties leave all three values as given; a non-numeric string value makes
		// getIntProperty throw NumberFormatException.
		if ( properties != null ) {
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
			if ( value != null ) {
				this.maxMapCapacity = value.intValue();
			}
			log.debug("Max map capacity: " + maxMapCapacity);
			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if ( value != null ) {
				this.maxReduceCapacity = value.intValue();
			}
			log.debug("Max reduce capacity: " + maxReduceCapacity);
			value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
			if ( value != null ) {
				this.totalBlocks = value.intValue();
			}
			log.debug("Total blocks: " + totalBlocks);
		}
	}

}
