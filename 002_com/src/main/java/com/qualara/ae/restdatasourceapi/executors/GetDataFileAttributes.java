/*
 * Serves GET /ds/file/attributes/~/ followed by a data file path: it cuts the fixed prefix off the
 * URI to get that path, asks the local data source API for the file's attributes, and returns them
 * as one flat JSON object of string fields. The client is fetched outside the try, so only the API
 * call and serialization map to JSON error responses.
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
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Get the attributes of a data file.
 */
public class GetDataFileAttributes implements DefaultRequestExecutor {

    /**
     * Single instance shared by all requests through newInstance.
     */
    private static GetDataFileAttributes THIS = new GetDataFileAttributes();

    private static final Logger log = Logger.getLogger(GetDataFileAttributes.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
       User user = request.getUser();

        // The prefix is 22 characters, so /ds/file/attributes/~/data/a.sav gives data/a.sav; this
        // relies on the request URI starting with exactly that prefix.
        String dPath = request.getUri().substring(new String("/ds/file/attributes/~/").length());

        LocalClientService serv = (LocalClientService)
                ServiceRegistrar.get().getService(LocalClientService.class);

        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
        JsonWriter writer = new JsonWriter(true);
        try {
            Map<String, String> resultMap = localDs.getDataFileAttributes(dPath);
            writer.openObject();
            // A null map is treated like an empty one and produces {}.
            if (resultMap != null) {
                for (Map.Entry<String, String> iter : resultMap.entrySet())
                {
                    writer.field(iter.getKey(), iter.getValue());
                }
            }
            writer.closeObject();
        } catch (LocException e) {
            // Localized API errors pass their own message through; other exceptions are logged and
            // reported as an unknown error.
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
        return new DispatchRule[] { DispatchRule.rule("/ds/file/attributes/~/*", HTTPMethod.GET) };
    }
}
