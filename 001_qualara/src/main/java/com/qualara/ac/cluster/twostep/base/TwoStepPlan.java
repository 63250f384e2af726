/*
 * Plans a two-step clustering job as one map stage and one reduce stage for a data-parallel
 * framework, and sizes the reduce stage from job properties. The framework hands job properties to
 * setProperties, which reads capacity and block counts, then picks a reducer count from the job
 * name in the plan parameters. getNumReducersHint later turns that count into a hint. Both stream
 * definitions pass the same parameters object to their single component. setSettings has to come
 * before setProperties for a distribution-clustering job, because that branch calls into the
 * settings.
 */
package com.qualara.ac.cluster.twostep.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TwoStepPlan implements DataParallelPlan, JobDimension, JobAware {

    private static Logger log = LogManager.getLogger(TwoStepPlan.class);

    /** The job properties. */
    protected Properties properties;

    /**
     * These defaults of 1 stay in force when the properties are null or lack the matching key.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;

    private int totalBlocks = 1;

    /**
     * Shared with both stream components and read in setProperties for jobName.
     */
    protected Parameters parameters;

    // Optional
    private int numOfReducers = -1;

    // Optional
    private boolean isDC = false;

    /**
     * Read only for distribution-clustering jobs, to turn the block count into a reducer count.
     */
    private TwoStepSettings settings;

    public TwoStepPlan(Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public ExecutionStream getMapStream() {
        // The one map component, id "0", is the cluster module's twostep_mapper, and it is
        // connected to "application".
        return new ExecutionStream("MAP", new Components(

            new StreamComponent() {
                {
                    id = "0";
                    componentId = "twostep_mapper";
                    moduleId = "cluster";
                    parameters = TwoStepPlan.this.parameters;
                }
            }), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        // Same layout as getMapStream, with twostep_reducer as the only component.
        return new ExecutionStream("REDUCE", new Components(

            new StreamComponent() {
                {
                    id = "0";
                    componentId = "twostep_reducer";
                    moduleId = "cluster";
                    parameters = TwoStepPlan.this.parameters;
                }
            }), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public Integer getNumMappersHint() {
        // The mapper count is never hinted.
        return null;
    }

    @Override
    public Integer getNumReducersHint() {
        // A count of -1 gives no hint. Distribution clustering uses its computed count as is, and
        // every other job is capped by the reduce capacity. For example, 8 blocks under feature
        // selection with max.reduce.parallel.tasks 4 gives 4, while a distribution-clustering
        // count of 8 stays 8.
        return numOfReducers == -1 ? null :
                Integer.valueOf(isDC ? numOfReducers : Math.min(numOfReducers, maxReduceCapacity));
    }

    @Override
    public void setProperties(Properties jobProperties) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + jobProperties);
        }
        properties = jobProperties;

        // A null argument leaves capacities, block count and reducer count at their defaults.
        if (properties != null) {
            Integer value =
                ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            if (value != null) {
                maxMapCapacity = value.intValue();
            }
            log.debug("Max map capacity: " + maxMapCapacity);

            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value.intValue();
            }
            log.debug("Max reduce capacity: " + maxReduceCapacity);

            value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
            if (value != null) {
                totalBlocks = value.intValue();
            }
            log.debug("Total blocks: " + totalBlocks);

            // jobName from the plan parameters decides how the reducer count is set.
            ParamParser parser = ParamParser.getParser(parameters);
            String jobName = parser.getString("jobName");
            MapReduceJob mrJob = MapReduceJob.fromString(jobName);
            // Modify the number of reducers based on certain criteria
            switch (mrJob) {
                case FEATURE_SELECTION:
                    // Each block has a corresponding reducer.
                    this.numOfReducers = totalBlocks;
                    break;
                case DISTRIBUTION_CLUSTERING:
                    // The number of reducers is the output from the formula.
                    this.numOfReducers = settings.numOfReducers(totalBlocks);
                    // Marks the count so that getNumReducersHint skips the reduce-capacity cap.
                    isDC = true;
                    break;
                // Other jobs keep whatever count setNumOfReducers gave, or -1 for no hint.
                default:
                    break;
            }
            log.debug("The number of reducers: " + numOfReducers);
        }
    }

    public int getMaxMapCapacity() {
        return maxMapCapacity;
    }

    public int getMaxReduceCapacity() {
        return maxReduceCapacity;
    }

    /**
     * For feature-selection and distribution-clustering jobs, a later setProperties call
     * overwrites this value; -1 removes the hint.
     */
    public void setNumOfReducers(int numOfReducers) {
        this.numOfReducers = numOfReducers;
    }

    public int getTotalBlocks() {
        return totalBlocks;
    }

    public void setSettings(TwoStepSettings settings) {
        this.settings = settings;
    }
}
