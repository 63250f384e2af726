/*
 * Handles a GET on /gis/cs/csname/? by looking up one coordinate system by the name in the last
 * URI segment and writing it as a single JSON object through getSingleCoordinateSystem from the
 * shared base class. If the lookup returns null, that method writes an empty object {} with status
 * 200. Both ApiException and other failures are logged at ERROR before they become JSON error
 * responses.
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
 * Rest API executor to get a single couordinate system.
 *
 */
public class GetCoordianateSystemWithCSName  extends GetCoordinateSystems {
    
    private static final Logger log = LogManager.getLogger(GetCoordianateSystemWithCSName.class);
    /**
     * Instance returned by every newInstance call; execute keeps its request data in locals.
     */
    private static GetCoordianateSystemWithCSName THIS = new GetCoordianateSystemWithCSName();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        
        // The name is read before the try block, from the last segment of the restricted path,
        // which is the segment matched by "?" in the rule.
        String csName = request.getUriAsPath().restrictedPath().lastPart();
        
        try {
            LocalClientService service = ServiceRegistrar.get().getService( LocalClientService.class);
            CoordinateSystemApi api = service.getClient(user, request.getLocale()).getCoordinateSystemApi();
            
            // JSON conversion also runs inside the try, so an exception thrown while writing the
            // object lands in the generic handler.
            return getSingleCoordinateSystem( api.getCoordinateSystem((String)csName));
        }  catch (ApiException ex) {
            if ( log.isEnabled(Level.ERROR))
                log.error("Error acquiring geographic coordinate systems", ex);
            // Unlike the container executors, API failures are logged here before their localized
            // message is returned.
            return new JsonErrorResponse(ex.getLocMsg(), request.getLocale());
        }catch (Exception e) {
            if ( log.isEnabled(Level.ERROR))
                log.error("Unknown acquiring geographic coordinate systems", e);
            // Other failures report UNKNOWN_ERROR with a fixed English detail text in addition to
            // the locale.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, 
                                         request.getLocale(), "Unknown error acquiring geographic coordinate systems");
        } 
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/gis/cs/csname/?", HTTPMethod.GET) };
    }
}
