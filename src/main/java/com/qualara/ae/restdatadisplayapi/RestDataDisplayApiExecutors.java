/*
 * Holds one fixed set of request executor instances and hands that same set to a RuleDispatcher,
 * either to register or to remove, or to callers as a list. The array is built once when the class
 * loads, and every method reads that same array. What registerExecutors adds is therefore exactly
 * what unregisterAll later passes back.
 */
package com.qualara.ae.restdatadisplayapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restdatadisplayapi.executors.GetConceptsInDoc;
import com.qualara.ae.restdatadisplayapi.executors.GetDocumentTextForCategories;
import com.qualara.ae.restdatadisplayapi.executors.GetDocumentTextForDescriptors;
import com.qualara.ae.restdatadisplayapi.executors.GetDocumentTextForTLTerms;
import com.qualara.ae.restdatadisplayapi.executors.GetDocumentTextForTLTypes;
import com.qualara.ae.restdatadisplayapi.executors.GetDocumentTextForTerms;
import com.qualara.ae.restdatadisplayapi.executors.GetDocumentTextForTypes;
import com.qualara.ae.restdatadisplayapi.executors.GetMatchingDocInfoForCategories;
import com.qualara.ae.restdatadisplayapi.executors.GetMatchingDocInfoForDescriptors;
import com.qualara.ae.restdatadisplayapi.executors.GetMatchingDocInfoForTLTerms;
import com.qualara.ae.restdatadisplayapi.executors.GetMatchingDocInfoForTLTypes;
import com.qualara.ae.restdatadisplayapi.executors.GetMatchingDocInfoForTerms;
import com.qualara.ae.restdatadisplayapi.executors.GetMatchingDocInfoForTypes;
import com.qualara.ae.restdatadisplayapi.executors.GetTLsInDoc;

import java.util.Arrays;
import java.util.List;

public class RestDataDisplayApiExecutors
{
    // ---------------------------------------------------------------------
    //  Fields
    // ---------------------------------------------------------------------

    private static RequestExecutor[] executors = {
            new GetDocumentTextForCategories(),
            new GetDocumentTextForDescriptors(),
            new GetMatchingDocInfoForCategories(),
            new GetMatchingDocInfoForDescriptors(),
            new GetMatchingDocInfoForTerms(),
            new GetMatchingDocInfoForTLTerms(),
            new GetMatchingDocInfoForTypes(),
            new GetMatchingDocInfoForTLTypes(),
            new GetDocumentTextForTerms(),
            new GetDocumentTextForTypes(),
            new GetDocumentTextForTLTerms(),
            new GetDocumentTextForTLTypes(),
            new GetConceptsInDoc(),
            new GetTLsInDoc()
            };

    // ---------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------

    private RestDataDisplayApiExecutors()
    {
        // The constructor is private, so the class is only ever used through its static methods
        // and static array.
        super();
    }

    public static List<RequestExecutor> getExecutors()
    {
        // Arrays.asList wraps the static array instead of copying it, so the list has a fixed
        // size. Calling add or remove on it throws UnsupportedOperationException, while set writes
        // straight into the array that the register and unregister methods hand to the dispatcher.
        return Arrays.asList(executors);
    }

    public static void registerExecutors(RuleDispatcher dispatcher)
    {
        // All fourteen instances go to the dispatcher in one call, including GetConceptsInDoc and
        // GetTLsInDoc alongside the document-text and matching-doc-info executors.
        dispatcher.addExecutors(executors);
    }

    public static void unregisterAll(RuleDispatcher dispatcher)
    {
        // Passes the very array that registerExecutors passed, so the dispatcher gets the same
        // object references both times.
        dispatcher.removeExecutors(executors);
    }

}
