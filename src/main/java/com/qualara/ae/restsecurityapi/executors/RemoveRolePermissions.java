/*
 * Handles a DELETE that removes one permission from a role. execute reads the role and permission
 * names from the last two URI segments and builds a security API client for the calling user and
 * locale. It removes the permission through that client, then invalidates cached session
 * permissions for the caller's consumer. An empty result map means success, a non-empty one is
 * turned into the response by SecurityHelpers, and thrown exceptions become localized JSON errors.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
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

public class RemoveRolePermissions implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * newInstance hands out this one shared instance. execute keeps all request data in locals, so
     * the sharing holds only while the class has no per-request fields.
     */
    private static RemoveRolePermissions THIS = new RemoveRolePermissions();
    
    private static final Logger log = Logger.getLogger(RemoveRolePermissions.class);
    
    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        Path requestPath = request.getUriAsPath();
        // dropLast strips the final segment, so the role is the second-to-last one: for
        // /security/role/permission/admin/read this gives "admin" and the permission "read".
        String roleName = requestPath.dropLast().lastPartAsPath().toString();
        String permissionName = requestPath.lastPartAsPath().lastPartAsPath().toString();
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            // The API takes a collection, so the single permission is wrapped in a one-element
            // list.
            Collection<String> permissionsToRemove = new ArrayList<String>();
            permissionsToRemove.add(permissionName);
            Map<String, String> resultMap = localApi.removeRolePermissions(roleName, permissionsToRemove);
            // This runs only after removeRolePermissions returned without throwing, including when
            // the result map is non-empty. Only the consumer name is passed; the other two
            // arguments are null.
            SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, null);
            
            if (resultMap.isEmpty()) {
                return new ResponseOK();
            } else {
                return SecurityHelpers.createResponse(resultMap);
            }
            
        } catch (LocException le) {
            // The level guard skips building the message string when DEBUG is off. A LocException
            // carries a localized message, which is returned to the client instead of a generic
            // code.
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot remove permission: " + permissionName + " from role: " + roleName);
            }
            return new JsonErrorResponse(le.getLocMsg(), request.getLocale());
        } catch (Exception ex) {
            // Any other exception is logged with its stack trace and reported as UNKNOWN_ERROR.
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
        // The two ? placeholders are the segments execute reads back by position, role first and
        // permission second.
        return new DispatchRule[]{ DispatchRule.rule("/security/role/permission/?/?", HTTPMethod.DELETE) };
    }

}
