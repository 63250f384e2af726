/*
 * Answers a GET on /ta/documentTextForTypes. It reads a repository id, a comma-separated
 * userSelectedTypes list and an integer idoc from the current request, then passes them to
 * RestDataDisplayHelpers.getDocumentTextForTypes. The helper's string is returned unchanged as a
 * 200 JSON body. This class calls the same helper and declares the same path and method as
 * GetDocumentTextForTypes. Helper failures become JSON error responses, and request data lives
 * only in locals of execute.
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
* Copy of the GetDocumentTextForTypes request executor implementation.
*/

public class CopyOfGetDocumentTextForTLTypes implements DefaultRequestExecutor
{
    // ---------------------------------------------------------------------
    //  Fields
    // ---------------------------------------------------------------------

    private static CopyOfGetDocumentTextForTLTypes THIS = new CopyOfGetDocumentTextForTLTypes();
    private static final Logger log  = Logger.getLogger (CopyOfGetDocumentTextForTLTypes.class);


    // ---------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------

    public CopyOfGetDocumentTextForTLTypes()
    {
        super();
    }

    // ---------------------------------------------------------------------
    //  DefaultRequestExecutor Implementation
    // ---------------------------------------------------------------------

    @Override
    public RequestExecutor newInstance()
    {
        // Every call gets the one static instance rather than a fresh object. That works because
        // execute keeps all request data in locals.
        return (THIS);
    }

    @Override
    public HTTPResponse execute()
    {
        // execute takes no arguments; the request being handled is fetched from RequestState and
        // cast to HTTPRequest.
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        String                  repositoryId       ;
        String                  userSelectedTypes  ;
        List<String>            luserSelectedTypes ;
        String                  result             ;
        int                     idoc               ;

        repositoryId      = request.getParam("repository");
        userSelectedTypes = request.getParam("userSelectedTypes");
        // This runs before the try block, so a missing or non-numeric idoc throws
        // NumberFormatException out of execute instead of producing a JsonErrorResponse.
        idoc               = Integer.parseInt(request.getParam("idoc"));
        luserSelectedTypes = new ArrayList<String>();
        // A missing or empty parameter leaves the list empty rather than holding one empty string.
        // Otherwise split keeps order and spaces: "A, B,,C" becomes [A, " B", "", C], and a
        // trailing comma as in "A,B," is dropped.
        if ((userSelectedTypes != null) && !userSelectedTypes.isEmpty())
            luserSelectedTypes.addAll(Arrays.asList(userSelectedTypes.split(",")));

        try
        {
            result = RestDataDisplayHelpers.getDocumentTextForTypes(repositoryId, luserSelectedTypes, idoc);
            // The guard skips building the concatenated message when debug logging is off, which
            // matters because the result string can be a whole document.
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Returning getDocumentTextForTypes: " + result);
            }
            return (new JsonResponse(200, result));
        }
        catch (ApiException ae)
        {
            // ApiException is handled first so its localized message reaches the client in the
            // request's locale.
            return (new JsonErrorResponse(ae.getLocMsg(), request.getLocale()));
        }
        catch (Exception e)
        {
            // Any other exception is printed to standard error and reported to the client only as
            // UNKNOWN_ERROR, without its details.
            e.printStackTrace();
            return (new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()));
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // Declares the path and HTTP method that the dispatcher matches in order to route a
        // request to this executor.
        return new DispatchRule[] {
                DispatchRule.rule( "/ta/documentTextForTypes", HTTPMethod.GET)
        };
    }
}
