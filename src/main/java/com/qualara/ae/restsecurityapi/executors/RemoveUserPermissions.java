/*
 * Handles a DELETE that takes one permission away from a single user. execute reads the user name
 * and permission name from the last two URI segments and wraps the user as a USER principal. It
 * asks the security API of a client built for the caller and locale to remove the permission.
 * Afterwards, cached session permissions are invalidated for the caller's consumer and that user
 * name. An empty result map becomes a plain OK; otherwise SecurityHelpers builds the response, and
 * exceptions become JSON errors.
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restsecurityapi.SecurityHelpers;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RemoveUserPermissions implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * One shared instance is returned by newInstance. This works because execute stores nothing in
     * fields and reads each request from RequestState.
     */
    private static RemoveUserPermissions THIS = new RemoveUserPermissions();
    
    private static final Logger log = Logger.getLogger(RemoveUserPermissions.class);
    
    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        Path requestPath = request.getUriAsPath();
        // For /security/user/permission/jdoe/export, userName is "jdoe" and permissionName is
        // "export".
        String userName = requestPath.dropLast().lastPartAsPath().toString();
        String permissionName = requestPath.lastPartAsPath().toString();
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            // removePermissions takes a principal rather than a plain name, so the user is wrapped
            // with PrincipalKind.USER.
            Principal principal = new Principal(userName, PrincipalKind.USER);
            Collection<String> permissionsToRemove = new ArrayList<String>();
            permissionsToRemove.add(permissionName);
            Map<String, String> resultMap = localApi.removePermissions(principal, permissionsToRemove);
            // Invalidation is scoped by the caller's consumer name plus the affected user name. It
            // runs only when the removal did not throw, including when the result map is
            // non-empty.
            SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), userName, null);
            
            // A non-empty map does not throw; SecurityHelpers turns its entries into the response
            // instead of a bare OK.
            if (resultMap.isEmpty()) {
                return new ResponseOK();
            } else {
                return SecurityHelpers.createResponse(resultMap);
            }
            
        } catch (LocException le) {
            // The DEBUG check skips building the message when that level is off. The
            // LocException's own localized message is what the client receives.
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot remove permission: " + permissionName + " from user: " + userName);
            }
            return new JsonErrorResponse(le.getLocMsg(), request.getLocale());
        } catch (Exception ex) {
            // Any other exception is logged at ERROR with its stack trace and answered with
            // UNKNOWN_ERROR.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", ex);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{ DispatchRule.rule("/security/user/permission/?/?", HTTPMethod.DELETE) };
    }

}
