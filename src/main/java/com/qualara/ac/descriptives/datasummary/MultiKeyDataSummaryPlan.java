/*
 * Builds a data-summary execution plan that also derives its reducer count from field settings and
 * job properties, and takes its primary and secondary sort keys from a shared helper. The
 * constructor stores the field settings, setProperties stores the job properties, and
 * getNumReducersHint reads both.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class MultiKeyDataSummaryPlan extends DataSummaryPlan implements
		JobAware, SortSpec {
	
	private static Logger log = Logger.getLogger(MultiKeyDataSummaryPlan.class);
	
	FieldSettings fieldSettings = null;
	Properties properties = null;
	
	@Override
	public void setProperties(Properties props) {
		properties = props;
		log.debug("set properties:" + props);
	}
	
	@Override
	public Integer getNumReducersHint() {
		Integer maxReduceCapacity = null;
		// Without properties there is no cap and no capacity is logged.
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (value != null) {
				maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity: " + maxReduceCapacity);
		}
		
		if (fieldSettings != null) {
			// one reducer per scale field, plus one shared by all categorical fields
			int numReducer = fieldSettings.getNumOfScaVars();
			if (fieldSettings.getNumOfCatVars() > 0) {
				numReducer += 1;
			}
			if (maxReduceCapacity != null) {
				numReducer = Math.min(numReducer, maxReduceCapacity);
			}
			log.debug("Number of reducers:" + numReducer);
			return numReducer;
		}
		return super.getNumReducersHint();
	}


	public MultiKeyDataSummaryPlan(MutableParameters pars,
			ACSerializable redSharedData, FieldSettings fieldSettings) {
		super(pars, redSharedData);
		this.fieldSettings = fieldSettings;
	}

	@Override
	public Set<Tuple2<String, Direction>> getSortingFields() {
		return DSMultikeySortHelper.getSortingFieldsForDataSumMap();
	}

	@Override
	public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
		return DSMultikeySortHelper.getSecSortingFieldsForDataSumMap();
	}
	

}
