package com.qualara.analyticframework.directorapi.plans;

/**
 * An execution plan implementing a SparkR job.
 *
 */
public abstract class SparkRExecutionPlan implements BatchExecutionPlan, ExecutionPlan
{

  /**
   * Every SparkR plan reports this fixed name, whatever the subclass.
   */
  public static final String NAME = "SparkRJob";


  @Override
  public String getName()
  {
    return NAME;
  }

}
