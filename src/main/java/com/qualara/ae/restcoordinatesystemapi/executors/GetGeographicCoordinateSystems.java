/*
 * Handles a GET on /gis/cs/geographics by fetching the geographic coordinate systems from the
 * caller's coordinate system client and writing them as a JSON array through getCoordinateSystems
 * in the base class. Each element carries wkid, name, wkt, isProjection and a unit object with
 * display and value. An empty list gives [] with status 200, and failures are logged and returned
 * as JSON errors.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Rest API executor to get geographic coordinate systems.
 *
 */
public class GetGeographicCoordinateSystems extends GetCoordinateSystems {
    
    private static final Logger log = LogManager.getLogger(GetGeographicCoordinateSystems.class);
    /**
     * Shared instance handed out by newInstance; execute reads the request from RequestState each
     * time.
     */
    private static GetGeographicCoordinateSystems THIS = new GetGeographicCoordinateSystems();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        try {
            LocalClientService service = ServiceRegistrar.get().getService( LocalClientService.class);
            CoordinateSystemApi api = service.getClient(user, request.getLocale()).getCoordinateSystemApi();
            
            // The JSON writing also happens inside the try, so any exception thrown during
            // conversion is caught by the generic handler below.
            return getCoordinateSystems( api.getGeographics());
            
        }  catch (ApiException ex) {
            if ( log.isEnabled(Level.ERROR))
                log.error("Error acquiring geographic coordinate systems", ex);
            // The API's localized message is returned after the exception is logged at ERROR.
            return new JsonErrorResponse(ex.getLocMsg(), request.getLocale());
        }catch (Exception e) {
            if ( log.isEnabled(Level.ERROR))
                log.error("Unknown acquiring geographic coordinate systems", e);
            // Other failures report UNKNOWN_ERROR with a fixed English detail text.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, 
                                         request.getLocale(), "Unknown error acquiring geographic coordinate systems");
        } 
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // The pattern has no wildcard or "?", so only this exact path is dispatched here.
        return new DispatchRule[] { DispatchRule.rule("/gis/cs/geographics", HTTPMethod.GET) };
    }

}
