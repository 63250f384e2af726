/*
 * Assigns one role to a group through a POST whose second-to-last URI segment names the group and
 * whose last segment names the role. It calls SecurityApi.addRoles with a GROUP principal and then
 * invalidates session permissions for that group under the calling user's consumer. An empty
 * result map yields OK, and a map with entries yields the SecurityHelpers response. A LocException
 * becomes its localized JSON error and anything else becomes UNKNOWN_ERROR.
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

/**
 * Executor for add role to group operation
 */
public class AddGroupRole implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * The single shared instance that newInstance returns; execute reads everything per request
     * from RequestState.
     */
    private static AddGroupRole THIS = new AddGroupRole();

    private static final Logger log = Logger.getLogger(AddGroupRole.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        Path requestPath = request.getUriAsPath();

        // For /security/group/role/editors/reviewer, groupName is "editors" and roleName is
        // "reviewer". Both are read before the try so that the catch blocks can log them.
        String groupName = requestPath.dropLast().lastPartAsPath().toString();
        String roleName = requestPath.lastPartAsPath().toString();

        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);

            // The client is built for the requesting user and locale, so the role is added through
            // that user's SecurityApi.
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();

            // addRoles takes a collection, so the single role is wrapped in a one-element list.
            Collection<String> roles = new ArrayList<String>();
            roles.add(roleName);

            // If this throws, the group's session invalidation after it is skipped. Otherwise the
            // invalidation runs before the result is checked, so it also happens when the map
            // reports entries. It passes a null user and the group name.
            Map<String, String> result = localApi.addRoles(new Principal(groupName, PrincipalKind.GROUP), roles);

            // Invalidate group session
            SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, groupName);

            // Only an empty map is treated as plain success.
            if (result.isEmpty()) {
                return new ResponseOK();
            } else {
                return SecurityHelpers.createResponse(result);
            }

        } catch (LocException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot add role \"" + roleName + "\" to group: " + groupName);
            }
            // The LocException's own localized message is returned in the request locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            // Other exceptions were logged with their stack trace above and reach the client only
            // as UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    /**
     * Return singleton instance
     */
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // The first wildcard is read as the group name and the second as the role name.
        return new DispatchRule[] { DispatchRule.rule("/security/group/role/?/?", HTTPMethod.POST) };
    }

}
