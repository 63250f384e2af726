/*
 * Serves a GET that lists the server's feature flags as one JSON object. execute gets a client for
 * the caller's user and locale from the LocalClientService in ServiceRegistrar and fetches the
 * flag map from its server management API. It then hands the map to createResponse. The static
 * instance returned by newInstance is shared across requests, and execute keeps all request data
 * in locals. A LocException keeps its localized message, and anything else becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restservermanagementapi.executors;

import com.qualara.ae.client.ServerManagementApi;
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

public class GetFeatureFlags implements DefaultRequestExecutor {

    /**
     * This single instance serves every request, so the class must stay free of per-request
     * fields.
     */
    private static GetFeatureFlags THIS = new GetFeatureFlags();
    private static final Logger log = Logger.getLogger( GetFeatureFlags.class );

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        User user = request.getUser();
        try{
            LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService( LocalClientService.class );
            ServerManagementApi localApi = serv.getClient( user, request.getLocale() ).getServerManagementApi();
            // createResponse runs inside the try, so a failure while writing the map is also
            // answered by the catch blocks below.
            Map<String, String > features = localApi.getFeatureFlags();
            return createResponse( features );

        } catch ( LocException e ) {
            // Localized errors pass their own message through to the client in the request's
            // locale.
            if(log.isEnabledFor(Level.ERROR)) {
                log.error("Cannot retrieve feature flags.", e);
            }
            return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
        }
        catch ( Exception e ) {
            if(log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred GetFeatureFlags Rest API: ", e);
            }
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
    }

    /**
     * Writes each map entry as one string field, in the map's iteration order. For example, {a=on,
     * b=off} becomes {"a":"on","b":"off"}, and an empty map yields {}. A null map throws here, and
     * execute's catch answers it with UNKNOWN_ERROR.
     */
    private HTTPResponse createResponse(Map<String, String> features){
        JsonWriter writer = new JsonWriter(true);
        writer.openObject();
        for(Map.Entry<String, String> entry: features.entrySet()){
            writer.field(entry.getKey(), entry.getValue());
        }
        writer.closeObject();
        return new JsonResponse(200, writer.toString());
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
                DispatchRule.rule("/servermanagement/featureflags", HTTPMethod.GET)
        };
    }
}
