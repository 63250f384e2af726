/*
 * Answers GET /gis/cs/geographics with the list of geographic coordinate systems from the caller's
 * coordinate system API, formatted by the inherited getCoordinateSystems helper. As in the sibling
 * executors, the request is read from RequestState and the one shared instance keeps no request
 * state. Both failure paths are logged. An ApiException returns its localized message, and any
 * other exception returns an unknown error with fixed text.
 */
package com.qualara.ae.restcoordinatesystemapi.executors;

import com.qualara.ae.client.CoordinateSystemApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetGeographicCoordinateSystems extends GetCoordinateSystems
{
    
    private static final Logger       log          = Logger.getLogger(GetGeographicCoordinateSystems.class);
    
    private static GetGeographicCoordinateSystems THIS = new GetGeographicCoordinateSystems();
    
    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }
    
    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        
        try
        {
            // The LocalClientService comes from the global ServiceRegistrar and yields a client
            // bound to this user and locale, so the answer is computed for the caller.
            LocalClientService service = ServiceRegistrar.get().getService(LocalClientService.class);
            CoordinateSystemApi api = service.getClient(user, request.getLocale()).getCoordinateSystemApi();
            // No parameters or body are read; the whole geographic list is returned.
            return getCoordinateSystems(api.getGeographics());
        }
        catch (ApiException e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Error acquiring geographic coordinate systems", e);
            }
            
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Unknown acquiring geographic coordinate systems", e);
            }
            
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(),
                    "Unknown error acquiring geographic coordinate systems");
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The pattern has no ? or wildcard, so only this exact URI is dispatched here.
        return new DispatchRule[]
        { DispatchRule.rule( "/gis/cs/geographics", HTTPMethod.GET) };
    }
}
