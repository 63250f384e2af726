/*
 * Sets attributes of a data file. The file path is the URI remainder after the
 * /ds/file/attributes/~/ prefix, and the body is a JSON object whose fields are copied, each read
 * as a string, into a map passed to DataSourceApi.modifyDataFileAttributes. An empty body, or one
 * the deflater turns into no object, yields an HTTP_MISSING_BODY error. Other failures map to
 * localized or unknown-error responses, and success returns a plain OK.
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ModifyDataFileAttributes implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * Single shared instance returned by newInstance for every request.
     */
    private static ModifyDataFileAttributes THIS = new ModifyDataFileAttributes();
    private final static Logger log = Logger.getLogger(ModifyDataFileAttributes.class);
    
    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        // Strips the 22-character prefix that the dispatch rule requires; for example,
        // /ds/file/attributes/~/in/a.csv gives in/a.csv.
        String dPath = request.getUri().substring("/ds/file/attributes/~/".length());

        JsonDeflater deflater = new JsonDeflater();
        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        // Resolved outside the try, so failures here are not converted by the handlers below.
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        try {
            String body = request.getBodyAsString();
            Map<String, String> fields = new HashMap<String, String>();
            // Checked before parsing, so an empty body never reaches the deflater and is reported
            // as missing.
            if (body.isEmpty()) {
                if(log.isEnabledFor(Level.ERROR)) log.error("the modify data file attributes message has no body");
                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale()); 
            } else {
                JObject jasonObj = deflater.deflateObject(new StringReader(body));
                if (jasonObj == null){
                    if(log.isEnabledFor(Level.ERROR)) log.error("the modify data file attributes message has no attributes");
                    return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale()); 
                }
                
                // Every field name becomes a map key and its value is read with getString; the
                // whole map is sent in one API call.
                for (String fieldName : jasonObj.getFields()){
                    fields.put(fieldName, jasonObj.getString(fieldName));
                }
                localDs.modifyDataFileAttributes(dPath, fields);
            }
        } catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if(log.isEnabledFor(Level.ERROR))
                log.error("Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        // Reached only after the API call returned without throwing.
        return new ResponseOK();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{ DispatchRule.rule("/ds/file/attributes/~/*", HTTPMethod.POST) };
   }
}
