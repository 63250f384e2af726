package com.qualara.analyticframework.directorapi.plans;

import java.io.InputStream;
import java.util.Collection;

import com.qualara.utilities.functional.Tuple2;

/**
 * A map-reduce plan whose mappers each get one instruction instead of a split of the data: the
 * id of the component that reads the instructions and the instructions, one per mapper.
 */
public interface TaskParallelPlan extends MapReduceExecutionPlan {

    /**
     * First the id of the component that reads instructions, then one stream per mapper, so the
     * number of streams sets the number of mappers.
     */
    public Tuple2<String, Collection<InputStream>> getMapperInstructions();
}
