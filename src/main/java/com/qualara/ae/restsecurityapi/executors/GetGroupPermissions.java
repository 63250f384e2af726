/*
 * Serves GET /security/group/permissions/<group> by taking the group name from the last segment of
 * the request path. It looks up that group's permissions through a security client created for the
 * requesting user and locale, and returns them as a JSON array of strings. A localized failure is
 * answered with its own message; any other exception is logged at error level and turned into a
 * generic unknown-error response. newInstance hands out one shared instance for all requests.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetGroupPermissions implements DefaultRequestExecutor {

    private static GetGroupPermissions THIS = new GetGroupPermissions();
    private final static Logger log = Logger.getLogger(GetGroupPermissions.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        // The group name is the final segment of the request path, e.g. admins for a URI ending in
        // /security/group/permissions/admins.
        Path userPath = request.getUriAsPath().lastPartAsPath();
        String groupName = userPath.lastPart();
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            // The name is wrapped as a GROUP principal, so the lookup is made for a group rather
            // than for a user.
            Principal principal = new Principal(groupName, PrincipalKind.GROUP);
            Collection<String> permissions = localApi.getPermissions(principal);
            JsonWriter writer = new JsonWriter(true);
            // An empty permission collection yields the body [].
            writer.openArray();
            for (String permission : permissions) {
                writer.value(permission);
            }
            writer.closeArray();
            return new JsonResponse(200, writer.toString());
        } catch (LocException e) {
            // The log line names the group; the localized message itself is returned to the client
            // instead of being logged.
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot get permission for group: " + groupName);
            }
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
            DispatchRule.rule("/security/group/permissions/?", HTTPMethod.GET)
        };
    }
}
