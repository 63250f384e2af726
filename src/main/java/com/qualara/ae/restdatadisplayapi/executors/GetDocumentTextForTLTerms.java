/*
 * Answers a GET on /ta/documentTextForTLTerms. It reads a repository id, a comma-separated
 * userSelectedTerms list and an integer idoc from the current request. These are handed to
 * RestDataDisplayHelpers.getDocumentTextForTLTerms, whose string becomes the 200 JSON body
 * unchanged. Errors from the helper become JSON error responses, either with an ApiException's
 * localized message or with UNKNOWN_ERROR. The one shared instance serves every request and keeps
 * nothing between them.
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
* GetDocumentTextForTLTerms request executor implementation.
*/

public class GetDocumentTextForTLTerms implements DefaultRequestExecutor
{
    // ---------------------------------------------------------------------
    //  Fields
    // ---------------------------------------------------------------------

    private static GetDocumentTextForTLTerms THIS = new GetDocumentTextForTLTerms();
    private static final Logger log  = Logger.getLogger (GetDocumentTextForTLTerms.class);


    // ---------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------

    public GetDocumentTextForTLTerms()
    {
        super();
    }

    // ---------------------------------------------------------------------
    //  DefaultRequestExecutor Implementation
    // ---------------------------------------------------------------------

    @Override
    public RequestExecutor newInstance()
    {
        // Each request gets this single static instance, which holds no request data of its own.
        return (THIS);
    }

    @Override
    public HTTPResponse execute()
    {
        // The request comes from RequestState, not from a method parameter, and is cast to
        // HTTPRequest.
        HTTPRequest             request = (HTTPRequest) RequestState.get().getValue();

        String                  repositoryId        ;
        String                  userSelectedTerms   ;
        List<String>            luserSelectedTerms  ;
        String                  result              ;
        int                     idoc                ;

        repositoryId       = request.getParam("repository");
        userSelectedTerms  = request.getParam("userSelectedTerms");
        // Parsed before the try, so a missing or non-numeric idoc escapes execute as a
        // NumberFormatException instead of a JSON error response.
        idoc               = Integer.parseInt(request.getParam("idoc"));
        luserSelectedTerms = new ArrayList<String>();
        // A null or empty parameter yields an empty list. Otherwise the pieces are passed as split
        // returns them, untrimmed: "t1, t2,,t3" gives [t1, " t2", "", t3], and trailing empty
        // pieces are discarded.
        if ((userSelectedTerms != null) && !userSelectedTerms.isEmpty())
            luserSelectedTerms.addAll(Arrays.asList(userSelectedTerms.split(",")));


        try
        {
            result = RestDataDisplayHelpers.getDocumentTextForTLTerms(repositoryId, luserSelectedTerms, idoc);
            // The level check spares building a message containing the full document text when
            // debug logging is off.
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Returning getDocumentTextForTLTerms: " + result);
            }
            return (new JsonResponse(200, result));
        }
        catch (ApiException ae)
        {
            // ApiException is matched before Exception so the client gets its specific localized
            // message.
            return (new JsonErrorResponse(ae.getLocMsg(), request.getLocale()));
        }
        catch (Exception e)
        {
            // Remaining exceptions are printed to standard error and answered with UNKNOWN_ERROR
            // only.
            e.printStackTrace();
            return (new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()));
        }

    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The path and GET method under which the dispatcher routes requests here.
        return new DispatchRule[] {
                DispatchRule.rule( "/ta/documentTextForTLTerms", HTTPMethod.GET)
        };
    }
}
