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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Rest end point to open a container. 
 *
 */
public class OpenContainer implements DefaultRequestExecutor {
    /**
     * newInstance hands out this one object for every request; it can be shared because execute
     * keeps all per-request data in local variables.
     */
    private static final OpenContainer THIS = new OpenContainer();
    private static final Logger log = LogManager.getLogger(OpenContainer.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            // The client is obtained for this request's user and locale, which is also the locale
            // used for both error responses below.
            ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            
            Path p = request.getUriAsPath();
            // Index 2 skips the fixed "container" and "open" segments of the dispatch pattern, so
            // only the wildcard segments are used to name the container.
            Path source = RestFileHelper.resolveUri(p, 2);
            
            local.openContainer(source);
            return new ResponseOK();
        }catch (ApiException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if ( log.isEnabled(Level.ERROR))
                log.error( "Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        } 
    }
    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }
    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/container/open/*", HTTPMethod.GET) };
    }
}
