/*
 * Declares a map-reduce plan that exposes three stages, each as a pair of map and reduce execution
 * streams. Implementations supply the streams; the interface only names them and sets no calling
 * order.
 */
package com.qualara.analyticframework.directorapi.plans.ta;

import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.MapReduceExecutionPlan;

/**
 * Represents the execution plan for the category builder.
 * 
 */
public interface CategoryBuilderPlan extends MapReduceExecutionPlan
{

  ExecutionStream getTextLinkLinksMapStream();
  ExecutionStream getTextLinkLinksReduceStream();

  ExecutionStream getCategoryBuilderMapStream();
  ExecutionStream getCategoryBuilderReduceStream();

  ExecutionStream getAssignMPDescriptorToTopTermMapStream();
  ExecutionStream getAssignMPDescriptorToTopTermReduceStream();
}
