/*
 * Base for Spark ML batch execution plans; fixes the plan name and leaves the function type to
 * subclasses.
 */
package com.qualara.ae.sparkmlshell;

import com.qualara.analyticframework.directorapi.plans.BatchExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

public abstract class SparkMLPlan implements BatchExecutionPlan, ExecutionPlan, TypeAware {

    public static final String NAME = "SparkMLJob";

    @Override
    public String getName() {
        return NAME;
    }
}
