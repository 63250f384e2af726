/*
 * Answers a GET on /ta/documentTextForDescriptors. It reads a repository id, a comma-separated
 * userSelectedDescriptors list and an integer idoc from the current request. It calls
 * RestDataDisplayHelpers.getDocumentTextForDescriptors and returns that helper's string unchanged
 * as a 200 JSON body. Helper errors become JSON error responses, with an ApiException's own
 * message or with UNKNOWN_ERROR for anything else. The single shared instance holds no per-request
 * state.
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
* GetDocumentTextForDescriptors request executor implementation.
*/

public class GetDocumentTextForDescriptors implements DefaultRequestExecutor
{
    // ---------------------------------------------------------------------
    //  Fields
    // ---------------------------------------------------------------------

    private static GetDocumentTextForDescriptors THIS = new GetDocumentTextForDescriptors();
    private static final Logger log  = Logger.getLogger (GetDocumentTextForDescriptors.class);


    // ---------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------

    public GetDocumentTextForDescriptors()
    {
        super();
    }

    // ---------------------------------------------------------------------
    //  DefaultRequestExecutor Implementation
    // ---------------------------------------------------------------------

    @Override
    public RequestExecutor newInstance()
    {
        // Returns the static shared instance; because execute uses only locals, concurrent or
        // repeated use of it does not mix requests.
        return (THIS);
    }

    @Override
    public HTTPResponse execute()
    {
        // The request being served is read from RequestState and cast, since execute has no
        // parameters.
        HTTPRequest             request = (HTTPRequest) RequestState.get().getValue();

        String                  repositoryId                ;
        String                  userSelectedDescriptors     ;
        List<String>            luserSelectedDescriptors    ;
        String                  result                      ;
        int                     idoc                        ;

        repositoryId            = request.getParam("repository");
        userSelectedDescriptors = request.getParam("userSelectedDescriptors");
        // This runs outside the try block, so a missing or non-numeric idoc throws
        // NumberFormatException out of execute instead of producing a JSON error.
        idoc                    = Integer.parseInt(request.getParam("idoc"));
        luserSelectedDescriptors= new ArrayList<String>();
        // The helper receives an empty list when the parameter is null or empty. Otherwise it
        // receives the raw split pieces: "d1,d2, d3" gives [d1, d2, " d3"], with spaces kept and
        // trailing empty pieces dropped.
        if ((userSelectedDescriptors != null) && !userSelectedDescriptors.isEmpty())
            luserSelectedDescriptors.addAll(Arrays.asList(userSelectedDescriptors.split(",")));

        try
        {
            result = RestDataDisplayHelpers.getDocumentTextForDescriptors(repositoryId, luserSelectedDescriptors, idoc);
            // Checking the level first avoids concatenating a whole document's text when debug
            // output is disabled.
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Returning getDocumentTextForDescriptors: " + result);
            }
            return (new JsonResponse(200, result));
        }
        catch (ApiException ae)
        {
            // A helper ApiException is reported with its localized message in the client's locale.
            return (new JsonErrorResponse(ae.getLocMsg(), request.getLocale()));
        }
        catch (Exception e)
        {
            // Any other exception is printed to standard error and reduced to UNKNOWN_ERROR for
            // the client.
            e.printStackTrace();
            return (new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()));
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The GET path by which the dispatcher selects this executor.
        return new DispatchRule[] {
                DispatchRule.rule( "/ta/documentTextForDescriptors", HTTPMethod.GET)
        };
    }
}
