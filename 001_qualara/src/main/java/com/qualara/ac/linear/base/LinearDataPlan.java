/*
 * Computes a reducer-count hint for a data-parallel linear job. The hint is derived from the job's
 * total block count and capped by the reduce capacity that the inherited property handling reads.
 */
package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Linear data parallel plan
 * 
 */
public class LinearDataPlan extends LinearPlan implements DataParallelPlan {
	private static Logger log = LogManager.getLogger(LinearDataPlan.class);

	/**
	 * Number of total blocks in the job
	 */
	private long totalBlocks = 1;

	/**
	 * Construct LinearDataPlan plan from params
	 */
	public LinearDataPlan(Parameters parameters) {
		super(parameters);
	}

	/**
	 * Takes the truncated square root of totalBlocks and caps it at maxReduceCapacity. For
	 * example, 50 blocks gives 7, which becomes 4 when the capacity is 4, and the default of one
	 * block gives 1.
	 */
	@Override
	public Integer getNumReducersHint() {
		// heuristic to determine the reducer count
		int result = (int) Math.sqrt(totalBlocks);

		if (result > maxReduceCapacity)
			result = maxReduceCapacity;

		if (log.isDebugEnabled())
			log.debug("Reducers hint: " + result);

		return result;
	}

	@Override
	public void setProperties(Properties jobProperties) {
		// The parent call must come first, because it stores the properties field checked below
		// and sets the capacity that the hint uses.
		super.setProperties(jobProperties);
		// read from properties
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("total.blocks",
					properties);

			if (value != null)
				totalBlocks = value;

			log.debug("Total blocks: " + totalBlocks);
		}
	}

}
