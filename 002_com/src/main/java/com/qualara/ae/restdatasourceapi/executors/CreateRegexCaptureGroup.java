/*
 * Handles a POST that creates a regex field capture group. The group name comes from the last URI
 * segment and the pattern from the "regex" member of a JSON body, and both are passed to the
 * caller's data source API. The request is read from the per-thread RequestState, so the single
 * shared instance holds no request data. Empty or unparsable bodies and all failures become JSON
 * error responses, and only a completed create returns ResponseCreated.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CreateRegexCaptureGroup implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static final Logger log = Logger.getLogger(CreateRegexCaptureGroup.class);
	/**
	 * One shared instance is handed out by newInstance. It has no instance fields, so every call
	 * works only from the current RequestState.
	 */
	private static CreateRegexCaptureGroup THIS = new CreateRegexCaptureGroup();
	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		// For a URI ending in /ds/regex/group/digits, the group name is "digits".
		String groupName = request.getUriAsPath().lastPart();
		
		try{
			// The client is built inside the try, so a failure to look up the service or client is
			// also reported as a JSON error response.
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			DataSourceApi localDs = serv.getClient(user,request.getLocale()).getDataSourceApi();	
			JsonDeflater deflater = new JsonDeflater();
			
			String body = request.getBodyAsString();		
			if (body.isEmpty() == false){
				JObject jsonObj = deflater.deflateObject(new StringReader(body));
				// A body that parses to no object is treated the same as an empty body and
				// answered with HTTP_MISSING_BODY.
				if (jsonObj != null){
					String groupRegex = jsonObj.getString("regex");
					localDs.createRegexFieldCaptureGroup(groupName, groupRegex);
				}else{
					if (log.isEnabledFor(Level.ERROR)){
						log.error("The create capture group REST call has no JSON body");
					}
					return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());	
				}
			}else{
				if (log.isEnabledFor(Level.ERROR)){
					log.error("The create capture group REST call has no body");
				}
				return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
			}
		}catch(LocException e){
			// Localized failures from the API are returned with their own message and are not
			// logged.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());	
		}catch(Exception e){
			if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ",e);
            }
			// Other exceptions are logged with their stack trace, and their message is passed back
			// alongside the generic code.
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,request.getLocale(),e.getMessage());
		}
		return new ResponseCreated();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[]{DispatchRule.rule("/ds/regex/group/?", HTTPMethod.POST)};
	}

}
