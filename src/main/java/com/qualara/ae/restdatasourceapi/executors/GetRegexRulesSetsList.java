/*
 * Lists every regex rules set as a JSON array for a GET request. The data source API returns a map
 * from set name to a pair of description and global flag. Each map entry becomes one object with
 * name, description and global fields. Array order follows the map's iteration order. API errors
 * return their localised message, and any other error returns a generic unknown-error response
 * with a fixed message.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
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
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetRegexRulesSetsList implements DefaultRequestExecutor {

    private static final Logger log = LogManager.getLogger(GetRegexRulesSetsList.class);
    /**
     * Shared instance returned by newInstance for every request.
     */
    private static GetRegexRulesSetsList THIS = new GetRegexRulesSetsList();

    public RequestExecutor newInstance() {
        return THIS;
    }

    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        final User user = request.getUser();
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
            // The key is the set name; the tuple's first element is the description and the second
            // is the global flag.
            Map<String, Tuple2<String, Boolean>> results = localDs.getRegexRulesSetsList();
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            for (Map.Entry<String, Tuple2<String, Boolean>> ent : results.entrySet()) {
                writer.openObject();
                writer.field("name", ent.getKey());
                writer.field("description", ent.getValue()._1());
                // The cast to Object makes Java choose the field overload that takes an Object, so
                // the Boolean is handed over as is rather than converted to a string as isPublic
                // is in the detailed listing.
                writer.field("global", (Object) ent.getValue()._2());
                writer.closeObject();
            }
            writer.closeArray();
            return new JsonResponse(200, writer.toString());
        } catch(ApiException e) {
            if(log.isEnabled(Level.ERROR))
                log.error("Error acquiring regex rules sets", e);
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch(Exception e) {
            if(log.isEnabled(Level.ERROR))
                log.error("Unknown error acquiring regex rules sets", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(), "Unknown error acquiring regex rules sets");
        }
    }

    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
            DispatchRule.rule("/ds/regex/rules", HTTPMethod.GET) };
    }
}
