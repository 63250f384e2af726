/*
 * Describes a data-parallel job for the time-field range computation over the sources given at
 * construction. The map stream holds one "range_time_mapper" component and the reduce stream holds
 * one "range_time_reducer" component, both in module "stemdp". Both streams take their name from
 * the parser's regular data stream name, and both pass the raw parameters to their component
 * unchanged. One reducer is requested, so every mapper output reaches a single reduce instance.
 */
package com.qualara.ac.stemdp.stemdp.rangetimefield;

import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

public class RangeTimeFieldMultiSourcePlan implements DataParallelPlan, JobDimension, IterationDataPointer {

    /**
     * Asked for the stream name each time a stream is built, not once at construction.
     */
    private StemdpParamParser paramParser;
    protected Parameters rawParameters;
    private IterationDataPointer.Source[] sources;

    /**
     * Constructor of the plan
     */
    public RangeTimeFieldMultiSourcePlan(StemdpParamParser parser, Parameters parameters, Source[] sources) {
        rawParameters = parameters;
        this.paramParser = parser;
        this.sources = sources;
    }

    @Override
    public ExecutionStream getMapStream() {

        String streamName = paramParser.getRegularDataStreamName();

        // A single component with id "0" is connected to "application"; the last ExecutionStream
        // argument is null.
        return new ExecutionStream(streamName, new Components(new StreamComponent[] { new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "range_time_mapper";
                this.moduleId = "stemdp";
                this.parameters = rawParameters;
            }
        } }), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {

        String streamName = paramParser.getRegularDataStreamName();

        // Mirrors the map stream apart from the component id.
        return new ExecutionStream(streamName, new Components(new StreamComponent[] { new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "range_time_reducer";
                this.moduleId = "stemdp";
                this.parameters = rawParameters;
            }
        } }), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public Integer getNumMappersHint() {
        // Returning null gives no hint, so the mapper count is left to the framework.
        return null;
    }

    @Override
    public Integer getNumReducersHint() {
        // One reducer lets the reduce component merge all mapper results into a single range.
        return 1;
    }

    @Override
    public Source[] readDataFromInputs() {
        // Returns the constructor's array reference, not a copy.
        return sources;
    }

}
