/*
 * Gives the job a hint for how many reducers to use in a basic data summary: one reducer for each
 * scale field, plus one reducer shared by all categorical fields. The result is capped by the
 * "max.reduce.parallel.tasks" property when that property is present. Field settings come from the
 * constructor and properties from setProperties; without field settings the parent class supplies
 * the hint.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Basic Data Summary plan that sizes the number of reducers by the fields.
 *
 */
public class MultiKeyBasicDataSummaryPlan extends BasicDataSummaryPlan implements JobAware {

    private static Logger log = Logger.getLogger(MultiKeyBasicDataSummaryPlan.class);
    FieldSettings fieldSettings = null;
    Properties properties = null;

    /**
     * Stores the properties that getNumReducersHint reads later, so the reducer cap only applies
     * if this is called before the hint is requested.
     */
    @Override
    public void setProperties(Properties properties) {
        this.properties = properties;
        log.debug("set properties:"+properties);

    }

    /** @see JobAware#getNumReducersHint() */
    @Override
    public Integer getNumReducersHint() {
        // Stays null, meaning no cap, when there are no properties or the property is absent.
        Integer maxReduceCapacity = null;
        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: " + maxReduceCapacity);
        }

        if (fieldSettings != null) {

            //scale variables, each scale variable takes one reducer
            //all categorical variables take one reducer
            int numReducer = fieldSettings.getNumOfScaVars();
            if (fieldSettings.getNumOfCatVars() > 0) {
                numReducer++;
            }

            //user defined max reduce capacity
            if (maxReduceCapacity != null) {
                // With a cap of 2, the 4 reducers from the example above become min(4, 2) = 2.
                numReducer = Math.min(numReducer, maxReduceCapacity);
            }

            log.debug("Number of reducers:" + numReducer);
            return numReducer;

        } else {
            // Without field settings there is nothing to size by, so the parent's hint is used.
            return super.getNumReducersHint();
        }
    }

    public MultiKeyBasicDataSummaryPlan(MutableParameters pars, ACSerializable redSharedData, FieldSettings fieldSettings) {
        super(pars, redSharedData);
        this.fieldSettings = fieldSettings;
    }
}
