/*
 * Answers a GET on the users collection with a JSON array holding one object per user, whose
 * "group" array names the groups that list that user as a member. Membership is not fetched per
 * user. The full user list and the full group list are read once and joined in memory, so the work
 * grows with the number of users times all group memberships. A LocException returns its localized
 * message; any other exception is logged and mapped to the unknown-error code.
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

import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetAllUsers implements DefaultRequestExecutor{
    
    /**
     * One shared instance is returned by newInstance for all requests, so the class keeps no
     * request data in fields.
     */
    private static GetAllUsers THIS = new GetAllUsers();
    private static final Logger log = LogManager.getLogger(GetAllUsers.class);
    
    @Override
    public RequestExecutor newInstance(){
        return THIS;
    }

    @Override
    public HTTPResponse execute(){
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        
        try{
            LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);            
            UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();
            
            // Both lists are read before any JSON is written, so a failure in either call yields
            // only an error response, never a partial array.
            Collection<String> allUsers = localApi.getAllUsers();
            List<Tuple2<String, List<String>>> allGroups = localApi.getAllGroups();
        
            final JsonWriter writer = new JsonWriter(true);
        
            writer.openArray();
                
                // Users are written in the order the API's collection yields them.
                for (String sUser: allUsers){
                    
                    writer.openObject();
                    
                    writer.field("name", sUser);
                    
                    writer.field("group").openArray();
                    
                        // Groups are scanned in the API's order, so each user's "group" array
                        // follows that order; a user found in no group gets "group": [].
                        for (Tuple2<String, List<String>> grp: allGroups){

                            List<String> members = grp._2();
                            for (String sMember: members){
                                if (sMember.equals(sUser)){
                                    writer.value(grp._1());
                                    // The break leaves only the member loop and moves on to the
                                    // next group. It keeps a group from being written twice when a
                                    // name repeats in its members: for ("ops", [ann, ann]) ann's
                                    // array gets "ops" once.
                                    break;
                                }
                            }

                        }

                    writer.closeArray();                    
                    
                    writer.closeObject();
                    
                }
                    
            writer.closeArray();            
        
            return new JsonResponse(200, writer.toString());
            
        }
        catch (LocException e){
            if(log.isEnabled(Level.DEBUG))
                log.debug("Cannot get users information.");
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
        return new DispatchRule[]{DispatchRule.rule("/usermanagement/users", HTTPMethod.GET)};
    }
    
}
