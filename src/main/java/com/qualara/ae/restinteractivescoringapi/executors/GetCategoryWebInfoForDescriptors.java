/*
 * Serves GET /ta/interactiveScoring/categoryWebInfoForDescriptors. It combines one category UID, a
 * comma-separated list of descriptors, the page parameters and a sort configuration built from the
 * whole request into a call to RestInteractiveScoringHelpers.getCategoryWebInfoForDescriptors. The
 * resulting PagedResult is returned as JSON. An ApiException inside the try maps to its localized
 * message, and any other exception there maps to UNKNOWN_ERROR.
 */
package com.qualara.ae.restinteractivescoringapi.executors;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.scoring.CategoryWebTableRow;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI;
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

public class GetCategoryWebInfoForDescriptors implements DefaultRequestExecutor {

    /**
     * The single shared instance returned by newInstance holds no request data; each call reads
     * its inputs afresh from RequestState.
     */
    private static GetCategoryWebInfoForDescriptors THIS = new GetCategoryWebInfoForDescriptors();
    private static final Logger log = Logger.getLogger(GetCategoryWebInfoForDescriptors.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        String repositoryId = request.getParam("repository");
        String userSelectedCatUID = request.getParam("userSelectedCatUID");
        String userSelectedDescriptors = request.getParam("userSelectedDescriptors");
        // Parsing happens outside the try, so a missing or non-numeric pageNum or perPage throws
        // NumberFormatException from execute rather than returning a JsonErrorResponse.
        int ipageNum = Integer.parseInt(request.getParam("pageNum"));
        int iperPage = Integer.parseInt(request.getParam("perPage"));
        // Only the descriptors are split on commas, and userSelectedCatUID is passed on as the raw
        // string, possibly null. "d1,d2" gives [d1, d2], and an absent or empty value gives an
        // empty list.
        List<String> luserSelectedDescriptors = new ArrayList<>();
        if((userSelectedDescriptors!=null) && (!userSelectedDescriptors.isEmpty())){
            luserSelectedDescriptors.addAll(Arrays.asList(userSelectedDescriptors.split(",")));
        }
        

        try {
            Properties props = Utils.requestToProperties(request);

            // Sort settings are taken from the full request parameters converted to Properties, so
            // the sort fields travel as ordinary query parameters alongside the ones read above.
            InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig = new InteractiveScoringAPI.CategoryWebTableSortConfig(props);
            // The helper takes perPage before pageNum; exchanging them would return the wrong
            // slice without any error.
            PagedResult<CategoryWebTableRow> result = RestInteractiveScoringHelpers.getCategoryWebInfoForDescriptors(repositoryId, sortConfig, userSelectedCatUID, luserSelectedDescriptors, iperPage, ipageNum);

            String resultJSON = result.toJSON();
            if(log.isEnabledFor(Level.DEBUG)) log.debug("Returning categoryWebInfoForDescriptors: " + resultJSON);
            return new JsonResponse(200, resultJSON);
        } catch (ApiException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        
        return new DispatchRule[]{
            DispatchRule.rule("/ta/interactiveScoring/categoryWebInfoForDescriptors", HTTPMethod.GET)
        };
        
    }
    
}
