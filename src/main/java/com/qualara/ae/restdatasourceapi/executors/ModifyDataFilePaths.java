/*
 * Replaces or extends the data file paths of a data source. A POST to /ds/files/ names the data
 * source in its last URI segment and carries a JSON array of objects with path and
 * inputSpecification fields. Each object becomes a PathInfo with an empty attribute map. The
 * collection goes to the user's DataSourceApi.modifyDataFilePaths together with an append flag
 * read through getParam. createResponse writes the returned map as an array of one-field objects;
 * localized failures return their message, and other exceptions are logged as unknown errors.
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
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Modifies the data file paths of the data files in the specified data source.
 * The new paths are provided as post data in a JSON array of objects with
 * "path" and "inputSpecification" attributes.
 */

public class ModifyDataFilePaths implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    /**
     * Shared instance returned by newInstance; no request state is kept on it.
     */
    private static ModifyDataFilePaths THIS = new ModifyDataFilePaths();

    private static final Logger log = LogManager.getLogger(FilterDataSources.class);

    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = RequestState.get().getValue();
        String dsName = request.getUriAsPath().lastPart();
        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale())
                .getDataSourceApi();
        // Stays empty unless the body is non-empty and the API call succeeds.
        Map<String, String> results = new TreeMap<>();

        try {
            String body = request.getBodyAsString();
            // Append is on only for the value true, in any letter case, from a header or
            // parameter; when neither is present, the empty default leaves it off.
            boolean bAppend = this.getParam(request, "append", "").equalsIgnoreCase("true");
            JsonDeflater deflater = new JsonDeflater();
            Collection<PathInfo> pathInfos = new ArrayList<>();

            // An empty body skips the API call entirely, and the response is built from the empty
            // map.
            if (body.isEmpty() == false) {
                JArray jsonObj = deflater.deflateArray(new StringReader(body));
                for (int i = 0; i < jsonObj.getSize(); i++) {
                    JObject jObj = jsonObj.getObject(i);
                    String path = jObj.getString("path");
                    String inputSpecification = jObj.getString("inputSpecification");

                    // Each element supplies the path and the input specification, e.g.
                    // {"path":"in/a.csv","inputSpecification":"csv"}; the attributes start as an
                    // empty map.
                    pathInfos.add(new PathInfo(path, new HashMap<String, String>())
                            .withInputSpecification(inputSpecification));
                }

                results = localDs.modifyDataFilePaths(dsName, pathInfos, bAppend);
            }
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
     * Each result entry becomes its own one-field object inside an array; nothing is written for a
     * null or empty map.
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

        return new DispatchRule[] { DispatchRule.rule("/ds/files/?", HTTPMethod.POST) };
    }

    /**
     * A header takes precedence over a parameter of the same name, and the default is used only
     * when both are absent.
     */
    private String getParam(HTTPRequest request, String name, String defaultValue)
    {
        return (request.getHeader(name) != null) ? request.getHeader(name) : ((request.getParam(name) != null) ? request
                .getParam(name) : defaultValue);
    }

}
