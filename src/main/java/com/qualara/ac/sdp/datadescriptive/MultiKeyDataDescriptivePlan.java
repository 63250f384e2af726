/*
 * Plans the multi-key descriptive job like DataDescriptivePlan, but sizes the reducer count from
 * the number of bivariate pairs to compute.
 */
package com.qualara.ac.sdp.datadescriptive;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The High-Dimension Extension of Descriptive Stats
 */
public class MultiKeyDataDescriptivePlan extends DataDescriptivePlan implements
		JobAware {

	private static Logger log = Logger.getLogger(MultiKeyDataDescriptivePlan.class);
	
	SDPSettings sdpSettings = null;
	/**
	 * Stays null until setProperties is called, and while it is null no reducer cap applies.
	 */
	Properties properties = null;
	
	public MultiKeyDataDescriptivePlan(MutableParameters pars,
			ACSerializable mapSharedData, ACSerializable redSharedData,
			SDPSettings sdpSettings) {
		super(pars, mapSharedData, redSharedData);

		this.sdpSettings = sdpSettings;

	}

	@Override
	public void setProperties(Properties arg0) {
		properties = arg0;
	}
	
	/**
	 * Uses the pairs needing computing plus one, capped by max.reduce.parallel.tasks when that
	 * property is set; for example, 40 pairs and a cap of 16 give 16. Without settings, the
	 * parent's hint is used.
	 */
	@Override
	public Integer getNumReducersHint() {
		Integer maxReduceCapacity = null;
		if(properties != null){
			Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if(value!=null){
				maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity:"+maxReduceCapacity);
		}
		if(sdpSettings != null){
			int numReducer = sdpSettings.getDataSummarySettings().getTotalBivPairsNeedComputing() + 1;
			if(maxReduceCapacity!=null)
				numReducer = Math.min(numReducer, maxReduceCapacity);
			log.debug("Number of reducers:"+numReducer);
			return numReducer;
		}

		return super.getNumReducersHint();
	}
}
