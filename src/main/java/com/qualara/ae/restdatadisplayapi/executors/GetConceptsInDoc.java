/*
 * Answers a GET on /ta/conceptsInDoc. It reads a repository id and an integer docId from the
 * current request and asks RestDataDisplayHelpers.getConceptsInDoc for that document's TermInfo
 * list. The list is then serialized with JsonWriter into a 200 JSON body. Unlike the document-text
 * executors, which pass the helper's string through, this one builds the JSON itself. Failures
 * become JSON error responses.
 */
package com.qualara.ae.restdatadisplayapi.executors;

import com.ibm.spss.textanalytics.TermInfo;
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
import com.qualara.json.JsonWriter;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
* GetConceptsInDoc request executor implementation.
*/

public class GetConceptsInDoc implements DefaultRequestExecutor
{
    // ---------------------------------------------------------------------
    //  Fields
    // ---------------------------------------------------------------------

    private static GetConceptsInDoc THIS = new GetConceptsInDoc();
    private static final Logger log  = Logger.getLogger (GetConceptsInDoc.class);


    // ---------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------

    public GetConceptsInDoc()
    {
        super();
    }

    // ---------------------------------------------------------------------
    //  DefaultRequestExecutor Implementation
    // ---------------------------------------------------------------------

    @Override
    public RequestExecutor newInstance()
    {
        // Hands back the single static instance; execute keeps no state in fields, so sharing it
        // between calls is harmless.
        return (THIS);
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest             request = (HTTPRequest) RequestState.get().getValue();

        String                  repositoryId    ;
        int                     docid           ;
        List<TermInfo>          result          ;

        repositoryId      = request.getParam("repository");
        // The parameter here is named docId, not idoc as in the document-text executors. It is
        // parsed outside the try, so a missing or non-numeric value throws NumberFormatException
        // out of execute.
        docid             = Integer.parseInt(request.getParam("docId"));

        try
        {
            result = RestDataDisplayHelpers.getConceptsInDoc(repositoryId, docid);

            JsonWriter jsonWriter = new JsonWriter(true);
            // The body is an array holding one object per TermInfo, each with a single field
            // "terminfo". Two concepts give [{"terminfo":{...}},{"terminfo":{...}}], and an empty
            // list gives an empty array.
            jsonWriter.openArray();
            // If the helper returned null, this loop would throw NullPointerException inside the
            // try, which the general catch reports as UNKNOWN_ERROR.
            for (TermInfo terminfo : result)
            {
                jsonWriter.openObject();
                // The cast makes the compiler choose the field overload that takes Object for the
                // value returned by toJSONObject.
                jsonWriter.field("terminfo", (Object) terminfo.toJSONObject());
                jsonWriter.closeObject();
            }
            jsonWriter.closeArray();
            // The guard avoids serializing the writer a second time when debug logging is off;
            // otherwise toString runs twice, once here and once for the response.
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Returning getConceptsInDoc : " + jsonWriter.toString());
            }

            return (new JsonResponse(200, jsonWriter.toString()));
        }
        catch (ApiException ae)
        {
            // An ApiException keeps its own localized message, rendered in the request's locale.
            return (new JsonErrorResponse(ae.getLocMsg(), request.getLocale()));
        }
        catch (Exception e)
        {
            // Every other failure, including a null result list, is printed to standard error and
            // reported only as UNKNOWN_ERROR.
            e.printStackTrace();
            return (new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()));
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The single GET path that routes requests to this executor.
        return new DispatchRule[] {
                DispatchRule.rule( "/ta/conceptsInDoc", HTTPMethod.GET)
        };
    }
}
