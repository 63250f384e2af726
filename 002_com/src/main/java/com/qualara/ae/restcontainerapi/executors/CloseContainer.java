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
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CloseContainer implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * newInstance hands this one instance to every request. Sharing it works because the class
     * keeps no per-request fields and reads everything from RequestState; a mutable field added
     * here would leak between concurrent requests.
     */
    private static final CloseContainer THIS = new CloseContainer();
    private final static Logger log = Logger.getLogger(CloseContainer.class);
    
    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        final User user = request.getUser();
        
        try {
            final LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
            final ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            final Path p = request.getUriAsPath();
            // The 2 passed with the URI path is the same value the other single-path container
            // executors use, whose rules also have two fixed segments before the wildcard.
            final Path source = RestFileHelper.resolveUri(p, 2);
            local.closeContainer(source);
            return new ResponseOK();
        } catch (final ApiException e) {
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
            DispatchRule.rule("/container/close/*", HTTPMethod.GET), 
        };
    }

}
