package com.qualara.ae.restcoordinatesystemapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restcoordinatesystemapi.executors.GetCoordianateSystemWithCSName;
import com.qualara.ae.restcoordinatesystemapi.executors.GetCoordianateSystemWithWKID;
import com.qualara.ae.restcoordinatesystemapi.executors.GetGeographicCoordinateSystems;
import com.qualara.ae.restcoordinatesystemapi.executors.GetProjectedCoordinateSystems;
import com.qualara.ae.restcoordinatesystemapi.executors.GetRecommendProjectCoordinateSystems;

import java.util.Arrays;
import java.util.List;

/**
 * Utility class to manage all the request executors.
 *
 */
public class RestCoordinateSystemExecutors {
    
    /**
     * One shared instance of each executor is used for both registration and removal, so the same
     * objects are passed to the dispatcher both times.
     */
    private static RequestExecutor[] executors = new RequestExecutor[] {
        new GetGeographicCoordinateSystems(),
        new GetProjectedCoordinateSystems(),
        new GetRecommendProjectCoordinateSystems(),
        new GetCoordianateSystemWithCSName(),
        new GetCoordianateSystemWithWKID()
    };

    /**
     * The class only holds static members and is never instantiated.
     */
    private RestCoordinateSystemExecutors() {  }

    /**
     * Gets all the executors.
     *
     * @return A list of all the executors contained.
     */
    public static List<RequestExecutor> getExecutors() {
        // The returned list is a fixed-size view of the shared array: it cannot grow or shrink,
        // and writes to it would change what is registered.
        return Arrays.asList(executors);
    }

    /**
     * Register the enclosed executors with the {@link RuleDispatcher} passed to this method.
     *
     * @param dispatcher A RuleDispatcher to register the executors with.
     */
    public static void registerExecutors(RuleDispatcher dispatcher) {
        // Every executor is added in one call, with the rules each one returns from
        // getDispatchRules.
        dispatcher.addExecutors(executors);
    }

    /**
     * Unregister all the enclosed executors from the {@link RuleDispatcher} passed to this method.
     *
     * @param dispatcher A RuleDispatcher to unregister the executors from.
     */
    public static void unregisterAll(RuleDispatcher dispatcher) {
        dispatcher.removeExecutors(executors);
    }
}
