/*
 * Builds the plan for a one-map, one-reduce range job that reads from an explicitly given set of
 * sources. The map stream and the reduce stream each hold one component, "range_mapper" or
 * "range_reducer" from module "stemdp", with id "0" connected to "application". Both receive the
 * raw parameters unchanged, and both streams take their name from the parser's regular data stream
 * name. The mapper count is left to the framework, while the reducer hint of 1 funnels all map
 * output into one reduce.
 */
package com.qualara.ac.stemdp.stemdp.range;

import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

public class RangeMultiSourcePlan implements DataParallelPlan, JobDimension, IterationDataPointer {

    private StemdpParamParser paramParser;
    protected Parameters rawParameters;
    /**
     * Returned as given by readDataFromInputs; the plan neither copies nor checks the array.
     */
    private Source[] sources;
    public RangeMultiSourcePlan(StemdpParamParser parser, Parameters parameters, Source[] sources) {
        this.rawParameters = parameters;
        this.paramParser = parser;
        this.sources = sources;
    }

    @Override
    public ExecutionStream getMapStream() {
        String streamName = paramParser.getRegularDataStreamName();
        return new ExecutionStream(
               streamName,
               new Components(new StreamComponent[] {
                     new StreamComponent() {
                            {
                                  // Instance initialiser of the anonymous StreamComponent;
                                  // RangeMultiSourcePlan.this is needed to reach the outer plan's
                                  // parameters from inside it.
                                  id = "0";
                                  componentId = "range_mapper";
                                  moduleId = "stemdp";
                                  parameters = RangeMultiSourcePlan.this.rawParameters;
                            }
                     }
               }),
               new DataConnections().connect("0", "application"),
               null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        String streamName = paramParser.getRegularDataStreamName();
        return new ExecutionStream(
               streamName,
               new Components(new StreamComponent[] {
                     new StreamComponent() {
                         {
                             id = "0";
                             // Must match the name RangeReduceComponent declares in its descriptor
                             // for the framework to resolve it.
                             componentId = "range_reducer";
                             moduleId = "stemdp";
                             parameters = RangeMultiSourcePlan.this.rawParameters;
                         }
                     }
               }),
               new DataConnections().connect("0", "application"),
               null);
    }

    @Override
    public Integer getNumMappersHint() {
        return null;
    }

    @Override
    public Integer getNumReducersHint() {
        // One reducer means RangeReduceComponent folds every map result into a single RangeResult.
        return 1;
    }

    @Override
    public Source[] readDataFromInputs() {
        return this.sources;
    }

}
