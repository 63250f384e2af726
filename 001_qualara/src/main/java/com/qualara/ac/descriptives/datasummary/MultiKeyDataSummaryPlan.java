/*
 * Plans the multi-key data summary job on top of DataSummaryPlan, adding a reducer count sized to
 * the field settings and sort fields taken from DSMultikeySortHelper. Properties given to
 * setProperties are kept so that getNumReducersHint can cap the reducer count.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiKeyDataSummaryPlan extends DataSummaryPlan implements
        JobAware, SortSpec {

    private static Logger log =
            LogManager.getLogger(MultiKeyDataSummaryPlan.class);

    /**
     * When null, the reducer hint falls back to the parent plan's value.
     */
    FieldSettings fieldSettings = null;

    /**
     * Read only for max.reduce.parallel.tasks; null means no cap is applied.
     */
    Properties properties = null;

    @Override
    public void setProperties(Properties arg0) {
        this.properties = arg0;
        log.debug("set properties:" + arg0);
    }

    /**
     * Asks for one reducer per scale field plus one shared by all categorical fields, capped by
     * max.reduce.parallel.tasks when that property is set. Example: 10 scale and 3 categorical
     * fields with a cap of 8 give min(11, 8) = 8.
     */
    @Override
    public Integer getNumReducersHint() {
        Integer maxReduceCapacity = null;
        if (this.properties != null) {
            Integer value =
                    ACMapReduceUtils.getIntProperty(
                        "max.reduce.parallel.tasks", this.properties);
            if (value != null) {
                maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: " + maxReduceCapacity);
        }
        if (this.fieldSettings != null) {
            int numReducer = this.fieldSettings.getNumOfScaVars();
            if (this.fieldSettings.getNumOfCatVars() > 0) {
                numReducer += 1;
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

    public MultiKeyDataSummaryPlan(MutableParameters pars,
            ACSerializable redSharedData, FieldSettings fieldSettings) {
        super(pars, redSharedData);
        this.fieldSettings = fieldSettings;
    }

    /**
     * Both the primary and the secondary sort fields come from DSMultikeySortHelper.
     */
    @Override
    public Set<Tuple2<String, Direction>> getSortingFields() {
        return DSMultikeySortHelper.getSortingFieldsForDataSumMap();
    }

    @Override
    public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
        return DSMultikeySortHelper.getSecSortingFieldsForDataSumMap();
    }
}
