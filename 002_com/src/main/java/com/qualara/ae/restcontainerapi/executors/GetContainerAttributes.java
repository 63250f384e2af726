package com.qualara.ae.restcontainerapi.executors;

import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.exception.ApiException;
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
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.HttpURLConnection;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetContainerAttributes implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * This single instance is reused for all requests through newInstance, so per-request data
     * must stay in local variables.
     */
    private static final GetContainerAttributes THIS = new GetContainerAttributes();
    private final static Logger log = Logger.getLogger(GetContainerAttributes.class);
    
    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        final User user = request.getUser();
        
        try {
            final LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
            final ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            final Path p = request.getUriAsPath();
            // The same resolve index as the other single-path container executors, matching the
            // two fixed segments of the rule.
            final Path source = RestFileHelper.resolveUri(p, 2);
            final Map<String, String> attrs = local.getContainerAttributes(source);
            JsonWriter writer = new JsonWriter(false);
            writer.openObject();
            // A null map still produces an empty object rather than an error, so the response body
            // parses as an object in both cases.
            if(attrs != null) {
                for(Map.Entry<String, String> iter : attrs.entrySet()) {
                    // Fields come out in the map's iteration order. An entry owner -> ops becomes
                    // a field owner with the value ops.
                    writer.field(iter.getKey(), iter.getValue());
                }
            }
            writer.closeObject();
            // The 200 status is given explicitly here, while the count and keys executors use the
            // single-argument JsonResponse constructor.
            return new JsonResponse(HttpURLConnection.HTTP_OK, writer.toString());
        } catch (final ApiException e) {
            // API errors skip logging and return the API's localized message.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (final Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
            DispatchRule.rule("/container/attributes/*", HTTPMethod.GET), 
        };
    }

}
