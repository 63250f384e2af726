/*
 * Answers a GET for the permissions held by one group, whose name comes from the last segment of
 * the request URI. execute builds a GROUP principal from that name and asks the SecurityApi,
 * obtained from the registered LocalClientService, for its permissions. The result is written as a
 * JSON array of strings. A LocException yields its localized message; other exceptions are logged
 * and reported as an unknown error.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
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
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetGroupPermissions implements DefaultRequestExecutor {
    private static GetGroupPermissions THIS = new GetGroupPermissions ();
    private static final Logger log = LogManager.getLogger (GetGroupPermissions.class);
    
    @Override
    public HTTPResponse execute () {
        HTTPRequest request = (HTTPRequest) RequestState.get ().getValue ();
        User user = request.getUser ();
        /* pick up the group name from the URI */
        Path userPath = request.getUriAsPath ().lastPartAsPath ();        
        // lastPartAsPath gives the final segment as a Path, and lastPart returns it as a string;
        // for example /security/group/permissions/admins gives "admins".
        String groupName = userPath.lastPart ();
        
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get ()
                    .getService (LocalClientService.class);
            SecurityApi localApi = serv.getClient (user, request.getLocale ())
                    .getSecurityApi ();
            
            // The principal is built locally from the name and the GROUP kind, so the API is asked
            // about the group by name alone.
            Principal principal = new Principal (groupName, PrincipalKind.GROUP);
            
            Collection<String> permissions = localApi.getPermissions (principal);
            JsonWriter writer = new JsonWriter (true);
            writer.openArray ();
            // Permissions are written in the collection's iteration order, and an empty collection
            // gives [].
            for (String permission : permissions) {
                writer.value (permission);
            }
            writer.closeArray ();
            return new JsonResponse (200, writer.toString ());
        }
        catch (LocException e) {
            if (log.isEnabled (Level.DEBUG)) {
                // groupName is computed before the try block, so it is available to this log
                // message.
                log.debug ("Cannot get permission for group: " + groupName);
            }
            return new JsonErrorResponse (
                e.getLocMsg (),
                request.getLocale ());
        }
        catch (Exception e) {
            if (log.isEnabled (Level.ERROR)) {
                log.error ("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse (
                ApplicationCode.UNKNOWN_ERROR,
                request.getLocale ());
        }
    }
    
    @Override
    public RequestExecutor newInstance () {
        // Returns the shared instance; execute reads all request data from RequestState, so
        // sharing it holds no per-request state.
        return THIS;
    }
    
    
    @Override
    public DispatchRule[] getDispatchRules () {
        // The route is registered for GET only.
        return new DispatchRule[] {
            DispatchRule.rule ("/security/group/permissions/?", HTTPMethod.GET)
        };
    }
}
