package com.qualara.ae.restcontainerapi.executors;

import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.headers.ContentType;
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
 * Rest end point to add a file to a container. 
 *
 */
public class PutContainerItem implements DefaultRequestExecutor {
    /**
     * Single shared instance returned by newInstance; execute keeps no state outside its locals.
     */
    private static final PutContainerItem THIS = new PutContainerItem();
    private static final Logger log = LogManager.getLogger(PutContainerItem.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            
            Path p = request.getUriAsPath();
            // Part 2 is the segment after "container" and "add", the one matched by "?" in the
            // dispatch rule.
            String key = p.getPart(2);
            // Resolution starts at index 3, one later than in the other container executors,
            // because the key segment comes first; for /container/add/notes/a/b the key is "notes"
            // and the source is built from a/b.
            Path source = RestFileHelper.resolveUri(p, 3);
            ContentType contentType = request.getContentType();
            
            // Only the type part of the Content-Type is passed on, and the body goes through
            // unparsed, unlike the JSON body of the attributes endpoint.
            local.putContainerItemContent(source, key, contentType.getType(), request.getBody());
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
        return new DispatchRule[] { DispatchRule.rule("/container/add/?/*", HTTPMethod.PUT) };
    }
}
