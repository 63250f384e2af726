/*
 * Describes a two-stage map/reduce job in which both stages run a single component of the "ppm"
 * module with the plan's own parameters. The map stage runs "ppm_mapper" and the reduce stage runs
 * "ppm_reducer". Job properties passed to setProperties set the task limits and block count, and
 * these feed the reducer-count hint. Until setProperties is called, those values stay at 1, so the
 * hint is 1. Optional mapper shared data is serialized onto a named channel, and
 * getMapperTargetComponent names the same mapper component used by the map stream.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FitRegressionPlan implements DataParallelPlan, MapperSharedData, JobDimension, JobAware {
    private static Logger log = LogManager.getLogger(FitRegressionPlan.class);
    protected Parameters parameters = null;
    private ACSerializable mapSharedData = null;

    protected Properties properties = null;
    protected int maxMapCapacity = 1; // Default map capacity
    protected int maxReduceCapacity = 1; // Default reduce capacity
    private long totalBlocks = 1;

    /**
     * Constructor sets parameters.
     *
     * @param params Parameters for the command.
     */
    public FitRegressionPlan(Parameters params, ACSerializable mapSharedData) {
        this.parameters = params;
        this.mapSharedData = mapSharedData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        // Each stream holds one component with id "0", set in an instance initializer of an
        // anonymous StreamComponent. That component is wired to "application", and its parameters
        // come from the outer plan instance.
        return new ExecutionStream("MAP", new Components(new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "ppm_mapper";
                this.moduleId = "ppm";
                this.parameters = FitRegressionPlan.this.parameters;
            }
        }), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        return new ExecutionStream("REDUCE", new Components(new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "ppm_reducer";
                this.moduleId = "ppm";
                this.parameters = FitRegressionPlan.this.parameters;
            }
        }), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public void setProperties(Properties properties) {
        log.debug("JobAware properties: " + properties);

        this.properties = properties;
        if (this.properties != null) {
            // A missing property or a null Properties object keeps the default of 1 for each
            // limit.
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
        // total.blocks defaults to 1 when absent, which also makes the reducer hint 1.
        if (this.properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("total.blocks", this.properties);
            if (value != null) {
                // The property is read as an Integer, so although the field is a long, block
                // counts are limited to int range.
                this.totalBlocks = value.intValue();
            }
            log.debug("Total blocks: " + this.totalBlocks);
        }
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        // The hint is the smaller of the block count and the reduce capacity. For example, 40
        // blocks with capacity 8 gives 8, while 3 blocks with capacity 8 gives 3.
        return (this.totalBlocks > this.maxReduceCapacity) ? this.maxReduceCapacity : (int) this.totalBlocks;
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        // With no mapper shared data, null is returned and no channel is created.
        if (this.mapSharedData == null) {
            return null;
        } else {
            return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", this.mapSharedData);
        }
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        // These ids must match the map stream's component ("ppm"/"ppm_mapper") so that the shared
        // data reaches the mapper that reads it.
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "ppm";
            }

            @Override
            public String getComponentId() {
                return "ppm_mapper";
            }
        };
    }
}
