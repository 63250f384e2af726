package com.qualara.analyticframework.directorapi.plans;

import com.qualara.analyticframework.api.stream.ExecutionStream;

/**
 * A plan run as one map-reduce job: the map stream runs in each mapper, the reduce stream in each
 * reducer.
 */
public interface MapReduceExecutionPlan extends ExecutionPlan {

    public ExecutionStream getMapStream();

    /**
     * The reduce stream gets what the mappers put out.
     */
    public ExecutionStream getReduceStream();
}
