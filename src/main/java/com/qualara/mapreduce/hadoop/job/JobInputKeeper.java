/*
 * Holds one process-wide map from execution id to input locations. GeneralizedInputFormat looks
 * entries up by the configuration's execution.id, so set must run in the same JVM before splits
 * are computed, and clear removes the entry afterwards.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class JobInputKeeper {

    private static final JobInputKeeper THIS = new JobInputKeeper();

    private Map<String, Collection<? extends LocInfo>> inputs
            = new HashMap<>();

    private JobInputKeeper() {}

    public static JobInputKeeper get() {
        return THIS;
    }

    public void set(String executionId, Collection<? extends LocInfo> inputLocations) {
        inputs.put(executionId, inputLocations);
    }

    public Collection<? extends LocInfo> getInputLocations(String executionId){
        return inputs.get(executionId);
    }

    public void clear(String executionId) {
        inputs.remove(executionId);
    }
}
