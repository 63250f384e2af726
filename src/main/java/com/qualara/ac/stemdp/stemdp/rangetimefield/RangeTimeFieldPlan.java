/*
 * Describes a data-parallel job for the time-field range computation with a fixed stream name,
 * "stemdp". Its map stream runs one "range_time_mapper" component and its reduce stream runs one
 * "range_time_reducer" component, each with the raw parameters given to the constructor. The job
 * asks for exactly one reducer and leaves the number of mappers open. Through JobAware it accepts
 * job properties and keeps them in a field.
 */
package com.qualara.ac.stemdp.stemdp.rangetimefield;

import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

/**
 * Execution plan for the time field range computation
 */
public class RangeTimeFieldPlan implements DataParallelPlan, JobDimension, JobAware {

    /**
     * The constructor sets this, and both streams pass it to their component.
     */
    private Parameters rawParameters = null;
    /**
     * Holds whatever setProperties last received; it is null until that is called.
     */
    Properties properties = null;

    /** Constructor */
    public RangeTimeFieldPlan(StemdpParamParser parser, Parameters parameters) {
        // The parser argument is not stored; unlike the multi-source plan, the stream name here
        // does not come from it.
        rawParameters = parameters;
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.directorapi.plans.Plan#getMapStream()
     */
    @Override
    public ExecutionStream getMapStream() {
        // The single component has id "0" and is connected to "application"; the final argument is
        // null.
        return new ExecutionStream("stemdp", new Components(new StreamComponent[] { new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "range_time_mapper";
                this.moduleId = "stemdp";
                this.parameters = rawParameters;
            }
        } }), new DataConnections().connect("0", "application"), null);
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.directorapi.plans.Plan#getReduceStream()
     */
    @Override
    public ExecutionStream getReduceStream() {
        // Mirrors the map stream apart from the component id.
        return new ExecutionStream("stemdp", new Components(new StreamComponent[] { new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "range_time_reducer";
                this.moduleId = "stemdp";
                this.parameters = rawParameters;
            }
        } }), new DataConnections().connect("0", "application"), null);
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.directorapi.plans.mixins.JobAware#setProperties(java.util.Properties)
     */
    @Override
    public void setProperties(Properties props) {
        // Replaces any earlier properties instead of merging with them.
        this.properties = props;
    }
    /* (non-Javadoc)
     * @see com.qualara.analyticframework.directorapi.plans.mixins.JobDimension#getNumMappersHint()
     */
    @Override
    public Integer getNumMappersHint() {
        // Null gives no hint on the mapper count.
        return null;
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.directorapi.plans.mixins.JobDimension#getNumReducersHint()
     */
    @Override
    public Integer getNumReducersHint() {
        // A single reducer means one reduce component sees the output of every mapper.
        return 1;
    }

}
