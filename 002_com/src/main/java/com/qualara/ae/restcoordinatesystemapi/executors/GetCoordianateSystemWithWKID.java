/*
 * Answers GET /gis/cs/wkid/? with the coordinate system whose numeric id is the last URI segment.
 * The segment is parsed before any service lookup, so a malformed id is rejected without touching
 * the API. Otherwise the flow matches the name-based executor. The API returns the system and the
 * inherited getSingleCoordinateSystem builds the response, while ApiException and other failures
 * are logged and turned into JSON errors.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetCoordianateSystemWithWKID extends GetCoordinateSystems
{
    
    private static final Logger log = Logger.getLogger(GetCoordianateSystemWithWKID.class);
    
    private static GetCoordianateSystemWithWKID THIS = new GetCoordianateSystemWithWKID();
    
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
        // The id comes from the segment matched by the ? in the dispatch rule.
        String wkidAsString = request.getUriAsPath().restrictedPath().lastPart();
        Integer wkid = null;
        if (!StringUtils.isEmpty(wkidAsString))
        {
            try
            {
                // Integer.parseInt accepts only an optional sign and decimal digits, so "123"
                // gives 123, while "12a" or a value beyond Integer.MAX_VALUE throws.
                wkid = Integer.parseInt(wkidAsString);
            }
            catch (NumberFormatException e)
            {
                // This early return is not logged, unlike the failures of the API call below.
                return new JsonErrorResponse(ApplicationCode.INVALID_WKID, request.getLocale());
            }
        }
        
        try
        {
            LocalClientService service = ServiceRegistrar.get().getService(LocalClientService.class);
            CoordinateSystemApi api = service.getClient(user, request.getLocale()).getCoordinateSystemApi();
            // intValue unboxes the parsed id for the int overload of getCoordinateSystem, distinct
            // from the String overload used for lookups by name.
            return getSingleCoordinateSystem(api.getCoordinateSystem(wkid.intValue()));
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
        return new DispatchRule[]
        { DispatchRule.rule( "/gis/cs/wkid/?", HTTPMethod.GET) };
    }
}
