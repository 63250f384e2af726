/*
 * Suggests how many reducers the multi-key data summary should use: one per scalar field, plus one
 * when any categorical field exists. The count is capped by a job property when that property is
 * available. Without field settings, it defers to the parent plan's hint.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Examines the properties used for the job.
 * control max reduce capacity.
 */
public class MultiKeyBasicDataSummaryPlan extends BasicDataSummaryPlan implements JobAware {
    
    private static Logger log = LogManager.getLogger(MultiKeyBasicDataSummaryPlan.class);

    FieldSettings fieldSettings = null;
    /**
     * Set through setProperties; while it is null, no cap is applied.
     */
    Properties properties = null;
    
    public MultiKeyBasicDataSummaryPlan(MutableParameters pars,
            ACSerializable redSharedData, FieldSettings fieldSettings) {
        super(pars, redSharedData);
        this.fieldSettings = fieldSettings;
    }

    @Override
    public void setProperties(Properties arg0) {
        properties = arg0;
        log.debug("set properties:" + arg0);
    }
    
    @Override
    public Integer getNumReducersHint() {
        Integer maxReduceCapacity = null;
        if (properties != null) {
            // A missing property leaves the hint uncapped.
            Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: " + maxReduceCapacity);
        }
        if (fieldSettings != null) {
            // Example: 5 scalars plus some categoricals give 6 reducers, and a cap of 4 lowers
            // that to 4.
            int numReducer = fieldSettings.getNumOfScaVars();
            if (fieldSettings.getNumOfCatVars() > 0) {
                numReducer++;
            }
            if (maxReduceCapacity != null) {
                numReducer = Math.min(numReducer, maxReduceCapacity);
            }
            log.debug("Number of reducers:" + numReducer);
            return numReducer;
        } else {
            return super.getNumReducersHint();
        }
    }

}
