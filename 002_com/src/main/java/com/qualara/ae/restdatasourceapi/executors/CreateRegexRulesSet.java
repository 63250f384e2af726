/*
 * Handles a POST that creates a regex rules set from a JSON body. DataSourceHelpers turns the body
 * into a RegexRulesSet, and the caller's data source API stores it. The last URI segment is read
 * only to label log messages. An empty body returns HTTP_MISSING_BODY, an ApiException returns its
 * localized message, any other exception returns UNKNOWN_ERROR with the exception text, and
 * success returns ResponseCreated. Each request is read from RequestState, so the one shared
 * instance keeps no request state.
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
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Creates a new regex rules set
 *
 */
public class CreateRegexRulesSet implements DefaultRequestExecutor, CsrfPreventionExecutor {

    private static final Logger log = Logger.getLogger(CreateRegexRulesSet.class);
    /**
     * Returned by every newInstance call. The class has no instance fields, so the same object
     * serves every request.
     */
    private static CreateRegexRulesSet THIS = new CreateRegexRulesSet();

    public RequestExecutor newInstance() {
        return THIS;
    }

    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        // Looked up before the try block, so a failure while getting the service or client is not
        // turned into a JSON error here.
        DataSourceApi localDs = serv.getClient(user,request.getLocale()).getDataSourceApi();
        // Used only in the log messages below; it does not choose which rules set is created.
        String ruleName = request.getUriAsPath().lastPart();

        try {
            String body = request.getBodyAsString();
            if (body.isEmpty() == false){
                RegexRulesSet rulesSet = DataSourceHelpers.jsonToRegexRulesSet(body);

                // create uses the name in the regex rules set JSON
                localDs.createRegexRulesSet(rulesSet);
            } else {
                if (log.isEnabledFor(Level.ERROR)){
                    log.error("The create rules set REST call has no body");
                }

                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }
        } catch (ApiException e) {
            if (log.isEnabledFor(Level.ERROR)){
                log.error("Error creating regex rules set: " + ruleName, e);
            }

            // Both failure paths are logged with the name from the URI, and an ApiException keeps
            // its localized message for the client.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)){
                log.error("Unknown error creating regex rules set: " + ruleName, e);
            }

            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,request.getLocale(),e.getMessage());
        }

        return new ResponseCreated();
    }

    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {DispatchRule.rule("/ds/regex/rule/?", HTTPMethod.POST)};
    }

}
