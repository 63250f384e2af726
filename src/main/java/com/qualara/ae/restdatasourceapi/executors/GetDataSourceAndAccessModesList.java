/*
 * Lists every data source returned for the requesting user's local client, together with its
 * access modes, for GET /ds/accessmodes. The map from the DataSourceApi is walked once and written
 * as a JSON array of objects, each holding a name and an accessModes array, so a map {a=[x, y]}
 * becomes [{"name":"a","accessModes":["x","y"]}]. Errors follow the same split as the sibling
 * executors: localized messages pass through, and anything else is logged and mapped to
 * UNKNOWN_ERROR.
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

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDataSourceAndAccessModesList implements DefaultRequestExecutor {

    private static GetDataSourceAndAccessModesList THIS = new GetDataSourceAndAccessModesList();
    private static final Logger log = LogManager.getLogger(GetDataSourceAndAccessModesList.class);


    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

        JsonWriter writer = new JsonWriter(true);

        try {
            // Entries appear in the map's iteration order, and an empty map yields []. A null mode
            // set would throw inside the loop and end as UNKNOWN_ERROR.
            Map<String, Set<String>> dsList = localDs.getDataSourceAndAccessModesList();
            writer.openArray();
            for (Map.Entry<String, Set<String>> ds : dsList.entrySet()) {
                writer.openObject();
                writer.field("name", ds.getKey());
                // field with no value opens a key whose value is the array begun next; closeArray
                // and then closeObject must follow in that order to keep the writer's nesting
                // balanced.
                writer.field("accessModes").openArray();
                for (String mode : ds.getValue()) {
                    writer.value(mode);
                }
                writer.closeArray();
                writer.closeObject();
            }
            writer.closeArray();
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

        return new JsonResponse(200, writer.toString());
    }

    /**
     * Encodes the UTF-8 bytes of the given text as a Base64 string; UnsupportedEncodingException
     * is declared because getBytes takes the charset by name.
     */
    private String parsePlainToBase64(String attribute) throws UnsupportedEncodingException {
        return Base64.encodeBase64String(attribute.getBytes("UTF-8"));
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{ DispatchRule.rule("/ds/accessmodes", HTTPMethod.GET) };
    }

}
