/*
 * Serves GET /security/group/roles/<group>, listing the names of the roles assigned to a group as
 * a JSON array of strings. The group name comes from the request path, and the lookup goes through
 * a security client created for the requesting user and locale. Only each RoleInfo's name is
 * written out. Localized failures return their own message; other exceptions are logged and mapped
 * to a generic unknown error.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetGroupRoles implements DefaultRequestExecutor {

    private static GetGroupRoles THIS = new GetGroupRoles();
    private final static Logger log = Logger.getLogger(GetGroupRoles.class);

    @Override
    public HTTPResponse execute() {

        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        // Here the group name is the string form of the final path segment taken as a Path,
        // whereas GetGroupPermissions uses that Path's lastPart.
        String groupName = request.getUriAsPath().lastPartAsPath().toString();

        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            // The name is wrapped as a GROUP principal, in the same way GetGroupPermissions does
            // for its permission lookup.
            Collection<RoleInfo> roles = localApi.getRoles(new Principal(groupName, PrincipalKind.GROUP));
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            for (RoleInfo role : roles) {
                // Only the role name is emitted; any other RoleInfo data is not written, and an
                // empty collection gives [].
                writer.value(role.getName());
            }
            writer.closeArray();

            return new JsonResponse(200, writer.toString());

        } catch (LocException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot get role information");
            }
            // The exception's localized message is rendered in the request's locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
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
        return new DispatchRule[]{
            DispatchRule.rule("/security/group/roles/?", HTTPMethod.GET)
        };
    }

}
