/*
 * Serves GET /security/role/{name} by taking the role name from the last URI path segment and
 * fetching that role through the caller's security API. It returns the role's description as a
 * one-field JSON object. A LocException from the lookup becomes a localized JSON error, and any
 * other exception becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetRole implements DefaultRequestExecutor
{
    /**
     * newInstance always returns this shared instance, and all request data stays in locals of
     * execute.
     */
    private static GetRole THIS = new GetRole();

    private static final Logger log = Logger.getLogger(GetRole.class);

    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        // For /security/role/admins the name is "admins", and it is passed to getRole as read,
        // with no checks before the call.
        String roleName = request.getUriAsPath().lastPart();

        try
        {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            RoleInfo result = localApi.getRole(roleName);
            JsonWriter writer = new JsonWriter(true);
            writer.openObject();
            // The body is {"description": ...} only, and no other RoleInfo field is written.
            writer.field("description", result.getDescription());
            writer.closeObject();
            return new JsonResponse(200, writer.toString());
        }
        catch (LocException e)
        {
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("Cannot get role information: " + roleName);
            // The role name goes only to the debug log, while the client receives the localized
            // message.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
                log.error("Error occurred at Rest API: ", e);
            // Failures that are not LocException are logged at error level with the stack trace
            // and reported as UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] { DispatchRule.rule("/security/role/?", HTTPMethod.GET) };
    }
}
