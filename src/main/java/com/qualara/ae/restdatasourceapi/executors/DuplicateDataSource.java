/*
 * Handles PUT requests that copy a data source under new settings. The source name is the last URI
 * segment. The JSON body supplies name, displayName, description, isPublic, isTemporary and
 * duplicatePermissions, which are copied into a DuplicateDataSourceOptions passed to
 * duplicateDataSource. An empty body returns a missing-body error before any parsing, a
 * LocException returns its localized message, and other exceptions are logged and return an
 * unknown error. Only a call that throws nothing reaches the created response.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DuplicateDataSourceOptions;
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

public class DuplicateDataSource implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static final Logger log = LogManager.getLogger(DuplicateDataSource.class);
    private static DuplicateDataSource THIS = new DuplicateDataSource();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        /* Get the local client API bound to the current user and locale */
        User user = request.getUser();
        String dsName = request.getUriAsPath().lastPartAsPath().lastPart();
        // These run before the try, so failures here propagate out of execute instead of becoming
        // a JSON error.
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();                
        try {        	
        	String body = request.getBodyAsString();
            // Checked first so that parsing and option building never see an empty string.
            if(body.isEmpty()){
            	if(log.isEnabled(Level.ERROR)) {
                	log.error("Missing the duplicate data source options");
            	}
                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }
          
            // No null check follows, unlike the capture group handler; if parsing gave null, the
            // first getString call would throw and land in the generic catch as an unknown error.
            JObject jasonObj = new JsonDeflater().deflateObject(new StringReader(body));
            DuplicateDataSourceOptions dupOptions = new DuplicateDataSourceOptions();
            dupOptions.setName(jasonObj.getString("name"));
            dupOptions.setDisplayName(jasonObj.getString("displayName"));
            dupOptions.setDescription(jasonObj.getString("description"));
            // The three flags are read with getBoolean, so what happens when a member is missing
            // or not boolean depends on JObject.getBoolean.
            dupOptions.setPublic(jasonObj.getBoolean("isPublic"));
            dupOptions.setTemporary(jasonObj.getBoolean("isTemporary"));
            dupOptions.setDuplicatePermissions(jasonObj.getBoolean("duplicatePermissions"));
            
            // The source name from the URI and the new name in the options are separate, and the
            // options carry everything about the copy.
            localDs.duplicateDataSource(dsName, dupOptions);
        }catch(LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch(Exception e) {
        	if(log.isEnabled(Level.ERROR)) {
        		log.error("Error occurred at Rest API: ", e);
        	}
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
         }        
        return new ResponseCreated();        
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{DispatchRule.rule("/ds/duplicate/?", HTTPMethod.PUT)};
    }
}
