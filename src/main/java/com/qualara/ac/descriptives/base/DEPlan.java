package com.qualara.ac.descriptives.base;

import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

/**
 * Descriptives Engine plan definition.
 */
public class DEPlan implements DataParallelPlan, JobDimension {

    /**
     * MutableParameters
     */
    private MutableParameters parameters;

    /**
     * Mapper component id.
     */
    private String mapperID;

    /**
     * Reducer component id.
     */
    private String reducerID;

    /**
     * Context to describe estimated mappers.
     */
    @Override
    public Integer getNumMappersHint() {
        // Null leaves the number of mappers to the framework.
        return null;
    }

    /**
     * Context to describe estimated reducers.
     */
    @Override
    public Integer getNumReducersHint() {
        // Exactly one reducer, so all mapper results are combined in one place.
        return Integer.valueOf(1);
    }

    /**
     * Constructs a DE dataflow plan.
     * 
     */
    public DEPlan(MutableParameters pars, String mapperID, String reducerID) {
        this.parameters = pars;
        this.mapperID = mapperID;
        this.reducerID = reducerID;
    }

    /**
     * Constructs a DE dataflow plan.
     * 
     */
    public DEPlan(MutableParameters pars) {
        parameters = pars;
        // Without explicit ids the plan runs the descriptives mapper and reducer components.
        mapperID = DEConstants.DE_MAPPER_COMPONENT_ID;
        reducerID = DEConstants.DE_REDUCER_COMPONENT_ID;

    }

    /**
     * Get the Mapper stream which holds map component.
     * 
     */
    @Override
    public ExecutionStream getMapStream() {
        // Single component with local id "0", whose output is connected to "application".
        return new ExecutionStream(new Components(new StreamComponent() {
            {
                id = "0";
                componentId = DEPlan.this.mapperID;
                moduleId = DEConstants.MODULE_ID;
                parameters = DEPlan.this.parameters;
            }
        }), new DataConnections().connect("0", "application"), null);
    }

    /**
     * Get the Reducer stream which holds reduce component.
     * 
     */
    @Override
    public ExecutionStream getReduceStream() {
        // Same layout as the map stream, using the reducer component id.
        return new ExecutionStream(new Components(new StreamComponent() {
            {
                id = "0";
                componentId = DEPlan.this.reducerID;
                moduleId = DEConstants.MODULE_ID;
                parameters = DEPlan.this.parameters;
            }
        }), new DataConnections().connect("0", "application"), null);
    }

}
