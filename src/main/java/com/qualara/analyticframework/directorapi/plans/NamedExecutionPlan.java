package com.qualara.analyticframework.directorapi.plans;

/**
 * A plan that names the job to run.
 */
public interface NamedExecutionPlan extends ExecutionPlan {

  /**
   * The name given to the job that runs this plan.
   */
  String getName();
}
