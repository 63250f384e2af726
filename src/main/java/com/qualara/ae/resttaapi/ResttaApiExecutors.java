package com.qualara.ae.resttaapi;

import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.resttaapi.executors.GetDoc;
import com.qualara.ae.resttaapi.executors.GetDocs;
import com.qualara.ae.resttaapi.executors.GetNbDocs;
import com.qualara.ae.resttaapi.executors.GetNbLeadTermsHavingType;

import java.util.Arrays;
import java.util.List;

/**
 * Holds one shared instance of each REST text analytics executor, listed for the module that
 * registers the text analytics REST APIs.
 */
public class ResttaApiExecutors
{
    /**
     * One shared instance of each executor, built once when the class loads; every caller of
     * getExecutors gets these same objects.
     */
    private static RequestExecutor[] executors = {
            new GetDoc(),
            new GetDocs(),
            new GetNbDocs(),
            new GetNbLeadTermsHavingType()
            };

    private ResttaApiExecutors()
    {
        super();
    }

    public static List<RequestExecutor> getExecutors()
    {
        // The list is a fixed-size view over the shared array: add and remove throw, and set
        // writes through for every later caller.
        return Arrays.asList(executors);
    }

}
