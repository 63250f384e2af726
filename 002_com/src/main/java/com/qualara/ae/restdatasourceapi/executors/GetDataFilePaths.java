/*
 * Serves GET /ds/files by taking the data source name from the last part of the URI, fetching the
 * paths of its data files from the local data source API, and writing them as a JSON array with
 * one object per path. Each object carries the path, whether it exists, its type as text and its
 * input specification. Client lookup happens outside the try, while errors from the API call and
 * serialization become JSON error responses.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.PathInfo;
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
 * Get the data file paths of the data source name.
 */
public class GetDataFilePaths implements DefaultRequestExecutor {

    /**
     * Returned by every newInstance call, so execute keeps its state in locals.
     */
    private static GetDataFilePaths THIS = new GetDataFilePaths();

    private static Logger log = Logger.getLogger(GetDataFilePaths.class);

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

        LocalClientService serv = (LocalClientService)
                ServiceRegistrar.get().getService(LocalClientService.class);

        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
        JsonWriter writer = new JsonWriter(true);
        try {
            Collection<PathInfo> resultMap = localDs.getDataFilePaths(dsName);
            writer.openArray();

            for (PathInfo pathInfo : resultMap) {
                // Each object is closed before the next iteration so the array stays well formed;
                // an empty collection gives [].
                writer.openObject();
                  writer.field("path", pathInfo.getPath());
                  writer.field("exist", pathInfo.exist());
                  writer.field("type", pathInfo.getType().toString());
                  // The cast to Object makes the compiler pick the writer's Object-taking field
                  // overload for the specification.
                  writer.field("inputSpecification", (Object) pathInfo.getInputSpecification());
                  writer.closeObject();

            }
            writer.closeArray();
        } catch (LocException e) {
            // LocException passes its localized message through unlogged; other exceptions are
            // logged and answered with an unknown-error code.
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
        return new DispatchRule[] { DispatchRule.rule("/ds/files/?", HTTPMethod.GET) };
    }
}
