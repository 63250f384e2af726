/*
 * Plans a computing map-reduce job on the SDCPlan streams and adds a reducer-count hint taken from
 * the job properties. It gives no mapper-count hint.
 */
package com.qualara.ac.sdc.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Implementation of execution plan
 */
public class ComputingMRPlan extends SDCPlan implements JobDimension {
	private static final Logger log = Logger.getLogger(ComputingMRPlan.class);
	/**
	 * Hides the SDCPlan field of the same name. Only this class's setProperties fills it, and only
	 * this class's methods read it.
	 */
	protected PropertiesParser propParser;

	public ComputingMRPlan(final MutableParameters parameters, final SDCSettings settings, final VarList varList, final ACSerializable mapSharedData,
	        final ACSerializable redSharedData) {
		super(parameters, settings, varList, mapSharedData, redSharedData);
	}

	@Override
	public void setProperties(Properties props) {
		propParser = new PropertiesParser(props);
	}

	public Integer getNumMappersHint() {
		return null;
	}

	/**
	 * Rounds total.blocks up to whole reducers: 10 blocks at 4 per reducer gives 10/4 = 2, plus 1
	 * for the remainder, so 3. The result is null if setProperties was not called or the key is
	 * missing. A zero or negative count passes through unchanged.
	 */
	public Integer getNumReducersHint() {
		// read properties.
		Integer result = null;
		if (propParser != null) {
			result = propParser.getInt("total.blocks", null);
			log.debug("Number of blocks: " + result);
			if (result != null && result > 0) {
				result = result / settings.getNumOfRecordsPerReducer() + ((result % settings.getNumOfRecordsPerReducer() != 0) ? 1 : 0);
				log.debug("Number of reducers: " + result);
			}
		}
		return result;
	}

}
