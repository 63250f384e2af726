/*
 * Sets the data model path of an existing data source from a POST to
 * /ds/datamodel/path/<name>/~/<path>. The data source name and the path after the ~ segment are
 * both taken from the URI; the request body is not read. They are passed to the user's
 * DataSourceApi.modifyDataModelPath, and createResponse writes the returned map as an array of
 * one-field objects. Localized failures return their message, and other exceptions are logged and
 * reported as unknown errors.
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
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Modifies the data model path of an existing data source.
 */

public class ModifyDataModelPath implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    /**
     * Shared instance returned by newInstance; it holds no request state.
     */
    private static ModifyDataModelPath THIS = new ModifyDataModelPath();

    private static final Logger log = LogManager.getLogger(ModifyDataModelPath.class);

    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = RequestState.get().getValue();
        Path uriPath = request.getUriAsPath();
        Map<String, String> results = new TreeMap<>();
        // When URI parts count from zero, index 3 is the slot after /ds/datamodel/path, and index
        // 5 starts the path after the ~ segment, matching the dispatch pattern.
        String dsName = uriPath.getPart(3);
        // With no parts after the ~ segment, a Path built from an empty string is used instead of
        // calling subPath.
        Path path = (uriPath.size() > 5) ? uriPath.subPath(5) : new Path("");
        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale())
                .getDataSourceApi();

        try {
            // The path is flattened to a string with asString before being handed to the API.
            results = localDs.modifyDataModelPath(dsName, path.asString());
        }
        catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
        return createResponse(results);
    }

    /**
     * Writes each result entry as its own object in an array; a null or empty map leaves the
     * writer untouched.
     */
    private HTTPResponse createResponse(Map<String, String> resultMap)
    {
        JsonWriter writer = new JsonWriter(true);
        if (resultMap != null && resultMap.size() > 0) {
            writer.openArray();
            Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                writer.openObject().field(entry.getKey(), entry.getValue()).closeObject();
            }
            writer.closeArray();
        }
        return new JsonResponse(writer.toString());
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] { DispatchRule.rule("/ds/datamodel/path/?/~/*", HTTPMethod.POST) };
    }

}
