package com.qualara.ae.restcontainerapi.executors;

import com.qualara.ae.client.ContainerApi;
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
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Rest end point to set a container attributes. 
 *
 */
public class PutContainerAttributes implements DefaultRequestExecutor {
    /**
     * Single shared instance returned by newInstance; all request data lives in locals of execute.
     */
    private static final PutContainerAttributes THIS = new PutContainerAttributes();
    private static final Logger log = LogManager.getLogger(PutContainerAttributes.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            
            String replaceStr = request.getHeader("replaceAll");
            // Only a header equal to "true", ignoring case, sets the flag; a missing header or any
            // other value, such as "yes" or "1", leaves it false.
            boolean replaceAll = (replaceStr != null && replaceStr.toLowerCase().equals("true"));
            
            Path p = request.getUriAsPath();
            // Index 2 skips "container" and "attributes", the fixed segments of the dispatch
            // pattern, leaving the wildcard part as the container path.
            Path source = RestFileHelper.resolveUri(p, 2);
            JsonDeflater deflater = new JsonDeflater();
            String body = request.getBodyAsString();
            Map<String, String> attrs = new HashMap<>();
            // An empty body, or one the deflater turns into null, leaves attrs empty, and the call
            // below still runs with that empty map and the header's flag.
            if ( !body.isEmpty()) {
                JObject jsonObj = deflater.deflateObject(new StringReader(body));
                if ( jsonObj != null) {
                    for ( String fieldName: jsonObj.getFields()) {
                        // Each top-level field is read with getString, so the map holds one string
                        // per field name; a body of {"a":"x","b":"y"} gives attrs a→x and b→y.
                        attrs.put(fieldName, jsonObj.getString(fieldName));
                    }
                }
            }
            
            local.putContainerAttributes(source, attrs, replaceAll);
            return new ResponseOK();
        }catch (ApiException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if ( log.isEnabled(Level.ERROR))
                log.error( "Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        } 
    }
    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }
    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/container/attributes/*", HTTPMethod.PUT) };
    }
}
