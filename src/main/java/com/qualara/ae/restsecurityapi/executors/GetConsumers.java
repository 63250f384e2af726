/*
 * Answers one GET route with the names of the consumers the calling user sees. It reads the
 * current request from RequestState, gets a security client for that user and locale from the
 * registered LocalClientService, and writes each consumer's name into a JSON array. newInstance
 * returns the one shared executor and getDispatchRules binds it to its path and method. A
 * LocException becomes a localized error response, and any other exception becomes a generic
 * unknown-error response.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.ConsumerInfo;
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

/**
 * Serves GET /security/consumers with a JSON array of consumer names, as seen by the calling user
 * through the local security client.
 */
public class GetConsumers implements DefaultRequestExecutor {

    /**
     * One shared instance is handed out for every request, so the executor must keep no
     * per-request state in fields; the request is read from RequestState inside execute.
     */
    private static GetConsumers THIS = new GetConsumers();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }
    private final static Logger log = Logger.getLogger(GetConsumers.class);

    @Override
    public HTTPResponse execute() {
        // The request is read from per-request state, not from a field, so one shared instance can
        // serve every request.
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            // The client is built for the calling user and the request locale, so both the
            // consumer list and any localized error follow that caller.
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            Collection<ConsumerInfo> result = localApi.getConsumers();
            JsonWriter writer = new JsonWriter(true);
            // An empty result gives an empty array.
            writer.openArray();
            for (ConsumerInfo info : result) {
                // Only each consumer's name is written; description and status are left to the
                // detailed route.
                writer.value(info.getName());
            }
            writer.closeArray();
            return new JsonResponse(200, writer.toString());
        } catch (LocException e) {
            // A LocException already carries a message for the caller, so it is logged only at
            // debug level and its message is returned.
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot get consumer information for user: " + user.getName());
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            // Other exceptions are logged with their stack trace, and the client gets only
            // UNKNOWN_ERROR, not the exception text.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/security/consumers", HTTPMethod.GET)
        };
    }
}
