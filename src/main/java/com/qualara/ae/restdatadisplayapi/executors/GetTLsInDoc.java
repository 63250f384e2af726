/*
 * Lists the text link results of one document as a JSON array. execute reads the repository and
 * the numeric document id, then fetches the TLAInfo list through
 * RestDataDisplayHelpers.getTLsInDoc. It writes each entry with JsonWriter and wraps the text in a
 * 200 JsonResponse. The executor is one shared instance, and each call gets its request from
 * RequestState. Errors from the helper or from writing become JsonErrorResponse values in the
 * request's locale.
 */
package com.qualara.ae.restdatadisplayapi.executors;

import com.ibm.spss.textanalytics.TLAInfo;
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
* GetTLsInDoc request executor implementation.
*/

public class GetTLsInDoc implements DefaultRequestExecutor
{
    // ---------------------------------------------------------------------
    //  Fields
    // ---------------------------------------------------------------------

    private static GetTLsInDoc THIS = new GetTLsInDoc();
    private static final Logger log  = Logger.getLogger (GetTLsInDoc.class);


    // ---------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------

    public GetTLsInDoc()
    {
        super();
    }

    // ---------------------------------------------------------------------
    //  DefaultRequestExecutor Implementation
    // ---------------------------------------------------------------------

    @Override
    public RequestExecutor newInstance()
    {
        // Every call returns the same shared instance, THIS, rather than a fresh object.
        return (THIS);
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest             request = RequestState.get().getValue();

        // Declared ahead of use: repositoryId and docid are set outside the try, and result is set
        // inside it.
        String                  repositoryId    ;
        int                     docid           ;
        List<TLAInfo>           result          ;

        repositoryId      = request.getParam("repository");
        // docId is parsed before the try, so a missing or non-numeric value throws
        // NumberFormatException out of execute rather than producing a JsonErrorResponse.
        docid             = Integer.parseInt(request.getParam("docId"));

        try
        {
            result = RestDataDisplayHelpers.getTLsInDoc(repositoryId, docid);

            JsonWriter jsonWriter = new JsonWriter(true);
            // The array is opened and closed around the loop, so an empty result list still yields
            // a valid empty array, [].
            jsonWriter.openArray();
            for (TLAInfo tlainfo : result)
            {
                // Each text link result is one object of its document id and its term and type
                // patterns, e.g. [{"docId":3,"termPattern":"...","typePattern":"..."}].
                jsonWriter.openObject();
                // The cast to Object selects the field overload that takes an Object, so the
                // numeric id is passed boxed.
                jsonWriter.field("docId", (Object) tlainfo.getDocId());
                jsonWriter.field("termPattern", tlainfo.getTermPattern());
                jsonWriter.field("typePattern", tlainfo.getTypePattern());
                jsonWriter.closeObject();
            }
            jsonWriter.closeArray();
            // The guard avoids concatenating the whole JSON text into a log message when debug
            // logging is off.
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Returning getTLsInDoc : " + jsonWriter.toString());
            }

            return (new JsonResponse(200, jsonWriter.toString()));
        }
        catch (ApiException ae)
        {
            // ApiException keeps its localized message for the client.
            return (new JsonErrorResponse(ae.getLocMsg(), request.getLocale()));
        }
        catch (Exception e)
        {
            // Any other exception, including one thrown while writing JSON, is printed to standard
            // error and answered as UNKNOWN_ERROR.
            e.printStackTrace();
            return (new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()));
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] {
                DispatchRule.rule( "/ta/tlsInDoc", HTTPMethod.GET)
        };
    }
}
