package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

/**
 * Directs an analysis: initialised with its parameters and context, it gives the plan to run and
 * then turns the results of the run into its own results.
 */
public interface ExecutionDirector {

    public DirectorDescriptor getDescriptor();

    /**
     * Comes first; the plan and post analysis rely on these parameters.
     */
    public void init(Parameters parameters, DirectorContext context);

    public ExecutionPlan getExecutionPlan();

    /**
     * Gets the results of the run of its plan and gives the director's own results.
     */
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults);
}
