/*
 * Handles a POST that creates a regex rules set from a JSON body.
 * DataSourceHelpers.jsonToRegexRulesSet converts the body, and the result is passed to
 * createRegexRulesSet on the user's data source API; the last URI segment is read only for log
 * messages. An empty body returns a missing-body error. An ApiException returns its localized
 * message, other exceptions return an unknown error with the exception message, and both exception
 * kinds are logged.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreateRegexRulesSet implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static final Logger log = LogManager.getLogger(CreateRegexRulesSet.class);
    /**
     * newInstance hands this instance to every request, so it must hold no per-request state.
     */
    private static CreateRegexRulesSet THIS = new CreateRegexRulesSet();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
    	
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        
        /* Get the local client API bound to the current user and locale */
        User user = request.getUser();
        // Unlike the create capture group handler, the service lookup and client creation run
        // before the try, so an exception thrown here leaves execute instead of becoming a JSON
        // error.
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
        
        // The name appears only in log text; the body alone defines the rules set that is created.
        String ruleName = request.getUriAsPath().lastPart();
        try {
        	String body = request.getBodyAsString();
            if(!body.isEmpty()){
	            RegexRulesSet rulesSet = DataSourceHelpers.jsonToRegexRulesSet(body);

	            localDs.createRegexRulesSet(rulesSet);
	            
            } else {
            	if(log.isEnabled(Level.ERROR)) {
                	log.error("The create rules set REST call has no body");
            	}
            	return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());            			
            }
            
            // Reached only when the body was not empty and creation threw nothing.
            return new ResponseCreated();
        } catch (ApiException e) {
        	if(log.isEnabled(Level.ERROR)) {
        		log.error("Error creating regex rules set: " + ruleName, e);
        	}
        	return new JsonErrorResponse(e.getLocMsg(), request.getLocale());            			
        } catch (Exception e) {
        	if(log.isEnabled(Level.ERROR)) {
        		log.error("Unknown error creating regex rules set: " + ruleName, e);
        	}
        	return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(), e.getMessage());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds/regex/rule/?", HTTPMethod.POST)
        };
    }
}
