/*
 * Plans the multi-key descriptive job and sizes its reduce phase from the settings. The suggested
 * number of reducers grows with the number of bivariate pairs and ordinal keys, and is capped by a
 * job property when one is present.
 */
package com.qualara.ac.descriptives.datadescriptive;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.StatCalcSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiKeyDataDescriptivePlan extends DataDescriptivePlan implements JobAware {
	private static Logger log = LogManager.getLogger(MultiKeyDataDescriptivePlan.class);
	
	/**
	 * These are set by the constructor. When fieldSettings is null, the reducer hint falls back to
	 * the parent class.
	 */
	FieldSettings fieldSettings = null;
	StatCalcSettings statCalcSettings = null;
	Properties properties = null;
	
	public MultiKeyDataDescriptivePlan(MutableParameters pars, 
			ACSerializable mapSharedData, ACSerializable redSharedData, 
			FieldSettings fieldSettings, StatCalcSettings statCalcSettings){
		super(pars, mapSharedData, redSharedData);
		this.fieldSettings = fieldSettings;
		this.statCalcSettings = statCalcSettings;
	}

	@Override
    public void setProperties(Properties props) {
        this.properties = props;
    }
    
	@Override
	public Integer getNumReducersHint() {
		Integer maxReduceCapacity = null;
		if (this.properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", this.properties);
            if (value != null)
            	maxReduceCapacity = value;
            log.debug("Max reduce capacity: " + maxReduceCapacity);
        }
		
		if(fieldSettings != null){
			// One per flagged bivariate pair, plus one.
			int numReducer = fieldSettings.getTotalBivariatePairs() + 1;
			String ordAccurayLevel = statCalcSettings.getOrdStatSettings().getAccurayLevel();
			// Exact accuracy adds every scale variable, and approximate adds those in the selected
			// fields. Any other level adds nothing.
			if(ordAccurayLevel.equals("exact")){
				numReducer += fieldSettings.getNumOfScaVars();
			} else if(ordAccurayLevel.equals("approximate")){
				numReducer += fieldSettings.getNumScaVarsInSelectedFields();
			}
			// For example, 10 pairs and exact accuracy with 4 scale variables give 15, and a cap
			// of 8 lowers this to 8.
			if (maxReduceCapacity != null) {
				numReducer = Math.min(numReducer, maxReduceCapacity);
			}
			log.debug("Number of reducers:" + numReducer);
			return numReducer;
		}
		return super.getNumReducersHint();
	}

}
