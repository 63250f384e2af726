/*
 * Serves GET /security/consumers/detailed by reading the request bound to the current request
 * state and asking a security client, created for the requesting user and locale, for detailed
 * consumer records. The records are written as a JSON array of objects with name, description and
 * status. An excludePrincipals flag is taken from a header, or from a query parameter when the
 * header is absent, and passed to the lookup. Localized failures return their own message; any
 * other exception is logged and answered with a generic unknown-error response.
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

public class GetDetailedConsumers implements DefaultRequestExecutor {

    /**
     * Shared instance returned by every newInstance call; execute keeps all per-request data in
     * local variables, so nothing in the instance changes between requests.
     */
    private static GetDetailedConsumers THIS = new GetDetailedConsumers();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }
    private final static Logger log = Logger.getLogger(GetDetailedConsumers.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        // The header wins over the query parameter, which is read only when no header of that name
        // exists, so a header of "false" hides a parameter of "true".
        String strExcludePrincipals = (request.getHeader("excludePrincipals") == null) ? request.getParam("excludePrincipals") : request.getHeader("excludePrincipals");
        // Only a case-insensitive "true" gives true; null, "yes" or "1" all give false.
        Boolean excludePrincipals = "true".equalsIgnoreCase(strExcludePrincipals) ? true : false;
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            // The client is bound to the requesting user and the request locale, and that locale
            // is reused for any error response below.
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            Collection<ConsumerInfo> result = localApi.getDetailedConsumers(excludePrincipals);
            JsonWriter writer = new JsonWriter(true);
            // With no consumers the body is an empty array.
            writer.openArray();
            for (ConsumerInfo info : result) {
                writer.openObject();
                writer.field("name", info.getName());
                // A null description is written as an empty string so every object carries the
                // same three fields.
                writer.field("description", (info.getDescription() == null) ? "" : info.getDescription());
                writer.field("status", info.getStatus().toString());
                writer.closeObject();
            }
            writer.closeArray();
            return new JsonResponse(200, writer.toString());
        } catch (LocException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot get consumer information for user: " + user.getName());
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
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/security/consumers/detailed", HTTPMethod.GET)
        };
    }
}
