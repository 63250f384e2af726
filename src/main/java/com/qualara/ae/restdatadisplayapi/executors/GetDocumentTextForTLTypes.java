/*
 * Answers a GET on /ta/documentTextForTLTypes. It reads a repository id, a comma-separated
 * userSelectedTypes list and an integer idoc from the current request. These go to
 * RestDataDisplayHelpers.getDocumentTextForTLTypes, and the string that helper returns is sent as
 * a 200 JSON body unchanged. Failures are mapped to JSON error responses, using an ApiException's
 * localized message or UNKNOWN_ERROR for other exceptions. No request state is kept in the shared
 * instance.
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
* GetDocumentTextForTLTypes request executor implementation.
*/

public class GetDocumentTextForTLTypes implements DefaultRequestExecutor
{
    // ---------------------------------------------------------------------
    //  Fields
    // ---------------------------------------------------------------------

    private static GetDocumentTextForTLTypes THIS = new GetDocumentTextForTLTypes();
    private static final Logger log  = Logger.getLogger (GetDocumentTextForTLTypes.class);


    // ---------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------

    public GetDocumentTextForTLTypes()
    {
        super();
    }

    // ---------------------------------------------------------------------
    //  DefaultRequestExecutor Implementation
    // ---------------------------------------------------------------------

    @Override
    public RequestExecutor newInstance()
    {
        // Always the same static instance; safe to reuse because all per-request values are locals
        // of execute.
        return (THIS);
    }

    @Override
    public HTTPResponse execute()
    {
        // The current request is obtained from RequestState and cast, since execute receives no
        // arguments.
        HTTPRequest             request = (HTTPRequest) RequestState.get().getValue();

        String                  repositoryId       ;
        String                  userSelectedTypes  ;
        List<String>            luserSelectedTypes ;
        String                  result             ;
        int                     idoc               ;

        repositoryId      = request.getParam("repository");
        userSelectedTypes = request.getParam("userSelectedTypes");
        // Parsing happens before the try, so a missing or non-numeric idoc leaves execute as a
        // NumberFormatException rather than a JSON error.
        idoc               = Integer.parseInt(request.getParam("idoc"));
        luserSelectedTypes = new ArrayList<String>();
        // An absent or empty parameter gives the helper an empty list, not a list with one empty
        // string. Otherwise "T1,T2, T3" gives [T1, T2, " T3"], with no trimming, and trailing
        // commas add nothing.
        if ((userSelectedTypes != null) && !userSelectedTypes.isEmpty())
            luserSelectedTypes.addAll(Arrays.asList(userSelectedTypes.split(",")));

        try
        {
            result = RestDataDisplayHelpers.getDocumentTextForTLTypes(repositoryId, luserSelectedTypes, idoc);
            // The guard keeps the large result string out of a concatenation when debug logging is
            // disabled.
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Returning getDocumentTextForTLTypes: " + result);
            }
            return (new JsonResponse(200, result));
        }
        catch (ApiException ae)
        {
            // An ApiException is answered with its own localized message in the request's locale.
            return (new JsonErrorResponse(ae.getLocMsg(), request.getLocale()));
        }
        catch (Exception e)
        {
            // Other exceptions are printed to standard error, and only UNKNOWN_ERROR is returned
            // to the client.
            e.printStackTrace();
            return (new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()));
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The dispatcher uses this path and GET method to route requests to this executor.
        return new DispatchRule[] {
                DispatchRule.rule( "/ta/documentTextForTLTypes", HTTPMethod.GET)
        };
    }
}
