/*
 * Handles a GET request for one page of document info that matches a list of terms, returned as
 * JSON. execute takes the repository id, page number, page size and a comma-separated termList
 * from the current request, builds a DataDisplayConfig from the request, and calls
 * RestDataDisplayHelpers.getMatchingDocInfoForTerms. The resulting PagedResult goes back with
 * status 200, and failures are returned as JsonErrorResponse objects.
 */
package com.qualara.ae.restdatadisplayapi.executors;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI;
import com.ibm.spss.textanalytics.datadisplay.DocInfoWithCats;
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
import com.qualara.ae.resttaapis.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Gets the matching docInfo for the specified terms
 *
 */
public class GetMatchingDocInfoForTerms implements DefaultRequestExecutor {

    /**
     * Shared instance behind newInstance; execute keeps nothing in fields, so reusing it is
     * possible.
     */
    private static GetMatchingDocInfoForTerms THIS = new GetMatchingDocInfoForTerms();
    private static final Logger log = Logger.getLogger(GetMatchingDocInfoForTerms.class);

    public GetMatchingDocInfoForTerms() {
    }

    /**
     * @return the shared instance of this request executor
     */
    public RequestExecutor newInstance() {
        return THIS;
    }

    /**
     * Builds a DataDisplayConfig from the request parameters, gets the matching docInfo
     * for the specified terms, and returns a JsonResponse.
     */
    public HTTPResponse execute() {
        // The current request comes from RequestState, not from a field, so the shared instance
        // needs no setup per call.
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        String repositoryId = request.getParam("repository");
        // Invalid page values throw NumberFormatException here, outside the try, so they skip the
        // JSON error handling.
        int ipageNum = Integer.parseInt(request.getParam("pageNum"));
        int iperPage = Integer.parseInt(request.getParam("perPage"));
        String termList = request.getParam("termList");
        List<String> ltermList = new ArrayList<String>();
        // Null or empty termList leaves the list empty; "a,,b" gives ["a", "", "b"], so an inner
        // empty entry is kept.
        if ((termList != null) && !termList.isEmpty()) {
            ltermList.addAll(Arrays.asList(termList.split(",")));
        }

        try {
            Properties props = Utils.requestToProperties(request);
            DataDisplayAPI.DataDisplayConfig config = new DataDisplayAPI.DataDisplayConfig(props);

            PagedResult<DocInfoWithCats> result = RestDataDisplayHelpers.getMatchingDocInfoForTerms(repositoryId, config, ltermList, ipageNum, iperPage);
            // Serialized once and reused for both the debug message and the response body.
            String resultJSON = result.toJSON();
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Returning matchingDocInfoForTerms: "  + resultJSON);
            }
            return new JsonResponse (200, resultJSON);

        } catch (ApiException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            e.printStackTrace();
            // The generic code replaces any unexpected exception, whose trace goes only to
            // standard error.
            return new JsonErrorResponse (ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    /**
     * @return the dispatch rules for this request
     */
    public DispatchRule[] getDispatchRules() {
        // Binds GET on this path to this executor.
        return new DispatchRule[]{
                DispatchRule.rule("/ta/matchingDocInfoForTerms", HTTPMethod.GET)
        };
    }
}
