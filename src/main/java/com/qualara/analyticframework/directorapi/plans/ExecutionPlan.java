package com.qualara.analyticframework.directorapi.plans;

/**
 * What a director asks the execution to run; the plan interfaces it implements tell how to run it,
 * the mixins what else to hand it.
 */
public interface ExecutionPlan {
}
