/*
 * Handles a GET on /gis/cs/wkid/? by parsing the last URI segment as an integer well-known id,
 * looking up that coordinate system and writing it as one JSON object through the base class. A
 * segment that does not parse as an int returns INVALID_WKID at once, before any client is
 * fetched. Lookup and output failures are logged at ERROR and turned into JSON error responses.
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
import com.qualara.utilities.strings.StringUtils;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Rest API executor to get a single couordinate system.
 *
 */
public class GetCoordianateSystemWithWKID extends GetCoordinateSystems {
    
    private static final Logger log = LogManager.getLogger(GetCoordianateSystemWithWKID.class);
    /**
     * Shared instance for newInstance; nothing request-specific is stored on it.
     */
    private static GetCoordianateSystemWithWKID THIS = new GetCoordianateSystemWithWKID();

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        
        String wkidAsString = request.getUriAsPath().restrictedPath().lastPart();
        
        Integer wkid = null;
        // The parse only runs for a non-empty segment, so wkid stays null unless the text parsed.
        if ( !StringUtils.isEmpty(wkidAsString) ) {
            try {
                // parseInt accepts an optional sign and decimal digits: "1234" gives 1234 and "-7"
                // gives -7, while "12a", " 12" or a value beyond int range such as "3000000000"
                // throws NumberFormatException.
                wkid = Integer.parseInt(wkidAsString);
            } catch (NumberFormatException nfexp) {
                // This response is built outside the main try block, so a bad id is neither logged
                // nor routed through the generic handler.
                return new JsonErrorResponse(ApplicationCode.INVALID_WKID, 
                                             request.getLocale());
            }
        }
        
        
        try {
            LocalClientService service = ServiceRegistrar.get().getService( LocalClientService.class);
            CoordinateSystemApi api = service.getClient(user, request.getLocale()).getCoordinateSystemApi();
            
            // The int overload of getCoordinateSystem is used here, where the name endpoint uses
            // the String lookup; a null result is written as {}.
            return getSingleCoordinateSystem( api.getCoordinateSystem(wkid.intValue()));
        }  catch (ApiException ex) {
            if ( log.isEnabled(Level.ERROR))
                log.error("Error acquiring geographic coordinate systems", ex);
            return new JsonErrorResponse(ex.getLocMsg(), request.getLocale());
        }catch (Exception e) {
            if ( log.isEnabled(Level.ERROR))
                log.error("Unknown acquiring geographic coordinate systems", e);
            // Failures other than ApiException get UNKNOWN_ERROR plus a fixed English detail text.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, 
                                         request.getLocale(), "Unknown error acquiring geographic coordinate systems");
        } 
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/gis/cs/wkid/?", HTTPMethod.GET) };
    }
}
