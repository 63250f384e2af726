/*
 * Handles DELETE /security/group/permission/{group}/{permission}, revoking one permission from a
 * group. execute reads the group and permission from the last two path segments, calls
 * SecurityApi.removePermissions for a GROUP principal with a single-item list, then invalidates
 * session permissions for the caller's consumer and that group. An empty result map gives
 * ResponseOK, a non-empty one is rendered by SecurityHelpers.createResponse; LocException and
 * other failures map to JSON error responses.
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

public  class RemoveGroupPermissions implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * Shared instance returned by newInstance; the class keeps no per-request fields.
     */
    private static RemoveGroupPermissions THIS = new RemoveGroupPermissions();
	private static final Logger log = Logger.getLogger(RemoveGroupPermissions.class);



    @Override
    public HTTPResponse execute() {
        HTTPRequest request                 = (HTTPRequest)RequestState.get().getValue();
        User user                           = request.getUser();

        Path requestPath = request.getUriAsPath();
        // For /security/group/permission/g1/p1 the group is g1, the segment before the last, and
        // the permission is p1.
        String groupName                    = requestPath.dropLast().lastPartAsPath().toString();
        String permissionName               = requestPath.lastPart().toString();

        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);

            //get SecurityAPI
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();

            Principal principal = new Principal(groupName, PrincipalKind.GROUP);
            Collection<String> permissionsToRemove = new ArrayList<String>();
            permissionsToRemove.add(permissionName);
            Map<String, String> resultMap = localApi.removePermissions(principal, permissionsToRemove);

            // The consumer comes from the requesting user, since this route carries none in its
            // path; the call happens after removePermissions returns and before the result map is
            // checked, so it runs even when the map reports entries.
            SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, groupName);


            // Any entry in the map bypasses ResponseOK and is passed whole to
            // SecurityHelpers.createResponse.
            if (resultMap.isEmpty())
            	return new ResponseOK();
            return SecurityHelpers.createResponse(resultMap);


        } catch (LocException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
            	log.debug("Cannot remove permission: " + permissionName + " from group: " + groupName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());

        } catch(Exception e) {
            // Unexpected failures are logged with the stack trace, but the client only sees the
            // generic UNKNOWN_ERROR code.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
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
          return new DispatchRule[] {
                  DispatchRule.rule("/security/group/permission/?/?", HTTPMethod.DELETE)
          };
      }
}
