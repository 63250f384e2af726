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
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CreateContainer implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * newInstance returns this shared instance for every request, which works only while the class
     * holds no per-request fields.
     */
    private static final CreateContainer THIS = new CreateContainer();
    private final static Logger log = Logger.getLogger(CreateContainer.class);
    
    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        final User user = request.getUser();
        
        try {
            final LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
            final ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            final Path p = request.getUriAsPath();
            // The type segment, the ? of the rule, sits before the container path. The path is
            // therefore resolved from 3, one more than in the other container executors, and this
            // part is matched against ContainerApi.ContainerType constant names further down.
            final String type = p.getPart(2); 
            final Path source = RestFileHelper.resolveUri(p, 3);
            JsonDeflater deflater = new JsonDeflater();
            final String body = request.getBodyAsString();
            final Map<String, String> attrs = new HashMap<String, String>();
            // An empty body is allowed and creates the container with an empty attribute map. A
            // body that deflates to null is treated the same way.
            if (!body.isEmpty()) {
                JObject jsonObj = deflater.deflateObject(new StringReader(body));
                if(jsonObj != null) {
                    for(String fieldName : jsonObj.getFields()) {
                        // Each field is read through getString and stored under its own name, so
                        // {"owner":"ops"} becomes the map entry owner -> ops.
                        attrs.put(fieldName, jsonObj.getString(fieldName));
                    }
                }
            }
            // valueOf is case-sensitive and throws IllegalArgumentException for a name that is not
            // a constant, which ends in the generic catch as UNKNOWN_ERROR. It is evaluated before
            // createContainer runs, so nothing is created in that case.
            local.createContainer(source, ContainerApi.ContainerType.valueOf(type), attrs);
            return new ResponseCreated();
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
            DispatchRule.rule("/container/create/?/*", HTTPMethod.PUT), 
        };
    }

}
