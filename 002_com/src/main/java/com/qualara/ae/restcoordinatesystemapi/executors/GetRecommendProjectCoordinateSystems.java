/*
 * Handles POST /gis/cs/projections/detection, which recommends projected coordinate systems for
 * the input spatial references described in the JSON body. The body is first parsed into a map
 * from wkid string to Properties holding an optional envelope. An optional maxNumber limit is then
 * read, and the map goes to the coordinate system API, whose result the inherited getRecommendPCSs
 * formats. Body validation errors are thrown as ApiException, so they take the same logged,
 * localized error path as failures of the API itself.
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
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetRecommendProjectCoordinateSystems extends GetCoordinateSystems
{
    
    private static final Logger              log                         = Logger.getLogger(GetRecommendProjectCoordinateSystems.class);
    
    private static GetRecommendProjectCoordinateSystems THIS                        = new GetRecommendProjectCoordinateSystems();
    
    /**
     * These are JSON field names read from each body element; the four corner names also serve as
     * the keys under which values are stored in each Properties.
     */
    private static final String              GEO_ENVELOPE                = "GeoEnvelope";
    private static final String              WKID                        = "wkid";
    private static final String              GEO_ENVELOPE_LEFTUPPERX     = "leftUpperX";
    private static final String              GEO_ENVELOPE_LEFTUPPERY     = "leftUpperY";
    private static final String              GEO_ENVELOPE_RIGHTLOWERX    = "rightLowerX";
    private static final String              GEO_ENVELOPE_RIGHTLOWERY    = "rightLowerY";
    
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
        HashMap<String, Properties> inputSR = new HashMap<String, java.util.Properties>();
        
        try
        {
            // The body is parsed first, so a malformed body is rejected before the client service
            // is looked up.
            inputSR = generateInputSRWkidAndEvelopeMap(request);
            
            LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
            CoordinateSystemApi api = clientService.getClient(user, request.getLocale()).getCoordinateSystemApi();
            
            // maxNumber may be given as a request parameter or as a header
            String maxNumber = request.getParam("maxNumber");
            // The request parameter wins over the header when both are present.
            if ( maxNumber == null ) maxNumber = request.getHeader("maxNumber");

            // maxNumber wasn't set: no limit is passed
            if ( maxNumber == null )
            {
                return getRecommendPCSs(api.getRecommendPCSs(inputSR));
            }
            
            int maxNumberValue = 0;
            try
            {
                // Integer.valueOf throws NumberFormatException for text such as "ten" or for a
                // value beyond the int range, and both lead to INVALID_MAX_NUMBER.
                maxNumberValue = Integer.valueOf(maxNumber);
            }
            catch (NumberFormatException e)
            {
                if (log.isEnabledFor(Level.ERROR))
                {
                    log.error("Error getting recommended project coordinate systems", e);
                }
                
                return new JsonErrorResponse(ApplicationCode.INVALID_MAX_NUMBER, request.getLocale(),
                        "Error getting recommended project coordinate systems");
            }
            
            // a negative value is treated as if maxNumber wasn't set
            if ( maxNumberValue < 0 )
            {
                return getRecommendPCSs(api.getRecommendPCSs(inputSR));
            }
            
            // Zero and positive values are passed as the limit; for example, maxNumber 5 calls the
            // two-argument overload with 5, while -1 takes the unlimited branch above.
            return getRecommendPCSs(api.getRecommendPCSs(inputSR, maxNumberValue));
            
            
        }
        catch (ApiException e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Error getting recommended project coordinate systems", e);
            }
            
            // This path also covers the INPUT_SPATIAL_INFO_INVALID and INVALID_WKID errors raised
            // while parsing the body.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Error getting recommended project coordinate systems", e);
            }
            
            // An IOException from reading or parsing the body ends up here as an unknown error.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(),
                    "Error getting recommended project coordinate systems");
            
        }
        
    }
    
    /**
     * A body such as [{"wkid": "123", "GeoEnvelope": {"leftUpperX": 1, "leftUpperY": 2,
     * "rightLowerX": 3, "rightLowerY": 4}}] yields one entry, "123", whose Properties holds the
     * four corners as Double values. An empty body yields an empty map. Each element needs a wkid
     * that parses as an int, and its envelope is optional, but if present it needs all four
     * corners. Any violation is thrown as an ApiException, and no partial map is returned.
     */
    private HashMap<String, Properties> generateInputSRWkidAndEvelopeMap(HTTPRequest request) throws IOException, ApiException
    {
        // A HashMap does not keep the order of the input array.
        HashMap<String, Properties> inputSR = new HashMap<String, Properties>();
        JsonDeflater deflater = new JsonDeflater();
        
        String bodyString = request.getBodyAsString();
        if (!bodyString.isEmpty())
        {
            JArray jsonArray = deflater.deflateArray(new StringReader(bodyString));
            if (jsonArray != null)
            {
                for (int index = 0; index < jsonArray.getSize(); index++)
                {
                    JObject inputSRinfo = jsonArray.getObject(index);
                    String wkid = null;
                    
                    // An element that getObject returns as null rejects the whole body.
                    if (inputSRinfo == null)
                    {
                        throw new ApiException(ApplicationCode.INPUT_SPATIAL_INFO_INVALID);
                    }
                    
                    // set WKID if valid
                    try
                    {
                        wkid = inputSRinfo.getString(WKID);
                        // The parsed value is thrown away; the call only checks that the string is
                        // a valid int, and a null string also fails with NumberFormatException.
                        Integer.valueOf(wkid);
                    }
                    catch (NumberFormatException e)
                    {
                        throw new ApiException(ApplicationCode.INVALID_WKID);
                    }
                    
                    JObject geoEnvelope = inputSRinfo.getObject(GEO_ENVELOPE);
                    // Without a GeoEnvelope the wkid is still recorded, mapped to an empty
                    // Properties.
                    Properties inputSRProp = new Properties();
                    
                    if (geoEnvelope != null)
                    {
                        
                        // A corner that getDouble returns as null fails the element; no default is
                        // substituted.
                        if (geoEnvelope.getDouble(GEO_ENVELOPE_LEFTUPPERX) == null || geoEnvelope.getDouble(GEO_ENVELOPE_LEFTUPPERY) == null
                                || geoEnvelope.getDouble(GEO_ENVELOPE_RIGHTLOWERX) == null
                                || geoEnvelope.getDouble(GEO_ENVELOPE_RIGHTLOWERY) == null)
                        {
                            throw new ApiException(ApplicationCode.INPUT_SPATIAL_INFO_INVALID);
                        }
                        inputSRProp.put(GEO_ENVELOPE_LEFTUPPERX, geoEnvelope.getDouble(GEO_ENVELOPE_LEFTUPPERX));
                        inputSRProp.put(GEO_ENVELOPE_LEFTUPPERY, geoEnvelope.getDouble(GEO_ENVELOPE_LEFTUPPERY));
                        inputSRProp.put(GEO_ENVELOPE_RIGHTLOWERX, geoEnvelope.getDouble(GEO_ENVELOPE_RIGHTLOWERX));
                        inputSRProp.put(GEO_ENVELOPE_RIGHTLOWERY, geoEnvelope.getDouble(GEO_ENVELOPE_RIGHTLOWERY));
                    }
                    
                    // Keys are the wkid strings as given, so a repeated wkid replaces the earlier
                    // entry, while "0123" and "123" stay separate.
                    inputSR.put(wkid, inputSRProp);
                }
            }
        }
        return inputSR;
    }
    
    @Override
    public DispatchRule[] getDispatchRules()
    {
        // Only POST is dispatched here; the inputs are read from the request body.
        return new DispatchRule[]
        { DispatchRule.rule( "/gis/cs/projections/detection", HTTPMethod.POST) };
    }
}
