package com.qualara.analyticframework.directorapi.plans;

/**
 * A plan run by the director runner itself rather than by an execution shell.
 */
public interface MetaExecutionPlan extends ExecutionPlan {
}
