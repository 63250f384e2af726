/*
 * Deletes a regex rules set through deleteRegexRulesSet on the data source API bound to the
 * requesting user and locale, and returns OK on success. An ApiException is logged and mapped to
 * its localized message. Any other exception is logged and mapped to an unknown error with a fixed
 * text, so the exception message is not returned to the client.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Handles DELETE /ds/regex/rule/<name>, using the last URI segment as the rules set name.
 */
public class DeleteRegexRulesSet implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static final Logger log = LogManager.getLogger(DeleteRegexRulesSet.class);
	
    /**
     * newInstance hands out this instance for every request, and it keeps no state.
     */
    private static DeleteRegexRulesSet THIS = new DeleteRegexRulesSet();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {

        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        /* Get the local client API bound to the current user and locale */
        User user = request.getUser();
        // Done before the try, so an exception from the service lookup or client creation
        // propagates out of execute.
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

        // The same segment names the set in the API call and in both log messages.
        String rulesSetName = request.getUriAsPath().lastPart();
        try {
        	// ApiException must be caught before Exception; in the other order the narrower catch
        	// could never be reached and the code would not compile.
        	localDs.deleteRegexRulesSet(rulesSetName);
            return new ResponseOK();
        } catch (ApiException e) {
			if(log.isEnabled(Level.ERROR)) {
	    		log.error("Error deleting regex rules set: " + rulesSetName, e);
	    	}
	    	return new JsonErrorResponse(e.getLocMsg(), request.getLocale());            			
		} catch (Exception e) {
			if(log.isEnabled(Level.ERROR)) {
	    		log.error("Unknown error deleting regex rules set: " + rulesSetName, e);
	    	}
	    	return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(), "Unknown error deleting regex rules set");            			
		}
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
                DispatchRule.rule("/ds/regex/rule/?", HTTPMethod.DELETE)
        };
    }
}
