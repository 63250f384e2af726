package com.qualara.analyticframework.directorapi.plans;

/**
 * A plan that appends the records of its inputs.
 */
public interface UnionExecutionPlan extends ExecutionPlan {
}
