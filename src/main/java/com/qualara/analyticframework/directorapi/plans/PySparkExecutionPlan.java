package com.qualara.analyticframework.directorapi.plans;

/**
 * An execution plan implementing a PySpark job.
 *
 */
public abstract class PySparkExecutionPlan implements BatchExecutionPlan, ExecutionPlan
{

  /**
   * Every PySpark plan reports this fixed name, whatever the subclass.
   */
  public static final String NAME = "PySparkJob";


  @Override
  public String getName()
  {
    return NAME;
  }

}
