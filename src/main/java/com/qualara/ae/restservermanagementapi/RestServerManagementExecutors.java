/*
 * Holds one fixed array of eight server management executors and lets callers list them, or add or
 * remove all of them on a RuleDispatcher in a single call. Registration and removal both use the
 * same array, so the dispatcher is always handed the same executor instances it received when they
 * were added.
 */
package com.qualara.ae.restservermanagementapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restservermanagementapi.executors.AbortQuiesceAndMove;
import com.qualara.ae.restservermanagementapi.executors.ClusterQuiesceAndMove;
import com.qualara.ae.restservermanagementapi.executors.ExerciseFeatureFlags;
import com.qualara.ae.restservermanagementapi.executors.GetFeatureFlags;
import com.qualara.ae.restservermanagementapi.executors.GetTieredGroupStatus;
import com.qualara.ae.restservermanagementapi.executors.PrepareForQuiesceAndMove;
import com.qualara.ae.restservermanagementapi.executors.QuiesceServer;
import com.qualara.ae.restservermanagementapi.executors.UpdateFeatureFlags;

import java.util.Arrays;
import java.util.List;

public class RestServerManagementExecutors  {

    private static RequestExecutor[] executors = new RequestExecutor[] {
            new QuiesceServer(),
            new PrepareForQuiesceAndMove(),
            new AbortQuiesceAndMove(),
            new ClusterQuiesceAndMove(),
            new GetTieredGroupStatus(),
            new GetFeatureFlags(),
            new UpdateFeatureFlags(),
            new ExerciseFeatureFlags()
    };
    
    /**
     * The private constructor leaves only the static members usable.
     */
    private RestServerManagementExecutors() {
        
    }
    
    public static List<RequestExecutor> getExecutors() {
        // Arrays.asList returns a fixed-size view backed by the array: set writes through to it,
        // while add and remove throw.
        return Arrays.asList(executors);
    }
    
    public static void registerExecutors(RuleDispatcher dispatcher) {
        dispatcher.addExecutors(executors);
    }
  
    public static void unregisterAll(RuleDispatcher dispatcher) {
        // The same instances that registerExecutors added are passed here for removal.
        dispatcher.removeExecutors(executors);
    }

}
