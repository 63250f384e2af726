/*
 * Sets the data file paths of a data source. The body is a JSON array of objects, each giving a
 * path and an inputSpecification, which are turned into PathInfo entries with empty attribute
 * maps. The entries, the last URI part as the data source name, and an append flag from a header
 * or parameter go to DataSourceApi.modifyDataFilePaths. The returned string map is written as a
 * JSON array of one-field objects. With an empty body no call is made and the empty result is
 * sent.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ModifyDataFilePaths implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * Single shared instance returned by newInstance for every request.
     */
    private static ModifyDataFilePaths THIS = new ModifyDataFilePaths();
    private final static Logger log = Logger.getLogger(FilterDataSources.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        String dsName = request.getUriAsPath().lastPart();
        
        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);                                                      
        // Resolved before the try block, so failures in the lookup bypass the JSON error handling
        // below.
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        Map<String, String> results = new TreeMap<String, String>();

        try {
            String body = request.getBodyAsString();
            // The empty default keeps append off unless the value equals true ignoring case, so
            // TRUE or True also turn it on.
            boolean bAppend = getParam(request, "append", "").equalsIgnoreCase("true");
            JsonDeflater deflater = new JsonDeflater();
            Collection<PathInfo> pathInfos = new ArrayList<PathInfo>(); 
            // An empty body skips the API call entirely, leaving the empty TreeMap for
            // createResponse.
            if (!body.isEmpty()) {
                JArray jsonObj = deflater.deflateArray(new StringReader(body));
                for (int i = 0; i < jsonObj.getSize(); i++) {
                    // Each array element is read as an object, and its path and inputSpecification
                    // strings form one PathInfo.
                    JObject jObj = jsonObj.getObject(i);
                    String path = jObj.getString("path");
                    String inputSpecification = jObj.getString("inputSpecification");
                    pathInfos.add(new PathInfo(path, new HashMap<String, String>()).withInputSpecification(inputSpecification));
                }
                // Entries are passed in body order along with the append flag.
                results = localDs.modifyDataFilePaths(dsName, pathInfos, bAppend);
            }
        } catch (LocException le) {
            return new JsonErrorResponse(le.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR))
                log.error("Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        return createResponse(results);
    }
    
    /**
     * Writes each result entry as a one-field object inside an array, for example {a=x} as
     * [{"a":"x"}]; a null or empty map writes nothing.
     */
    private HTTPResponse createResponse(Map<String, String> resultMap) {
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
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{DispatchRule.rule("/ds/files/?", HTTPMethod.POST)};
    }

    /**
     * A header is preferred over a request parameter of the same name, and defaultValue is used
     * when neither exists.
     */
    private String getParam(final HTTPRequest request, final String name, final String defaultValue) {
        return request.getHeader(name) != null ? request.getHeader(name)
                : request.getParam(name) != null ? request.getParam(name): defaultValue;
    }
}
