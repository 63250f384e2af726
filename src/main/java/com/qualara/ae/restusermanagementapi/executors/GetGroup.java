/*
 * Returns the members of one group for a GET whose last path part gives the group name, which is
 * passed unchanged to the user management API. A non-null result is written as {"name": group,
 * "users": [...]}. A null result still answers 200, but with an empty object {}. A LocException
 * returns its localized message; other exceptions are logged and mapped to the unknown-error code.
 */
package com.qualara.ae.restusermanagementapi.executors;

import com.qualara.ae.client.UserManagementApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetGroup implements DefaultRequestExecutor{
    
    /**
     * Shared by every request through newInstance, so request data stays in locals.
     */
    private static GetGroup THIS = new GetGroup();
    private static final Logger log = LogManager.getLogger(GetGroup.class);
    
    @Override
    public RequestExecutor newInstance(){
        return THIS;
    }

    @Override
    public HTTPResponse execute(){
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        
        // Read before the try so the LocException handler can include the name in its debug
        // message.
        String groupName = request.getUriAsPath().lastPart();
        
        try{
            LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);            
            UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();
            
            // The request's user and locale choose the client, so the lookup runs as the caller.
            Collection<String> result = localApi.getGroup(groupName);
        
            final JsonWriter writer = new JsonWriter(true);
        
            writer.openObject();
                
            // Null and empty differ: null gives {}, while an empty collection for group "x" gives
            // {"name":"x","users":[]}.
            if (result != null){
                writer.field("name", groupName);

                writer.field("users").openArray();

                    // Each element is written as a plain string value in the collection's
                    // iteration order.
                    if (result.size()>0)
                        for (String grp: result)
                            writer.value(grp);
                            
                writer.closeArray();
            }
                    
            writer.closeObject();            
        
            return new JsonResponse(200, writer.toString());
            
        }
        catch (LocException e){
            // Guarded so the message is not concatenated when debug logging is off.
            if(log.isEnabled(Level.DEBUG))
                log.debug("Cannot get group information: " + groupName);
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
            if(log.isEnabled(Level.ERROR))
                log.error("Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules(){
        // The pattern is the same as UpdateGroup's PUT rule; the HTTP method decides which
        // executor runs.
        return new DispatchRule[]{DispatchRule.rule("/usermanagement/group/?", HTTPMethod.GET)};
    }
    
}
