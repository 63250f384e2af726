package com.qualara.analyticframework.directorapi.plans;

import com.qualara.analyticframework.api.ContextProperties;

/**
 * A named execution plan carrying context properties.
 */
public interface BatchExecutionPlan extends NamedExecutionPlan
{
  /**
   * Properties passed as context to the batch job.
   */
  ContextProperties getProperties();
}
