/*
 * Serves GET /security/principal/<name>, returning one user or group with its attributes. The name
 * is the final path segment, and the lookup goes through a security client created for the
 * requesting user and locale. A null result becomes a principal-not-found error that carries the
 * requested name. A found principal is written as an object with name, kind, attributes and
 * systemAttributes. Localized failures return their own message; other exceptions are logged and
 * mapped to a generic unknown error.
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
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetPrincipal implements DefaultRequestExecutor {

    private static GetPrincipal THIS = new GetPrincipal();
    private final static Logger log = Logger.getLogger(GetPrincipal.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {

        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        // The last path segment is the principal name, and the lookup is given no kind, so either
        // a user or a group can come back.
        String principalName = request.getUriAsPath().lastPart();
        User user = request.getUser();

        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            Principal principal = localApi.getPrincipal(principalName);
            // A missing principal is reported as a localized error rather than an empty object,
            // with the requested name as the message argument.
            if (principal == null) {
                return new JsonErrorResponse(new LocMsg(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, new Object[]{principalName}), request.getLocale());
            } else {
                JsonWriter writer = new JsonWriter(true);
                writer.openObject();
                writer.field("name", principal.getName());
                // Any kind other than GROUP is written as "user".
                String kindValue = (principal.getKind() == PrincipalKind.GROUP) ? "group" : "user";
                writer.field("kind", kindValue);
                writer.field("attributes").openObject();
                // Each attribute entry becomes a string field inside the attributes object; an
                // empty map gives {}.
                for (Map.Entry<String, String> iter : principal.getAttributes().entrySet()) {
                    writer.field(iter.getKey(), iter.getValue());
                }
                writer.closeObject();
                writer.field("systemAttributes").openObject();
                // System attributes are written the same way, in a separate object, so the two
                // maps never mix keys.
                for (Map.Entry<String, String> iter : principal.getSystemAttributes().entrySet()) {
                    writer.field(iter.getKey(), iter.getValue());
                }
                writer.closeObject();
                writer.closeObject();
                return new JsonResponse(200, writer.toString());
            }
        } catch (LocException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot get principal information: " + principalName);
            }
            // The exception's localized message is returned in the request's locale; only the
            // principal name goes to the debug log.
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
            DispatchRule.rule("/security/principal/?", HTTPMethod.GET)
        };
    }
}
