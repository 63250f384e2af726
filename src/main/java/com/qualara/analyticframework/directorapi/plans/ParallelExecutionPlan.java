package com.qualara.analyticframework.directorapi.plans;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Plans that run side by side; their results are handed back together.
 */
public class ParallelExecutionPlan implements ExecutionPlan {

    private final Collection<ExecutionPlan> plans;

    public ParallelExecutionPlan(Collection<? extends ExecutionPlan> plans) {
        // Copied, so later changes to the caller's collection do not reach this plan.
        this.plans = new ArrayList<ExecutionPlan>(plans);
    }

    public Collection<ExecutionPlan> plans() {
        // The list itself is returned, so changes made through it do reach the plan.
        return plans;
    }
}
