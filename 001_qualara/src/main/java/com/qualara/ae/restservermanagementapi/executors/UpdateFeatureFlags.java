/*
 * Handles a PUT to the server-management feature-flag route. It reads the request body as a JSON
 * object and copies every field into a name-to-string map. It then hands that map to the server
 * management API of a client obtained for the calling user and request locale. One shared instance
 * serves all requests, and per-request data comes only from RequestState. A localized failure
 * becomes a JSON error with its own message; any other exception becomes a generic unknown-error
 * response.
 */
package com.qualara.ae.restservermanagementapi.executors;

import com.qualara.ae.client.ServerManagementApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UpdateFeatureFlags implements DefaultRequestExecutor
{
    /**
     * Returned by newInstance for every dispatch, so it must hold no per-request fields. execute
     * reads everything it needs from the current request state.
     */
    private static UpdateFeatureFlags THIS = new UpdateFeatureFlags();
    private final static Logger log = LogManager.getLogger(UpdateFeatureFlags.class);
    
    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    } 

    @Override
    public HTTPResponse execute() 
    {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        try {
            Map<String,String> features = new HashMap<String,String>();
            final String body = request.getBodyAsString();
            // An empty body skips parsing and the service lookup entirely, yet still answers OK
            // with no flags changed.
            if (!body.isEmpty()) {
                JsonDeflater deflater = new JsonDeflater();
                JObject jsonObj = deflater.deflateObject(new StringReader(body));
                // Each field's value is read as a string. For example,
                // {"beta":"true","dark":"false"} yields the map beta=true, dark=false, which is
                // then sent in one updateFeatureFlags call.
                for (String field: jsonObj.getFields()) {          
                    features.put(field, jsonObj.getString(field));
                }

                LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
                // The client is obtained on every call for the calling user and the request
                // locale; it is not cached on the shared instance.
                ServerManagementApi localApi = serv.getClient(user, request.getLocale()).getServerManagementApi();
                localApi.updateFeatureFlags(features);                
            }
            return new ResponseOK();
            
        } catch (LocException e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot update feature flags");
        }
            // A LocException carries its own localized message, which is passed through to the
            // error response in the request locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred in UpdateFeatureFlags Rest API: ", e);
            }
            
            // Any other exception is logged with its stack trace and answered with the generic
            // unknown-error code.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }        
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // Binds this executor only to PUT on the feature-flag path, so no other HTTP method on
        // that path is routed here.
        return new DispatchRule[] { DispatchRule.rule("/servermanagement/featureflags", HTTPMethod.PUT) };
    }
    
}
