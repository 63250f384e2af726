package com.qualara.ae.restinteractivescoringapi;

import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restinteractivescoringapi.executors.GetCategoryScoresFromIds;
import com.qualara.ae.restinteractivescoringapi.executors.GetCategoryWebInfoForCategories;
import com.qualara.ae.restinteractivescoringapi.executors.GetCategoryWebInfoForDescriptors;
import com.qualara.ae.restinteractivescoringapi.executors.ScoreCategories;

import java.util.Arrays;
import java.util.List;

/**
 * Holds one shared instance of each REST interactive scoring executor, listed for the module that
 * registers the text analytics REST APIs.
 */
public class RestInteractiveScoringApiExecutors
{
    /**
     * Each executor is created once at class load and shared by every request. The returned list
     * is a fixed-size view of this array, so add or remove throws.
     */
    private static RequestExecutor[] executors = {
            new GetCategoryScoresFromIds(),
            new GetCategoryWebInfoForCategories(),
            new GetCategoryWebInfoForDescriptors(),
            new ScoreCategories()
            };

    private RestInteractiveScoringApiExecutors()
    {
        super();
    }

    public static List<RequestExecutor> getExecutors()
    {
        return Arrays.asList(executors);
    }

}
