/*
 * Serves a GET on the groups collection by asking the user management API for every group with its
 * members, then writing them as a JSON array. The API comes from a client bound to the calling
 * user and the request locale. Each array element is an object with a "name" string and a
 * "members" array, in the order the API returns them. A LocException is answered with its own
 * localized message; any other exception is logged with its stack trace and mapped to the
 * unknown-error code.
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
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetAllGroups implements DefaultRequestExecutor{
    
    /**
     * The one shared instance that newInstance hands out for every request, so anything tied to a
     * single request must stay in locals, never in fields.
     */
    private static GetAllGroups THIS = new GetAllGroups();
    private static final Logger log = LogManager.getLogger(GetAllGroups.class);
    
    @Override
    public RequestExecutor newInstance(){
        return THIS;
    }

    @Override
    public HTTPResponse execute(){
        // The request comes from RequestState rather than a parameter; its user and locale pick
        // the client used below.
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        
        try{
            // Looked up on every call; the cast relies on the registrar returning a
            // LocalClientService for this key.
            LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);            
            UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();
            
            // Each tuple pairs a group name (_1) with its member names (_2). For ("admins", [ann,
            // bo]) the loop writes {"name":"admins","members":["ann","bo"]}, and an empty result
            // list gives [].
            List<Tuple2<String, List<String>>> result = localApi.getAllGroups();
        
            final JsonWriter writer = new JsonWriter(true);
        
            writer.openArray();
                
                for (Tuple2<String, List<String>> tup: result){
                    
                    writer.openObject();
                    
                    writer.field("name", tup._1());
                    
                    writer.field("members").openArray();
                    
                        List<String> members = tup._2();
                        for (String member: members){
                            writer.value(member);
                        }
                        
                    writer.closeArray();                        
                    
                    writer.closeObject();
                    
                }
                    
            writer.closeArray();            
        
            return new JsonResponse(200, writer.toString());
            
        }
        catch (LocException e){
            // The exception already carries a localized message for the caller, so it is only
            // traced at debug level; the guard skips the call when debug is off.
            if(log.isEnabled(Level.DEBUG))
                log.debug("Cannot get groups information.");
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
        // Only a GET on this exact path is dispatched here.
        return new DispatchRule[]{DispatchRule.rule("/usermanagement/groups", HTTPMethod.GET)};
    }
    
}
