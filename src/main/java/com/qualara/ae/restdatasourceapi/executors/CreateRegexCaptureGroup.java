/*
 * Handles a POST that creates a named regex field capture group for the calling user's data source
 * API. The group name comes from the last URI segment and the pattern comes from the "regex"
 * member of the JSON body; both are passed to createRegexFieldCaptureGroup, and success gives a
 * created response. An empty body, or a body that parses to null, gives a missing-body error. A
 * LocException gives its localized message, and any other exception is logged and returned as an
 * unknown error that carries its message.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreateRegexCaptureGroup implements DefaultRequestExecutor, CsrfPreventionExecutor {

	private static final Logger log = LogManager.getLogger(CreateRegexCaptureGroup.class);
	
    /**
     * One shared instance serves every request, so execute keeps all per-request data in locals
     * and reads the request from RequestState.
     */
    private static CreateRegexCaptureGroup THIS = new CreateRegexCaptureGroup();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        // For POST /ds/regex/group/digits the group name is "digits".
        String groupName = request.getUriAsPath().lastPart();
        try {
            // The service lookup and client creation sit inside the try, so a failure there also
            // becomes a JSON error response instead of escaping execute.
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
            JsonDeflater deflater = new JsonDeflater();
            String body = request.getBodyAsString();
            if(!body.isEmpty()){
                JObject jsonObj = deflater.deflateObject(new StringReader(body));
                // A body that is not empty can still parse to null, and that case is reported with
                // the same missing-body code as an empty body.
                if(jsonObj != null){
                    String groupRegex = jsonObj.getString("regex");
                    localDs.createRegexFieldCaptureGroup(groupName, groupRegex);
                    return new ResponseCreated();
                } else {
                    if(log.isEnabled(Level.ERROR)){
                        log.error("The create capture group REST call has no JSON body");
                    }
                    return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
                }
            } else {
                if(log.isEnabled(Level.ERROR)){
                    log.error("The create capture group REST call has no body");
                }
                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());

            }
        } catch (LocException e) {
            // A LocException already holds a localized message, so it is returned as is, without
            // logging.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
        	if(log.isEnabled(Level.ERROR)) {
        		log.error("Error occurred at Rest API: ", e);
        	}
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(), e.getMessage());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds/regex/group/?", HTTPMethod.POST)
        };
    }
}
