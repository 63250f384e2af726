/*
 * Plan for the metadata-detection job. It keeps a parser over the properties handed to
 * setProperties and derives the reducer count from the total.blocks property. It leaves the mapper
 * count to the framework.
 */
package com.qualara.ac.sdc.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ComputingMRPlan extends SDCPlan implements JobDimension {

	private static final Logger log = LogManager.getLogger(ComputingMRPlan.class);
	protected PropertiesParser propParser;	

	public ComputingMRPlan(MutableParameters parameters,
			SDCSettings settings, VarList varList,
			ACSerializable mapSharedData, ACSerializable redSharedData) {
		super(parameters, settings, varList, mapSharedData, redSharedData);
	}

	@Override
	public void setProperties(Properties props) {
		// This field is declared in this class and is the one getNumReducersHint reads.
		propParser = new PropertiesParser(props);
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
				// Ceiling division of blocks by getNumOfRecordsPerReducer. Example: 10 blocks with
				// 4 per reducer gives 10/4 = 2, plus 1 for the remainder of 2, so 3 reducers. A
				// missing property yields null, and 0 or negative values are returned unchanged.
				result = result/settings.getNumOfRecordsPerReducer() + ((result % settings.getNumOfRecordsPerReducer() != 0) ? 1 : 0);
				log.debug("Number of reducers: " + result);
			}
		}
		return result;
	}
}
