/*
 * Declares a map-reduce plan that exposes four stages as pairs of map and reduce execution
 * streams: word normalizing and three grouping steps. Implementations decide how each stream is
 * built; the interface only names them.
 */
package com.qualara.analyticframework.directorapi.plans.ta;

import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.MapReduceExecutionPlan;

/**
 * A plan describing the Text Analytics jobs
 * 
 */
public interface TextAnalyticsPlan extends MapReduceExecutionPlan
{
  ExecutionStream getWordNormalizerMapStream();
  ExecutionStream getWordNormalizerReducerStream();
  ExecutionStream getGroupingMapStream();
  ExecutionStream getGroupingReduceStream();
  ExecutionStream getGroupingStep2MapStream();
  ExecutionStream getGroupingStep2ReduceStream();
  ExecutionStream getGroupingStep3MapStream();
  ExecutionStream getGroupingStep3ReduceStream();
}
