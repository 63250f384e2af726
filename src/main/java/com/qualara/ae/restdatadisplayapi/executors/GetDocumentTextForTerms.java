/*
 * Answers a GET on /ta/documentTextForTerms. It reads a repository id, a comma-separated
 * userSelectedTerms list and an idoc from the current request. It calls
 * RestDataDisplayHelpers.getDocumentTextForTerms and returns the resulting string unchanged as a
 * 200 JSON body. Unlike the sibling document-text executors, it parses idoc as a long. Helper
 * failures turn into JSON error responses, and the shared instance keeps no request state.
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
* GetDocumentTextForTerms request executor implementation.
*/

public class GetDocumentTextForTerms implements DefaultRequestExecutor
{
    // ---------------------------------------------------------------------
    //  Fields
    // ---------------------------------------------------------------------

    private static GetDocumentTextForTerms THIS = new GetDocumentTextForTerms();
    private static final Logger log  = Logger.getLogger (GetDocumentTextForTerms.class);


    // ---------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------

    public GetDocumentTextForTerms()
    {
        super();
    }

    // ---------------------------------------------------------------------
    //  DefaultRequestExecutor Implementation
    // ---------------------------------------------------------------------

    @Override
    public RequestExecutor newInstance()
    {
        // The dispatcher always receives this one static instance, which works because execute
        // stores nothing in fields.
        return (THIS);
    }

    @Override
    public HTTPResponse execute()
    {
        // The request is read from RequestState and cast to HTTPRequest rather than passed to
        // execute.
        HTTPRequest             request = (HTTPRequest) RequestState.get().getValue();

        String                  repositoryId        ;
        String                  userSelectedTerms   ;
        List<String>            luserSelectedTerms  ;
        String                  result              ;
        long                    idoc                ;

        repositoryId      = request.getParam("repository");
        userSelectedTerms = request.getParam("userSelectedTerms");
        // Parsed as a long, so a value such as 3000000000, which Integer.parseInt would reject, is
        // accepted here. A missing or non-numeric idoc still throws NumberFormatException, and
        // because this line sits before the try, that exception propagates out of execute.
        idoc               = Long.parseLong(request.getParam("idoc"));
        luserSelectedTerms = new ArrayList<String>();
        // Null or empty input yields an empty list. Otherwise the untrimmed split pieces are
        // passed on: "a, b,,c" gives [a, " b", "", c], while trailing empty pieces vanish.
        if ((userSelectedTerms != null) && !userSelectedTerms.isEmpty())
            luserSelectedTerms.addAll(Arrays.asList(userSelectedTerms.split(",")));

        try
        {
            result = RestDataDisplayHelpers.getDocumentTextForTerms(repositoryId, luserSelectedTerms, idoc);
            // The level check avoids concatenating the whole document text into a message that
            // would never be logged.
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Returning getDocumentTextForTerms: " + result);
            }
            return (new JsonResponse(200, result));
        }
        catch (ApiException ae)
        {
            // ApiException comes first so the client receives its localized message in the
            // request's locale.
            return (new JsonErrorResponse(ae.getLocMsg(), request.getLocale()));
        }
        catch (Exception e)
        {
            // Every other exception is printed to standard error, and the client gets only
            // UNKNOWN_ERROR.
            e.printStackTrace();
            return (new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()));
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The GET path that maps incoming requests onto this executor.
        return new DispatchRule[] {
                DispatchRule.rule( "/ta/documentTextForTerms", HTTPMethod.GET)
        };
    }
}
