/*
 * Extends the bivariate plan with job-aware hints: using the properties passed to setProperties
 * and the settings object, it suggests how many mappers and reducers to use. When settings is
 * null, both hints fall back to those of the parent plan.
 */
package com.qualara.ac.sdp.computation;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.Properties;

import org.apache.log4j.Logger;

public class MultiKeyBivariateComputationPlan extends BivariateComputationPlan implements JobAware {

	private static Logger log = Logger.getLogger(MultiKeyBivariateComputationPlan.class);
	Properties properties = null;
	BivariateComputationJobAwareSettings settings;

	public MultiKeyBivariateComputationPlan(MutableParameters pars,
	        ACSerializable mapSharedData, ACSerializable redSharedData, BivariateComputationJobAwareSettings settings) {
		super(pars, mapSharedData, redSharedData);
		this.settings = settings;
	}

	@Override
	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	@Override
	public Integer getNumMappersHint() {
		// Both values stay null when properties is null or a key is missing, and either null value
		// rules out the split branch below.
		Integer numBlocks = null;
		Integer maxMapCapacity = null;
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
			if (value != null) {
				numBlocks = value.intValue();
			}
			log.debug("Number of blocks:" + numBlocks);
			value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
			if (value != null) {
				maxMapCapacity = value.intValue();
			}
			log.debug("Maximum map capacity:" + maxMapCapacity);
		}
		
		// With few blocks and many pairs, split each block across several mappers
		int MIN_BLOCKS = 10;
		if (settings == null) {
			return super.getNumMappersHint();
		}
		// Example: with 4 blocks, a capacity of 20, a threshold of 1000 and 3500 pairs, the split
		// is 3500/1000+1 = 4, and the hint is min(20, 4*4) = 16 mappers.
		int BIV_PAIRS = settings.getMapSplitThreshould();
		// The split applies only with fewer than 10 blocks, a known map capacity and more pairs
		// than the threshold; in every other case the parent hint is returned.
		if (numBlocks != null && numBlocks < MIN_BLOCKS 
				&& maxMapCapacity != null 
				&& settings.getTotalBivPairsNeedComputing() > BIV_PAIRS
				) {
			int recommendSplit = settings.getTotalBivPairsNeedComputing() / BIV_PAIRS + 1;
			
			int numOfMappers =  Math.min(maxMapCapacity, numBlocks * recommendSplit);
			log.debug("Number of mappers hint:" + numOfMappers);
			return numOfMappers;
		}
		
		return super.getNumMappersHint();
	}

	@Override
	public Integer getNumReducersHint() {
		// Stays 1 when settings exists but max.reduce.parallel.tasks is missing, so the result is
		// then a single reducer rather than the parent hint.
		int numReducer = 1;
		Integer maxReduceCapacity = null;
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (value != null) {
				maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity:" + maxReduceCapacity);
		}
		if (settings != null) {
			if (maxReduceCapacity != null) {
				// Caps the recommended count at the configured maximum; for example, a
				// recommendation of 8 with a capacity of 5 gives 5.
				numReducer = Math.min(settings.getRecommendedNumOfReducer(), maxReduceCapacity);				
			}
			log.debug("Number of reducers:" + numReducer);
			return numReducer;
		}

		return super.getNumReducersHint();
	}
}
