/*
 * Serves GET /ta/interactiveScoring/categoryWebInfoForCategories. It turns the repository,
 * userSelectedCatUIDs, pageNum and perPage parameters, plus a sort configuration built from the
 * whole request, into one call to RestInteractiveScoringHelpers.getCategoryWebInfoForCategories.
 * The paged rows come back through PagedResult.toJSON. An ApiException inside the try yields its
 * localized message, and any other exception there yields UNKNOWN_ERROR.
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

public class GetCategoryWebInfoForCategories implements DefaultRequestExecutor {

    /**
     * This one shared instance serves every request; all request data lives in locals taken from
     * RequestState.
     */
    private static GetCategoryWebInfoForCategories THIS = new GetCategoryWebInfoForCategories();
    private static final Logger log = Logger.getLogger(GetCategoryWebInfoForCategories.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        String repositoryId = request.getParam("repository");
        String userSelectedCatUIDs = request.getParam("userSelectedCatUIDs");
        // Both page numbers are parsed before the try block, so a missing or non-numeric pageNum
        // or perPage throws NumberFormatException out of execute instead of producing a
        // JsonErrorResponse.
        int ipageNum = Integer.parseInt(request.getParam("pageNum"));
        int iperPage = Integer.parseInt(request.getParam("perPage"));
        // An absent or empty userSelectedCatUIDs gives an empty list; "c1,c2" gives [c1, c2], with
        // no trimming, so spaces after commas stay part of the UIDs.
        List<String> luserSelectedCatUIDs = new ArrayList<>();
        if((userSelectedCatUIDs!=null) && (!userSelectedCatUIDs.isEmpty())){
            luserSelectedCatUIDs.addAll(Arrays.asList(userSelectedCatUIDs.split(",")));
        }
        

        try {
            // The request is converted to Properties by Utils and handed whole to
            // CategoryWebTableSortConfig, which takes its sort settings from it.
            Properties props = Utils.requestToProperties(request);
            InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig = new InteractiveScoringAPI.CategoryWebTableSortConfig(props);
            // The helper takes perPage before pageNum, the reverse of the order they are parsed
            // in; swapping them would silently fetch a different page.
            PagedResult<CategoryWebTableRow> result = RestInteractiveScoringHelpers.getCategoryWebInfoForCategories(repositoryId, sortConfig, luserSelectedCatUIDs, iperPage, ipageNum);

            String resultJSON = result.toJSON();
            if(log.isEnabledFor(Level.DEBUG)) log.debug("Returning categoryWebInfoForCategories: " + resultJSON);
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
            DispatchRule.rule("/ta/interactiveScoring/categoryWebInfoForCategories", HTTPMethod.GET)
        };
        
    }
    
}
