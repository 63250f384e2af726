/*
 * Sets the data model path of a data source from the request URI alone; no body is read. The data
 * source name and a path taken from later URI parts go to DataSourceApi.modifyDataModelPath. The
 * returned string map is written as a JSON array of one-field objects. LocException yields a
 * localized error, and other exceptions are logged and reported as unknown errors.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ModifyDataModelPath implements DefaultRequestExecutor,CsrfPreventionExecutor {
    /**
     * Single shared instance returned by newInstance for every request.
     */
    private static ModifyDataModelPath THIS=new ModifyDataModelPath();
    private static final Logger log = Logger.getLogger(ModifyDataModelPath.class);
    
    public RequestExecutor newInstance() {
        return THIS;
    }
    
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        Path uriPath = request.getUriAsPath();   
        Map<String, String> results = new TreeMap<String, String>();
        
        String dsName = uriPath.getPart(3);
        // A URI of five or fewer parts, such as /ds/datamodel/path/sales/~, gives an empty path
        // string.
        Path path = uriPath.size() > 5 ? uriPath.subPath(5) : new Path("");

        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        // The lookup is outside the try, so failures here are not converted into JSON errors by
        // this method.
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

        try {
            results = localDs.modifyDataModelPath(dsName, path.asString());
        }catch(LocException le) {
            return new JsonErrorResponse(le.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if(log.isEnabledFor(Level.ERROR))
                log.error("Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
       
        return createResponse(results);
    }     
    
    /**
     * Each entry becomes a one-field object in an array, for example {a=x, b=y} as
     * [{"a":"x"},{"b":"y"}]; a null or empty map writes nothing.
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

    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
                DispatchRule.rule("/ds/datamodel/path/?/~/*", HTTPMethod.POST)
        };
    }
}
