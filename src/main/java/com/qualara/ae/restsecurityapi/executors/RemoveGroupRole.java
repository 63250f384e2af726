/*
 * Handles DELETE /security/group/role/{group}/{role}, taking one role away from a group. execute
 * pulls the group and role names from the last two path segments, calls SecurityApi.removeRoles on
 * a GROUP principal with a one-element list, and then invalidates session permissions for the
 * requesting user's consumer and that group. The result map decides the reply: empty gives
 * ResponseOK, otherwise SecurityHelpers.createResponse builds it. A LocException returns its
 * localized message and any other exception UNKNOWN_ERROR.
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

public  class RemoveGroupRole implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * Singleton handed out by newInstance and shared by all requests, so execute keeps everything
     * in locals.
     */
    private static RemoveGroupRole THIS = new RemoveGroupRole();
	private static final Logger log = Logger.getLogger(RemoveGroupRole.class);



    @Override
    public HTTPResponse execute() {
        HTTPRequest request                 = (HTTPRequest)RequestState.get().getValue();
        User user                           = request.getUser();

        Path requestPath = request.getUriAsPath();
        // For /security/group/role/g1/r1 the group is g1 and the role r1.
        String groupName                    = requestPath.dropLast().lastPartAsPath().toString();
        String roleName                     = requestPath.lastPartAsPath().asString();

        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);

            //get SecurityAPI
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();

            Collection<String> rolesToRemove = new ArrayList<String>();
            rolesToRemove.add(roleName);
            Principal principal = new Principal(groupName, PrincipalKind.GROUP);
            Map<String, String> resultMap = localApi.removeRoles(principal, rolesToRemove);

            // Invalidation follows removeRoles, so it is skipped when removal throws, and it uses
            // the caller's consumer because the path names none.
            SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, groupName);


            // An empty map counts as success; otherwise the whole map is rendered by
            // SecurityHelpers.createResponse.
            if (resultMap.isEmpty())
            	return new ResponseOK();
            return SecurityHelpers.createResponse(resultMap);

        } catch (LocException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
            	// Logged only at debug level, without the exception; the localized message goes
            	// back to the client.
            	log.debug("Cannot remove role: " + roleName + " from user: " + groupName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());

        } catch(Exception e) {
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
                  DispatchRule.rule("/security/group/role/?/?", HTTPMethod.DELETE)
          };
      }
}
