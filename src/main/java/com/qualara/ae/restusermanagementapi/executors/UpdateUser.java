/*
 * Handles a PUT that applies user changes listed as a JSON array in the request body. Each element
 * gives a "name", a "password", and the "addGroups" and "delGroups" arrays. Elements are processed
 * in order, and each becomes one updateUser call that also carries a string built from the last
 * part of the request path. An empty body changes nothing and returns OK. A name failing
 * LocalHelper.validateName ends the loop with an unknown-error response, and users already updated
 * stay updated.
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UpdateUser implements DefaultRequestExecutor{
    
    /**
     * Shared by every request through newInstance, so request data stays in locals.
     */
    private static UpdateUser THIS = new UpdateUser();
    private static final Logger log = LogManager.getLogger(UpdateUser.class);
    
    @Override
    public RequestExecutor newInstance(){
        return THIS;
    }

    @Override
    public HTTPResponse execute(){
        HTTPRequest request = RequestState.get().getValue();        
        User user = request.getUser();
        
        // Taken from the path, while the user names come from the body, so one request can update
        // several users under the same path value.
        String indexName = request.getUriAsPath().lastPartAsPath().toString();
        
        try{
            String body = request.getBodyAsString();
            // The client is only fetched when there is something to apply.
            if(!body.isEmpty()) {
            
                LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);            
                UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();

                JsonDeflater deflater = new JsonDeflater();
                // The body must hold a JSON array at top level. If parsing throws, the generic
                // catch turns it into the unknown-error response.
                JArray jaUsers = deflater.deflateArray(new StringReader(body));
                for (int i=0; i<jaUsers.getSize(); i++){

                    JObject jUser = jaUsers.getObject(i);
                    String userName = jUser.getString("name");

                    // Validated before the other fields are read. For
                    // [{"name":"ann",...},{"name":<invalid>,...}], ann has already been updated
                    // when the error is returned.
                    if (!LocalHelper.validateName(userName)){
                        if(log.isEnabled(Level.ERROR))
                            log.error("Cannot update user: invalid user name.");
                        return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
                    }
                    
                    // Passed to updateUser exactly as read from the body.
                    String password = jUser.getString("password");

                    // The names of the groups to add are copied into a plain list in body order.
                    JArray jaGroups = jUser.getArray("addGroups");
                    ArrayList<String> addGroups = new ArrayList<String>();
                    for (int j=0; j<jaGroups.getSize(); j++)
                        addGroups.add(jaGroups.getString(j));
                    
                    // The names of the groups to remove are copied the same way; both lists go to
                    // the API together in a single call.
                    JArray jaGroupsDel = jUser.getArray("delGroups");
                    ArrayList<String> delGroups = new ArrayList<String>();
                    for (int j=0; j<jaGroupsDel.getSize(); j++)
                        delGroups.add(jaGroupsDel.getString(j));                        

                    // One API call per body element, so a LocException partway through leaves the
                    // earlier users applied.
                    localApi.updateUser(indexName, userName, password, addGroups, delGroups);

                }                
                
            }
            
            return new ResponseOK();            
            
        }
        catch (LocException e){
            // Logged at error level here, while the GET executors trace a LocException only at
            // debug.
            if(log.isEnabled(Level.ERROR))
                log.error("Cannot update user.");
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
        // Same path pattern as GetUser, but only PUT requests reach this executor.
        return new DispatchRule[]{DispatchRule.rule("/usermanagement/user/?", HTTPMethod.PUT)};
    }
    
}
