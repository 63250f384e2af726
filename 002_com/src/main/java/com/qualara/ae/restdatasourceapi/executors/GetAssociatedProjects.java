/*
 * Serves GET /ds/projects by taking the data source name from the last part of the URI, fetching
 * its associated project names from the local data source API, and returning them as a JSON array
 * of strings. The client is obtained before the try block, so only the API call and serialization
 * are mapped to JSON error responses; the JSON text is built inside the try and the 200 response
 * is made after it.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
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

/**
 * Get the associated projects of the data source name.
 */
public class GetAssociatedProjects implements DefaultRequestExecutor {

    /**
     * Shared instance returned by every newInstance call; per-request state stays in locals of
     * execute.
     */
    private static GetAssociatedProjects THIS = new GetAssociatedProjects();

    private static final Logger log = Logger.getLogger(GetAssociatedProjects.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
       User user = request.getUser();
       Path dsNamePath = (Path) request.getUriAsPath().lastPartAsPath();
       String dsName = dsNamePath.lastPart();

       LocalClientService  serv = (LocalClientService)
                ServiceRegistrar.get().getService(LocalClientService.class);

        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
        JsonWriter writer = new JsonWriter(true);

        try {
            Collection<String> projects = localDs.getAssociatedProjects(dsName);
            // An empty collection yields [].
            writer.openArray();
            for (String proj : projects) {
                writer.value(proj);
            }
            writer.closeArray();
        } catch (LocException e) {
            // LocException already holds a localized message and is returned without logging; any
            // other exception is logged and reported as an unknown error.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e)  {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
        return new JsonResponse(200, writer.toString());
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/ds/projects/?", HTTPMethod.GET) };
    }
}
