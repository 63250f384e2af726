/*
 * Plan for the field-merging job. It passes the properties to SDCPlan, keeps the raw Properties as
 * well, and derives the reducer count from total.blocks. It leaves the mapper count to the
 * framework.
 */
package com.qualara.ac.sdc.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MergingMRPlan extends SDCPlan implements JobDimension {

	private static final Logger log = LogManager.getLogger(MergingMRPlan.class);
	protected Properties properties = null;

	public MergingMRPlan(MutableParameters parameters, SDCSettings settings,
			VarList varList, ACSerializable mapSharedData,
			ACSerializable redShardData) {
		super(parameters, settings, varList, mapSharedData, redShardData);
	}

	@Override
	public void setProperties(Properties props) {
		log.debug("Properties: " + props);
		// The parent class handles the properties first; propParser, which getNumReducersHint
		// reads, is declared in SDCPlan rather than here.
		super.setProperties(props);
		this.properties = props;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		Integer result = null;
		if (propParser != null) {
			result = propParser.getInt("total.blocks", null);
			log.debug("Number of blocks: " + result);
			if (result != null && result > 0) {
				// Rounds up blocks divided by getNumOfRecordsPerReducer. Example: 8 blocks with 4
				// per reducer gives exactly 2, since the remainder is 0. If total.blocks is absent
				// the hint is null.
				result = result/settings.getNumOfRecordsPerReducer() + ((result % settings.getNumOfRecordsPerReducer() != 0) ? 1 : 0);
				log.debug("Number of reducers: " + result);
			}
		}
		return result;
	}
	

}
