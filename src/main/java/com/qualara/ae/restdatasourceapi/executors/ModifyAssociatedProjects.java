/*
 * Replaces the projects linked to a data source. A POST to /ds/projects/ names the data source in
 * its last URI segment and carries a JSON array of project names in the body. The names go to the
 * user's DataSourceApi.modifyAssociatedProjects, and createResponse writes the map it returns as a
 * JSON array of one-field objects. Localized failures are returned with their message; any other
 * exception is logged and reported as an unknown error.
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
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Modifies the projects associated with a data source.
 */

public class ModifyAssociatedProjects implements DefaultRequestExecutor, CsrfPreventionExecutor
{

    /**
     * Single shared instance returned by newInstance; it holds no request state.
     */
    private static ModifyAssociatedProjects THIS = new ModifyAssociatedProjects();

    private static final Logger log = LogManager.getLogger(ModifyAssociatedProjects.class);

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
        // Starts empty and is replaced by the API's map on success; on failure the method returns
        // before the map is used.
        Map<String, String> results = new TreeMap<>();
        Collection<String> projects = new ArrayList<>();

        try {
            JsonDeflater deflater = new JsonDeflater();
            String body = request.getBodyAsString();
            // Each array element is read with getString, so the body is expected to be a flat
            // array such as ["alpha","beta"].
            JArray jasonObj = deflater.deflateArray(new StringReader(body));

            for (int i = 0; i < jasonObj.getSize(); i++) {
                projects.add(jasonObj.getString(i));
            }

            results = localDs.modifyAssociatedProjects(dsName, projects);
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

    @Override
    public DispatchRule[] getDispatchRules()
    {

        return new DispatchRule[] { DispatchRule.rule("/ds/projects/?", HTTPMethod.POST) };
    }

    /**
     * Each map entry becomes its own object, so {"alpha":"x","beta":"y"} is written as
     * [{"alpha":"x"},{"beta":"y"}] in the map's iteration order. A null or empty map writes
     * nothing to the writer.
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

}
