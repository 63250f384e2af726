/*
 * Answers a GET for the roles assigned to one group, named by the last URI segment, and writes the
 * role names as a JSON array. The SecurityApi comes from the registered LocalClientService for the
 * calling user and locale. It is queried with a Principal of kind GROUP. A LocException becomes a
 * localized error response, and other exceptions are logged and mapped to the unknown-error code.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.RoleInfo;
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

public class GetGroupRoles implements DefaultRequestExecutor {
    private static GetGroupRoles THIS = new GetGroupRoles ();
    private static final Logger log = LogManager.getLogger (GetGroupRoles.class);
    
    @Override
    public HTTPResponse execute () {
        
        HTTPRequest request = (HTTPRequest) RequestState.get ().getValue ();
        User user = request.getUser ();
        
        // For /security/group/roles/admins this gives "admins"; the Path is turned into text with
        // toString rather than lastPart.
        String groupName = request.getUriAsPath ().lastPartAsPath ().toString ();
        
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get ()
                    .getService (LocalClientService.class);
            SecurityApi localApi = serv.getClient (user, request.getLocale ())
                    .getSecurityApi ();
            
            // The group is identified only by name and kind GROUP; each RoleInfo returned
            // contributes just its name to the output.
            Collection<RoleInfo> roles = localApi.getRoles(
                new Principal (groupName, PrincipalKind.GROUP));
            JsonWriter writer = new JsonWriter (true);
            
            // An empty roles collection still produces a valid empty array.
            writer.openArray ();
            
            for (RoleInfo role : roles)
            {
                writer.value (role.getName ());
            }
            
            writer.closeArray ();
            
            return new JsonResponse (200, writer.toString ());
        }
        catch (LocException e) {
            if (log.isEnabled (Level.DEBUG)) {
                // The debug message carries no group name; the detail reaches the caller through
                // the localized error response below.
                log.debug ("Cannot get role information");
            }
            return new JsonErrorResponse (e.getLocMsg (), request.getLocale ());
        }
        catch (Exception e) {
            if (log.isEnabled (Level.ERROR)) {
                log.error ("Error occurred at Rest API: ", e);
            }
            // Any unexpected exception, including a runtime one from the API, ends here with the
            // generic code.
            return new JsonErrorResponse (ApplicationCode.UNKNOWN_ERROR, request
                                          .getLocale ());
        }
    }
    
    @Override
    public RequestExecutor newInstance () {
        // Shared instance, as in the other executors; no fields change per request.
        return THIS;
    }
    
    @Override
    public DispatchRule[] getDispatchRules () {
        return new DispatchRule[] {
            DispatchRule.rule ("/security/group/roles/?", HTTPMethod.GET),
        };
    }
}
