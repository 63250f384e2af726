/*
 * Serves GET /security/role/permissions/{name} by reading the role name from the end of the
 * request path and fetching that role's permissions through the caller's security API. It returns
 * them as a JSON array of strings. A LocException is returned as a localized JSON error, and any
 * other exception is logged and returned as UNKNOWN_ERROR.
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

public class GetRolePermissions implements DefaultRequestExecutor
{
    private static GetRolePermissions THIS = new GetRolePermissions();

    private static final Logger log = Logger.getLogger(GetRolePermissions.class);

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        // The role name is the final segment of the path that lastPartAsPath returns.
        Path rolePath = request.getUriAsPath().lastPartAsPath();
        String roleName = rolePath.lastPart();
        try
        {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            // The permissions come back as a collection of plain strings, which are written below
            // without any changes.
            Collection<String> permissions = localApi.getRolePermissions(roleName);
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            // Each permission becomes one array element, in the order the collection yields them,
            // so an empty collection gives [].
            for (String permission : permissions)
            {
                writer.value(permission);
            }
            writer.closeArray();
            return new JsonResponse(200, writer.toString());
        }
        catch (LocException e)
        {
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Cannot get permission for role: " + roleName);
            }
            // The role name is logged only at debug level, and the client gets the localized
            // message in the request's locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Error occurred at Rest API: ", e);
            }
            // Failures that are not LocException are logged with their stack trace and reported as
            // UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The extra "permissions" segment is what separates this route from GET
        // /security/role/{name}.
        return new DispatchRule[] { DispatchRule.rule("/security/role/permissions/?", HTTPMethod.GET) };
    }

}
