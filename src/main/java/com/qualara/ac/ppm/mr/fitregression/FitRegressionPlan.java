/*
 * Describes a data-parallel job for the regression fit. The map stream runs the mapper component
 * of the ppm module and the reduce stream runs its reducer. Both receive the same parameters, and
 * each connects component "0" to "application". When mapSharedData is set, it is serialized and
 * offered to the mapper component on a named channel. setProperties reads the parallel-task
 * capacities and the total block count from the job properties. getNumReducersHint uses these
 * values, so unless properties arrive first, both defaults of 1 yield one reducer.
 */
package com.qualara.ac.ppm.mr.fitregression;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class FitRegressionPlan implements DataParallelPlan, MapperSharedData, JobDimension, JobAware {
    private static Logger log = Logger.getLogger(FitRegressionPlan.class);

    protected Parameters parameters = null;
    /**
     * A null value means no shared data is offered to mappers.
     */
    private ACSerializable mapSharedData = null;

    protected Properties properties = null;
    /**
     * Defaults stay at 1 when the properties are null or lack the matching key.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
    private long totalBlocks = 1;

    /**
     * @param parameters
     *            Model fitting parameters
     * @param mapSharedData
     *            data shared with the mappers
     */
    public FitRegressionPlan(Parameters parameters, ACSerializable mapSharedData) {
        this.parameters = parameters;
        this.mapSharedData = mapSharedData;
    }

    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        return new ExecutionStream("MAP", // $NON-NLS-1$
                new Components(new StreamComponent[] { new StreamComponent() {
                    {
                        // This id is the one wired to "application" by the DataConnections below.
                        id = "0";
                        componentId = "ppm_mapper"; // $NON-NLS-1$
                        moduleId = "ppm"; // $NON-NLS-1$
                        parameters = FitRegressionPlan.this.parameters;
                    }
                }
                }),
                new DataConnections().connect("0", "application"), // $NON-NLS-1$ $NON-NLS-2$
                null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        return new ExecutionStream("REDUCE", // $NON-NLS-1$
                new Components(new StreamComponent[] { new StreamComponent() {
                    {
                        id = "0";
                        componentId = "ppm_reducer"; // $NON-NLS-1$
                        moduleId = "ppm"; // $NON-NLS-1$
                        parameters = FitRegressionPlan.this.parameters;
                    }
                }
                }),
                new DataConnections().connect("0", "application"), // $NON-NLS-1$ $NON-NLS-2$
                null);
    }

    @Override
    public void setProperties(Properties properties) {
        log.debug("JobAware properties: " + properties);
        this.properties = properties;
        // Each key is optional; an absent value keeps the current default.
        if (this.properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", this.properties);

            if (value != null) {
                this.maxMapCapacity = value;
            }
            log.debug("Max map capacity: " + this.maxMapCapacity);

            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", this.properties);
            if (value != null) {
                this.maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: " + this.maxReduceCapacity);
        }

        // The block count is read in a separate guarded step and feeds only the reducer hint.
        if (this.properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("total.blocks", this.properties);

            if (value != null) {
                this.totalBlocks = value;
            }

            log.debug("Total blocks: " + this.totalBlocks);
        }
    }

    @Override
    public Integer getNumMappersHint() {
        // No mapper count is suggested; the framework decides.
        return null;
    }

    @Override
    public Integer getNumReducersHint() {
        // Apply block-driven heuristic
        return totalBlocks > maxReduceCapacity ? maxReduceCapacity : (int) totalBlocks;
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        // Returning null tells the framework there is no mapper shared data.
        if (mapSharedData == null) {
            return null;
        }
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
    }


    @Override
    public ComponentId getMapperTargetComponent() {
        // Names the same module and component as the map stream, so the shared data reaches that
        // mapper.
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return "ppm"; // $NON-NLS-1$
            }

            @Override
            public String getComponentId() {
                return "ppm_mapper"; // $NON-NLS-1$
            }
        };
    }

}
