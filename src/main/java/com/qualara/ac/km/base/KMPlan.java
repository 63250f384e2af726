/*
 * Describes one map-reduce pass of the KM module to the analytic framework. The map and reduce
 * streams each hold a single component from the KM module, with the plan's parameters passed
 * straight through. The target components name those same two components. Each phase gets its own
 * serialized shared-data object under a fixed channel name. Only the job kind decides the
 * reducer-count hint.
 */
package com.qualara.ac.km.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.km.enums.MapReduceJob;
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
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class KMPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware {
    private static final Logger log = Logger.getLogger(KMPlan.class);
    /**
     * Stored by setProperties; it stays null until that call, and nothing else in this class reads
     * it.
     */
    Properties properties = null;

    private Parameters parameters;

    /**
     * Handed to ACMapReduceUtils.generateSharedData under "mapSharedDataChannel"; reduceData is
     * handled the same way under "redSharedDataChannel".
     */
    protected ACSerializable mapData = null;
    protected ACSerializable reduceData = null;

    /**
     * Consulted only when choosing the reducer-count hint.
     */
    private MapReduceJob mrJob;

    public KMPlan(MapReduceJob mrJob, Parameters parameters, ACSerializable mapShareData, ACSerializable redShareData) {
        this.mrJob = mrJob;
        this.parameters = parameters;
        this.mapData = mapShareData;
        this.reduceData = redShareData;
    }

    @Override
    public ExecutionStream getMapStream() {
        // Builds a stream with one map component whose output connection "0" goes to
        // "application"; the third argument is null.
        return new ExecutionStream(new Components(
                new StreamComponent() {
                    {
                        // This local id must match the "0" given to DataConnections.connect below,
                        // or the connection would name no component.
                        this.id = "0";
                        this.componentId = KMConstants.MAP_COMPONENT_ID;
                        this.moduleId = KMConstants.MODULE_ID;
                        // The qualified outer reference is needed because the anonymous
                        // StreamComponent has its own parameters field, so a bare name would read
                        // that field instead of the plan's.
                        this.parameters = KMPlan.this.parameters;
                    }
                }),
                new DataConnections().connect("0", "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        return new ExecutionStream(new Components(
                new StreamComponent() {
                    {
                        // Same local-id pairing as the map stream: "0" here must equal the id
                        // passed to connect.
                        this.id = "0";
                        this.componentId = KMConstants.REDUCE_COMPONENT_ID;
                        this.moduleId = KMConstants.MODULE_ID;
                        this.parameters = KMPlan.this.parameters;
                    }
                }),
                new DataConnections().connect("0", "application"), null);
    }

    @Override
    public void setProperties(Properties properties) {
        this.properties = properties;

    }

    public Integer getNumMappersHint() {
        // Returning null gives no mapper count.
        return null;
    }

    public Integer getNumReducersHint() {
        // Only RECURRENT2 asks for exactly one reducer; any other job, or a null mrJob, falls
        // through to null.
        if(mrJob == MapReduceJob.RECURRENT2) {
            return 1;
        }
        return null;
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel", reduceData);
    }

    @Override
    public ComponentId getReducerTargetComponent() {
        // Must name the same module and component as getReduceStream so the reduce shared data
        // reaches the component that runs.
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return KMConstants.MODULE_ID;
            }

            @Override
            public String getComponentId() {
                return KMConstants.REDUCE_COMPONENT_ID;
            }
        };
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        // Mirrors the map stream's module and component ids, so the mapper shared data targets the
        // map component.
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return KMConstants.MODULE_ID;
            }

            @Override
            public String getComponentId() {
                return KMConstants.MAP_COMPONENT_ID;
            }
        };
    }
}
