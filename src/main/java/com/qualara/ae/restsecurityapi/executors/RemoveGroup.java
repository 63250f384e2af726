/*
 * Handles DELETE /security/consumer/group/{consumer}/{group}, removing one group principal from a
 * consumer. execute splits the consumer and group names from the last two path segments, calls
 * SecurityApi.removePrincipals with a one-element collection, then invalidates session permissions
 * tied to that consumer and group. An empty result map yields ResponseOK; otherwise
 * SecurityHelpers.createResponse turns the map into the reply. The class is marked as a
 * CSRF-prevention executor, and errors map to localized or UNKNOWN_ERROR JSON responses.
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

public  class RemoveGroup implements DefaultRequestExecutor, CsrfPreventionExecutor {
    private static RemoveGroup THIS = new RemoveGroup();
	private static final Logger log = Logger.getLogger(RemoveUserRole.class);



    @Override
    public HTTPResponse execute() {
        HTTPRequest request                 = (HTTPRequest)RequestState.get().getValue();
        User user                           = request.getUser();

        Path requestPath = request.getUriAsPath();
        // For /security/consumer/group/c1/g1, dropping the last segment and taking the new last
        // part gives c1, while the last part of the full path gives g1.
        String consumerName                 = requestPath.dropLast().lastPartAsPath().toString();
        String groupName                    = requestPath.lastPartAsPath().asString();

        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);

            //get SecurityAPI
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();

            Collection<Principal> principalsToRemove = new ArrayList<>();
            principalsToRemove.add(new Principal(groupName, PrincipalKind.GROUP));
            Map<String, String> resultMap = localApi.removePrincipals(consumerName, principalsToRemove);

            // Runs only after removePrincipals returns, so a thrown removal leaves sessions
            // unchanged; it also runs when resultMap is non-empty. The consumer here is the one
            // from the path, not the caller's own.
            SessionManager.get().invalidateSessionPermissions(consumerName , null, groupName);


            // An empty map is treated as full success; any entry sends the whole map to
            // SecurityHelpers.createResponse.
            if (resultMap.isEmpty())
            	return new ResponseOK();
            return SecurityHelpers.createResponse(resultMap);

        } catch (LocException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
            	log.debug("Cannot remove group: " + groupName + " from consumer: " + consumerName);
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
                  DispatchRule.rule("/security/consumer/group/?/?", HTTPMethod.DELETE)
          };
      }
}
