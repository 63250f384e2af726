/*
 * Returns one named regex rules set as JSON for a GET request. The name is the last path segment,
 * the set is fetched through the caller's data source API, and a shared helper turns it into JSON.
 * API errors return their localised message, and other errors return a generic unknown-error
 * response.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.RegexRulesSet;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetRegexRulesSet implements DefaultRequestExecutor {

    private static final Logger log = LogManager.getLogger(GetRegexRulesSet.class);
    /**
     * Shared instance returned by newInstance for every request.
     */
    private static GetRegexRulesSet THIS = new GetRegexRulesSet();

    public RequestExecutor newInstance() {
        return THIS;
    }

    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        final User user = request.getUser();
        // The service lookup and client creation happen before the try block, so failures here are
        // not mapped to a JSON error.
        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
        // For a path such as /ds/regex/rule/myRules this gives "myRules", matching the wildcard in
        // the dispatch rule.
        String rulesSetName = request.getUriAsPath().lastPart();
        try {
            RegexRulesSet results = localDs.getRegexRulesSet(rulesSetName);
            // Serialisation is delegated to DataSourceHelpers, so the JSON shape of a rules set is
            // defined there.
            return new JsonResponse(200, DataSourceHelpers.regexRulesSetToJson(results));
        } catch(ApiException e) {
            if(log.isEnabled(Level.ERROR))
                log.error("Error acquiring regex rules set: " + rulesSetName, e);
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch(Exception e) {
            if(log.isEnabled(Level.ERROR))
                log.error("Unknown error acquiring regex rules set: " + rulesSetName, e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(), "Unknown error acquiring regex rules set");
        }
    }

    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
            DispatchRule.rule("/ds/regex/rule/?", HTTPMethod.GET) };
    }
}
