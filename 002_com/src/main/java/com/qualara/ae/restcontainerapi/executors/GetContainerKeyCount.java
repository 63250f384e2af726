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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetContainerKeyCount implements DefaultRequestExecutor {

    /**
     * newInstance returns this one instance for every request, which relies on the class keeping
     * no per-request fields.
     */
    private static final GetContainerKeyCount THIS = new GetContainerKeyCount();
    private final static Logger log = Logger.getLogger(GetContainerKeyCount.class);
    
    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        final User user = request.getUser();
        
        try {
            final LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
            final ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            final Path p = request.getUriAsPath();
            // Resolved from 2, like the other container executors whose rules have two fixed
            // segments before the wildcard.
            final Path source = RestFileHelper.resolveUri(p, 2);
            final int count = local.getContainerKeyCount(source);
            JsonWriter writer = new JsonWriter(false);
            writer.openObject();
            // The count is the only field, so a container with 5 keys gives an object whose count
            // field is 5. A container with no keys gives 0 rather than an error.
            writer.field("count", count);
            writer.closeObject();
            return new JsonResponse(writer.toString());
        } catch (final ApiException e) {
            // Caught ahead of the generic handler so the API's localized message reaches the
            // client unlogged.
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
            DispatchRule.rule("/container/count/*", HTTPMethod.GET), 
        };
    }

}
