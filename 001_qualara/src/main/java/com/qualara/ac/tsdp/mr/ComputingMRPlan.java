/*
 * Gives the job-sizing hints for the map/reduce job that computes MR characteristics, and passes
 * every constructor argument unchanged to TSDPPlan.
 */
package com.qualara.ac.tsdp.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class represents the execution plan for the method determining MR characteristics.
 * 
 */
public class ComputingMRPlan extends TSDPPlan implements JobDimension {
	private static final Logger log = LogManager.getLogger(ComputingMRPlan.class);
	
	/**
	 * Constructor.
	 */
	public ComputingMRPlan(MutableParameters parameters, TSDPSettings settings, VarList varList, ContainerChannel inputContainer, ACSerializable mapSharedData, ACSerializable redSharedData) {
		super(parameters, settings, varList, inputContainer, mapSharedData, redSharedData);
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		Integer result = null;
		// propParser comes from TSDPPlan, and while it is null no hint is read, so null is
		// returned.
		if(propParser != null) {
			result = propParser.getInt("total.blocks", null);
			log.debug("Number of blocks: " + result);
			// A missing, zero or negative block count is returned as it is; only a positive count
			// is turned into a reducer count.
			if(result != null && result > 0) {
				// Ceiling division by 1000, for example 2500 blocks give 2 + 1 = 3 reducers, while
				// exactly 2000 give 2.
				result = result / 1000 + ((result % 1000 != 0) ? 1 : 0); // one reducer per 1000 blocks, rounded up
				log.debug("Number of reducers: " + result);
			}
		}
		return result;
	}
}
