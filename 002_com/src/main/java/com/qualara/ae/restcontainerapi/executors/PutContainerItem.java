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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Request executor class for adding an item's content to a container.
 */
public class PutContainerItem implements DefaultRequestExecutor
{
    private static final PutContainerItem THIS = new PutContainerItem();
    private static final Logger log = Logger.getLogger(PutContainerItem.class);
    
    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        
        try
        {
            LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
            ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            
            Path p = request.getUriAsPath();
            // Part 2 is the segment matched by the ? in the dispatch rule; for
            // /container/add/thumb/a/b the key is thumb.
            String key = p.getPart(2);
            // Skipping 3 segments, container, add and the key, leaves the rest of the URI to name
            // the container.
            Path source = RestFileHelper.resolveUri(p, 3);
            
            ContentType contentType = request.getContentType();
            
            // Only the type portion of the content type is passed on, together with the body as
            // received.
            local.putContainerItemContent(source, key, contentType.getType(), request.getBody());
            
            return new ResponseOK();
        }
        catch (ApiException e)
        {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }
    
    @Override
    public RequestExecutor newInstance()
    {
        // One shared instance is returned for every request; execute relies only on locals and
        // RequestState.
        return THIS;
    }
    
    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule [] {DispatchRule.rule("/container/add/?/*", HTTPMethod.PUT)};
    }
}
