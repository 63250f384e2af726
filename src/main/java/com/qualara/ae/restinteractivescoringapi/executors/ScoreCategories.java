/*
 * Serves POST /ta/interactiveScoring/scoreCategories. It parses the request body as a JSON object,
 * copies each field's string value into Properties, and from those takes repository, scoreConfig
 * and spssml. scoreConfig is JSON text held inside a string field, so it is parsed a second time
 * into a ScoreConfig before RestInteractiveScoringHelpers.scoreCategories runs. The result is
 * returned as JSON, and errors map to a localized message or UNKNOWN_ERROR.
 */
package com.qualara.ae.restinteractivescoringapi.executors;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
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
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;

import java.io.StringReader;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ScoreCategories implements DefaultRequestExecutor {

    /**
     * This one shared instance is reused across requests; everything request-specific is local to
     * execute.
     */
    private static ScoreCategories THIS = new ScoreCategories();
    private static final Logger log = Logger.getLogger(ScoreCategories.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        if (log.isEnabledFor(Level.INFO)) log.info("execute /ta/interactiveScoring/scoreCategories");
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        try {
            Properties props = new Properties();
            String body = request.getBodyAsString();
            // An empty body skips parsing and leaves props empty, so every getProperty below
            // returns null.
            if(!body.isEmpty()){
                JsonDeflater deflater = new JsonDeflater();
                JObject res = deflater.deflateObject(new StringReader(body));
                // Each field is read through getString and stored as a string property. A body
                // such as {"repository":"r1","scoreConfig":"{...}","spssml":"..."} therefore
                // carries the score configuration as string-encoded JSON.
                for (String key : res.getFields()) {
                    String value = res.getString(key);
                    props.setProperty(key,value);
                }
            }
            
            String repositoryId = props.getProperty("repository");
            if (log.isEnabledFor(Level.INFO)) log.info("repositoryId = " + repositoryId);
            if (log.isEnabledFor(Level.INFO)) log.info("scoreConfig = " + props.getProperty("scoreConfig"));
            // The cast needs the scoreConfig text to parse to a JSON object; an array or scalar
            // raises ClassCastException, which the generic handler reports as UNKNOWN_ERROR.
            InteractiveScoringAPI.ScoreConfig config = new InteractiveScoringAPI.ScoreConfig((JSONObject)JSON.parse(props.getProperty("scoreConfig")));
            
            if (log.isEnabledFor(Level.INFO)) log.info("scoreConfig = " + config);
            String spssml = props.getProperty("spssml");
            if (log.isEnabledFor(Level.INFO)) log.info("spssml = " + spssml);

            InteractiveScoringAPI.ScoreCategoriesResult result = RestInteractiveScoringHelpers.scoreCategories(repositoryId, config, spssml);
            String resultJSON = result.toJSON();
            if(log.isEnabledFor(Level.DEBUG)) log.debug("Returning ScoreCategoriesResult: " + resultJSON);
            return new JsonResponse(200, resultJSON);
        } catch (ApiException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            // The client sees only UNKNOWN_ERROR, so the stack trace printed to standard error is
            // the only record of the cause.
            e.printStackTrace();
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        
        return new DispatchRule[]{
            DispatchRule.rule("/ta/interactiveScoring/scoreCategories", HTTPMethod.POST)
        };
        
    }
    
}
