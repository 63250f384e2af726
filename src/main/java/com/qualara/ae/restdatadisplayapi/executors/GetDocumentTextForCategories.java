/*
 * Answers a GET on /ta/documentTextForCategories. It reads a repository id, a comma-separated
 * userSelectedCatUIDs list and an integer idoc from the current request. These go to
 * RestDataDisplayHelpers.getDocumentTextForCategories, whose string is returned unchanged as a 200
 * JSON body. Helper failures are turned into JSON error responses, either the ApiException's
 * localized message or a generic UNKNOWN_ERROR. The shared instance stores nothing between
 * requests.
 */
package com.qualara.ae.restdatadisplayapi.executors;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
* GetDocumentTextForCategories request executor implementation.
*/

public class GetDocumentTextForCategories implements DefaultRequestExecutor
{
    // ---------------------------------------------------------------------
    //  Fields
    // ---------------------------------------------------------------------

    private static GetDocumentTextForCategories THIS = new GetDocumentTextForCategories();
    private static final Logger log  = Logger.getLogger (GetDocumentTextForCategories.class);


    // ---------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------

    public GetDocumentTextForCategories()
    {
        super();
    }

    // ---------------------------------------------------------------------
    //  DefaultRequestExecutor Implementation
    // ---------------------------------------------------------------------

    @Override
    public RequestExecutor newInstance()
    {
        // The dispatcher receives the one static instance each time; this is workable only because
        // execute uses locals and never fields.
        return (THIS);
    }

    @Override
    public HTTPResponse execute()
    {
        // The request comes from RequestState instead of a parameter and is cast to HTTPRequest.
        HTTPRequest             request = (HTTPRequest) RequestState.get().getValue();

        String                  repositoryId                ;
        String                  userSelectedCatUIDs         ;
        List<String>            luserSelectedCatUIDs        ;
        String                  result                      ;
        int                     idoc                        ;

        repositoryId         = request.getParam("repository");
        userSelectedCatUIDs  = request.getParam("userSelectedCatUIDs");
        // Parsed before the try, so an absent or non-numeric idoc throws NumberFormatException out
        // of execute instead of returning a JSON error.
        idoc                 = Integer.parseInt(request.getParam("idoc"));
        luserSelectedCatUIDs = new ArrayList<String>();
        // With the parameter null or empty, the helper gets an empty list, not [""]. Values are
        // not trimmed, and empty middle entries stay: "c1, c2,,c3" gives [c1, " c2", "", c3].
        // Trailing commas produce no entries.
        if ((userSelectedCatUIDs != null) && !userSelectedCatUIDs.isEmpty())
            luserSelectedCatUIDs.addAll(Arrays.asList(userSelectedCatUIDs.split(",")));

        try
        {
            result = RestDataDisplayHelpers.getDocumentTextForCategories(repositoryId, luserSelectedCatUIDs, idoc);
            // The guard means the possibly long document text is concatenated into a log message
            // only when debug is enabled.
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Returning getDocumentTextForCategories: " + result);
            }
            return (new JsonResponse(200, result));
        }
        catch (ApiException ae)
        {
            // ApiException is caught before the general handler so its localized message, in the
            // request's locale, reaches the client.
            return (new JsonErrorResponse(ae.getLocMsg(), request.getLocale()));
        }
        catch (Exception e)
        {
            // Other exceptions are printed to standard error, and the client sees only
            // UNKNOWN_ERROR.
            e.printStackTrace();
            return (new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()));
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // Routes GET requests for this path to this executor through the dispatcher's matching.
        return new DispatchRule[] {
                DispatchRule.rule( "/ta/documentTextForCategories", HTTPMethod.GET)
        };
    }
}
