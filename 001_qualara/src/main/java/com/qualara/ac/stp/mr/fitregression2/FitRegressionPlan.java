/*
 * Describes the regression fit to the framework as a map-reduce job. The map stream and the reduce
 * stream each run one "stp" component wired to "application", and the given mapSharedData is
 * offered to every mapper. setProperties reads the job's parallel capacities and block count.
 * getNumReducersHint depends on those values, so it reflects the job only after setProperties has
 * run. Until then every default is one, which gives a hint of one reducer.
 */
package com.qualara.ac.stp.mr.fitregression2;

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

public class FitRegressionPlan implements DataParallelPlan, MapperSharedData
, JobDimension, JobAware {
    private static Logger log = LogManager.getLogger(FitRegressionPlan.class);
    
    protected Parameters parameters = null;
    
    private ACSerializable mapSharedData = null;
    
    protected Properties properties = null;
    /**
     * Both capacities stay at one parallel task until setProperties supplies the job's limits.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
    
    /**
     * Input block count; with no properties it stays one, so the reducer hint is one.
     */
    private long totalBlocks = 1;
    
    public FitRegressionPlan(
        Parameters parameters, ACSerializable mapSharedData) {
        this.parameters = parameters;
        this.mapSharedData = mapSharedData;
    }

    @Override
    public ExecutionStream getMapStream() {
        // The anonymous StreamComponent sets its fields in an instance initializer. The right side
        // must be qualified with FitRegressionPlan.this, because a bare name inside the subclass
        // resolves to the component's inherited parameters member.
        log.debug("getMapStream");
        return new ExecutionStream("MAP", 
            new Components(new StreamComponent[]{
                new StreamComponent(){{id="0"; componentId = "stp_mapper";
                    moduleId = "stp";parameters = FitRegressionPlan.this.parameters;}}
            }),           
            new DataConnections().connect("0", "application"),
            null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        // Same shape as the map stream; only the component id changes to stp_reducer.
        return new ExecutionStream("REDUCE", 
            new Components(new StreamComponent[]{
                new StreamComponent(){{id="0"; componentId = "stp_reducer";
                    moduleId = "stp";parameters = FitRegressionPlan.this.parameters;}}
            }),           
            new DataConnections().connect("0", "application"),
            null);
    }

    @Override
    public void setProperties(Properties props) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        this.properties = props;
        
        // Only keys that are present change a value, so a missing key keeps whatever the field
        // held before, including a value set by an earlier call.
        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            if (value != null) {
                maxMapCapacity = value.intValue();
            }
            log.debug(("Max map capacity: " + maxMapCapacity));
            
            // The same Integer variable is reused for the reduce key; a null result leaves
            // maxReduceCapacity unchanged.
            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value.intValue();
            }
            log.debug(("Max reduce capacity: " + maxReduceCapacity));            
        }
        
        if (properties != null) {
            // Read in a separate block, but under the same non-null condition as the capacities.
            Integer value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
            if (value != null) {
                totalBlocks = value.intValue();
            }
            log.debug(("Total blocks: " + totalBlocks));            
        }
    }

    public Integer getNumMappersHint() {
        // No hint; the number of mappers is left to the framework.
        return null;
    }

    public Integer getNumReducersHint() {
        // Uses the smaller of block count and reduce capacity. For example, 40 blocks with
        // capacity 8 give 8, and 3 blocks with capacity 8 give 3. The cast runs only when
        // totalBlocks is at most maxReduceCapacity, so the value fits in an int.
        return totalBlocks > maxReduceCapacity ? maxReduceCapacity : (int)totalBlocks;
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        // Generate the shared data (this is shared among all mappers).
        if (mapSharedData == null)
            return null;
        // Serializes mapSharedData onto the channel "mapSharedDataChannel". With no shared data,
        // no channel is produced and null is returned.
        return ACMapReduceUtils.generateSharedData(
            "mapSharedDataChannel", mapSharedData);        
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        // The shared data is aimed at module stp, component stp_mapper, the same ids the map
        // stream uses, so these must change together.
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "stp";
            }

            @Override
            public String getComponentId() {
                return "stp_mapper";
            }
        };
    }
}
