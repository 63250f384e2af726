/*
 * Serves a GET request that lists the role names held by one user as a JSON array. execute takes
 * the user name from the last URI path segment, builds a USER principal, fetches its RoleInfo
 * entries through the SecurityApi of the requesting user, and writes only each role's name. A
 * LocException is answered with its localized message; other exceptions are logged with their
 * stack trace and mapped to UNKNOWN_ERROR.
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

public  class GetUserRoles implements DefaultRequestExecutor {
    /**
     * Shared singleton returned by newInstance; execute keeps all request data in locals, which is
     * what lets one instance serve every request.
     */
    private static GetUserRoles THIS = new GetUserRoles();
	private static final Logger log = Logger.getLogger(GetUserRoles.class);



    @Override
    public HTTPResponse execute() {
        HTTPRequest request                 = (HTTPRequest)RequestState.get().getValue();
        User user                           = request.getUser();
        // The final path segment, u1 in /security/user/roles/u1, names the user whose roles are
        // listed.
        String userName                     = request.getUriAsPath().lastPartAsPath().toString();

        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();

            Collection<RoleInfo> roles          = localApi.getRoles(new Principal(userName, PrincipalKind.USER));
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            for(RoleInfo role : roles){
                // Only the name of each RoleInfo is emitted; any other role details are dropped
                // from the response.
                writer.value(role.getName());
            }
            writer.closeArray();

            return new JsonResponse(200, writer.toString());


        } catch (LocException e) {
            // Logged only at debug level and without the exception; its localized message is
            // returned to the client instead.
            if (log.isEnabledFor(Level.DEBUG)) {
            	log.debug("Cannot get role information");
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
                DispatchRule.rule("/security/user/roles/?", HTTPMethod.GET)
        };
    }
}
