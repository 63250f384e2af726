/*
 * Builds the plan for a one-map, one-reduce range job over the default input, using the fixed
 * stream name "stemdp" instead of a parsed one. Each stream holds one component, "range_mapper"
 * for map and "range_reducer" for reduce, in module "stemdp", with id "0" wired to "application"
 * and the raw parameters passed through. setProperties stores the job properties the framework
 * supplies through JobAware. The mapper count is left open and a single reducer is requested.
 */
package com.qualara.ac.stemdp.stemdp.range;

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

public class RangePlan implements DataParallelPlan, JobDimension, JobAware {

    private Parameters rawParameters = null;
    Properties properties = null;
    public RangePlan(StemdpParamParser parser, Parameters pars) {
        // Only the parameters are kept; they are handed unchanged to both stream components.
        this.rawParameters = pars;
    }

    @Override
    public ExecutionStream getMapStream() {
        return new ExecutionStream(
                "stemdp",
                new Components(new StreamComponent[] {
                        new StreamComponent() {
                            {
                                id = "0";
                                // Must match the component name RangeMapComponent reports in
                                // getDescriptor.
                                componentId = "range_mapper";
                                moduleId = "stemdp";
                                parameters = RangePlan.this.rawParameters;
                            }
                        }
                }),
                new DataConnections().connect("0", "application"),
                null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        return new ExecutionStream(
                "stemdp",
                new Components(new StreamComponent[] {
                        new StreamComponent() {
                            {
                                id = "0";
                                componentId = "range_reducer";
                                moduleId = "stemdp";
                                parameters = RangePlan.this.rawParameters;
                            }
                        }
                }),
                new DataConnections().connect("0", "application"),
                null);
    }

    @Override
    public void setProperties(Properties props) {
        properties = props;
    }

    @Override
    public Integer getNumMappersHint() {
        return null;
    }

    @Override
    public Integer getNumReducersHint() {
        // A single reducer yields one merged range result for the whole job.
        return 1;
    }
}
