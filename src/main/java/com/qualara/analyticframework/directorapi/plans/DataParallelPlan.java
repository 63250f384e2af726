package com.qualara.analyticframework.directorapi.plans;

/**
 * A map-reduce plan whose mappers each read a split of the input data.
 */
public interface DataParallelPlan extends MapReduceExecutionPlan {
}
