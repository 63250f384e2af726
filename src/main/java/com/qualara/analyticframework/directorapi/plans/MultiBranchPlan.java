package com.qualara.analyticframework.directorapi.plans;

/**
 * A plan that reads more than one input branch.
 */
public interface MultiBranchPlan extends ExecutionPlan {
}
