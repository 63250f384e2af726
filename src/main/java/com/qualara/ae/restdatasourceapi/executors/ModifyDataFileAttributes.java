/*
 * Updates the attributes of one data file. The file path is everything after
 * /ds/file/attributes/~/ in the URI, and the body is a JSON object whose fields become attribute
 * name/value pairs. The pairs go to the user's DataSourceApi.modifyDataFileAttributes, and success
 * returns a plain OK response. An empty body, or one that does not parse to an object, yields a
 * missing-body error. Localized failures return their message, and other exceptions are logged and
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Modify the attributes of an uploaded/linked file.
 */

public class ModifyDataFileAttributes implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    /**
     * Shared instance handed out by newInstance; execute reads everything it needs from the
     * current request.
     */
    private static ModifyDataFileAttributes THIS = new ModifyDataFileAttributes();

    private static final Logger log = LogManager.getLogger(ModifyDataFileAttributes.class);

    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = RequestState.get().getValue();
        // Cuts off the fixed prefix by its length, so /ds/file/attributes/~/in/sales.csv gives
        // in/sales.csv.
        String dPath = request.getUri().substring("/ds/file/attributes/~/".length());
        JsonDeflater deflater = new JsonDeflater();
        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale())
                .getDataSourceApi();

        try {
            String body = request.getBodyAsString();
            Map<String, String> fields = new HashMap<>();

            if (body.isEmpty()) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("the modify data file attributes message has no body");
                }

                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }

            JObject jasonObj = deflater.deflateObject(new StringReader(body));
            // A body that is not empty but still yields no object is reported with the same
            // missing-body code as an empty one.
            if (jasonObj == null) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("the modify data file attributes message has no attributes");
                }

                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }

            // Every field value is read as a string, so {"encoding":"utf-8","label":"Q1"} becomes
            // a map with encoding set to utf-8 and label set to Q1.
            for (String fieldName : jasonObj.getFields()) {
                fields.put(fieldName, jasonObj.getString(fieldName));
            }

            localDs.modifyDataFileAttributes(dPath, fields);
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

        return new ResponseOK();
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {

        return new DispatchRule[] { DispatchRule.rule("/ds/file/attributes/~/*", HTTPMethod.POST) };
    }
}
