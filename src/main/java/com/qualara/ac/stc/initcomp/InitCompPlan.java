/*
 * Describes a map-reduce job for the stc module to the analytic framework. The map and reduce
 * streams each hold one component, stc_mapper or stc_reducer, which receives the plan's parameters
 * and has its output connected to "application". Optional shared data objects are serialized for
 * the mapper and reducer under fixed channel names, or left out when null. Job properties passed
 * to setProperties can replace the reduce-task limit used by getNumReducersHint. That hint is the
 * location count capped by this limit, so setProperties must run before the hint is requested for
 * the property to have any effect.
 */
package com.qualara.ac.stc.initcomp;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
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
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class InitCompPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension,
        JobAware {

    private static Logger log = Logger.getLogger(InitCompPlan.class);
    protected Properties properties;
    /**
     * Default of 1, kept when no properties are given or the property key is absent.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
    protected Parameters parameters;
    protected ACSerializable mapSharedData = null;
    protected ACSerializable reduceSharedData = null;
    protected boolean fromGeoData = false;

    /**
     * Number of locations, used as the reducer hint before capping.
     */
    private int nLocation = 0;

    public InitCompPlan(MutableParameters pars, ACSerializable mapSharedData, ACSerializable redSharedData,
            int nLocation, boolean fromGeoData) {
        this.fromGeoData = fromGeoData;
        this.parameters = pars;
        this.mapSharedData = mapSharedData;
        this.reduceSharedData = redSharedData;
        this.nLocation = nLocation;
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        // Null shared data means no channel is offered to the mappers.
        if (this.mapSharedData == null)
            return null;
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", this.mapSharedData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return "stc";
            }

            @Override
            public String getComponentId() {
                return "stc_mapper";
            }
        };
    }

    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        // The double-brace block is an anonymous StreamComponent whose initializer sets its
        // inherited fields. InitCompPlan.this is needed because a bare parameters would refer to
        // the component's own field.
        return new ExecutionStream("MAP", new Components(new StreamComponent[] { new StreamComponent() {
            {
                id = "0";
                componentId = "stc_mapper";
                moduleId = "stc";
                parameters = InitCompPlan.this.parameters;
            }
        } }),
                new DataConnections().connect("0", "application"),
                null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        // Same single-component layout as the map stream, but it targets stc_reducer.
        return new ExecutionStream("REDUCE", new Components(new StreamComponent[] { new StreamComponent() {
            {
                id = "0";
                componentId = "stc_reducer";
                moduleId = "stc";
                parameters = InitCompPlan.this.parameters;
            }
        } }),
                new DataConnections().connect("0", "application"),
                null);
    }

    @Override
    public void setProperties(Properties props) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        this.properties = props;
        // Null properties leave both capacities at their current values.
        if (this.properties != null) {
            // A missing property comes back as null and leaves the previous value in place.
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
    }

    public Integer getNumMappersHint() {
        // no hint: the mapper count is left to the framework
        return null;
    }

    /**
     * For example, 50 locations with a reduce capacity of 8 gives 8, while 3 locations gives 3;
     * with 0 locations the hint is 0.
     */
    public Integer getNumReducersHint() {
        int result = this.nLocation;
        if (this.nLocation > this.maxReduceCapacity) {
            result = this.maxReduceCapacity;
        }
        if (log.isDebugEnabled()) {
            log.debug("Reducers hint: " + result);
        }
        return result;
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        // Null shared data means no channel is offered to the reducers.
        if (this.reduceSharedData == null)
            return null;
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel", this.reduceSharedData);
    }

    @Override
    public ComponentId getReducerTargetComponent() {
        // These ids match the component placed in getReduceStream.
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return "stc";
            }

            @Override
            public String getComponentId() {
                return "stc_reducer";
            }
        };
    }

}
