/*
 * Plans a merging map-reduce job on the SDCPlan streams. The properties are kept here and also
 * parsed by the base class, and that base parser supplies the reducer-count hint.
 */
package com.qualara.ac.sdc.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Implementation of execution plan
 */
public class MergingMRPlan extends SDCPlan implements JobDimension {
	private static final Logger log = Logger.getLogger(MergingMRPlan.class);
	protected Properties properties = null;

	public MergingMRPlan(final MutableParameters parameters, final SDCSettings settings, final VarList varList, final ACSerializable mapSharedData,
	        final ACSerializable redSharedData) {
		super(parameters, settings, varList, mapSharedData, redSharedData);
	}

	@Override
	public void setProperties(Properties props) {
		log.debug("Properties: " + props);
		// Must run, because this class has no parser field of its own and getNumReducersHint reads
		// the inherited propParser set here.
		super.setProperties(props);
		properties = props;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	/**
	 * Same ceiling as the computing plan: 9 blocks at 3 per reducer gives exactly 3, and 10 blocks
	 * give 4. The result is null without properties or without the total.blocks key.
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
