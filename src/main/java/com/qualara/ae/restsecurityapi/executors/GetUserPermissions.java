/*
 * Serves a GET request that lists the permissions of one user as a JSON array of strings. execute
 * reads the current request from RequestState, takes the user name from the final URI path
 * segment, asks the caller's SecurityApi for that user principal's permissions, and writes each
 * name into the array. A LocException is answered with a JsonErrorResponse carrying its localized
 * message; any other exception is logged and answered with UNKNOWN_ERROR.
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

public  class GetUserPermissions implements DefaultRequestExecutor {
    /**
     * Single shared instance handed out by newInstance, so the class must keep no per-request
     * state; everything execute needs comes from RequestState.
     */
    private static GetUserPermissions THIS = new GetUserPermissions();
	private static final Logger log = Logger.getLogger(GetUserPermissions.class);



    @Override
    public HTTPResponse execute() {
        HTTPRequest request         = (HTTPRequest) RequestState.get().getValue();
        User user                   = request.getUser();
        // For a path ending in /security/user/permissions/u1 the last part is u1, which becomes
        // the principal name.
        Path userPath               = request.getUriAsPath().lastPartAsPath();
        String userName             = userPath.lastPart();

        try {
            // The client is obtained for the requesting user and locale, not for the user named in
            // the path.
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);

            //get SecurityAPI
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();

            Principal principal = new Principal(userName, PrincipalKind.USER);
            Collection<String> permissions  = localApi.getPermissions(principal);

            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            for (String permission : permissions) {
                writer.value(permission);
            }
            writer.closeArray();

            // An empty permission collection still yields status 200 with an empty array.
            return new JsonResponse(200, writer.toString());

        } catch (LocException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
            	log.debug("Cannot get permission for user: " + userName);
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
                  DispatchRule.rule("/security/user/permissions/?", HTTPMethod.GET)
          };
      }
}
