/*
 * Handles POST requests on the projection detection route. It reads a JSON array of input spatial
 * references from the body and asks the coordinate system API for recommended projected coordinate
 * systems. execute first turns the body into a map from each entry's wkid to its optional envelope
 * corners. It then chooses the limited or unlimited API call from an optional maxNumber value and
 * passes the API result to getRecommendPCSs to build the response. Invalid body content is raised
 * as ApiException and becomes a localized error response, and one shared instance serves every
 * request, which reads its request from RequestState.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *  extends class for getting recommendation projected coordinate system list
 */
public class GetRecommendProjectCoordinateSystems extends GetCoordinateSystems {

	private static final Logger log = LogManager.getLogger(GetRecommendProjectCoordinateSystems.class);
    /**
     * Single shared instance returned by newInstance; this class declares no per-request instance
     * fields, so every request works only on the request it fetches from RequestState.
     */
    private static GetRecommendProjectCoordinateSystems THIS = new GetRecommendProjectCoordinateSystems();

    /**
     * JSON keys read from each body entry, e.g. {"wkid": ..., "GeoEnvelope": {"leftUpperX": ...,
     * ...}}; the four corner names are also reused as the keys of the Properties handed to the
     * API.
     */
    private static final String GEO_ENVELOPE = "GeoEnvelope";
    private static final String WKID = "wkid";
    private static final String GEO_ENVELOPE_LEFTUPPERX = "leftUpperX";
    private static final String GEO_ENVELOPE_LEFTUPPERY = "leftUpperY";
    private static final String GEO_ENVELOPE_RIGHTLOWERX = "rightLowerX";
    private static final String GEO_ENVELOPE_RIGHTLOWERY = "rightLowerY";

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();

        HashMap<String, Properties> inputSR = new HashMap<>();
        try {
        	// Parsing the body before the client is fetched means an invalid body is rejected with
        	// its own ApiException code without any API call being made.
        	inputSR = this.generateInputSRWkidAndEvelopeMap(request);

            LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
            CoordinateSystemApi api = clientService.getClient(user, request.getLocale()).getCoordinateSystemApi();

            // The query parameter takes precedence over the header; if neither is present the API
            // is called with no limit.
            String maxNumber = request.getParam("maxNumber");
            if (maxNumber == null) {
                maxNumber = request.getHeader("maxNumber");
            }
            if (maxNumber == null) {
                return getRecommendPCSs(api.getRecommendPCSs(inputSR));
            } else {
                int maxNumberValue = 0;
                try {
                    // A non-numeric value such as "ten" is answered with INVALID_MAX_NUMBER rather
                    // than ignored, while "-1" falls back to the unlimited call below and "0" is
                    // passed through as a limit of 0.
                    maxNumberValue = Integer.valueOf(maxNumber);
                } catch (NumberFormatException nfe) {
                	if (log.isEnabled(Level.ERROR)) {
                		log.error("Error getting recommended project coordinate systems", nfe); //$NON-NLS-1$
                	}
                    return new JsonErrorResponse(ApplicationCode.INVALID_MAX_NUMBER, request.getLocale(), "Error getting recommended project coordinate systems"); //$NON-NLS-1$
                }
                if (maxNumberValue < 0) {
                    return getRecommendPCSs(api.getRecommendPCSs(inputSR));
                }
                return getRecommendPCSs(api.getRecommendPCSs(inputSR, maxNumberValue));
            }
        } catch (ApiException e) {
        	if (log.isEnabled(Level.ERROR)) {
        		log.error("Error getting recommended project coordinate systems", e); //$NON-NLS-1$
        	}
            // This branch reports the exception's own localized message, which covers the
            // INVALID_WKID and INPUT_SPATIAL_INFO_INVALID codes raised while parsing the body,
            // instead of the generic UNKNOWN_ERROR below.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
        	if (log.isEnabled(Level.ERROR)) {
        		log.error("Error getting recommended project coordinate systems", e); //$NON-NLS-1$
        	}
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(), "Error getting recommended project coordinate systems"); //$NON-NLS-1$
        }
    }

    /**
     * Returns a map from wkid to envelope Properties. An empty body yields an empty map, which is
     * still sent to the API. A later entry with the same wkid replaces the earlier one, because
     * put overwrites the existing key.
     */
    private HashMap<String, Properties> generateInputSRWkidAndEvelopeMap(HTTPRequest request) throws IOException, ApiException {
        HashMap<String, Properties> inputSR = new HashMap<>();

        JsonDeflater deflater = new JsonDeflater();
        String bodyString = request.getBodyAsString();

        if (!bodyString.isEmpty()) {
            // The body must be a JSON array, and every element must be an object; a single bad
            // element fails the whole request with INPUT_SPATIAL_INFO_INVALID.
            JArray jsonArray = deflater.deflateArray(new StringReader(bodyString));
            if (jsonArray != null) {
                for (int index = 0; index < jsonArray.getSize(); index++) {
                    JObject inputSRinfo = jsonArray.getObject(index);
                    String wkid = null;
                    if (inputSRinfo == null) {
                        throw new ApiException(ApplicationCode.INPUT_SPATIAL_INFO_INVALID);
                    } else {
                        try {
                            wkid = inputSRinfo.getString(WKID);
                            // The result is discarded and serves only as an integer check. For
                            // example "4326" passes and "abc" fails with INVALID_WKID, and the
                            // original string is still used as the map key.
                            Integer.valueOf(wkid);
                        } catch (NumberFormatException nex) {
                            throw new ApiException(ApplicationCode.INVALID_WKID);
                        }

                        JObject geoEnvelope = inputSRinfo.getObject(GEO_ENVELOPE);
                        Properties inputSRProp = new Properties();

                        // The envelope is optional, and without it the wkid maps to an empty
                        // Properties. If it is present, all four corners must be readable as
                        // doubles or the request fails.
                        if (geoEnvelope != null) {
                            if (geoEnvelope.getDouble(GEO_ENVELOPE_LEFTUPPERX) == null || geoEnvelope.getDouble(GEO_ENVELOPE_LEFTUPPERY) == null ||
                                geoEnvelope.getDouble(GEO_ENVELOPE_RIGHTLOWERX) == null || geoEnvelope.getDouble(GEO_ENVELOPE_RIGHTLOWERY) == null) {
                                throw new ApiException(ApplicationCode.INPUT_SPATIAL_INFO_INVALID);
                            }

                            // Corners are stored as Double values, not strings, so code that reads
                            // these Properties needs get, because getProperty returns null for
                            // non-String values.
                            inputSRProp.put(GEO_ENVELOPE_LEFTUPPERX, geoEnvelope.getDouble(GEO_ENVELOPE_LEFTUPPERX));
                            inputSRProp.put(GEO_ENVELOPE_LEFTUPPERY, geoEnvelope.getDouble(GEO_ENVELOPE_LEFTUPPERY));
                            inputSRProp.put(GEO_ENVELOPE_RIGHTLOWERX, geoEnvelope.getDouble(GEO_ENVELOPE_RIGHTLOWERX));
                            inputSRProp.put(GEO_ENVELOPE_RIGHTLOWERY, geoEnvelope.getDouble(GEO_ENVELOPE_RIGHTLOWERY));
                        }

                        inputSR.put(wkid, inputSRProp);
                    }
                }
            }
        }

        return inputSR;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Binds this executor to POST on the detection route; execute takes its input from the
        // request body.
        return new DispatchRule[] {
                DispatchRule.rule("/gis/cs/projections/detection", HTTPMethod.POST)
        };
    }
}
