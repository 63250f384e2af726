/*
 * Handles DELETE requests that remove a regex field capture group, named by the last URI segment,
 * through deleteRegexFieldCaptureGroup on the calling user's data source API. Success returns an
 * OK response. An ApiException is logged and answered with its localized message. Any other
 * exception is logged and answered with an unknown error that carries a fixed text instead of the
 * exception message.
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

public class DeleteRegexFieldCaptureGroup implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static final Logger log = LogManager.getLogger(DeleteRegexFieldCaptureGroup.class);
    /**
     * newInstance returns this single shared instance for all requests, so no request data is
     * stored in fields.
     */
    private static DeleteRegexFieldCaptureGroup THIS = new DeleteRegexFieldCaptureGroup();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {

        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        /* Get the local client API bound to the current user and locale */
        User user = request.getUser();
        // The lookup runs outside the try, so an exception here is not turned into a JSON error.
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

        // For DELETE /ds/regex/group/digits the name is "digits", and the same value appears in
        // the log messages below.
        String groupName = request.getUriAsPath().lastPart();
        try {
            localDs.deleteRegexFieldCaptureGroup(groupName);            
            return new ResponseOK();
        } catch (ApiException e) {
			if(log.isEnabled(Level.ERROR)) {
	    		log.error("Error deleting regex field capture group: " + groupName, e);
	    	}
	    	return new JsonErrorResponse(e.getLocMsg(), request.getLocale());            			
		} catch (Exception e) {
			if(log.isEnabled(Level.ERROR)) {
	    		log.error("Unknown error deleting regex field capture group: " + groupName, e);
	    	}
	    	// The response carries only the fixed text; the full exception appears only in the
	    	// log.
	    	return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(), "Unknown error deleting regex field capture group");            			
		}
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds/regex/group/?", HTTPMethod.DELETE)
        };
    }
}
