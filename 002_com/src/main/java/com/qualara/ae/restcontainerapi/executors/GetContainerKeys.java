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
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetContainerKeys implements DefaultRequestExecutor {

    /**
     * This shared instance serves every request through newInstance, so the class must not gain
     * per-request fields.
     */
    private static final GetContainerKeys THIS = new GetContainerKeys();
    private final static Logger log = Logger.getLogger(GetContainerKeys.class);
    
    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        final User user = request.getUser();
        
        try {
            final LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
            final ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            final Path p = request.getUriAsPath();
            // The same resolve index as the other single-path container executors, after the two
            // fixed segments of the rule.
            final Path source = RestFileHelper.resolveUri(p, 2);
            final Collection<String> keys = local.getContainerKeys(source);
            JsonWriter writer = new JsonWriter(false);
            writer.openArray();
            // Keys are written in the collection's iteration order as bare strings. Keys a and b
            // give an array holding a then b, and an empty collection gives an empty array.
            for(String key : keys) {
                writer.value(key);
            }
            writer.closeArray();
            return new JsonResponse(writer.toString());
        } catch (final ApiException e) {
            // API errors are returned with their localized message and are not logged, unlike the
            // generic branch below.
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
            DispatchRule.rule("/container/keys/*", HTTPMethod.GET), 
        };
    }

}
