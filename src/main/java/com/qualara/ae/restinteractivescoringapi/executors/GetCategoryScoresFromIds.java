/*
 * Serves GET /ta/interactiveScoring/categoryScoresFromIds by reading the repository id and a
 * comma-separated catIDs parameter from the current request. It passes them to
 * RestInteractiveScoringHelpers.getCategoryScoresFromIds and writes the returned trees into one
 * JSON array. An ApiException becomes a JsonErrorResponse carrying its localized message, and any
 * other exception becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restinteractivescoringapi.executors;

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
import com.qualara.json.JsonWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetCategoryScoresFromIds implements DefaultRequestExecutor {

    /**
     * newInstance hands out this one shared instance for every request, which works because
     * execute keeps per-request data in locals read from RequestState, never in fields.
     */
    private static GetCategoryScoresFromIds THIS = new GetCategoryScoresFromIds();
    private static final Logger log = Logger.getLogger(GetCategoryScoresFromIds.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        String repositoryId = request.getParam("repository");
        String catIDs = request.getParam("catIDs");
        // A missing or empty catIDs leaves this list empty rather than null. Otherwise "a,b"
        // becomes [a, b], while split drops trailing empties and keeps inner ones, so "a,,b,"
        // becomes [a, , b]; entries are not trimmed.
        List<String> lcatIDs = new ArrayList<>();
        if((catIDs!=null) && (!catIDs.isEmpty())){
            lcatIDs.addAll(Arrays.asList(catIDs.split(",")));
        }

        try {
            List<InteractiveScoringAPI.CatScoreInfoTree> lcatScoreInfoTree;
            lcatScoreInfoTree = RestInteractiveScoringHelpers.getCategoryScoresFromIds(repositoryId, lcatIDs);

            // The response body has the shape [{"catScoreInfoTree": {...}}, ...], with one wrapper
            // object per tree in the helper's order, and an empty helper result yields [].
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            for (InteractiveScoringAPI.CatScoreInfoTree catScoreInfoTree : lcatScoreInfoTree) {
                writer.openObject();
                writer.field("catScoreInfoTree", (Object) catScoreInfoTree.toJSONObject());
                writer.closeObject();
            }
            writer.closeArray();
            // The guard skips building the concatenated string, which can be large, when DEBUG is
            // off.
            if(log.isEnabledFor(Level.DEBUG)) log.debug("Returning GetCatoryScoresIds : " + writer.toString());
            return new JsonResponse(200, writer.toString());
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
            DispatchRule.rule("/ta/interactiveScoring/categoryScoresFromIds", HTTPMethod.GET)
        };
        
    }
    
}
