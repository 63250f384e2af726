package com.qualara.analyticframework.directorapi.plans;

import java.util.Collection;
import java.util.Map;

import com.qualara.analyticframework.api.stream.ExecutionStream;

/**
 * A plan that joins the records of a large source with those of shared smaller sources on a
 * condition other than equal fields.
 */
public interface NonEquiJoinPlan extends ExecutionPlan {

    /**
     * Map streams read the sources; the reduce stream applies the join condition.
     */
    public Collection<ExecutionStream> getMapStreams();

    public ExecutionStream getReduceStream();

    /**
     * The name of the large source; the sources of getShareData are handed to every task.
     */
    public String getLargeSet();

    public Collection<String> getShareData();

    /**
     * The fields each source gives to the output, by source name.
     */
    public Map<String, Collection<String>> getOutputFields();
}
