/*
 * Handles a PUT that sets group members from a JSON array in the request body. Each element is an
 * object with a "name" and a "users" array. Elements are handled in order, and each becomes one
 * updateGroup call together with a string built from the last part of the request path. An empty
 * body changes nothing and still returns OK. A name that fails LocalHelper.validateName ends the
 * loop with an unknown-error response, and groups updated earlier in the same body stay updated.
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

public class UpdateGroup implements DefaultRequestExecutor{
    
    /**
     * Shared by every request through newInstance, so request data stays in locals.
     */
    private static UpdateGroup THIS = new UpdateGroup();
    private static final Logger log = LogManager.getLogger(UpdateGroup.class);
    
    @Override
    public RequestExecutor newInstance(){
        return THIS;
    }

    @Override
    public HTTPResponse execute(){
        HTTPRequest request = RequestState.get().getValue();        
        User user = request.getUser();
        
        // Taken from the path, while the group names come from the body, so one request can update
        // several groups under the same path value.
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
                JArray groups = deflater.deflateArray(new StringReader(body));
                for (int i=0; i<groups.getSize(); i++){

                    JObject group = groups.getObject(i);
                    String groupName = group.getString("name");

                    // Checked before the users are read. For
                    // [{"name":"a",...},{"name":<invalid>,...}], group "a" has already been
                    // updated when the error is returned.
                    if (!LocalHelper.validateName(groupName)){
                        if(log.isEnabled(Level.ERROR))
                            log.error("Cannot update group: invalid group name.");
                        return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
                    }
                    
                    JArray jaUsers = group.getArray("users");
                    // Copies the JSON strings into a plain list in body order, because updateGroup
                    // takes a list of names.
                    ArrayList<String> strList = new ArrayList<String>();
                    for (int j=0; j<jaUsers.getSize(); j++)
                        strList.add(jaUsers.getString(j));

                    // One API call per body element, so a LocException on the third group leaves
                    // the first two applied.
                    localApi.updateGroup(indexName, groupName, strList);

                }                
                
            }
            
            return new ResponseOK();            
            
        }
        catch (LocException e){
            // Logged at error level here, while the GET executors trace a LocException only at
            // debug.
            if(log.isEnabled(Level.ERROR))
                log.error("Cannot update group.");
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
        // Same path pattern as GetGroup, but only PUT requests reach this executor.
        return new DispatchRule[]{DispatchRule.rule("/usermanagement/group/?", HTTPMethod.PUT)};
    }
    
}
