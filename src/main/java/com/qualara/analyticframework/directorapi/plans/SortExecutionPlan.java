package com.qualara.analyticframework.directorapi.plans;

import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;

/**
 * A plan that sorts the records of its input.
 */
public interface SortExecutionPlan extends ExecutionPlan, SortSpec {
}
