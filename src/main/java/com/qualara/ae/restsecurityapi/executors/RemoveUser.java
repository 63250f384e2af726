/*
 * Handles a DELETE that removes a user principal from a consumer, with the consumer and user names
 * taken from the last two URI segments. execute builds a security API client for the calling user
 * and locale and removes a single USER principal through it. It then terminates the sessions for
 * that consumer and user. An empty result map is success, a non-empty one is rendered by
 * SecurityHelpers, and thrown exceptions become localized JSON error responses.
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

public class RemoveUser implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * newInstance returns this single shared instance. execute holds all request data in locals,
     * so sharing it across requests depends on the class keeping no per-request fields.
     */
    private static RemoveUser THIS = new RemoveUser();
    
    private static final Logger log = Logger.getLogger(RemoveUserRole.class);
    
    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        Path requestPath = request.getUriAsPath();
        // For /security/consumer/user/sales/jdoe, dropping the last segment leaves the consumer
        // "sales", and the last segment gives the user "jdoe".
        String consumerName = requestPath.dropLast().lastPartAsPath().toString();
        String userName = requestPath.lastPartAsPath().asString();
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            Collection<Principal> principalsToRemove = new ArrayList<Principal>();
            // The name is tagged as PrincipalKind.USER and sent as a one-element collection, since
            // removePrincipals works on a batch.
            Principal principal = new Principal(userName, PrincipalKind.USER);
            principalsToRemove.add(principal);
            Map<String, String> resultMap = localApi.removePrincipals(consumerName, principalsToRemove);
            // Sessions are ended only after removePrincipals returns without throwing; if it
            // throws, open sessions stay untouched.
            SessionManager.get().terminateConsumerSessions(consumerName, userName);
            
            if (resultMap.isEmpty()) {
                return new ResponseOK();
            } else {
                return SecurityHelpers.createResponse(resultMap);
            }
            
        } catch (LocException le) {
            // LocException messages are already localized, so they go back to the client. The
            // DEBUG guard avoids string concatenation when that level is disabled.
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot remove group: " + userName + " from consumer: " + consumerName);
            }
            return new JsonErrorResponse(le.getLocMsg(), request.getLocale());
        } catch (Exception ex) {
            // Unexpected failures are logged with their stack trace and mapped to UNKNOWN_ERROR.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", ex);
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
        // The first ? is matched to the consumer name and the second to the user name.
        return new DispatchRule[]{ DispatchRule.rule("/security/consumer/user/?/?", HTTPMethod.DELETE) };
    }

}
