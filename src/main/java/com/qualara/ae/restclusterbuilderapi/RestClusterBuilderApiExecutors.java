package com.qualara.ae.restclusterbuilderapi;

import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restclusterbuilderapi.executors.BuildClusters;
import com.qualara.ae.restclusterbuilderapi.executors.Delete;
import com.qualara.ae.restclusterbuilderapi.executors.GetClusters;

import java.util.Arrays;
import java.util.List;

/**
 * Holds one shared instance of each REST cluster builder executor, listed for the module that
 * registers the text analytics REST APIs.
 */
public class RestClusterBuilderApiExecutors
{
    /**
     * Created once at class load; every getExecutors call returns a view of these same three
     * instances.
     */
    private static RequestExecutor[] executors = {
            new BuildClusters(),
            new Delete(),
            new GetClusters()
            };

    private RestClusterBuilderApiExecutors()
    {
        super();
    }

    public static List<RequestExecutor> getExecutors()
    {
        // This is a fixed-size view backed by the array, so add or remove throws.
        return Arrays.asList(executors);
    }

}
