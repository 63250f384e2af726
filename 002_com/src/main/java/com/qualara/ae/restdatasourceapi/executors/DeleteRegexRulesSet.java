/*
 * Handles a DELETE that removes one regex rules set, named by the last segment of the request URI,
 * through the caller's data source API, and returns ResponseOK on success. An ApiException is
 * logged and returns its localized message. Other exceptions are logged and return UNKNOWN_ERROR
 * with a fixed text.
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Deletes a single regex rules set
 *
 */
public class DeleteRegexRulesSet implements DefaultRequestExecutor, CsrfPreventionExecutor {
    private static final Logger log = Logger.getLogger(DeleteRegexRulesSet.class);
    /**
     * Shared instance returned by newInstance. No request data is stored on it, because execute
     * reads the request from RequestState.
     */
    private static DeleteRegexRulesSet THIS = new DeleteRegexRulesSet();

    public RequestExecutor newInstance() {
        return THIS;
    }

    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        // Fetched before the try, so an exception while getting the service or client is not
        // answered with a JSON error here.
        DataSourceApi localDs = serv.getClient(user,request.getLocale()).getDataSourceApi();
        // Here the URI name selects what is deleted. In CreateRegexRulesSet, by contrast, the name
        // comes from the JSON body and the URI name only appears in logs.
        String rulesSetName = request.getUriAsPath().lastPart();

        try {
            localDs.deleteRegexRulesSet(rulesSetName);
            return new ResponseOK();
        } catch (ApiException e) {
            if (log.isEnabledFor(Level.ERROR)){
                log.error("Error deleting regex rules set: " + rulesSetName, e);
            }

            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)){
                log.error("Unknown error deleting regex rules set: " + rulesSetName, e);
            }

            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,request.getLocale(),"Unknown error deleting regex rules set");
        }
    }

    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {DispatchRule.rule("/ds/regex/rule/?", HTTPMethod.DELETE)};
    }

}
