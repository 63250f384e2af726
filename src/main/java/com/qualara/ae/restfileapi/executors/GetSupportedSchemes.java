/*
 * Answers GET /fs/schemes with a JSON array of the scheme names that the requesting user's FileApi
 * reports as supported. execute looks up LocalClientService, builds a client for the user and
 * locale, and passes the returned collection to createResponse, which writes each name as a plain
 * string value. A LocException becomes a localized JSON error; anything else is logged and
 * answered with UNKNOWN_ERROR.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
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

public class GetSupportedSchemes implements DefaultRequestExecutor {
    /**
     * Shared instance handed out by newInstance; the executor keeps no state from any request.
     */
    private static GetSupportedSchemes THIS = new GetSupportedSchemes();
    private static final Logger log = Logger.getLogger(GetSupportedSchemes.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = RequestState.get().getValue();
        try {
            final User user = request.getUser();

            final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            // The scheme list is asked of a client built for this request's user and locale, not
            // of a single process-wide client.
            final FileApi fa = serv.getClient(user, request.getLocale()).getFileApi();
            final Collection<String> schemes = fa.getSupportedSchemes();
            return createResponse(schemes);

        } catch (LocException e) {
            // The exception's localized message is returned instead of the generic error code.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    private HTTPResponse createResponse(Collection<String> schemes) {
        final JsonWriter writer = new JsonWriter(true);
        writer.openArray();
        // Names are written in the collection's iteration order, and an empty collection produces
        // an empty array.
        for (String scheme : schemes) {
            writer.value(scheme);
        }
        writer.closeArray();
        final JsonResponse response = new JsonResponse(200, writer.toString());
        return response;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
                DispatchRule.rule("/fs/schemes", HTTPMethod.GET)
        };
    }
}
