/*
 * Fetches coordinate-system metadata from a remote service over HTTP and turns the JSON replies
 * into CoordinateSystem and RecommendedProjectCoordinateSystem objects. Every request builds its
 * headers from RemoteHelpers.headerMap with the client's locale plus a JSON content type, and is
 * sent through the client's HttpController. List calls go through getCoordinateSystems and single
 * lookups through getSingleCoordinateSystem, each a GET followed by parsing. Recommendations go
 * through generateRecommendedPCS, which POSTs a JSON array of envelopes. A reply other than 200
 * becomes a CoordinateSystemApiException carrying the server's code and message, an ApiException
 * passes through unchanged, and any other failure is wrapped as UNKNOWN_ERROR.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.CoordinateSystemApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.CoordinateSystemApiException;
import com.qualara.ae.client.exception.LocalizedLocMsg;
import com.qualara.ae.client.meta.CoordinateSystem;
import com.qualara.ae.client.meta.RecommendedProjectCoordinateSystem;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Implementation of CoordinateSystemApi remotely
 * 
 */
public class RemoteCoordinateSystemApi implements CoordinateSystemApi {
	/**
	 * Supplies the locale for the Accept-Language header and the HttpController used by every
	 * request.
	 */
	private RemoteClient client;
	/**
	 * JSON keys, used both when writing the detection request and when reading replies, so they
	 * must match the server's field names exactly.
	 */
	private static final String GEO_ENVELOPE = "GeoEnvelope";
	private static final String WKID = "wkid";
	private static final String NAME = "name";
	/**
	 * The four corner keys are also the Properties keys that callers of getRecommendPCSs must
	 * supply for each envelope.
	 */
	private static final String GEO_ENVELOPE_LEFTUPPERX = "leftUpperX";
	private static final String GEO_ENVELOPE_LEFTUPPERY = "leftUpperY";
	private static final String GEO_ENVELOPE_RIGHTLOWERX = "rightLowerX";
	private static final String GEO_ENVELOPE_RIGHTLOWERY = "rightLowerY";
	private static final String UNIT = "unit";
	private static final String DISPLAY = "display";
	private static final String VALUE = "value";
	private static final String METADATA = "MetaData";
	private static final String DIRECTION = "direction";
	private static final String TRANSMETHOD = "transMethods";
	private static final String INPUTWKID = "inputWKID";
	private static final String PCS = "PCS";
	private static final String WKT = "wkt";
	private static final String ISPROJECTION = "isProjection";

    public RemoteCoordinateSystemApi(RemoteClient client) {
		this.client = client;
	}
    
    /**
     * Lists the geographic systems the server returns; an empty JSON array yields an empty list.
     */
    @Override
	public List<CoordinateSystem> getGeographics() throws ApiException {
    	return getCoordinateSystems("/gis/cs/geographics");
	}
    
	/**
	 * Sends a GET and maps each element of the returned JSON array to a CoordinateSystem. Each
	 * field is read once here and captured in final locals, so calls on the returned objects make
	 * no further requests.
	 */
	private List<CoordinateSystem> getCoordinateSystems(String httpUrl) throws ApiException {
		Map<String, String> httpHeader;
		HttpController http;
		RestResponse response;
		byte[] content;
		String responseContent;
		List<CoordinateSystem> list = new ArrayList<CoordinateSystem>();
		try {		    
		    httpHeader = RemoteHelpers.headerMap(this.client.getLocale());
		    httpHeader.put("Content-Type", "application/json; charset=utf-8");

			http = client.getHttpController();
			response = http.send(new Get(httpUrl, httpHeader));
            // Any status except 200 is an error, and its body is expected to hold a JSON code and
            // message.
            if (response.getCode() != 200) {
                Tuple2<String, String> result = parseError(response);
                String code = result._1();
                String message = result._2();
                // Taken from the body's "params" array; this is empty when the array is absent.
                final Object[] params = RemoteHelpers.getParameters(response);

                LocMsgId appMsgId = ApplicationCode.fromCode(code);
                // If the code is not a known ApplicationCode, an id is made on the fly with the
                // HTTP status as subcode. For example, code "X1" on a 404 gives code "X1" and
                // subCode "404", and the server's message goes along inside the LocalizedLocMsg.
                if (appMsgId == null){
                    appMsgId = RemoteHelpers.getLocMsgId(code, Integer.toString(response.getCode()));
                    LocMsg msg = new LocalizedLocMsg(appMsgId, message, params);
                    throw new CoordinateSystemApiException(msg, message, null, new Object[0]);
                }
                // For a known code the params go straight to the exception so the message can be
                // built from its own id.
                throw new CoordinateSystemApiException(appMsgId, message, null, params);
            }

			content = response.getContent();
			responseContent = new String(content, "UTF-8");
			// The cast expects a JSON array; any other shape throws ClassCastException, which the
			// generic catch reports as UNKNOWN_ERROR.
			JSONArray jsonArray = (JSONArray)JSON.parse(responseContent);
			for (int index = 0; index < jsonArray.size(); index++) {
				JSONObject element = (JSONObject) jsonArray.get(index);
				final Long wkid = (Long)element.get(WKID);
				final String name = (String)element.get(NAME);
				final String wkt = (String)element.get(WKT);
				// Unboxing needs isProjection to be present; if it is missing, the
				// NullPointerException ends up as UNKNOWN_ERROR.
				final boolean isProjection = (Boolean)element.get(ISPROJECTION);
				final JSONObject unitObject = (JSONObject)element.get(UNIT);
            	list.add(new CoordinateSystem() {
            		public int getWellKnownId() {
            			// The parsed Long is narrowed to int here.
            			return wkid.intValue();
            		}
            		public String getName() {
            			return name;
            		}
            		public String getWellKnownText() {
            			return wkt;
            		}
            		public CoordinateSystemUnit getUnit() {
            			// The unit is optional in the reply, and in that case getUnit returns
            			// null.
            			if (unitObject != null) {
	            			// Each call builds a new wrapper that reads the captured unit object
	            			// when asked.
	            			return new CoordinateSystemUnit() {
			            		public String getDisplay() {
			            			return unitObject.get(DISPLAY).toString();
			            		}
			            		public Double getValue() {
			            			return (Double)unitObject.get(VALUE);
			            		}
		            		};
            			}
		        		return null;
	            	}
            		@Deprecated
            		public String getMetaData() {
            			// Metadata is not part of the reply, so this always gives null.
            			return null;
            		}
            		public boolean isProjection() {
            			return isProjection;
            		}
            	});
			}
		}catch (ApiException e){
		    throw e;
		}catch (Exception e) {
			throw new CoordinateSystemApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
		return list;
	}

	@Override
	public List<CoordinateSystem> getProjections() throws ApiException {
		return getCoordinateSystems("/gis/cs/projections");
	}
	
	/**
	 * Reads the "code" field (turned into a string whatever its JSON type) and the "message" field
	 * from an error body. It returns null for a null or empty body, and parse failures become
	 * UNKNOWN_ERROR.
	 */
	private Tuple2<String, String> parseError(RestResponse response){
	    try {
            byte[] content = response.getContent();
            String responsetContent = content != null ? new String(content, "UTF-8") : null;
            if (responsetContent != null && responsetContent.length() > 0) {
                JSONObject obj = (JSONObject) JSON.parse(responsetContent);

                String code = obj.get("code").toString();
                String message = (String) obj.get("message");
                return new Tuple2<String, String>(code, message);
            }
            return null;
        } catch (Exception e) {
            throw new CoordinateSystemApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
	}
	
	@Override
	public Map<String, List<RecommendedProjectCoordinateSystem>> getRecommendPCSs(Map<String, Properties> inputSR) throws ApiException{
	    Map<String, String> httpHeader = RemoteHelpers.headerMap(this.client.getLocale());
	    httpHeader.put("Content-Type", "application/json; charset=utf-8");
		
		return generateRecommendedPCS(httpHeader,inputSR);
	}

	@Override
	public Map<String, List<RecommendedProjectCoordinateSystem>> getRecommendPCSs(Map<String, Properties> inputSR, int maxNumber) throws ApiException{
	    Map<String, String> httpHeader = RemoteHelpers.headerMap(this.client.getLocale());
	    httpHeader.put("Content-Type", "application/json; charset=utf-8");
	    // The limit travels as a request header, not in the JSON body.
	    httpHeader.put("maxNumber", String.valueOf(maxNumber));
	    return generateRecommendedPCS(httpHeader,inputSR);
	}
	
	/**
	 * Writes one object per map entry, {wkid, GeoEnvelope{four corners}}, into a JSON array and
	 * POSTs it to the detection endpoint. It then maps each reply element's inputWKID to its list
	 * of candidate projections. Input is checked while the array is written, so a bad entry throws
	 * before any request is sent.
	 */
	private Map<String, List<RecommendedProjectCoordinateSystem>> generateRecommendedPCS(Map<String, String> httpHeader, Map<String, Properties> geoEnvelope){
		Map<String, List<RecommendedProjectCoordinateSystem>> mapResult = new HashMap<String, List<RecommendedProjectCoordinateSystem>>();
		try {
			HttpController http = client.getHttpController();
			JsonWriter jsonWriter = new JsonWriter(true);
			jsonWriter.openArray();
			Iterator<Map.Entry<String, Properties>> iter = geoEnvelope.entrySet().iterator();
			while(iter.hasNext()){
				Map.Entry<String, Properties> entry = iter.next();
				// The map key is the wkid as text and is written as a string field.
				String wkid = entry.getKey();
				jsonWriter.openObject();
				jsonWriter.field(WKID, wkid);
			    // Values are read with get, not getProperty, so the corners must be stored as
			    // Number objects; a String value fails the cast below.
			    Properties geoEnvelopeObject = entry.getValue();
				// All four corners are required, and one missing key makes the whole call fail
				// with INPUT_SPATIAL_INFO_INVALID.
				if (geoEnvelopeObject.get(GEO_ENVELOPE_LEFTUPPERX) == null || geoEnvelopeObject.get(GEO_ENVELOPE_LEFTUPPERY) == null ||
						geoEnvelopeObject.get(GEO_ENVELOPE_RIGHTLOWERX) == null || geoEnvelopeObject.get(GEO_ENVELOPE_RIGHTLOWERY) == null) {
					throw new ApiException(ApplicationCode.INPUT_SPATIAL_INFO_INVALID);
				}
				try{
					// Only parses to check the key; "4326" passes while "abc" gives INVALID_WKID.
					Integer.valueOf(wkid);
				}catch(NumberFormatException e){
					throw new ApiException(ApplicationCode.INVALID_WKID);
				}
				try{
					// Any Number subtype is accepted and widened, so Integer 10 becomes 10.0.
					double leftUpperX = ((Number)geoEnvelopeObject.get(GEO_ENVELOPE_LEFTUPPERX)).doubleValue();
					double leftUpperY = ((Number)geoEnvelopeObject.get(GEO_ENVELOPE_LEFTUPPERY)).doubleValue();
					double rightLowerX = ((Number)geoEnvelopeObject.get(GEO_ENVELOPE_RIGHTLOWERX)).doubleValue();
					double rightLowerY = ((Number)geoEnvelopeObject.get(GEO_ENVELOPE_RIGHTLOWERY)).doubleValue();
					jsonWriter.field(GEO_ENVELOPE).openObject();
					jsonWriter.field(GEO_ENVELOPE_LEFTUPPERX, leftUpperX, "%s");
					jsonWriter.field(GEO_ENVELOPE_LEFTUPPERY, leftUpperY, "%s");
					jsonWriter.field(GEO_ENVELOPE_RIGHTLOWERX, rightLowerX, "%s");
					jsonWriter.field(GEO_ENVELOPE_RIGHTLOWERY, rightLowerY, "%s");
					// Closes the GeoEnvelope object and then the per-wkid object that was opened
					// at the top of the loop.
					jsonWriter.closeObject().closeObject();
				}catch(ClassCastException e){
					throw new ApiException(ApplicationCode.INPUT_SPATIAL_INFO_INVALID);
				}
			}
			jsonWriter.closeArray();
			
			RestResponse  response = http.send(new Post("/gis/cs/projections/detection",
					httpHeader, jsonWriter.toString().getBytes("UTF-8")));

			if (response.getCode() != 200) { 
				// The error's message and code come from the shared RemoteHelpers readers, not
				// from parseError.
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new CoordinateSystemApiException(msg, message, null, new Object[0]);
			}

			byte[] content = response.getContent();
			String responsetContent = new String(content, "UTF-8");
			JSONArray jsonArray = (JSONArray)JSON.parse(responsetContent);
			for(int index=0; index<jsonArray.size(); index++){
				JSONObject element = (JSONObject)jsonArray.get(index);
				// Results are keyed by this string; if the reply repeats an inputWKID, the later
				// element replaces the earlier one in the HashMap.
				String inputWKID = (String)element.get(INPUTWKID);
				JSONArray jsonArrayOfPCS = (JSONArray)element.get(PCS);
				final List<RecommendedProjectCoordinateSystem> pcsList = new ArrayList<RecommendedProjectCoordinateSystem>();
				RecommendedProjectCoordinateSystem recommendPCS = null;
				for(int indexOfPCSArray=0; indexOfPCSArray<jsonArrayOfPCS.size(); indexOfPCSArray++){ 
					JSONObject elementOfPCS = (JSONObject) jsonArrayOfPCS.get(indexOfPCSArray);
					final Long wkid = (Long)elementOfPCS.get(WKID);
					final String name = (String)elementOfPCS.get(NAME);
					// transMethods must be present; if it is absent, the loop below throws and the
					// call reports UNKNOWN_ERROR.
					final JSONArray arrayOfTransMethods = (JSONArray)elementOfPCS.get(TRANSMETHOD);
					final List<Tuple2<String,String>> methodList = new ArrayList<Tuple2<String,String>>();
					for(int indexOfArray=0; indexOfArray<arrayOfTransMethods.size(); indexOfArray++){
						JSONObject methodsObject = (JSONObject)arrayOfTransMethods.get(indexOfArray);
						String methodName = (String)methodsObject.get(NAME);
						String methodDirection = (String)methodsObject.get(DIRECTION);
						// Each tuple holds (name, direction) for one transformation method.
						methodList.add(new Tuple2<String, String>(methodName, methodDirection));
					}
					recommendPCS = new RecommendedProjectCoordinateSystem(){
						@Override
						public List<Tuple2<String, String>> getTransformMethods() {
							return methodList;
						}
						@Override
						public int getWellKnownId() {
							return wkid.intValue();
						}
						@Override
						public String getWellKnownText() {
							// The detection reply carries no WKT, so recommendations always return
							// null here.
							return null;
						}
						@Override
						public String getName() {
							return name;
						}					
					};
					pcsList.add(recommendPCS);
				}
				mapResult.put(inputWKID, pcsList);
			}
		}catch (ApiException e){
			throw e;
		}catch(Exception e){
			throw new CoordinateSystemApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
		return mapResult;	
	}
	
	/**
	 * A null or empty name returns null without a request; otherwise the name is appended to the
	 * path as given.
	 */
	@Override
	public CoordinateSystem getCoordinateSystem(String csname) throws ApiException{
		if (StringUtils.isEmpty(csname)){
			return null;
		}
		CoordinateSystem result = getSingleCoordinateSystem("/gis/cs/csname/" + csname);
		return result;
	}
	
	/**
	 * Works like getCoordinateSystems for a single JSON object. It returns null when the body is
	 * empty or is an empty object, so a 200 reply with {} means "not found" to callers.
	 */
	private CoordinateSystem getSingleCoordinateSystem(String httpUrl) {
		Map<String, String> httpHeader;
		HttpController http;
		RestResponse response;
		byte[] content;
		String responseContent;
		CoordinateSystem result = null;
		try {		    
		    httpHeader = RemoteHelpers.headerMap(this.client.getLocale());
		    httpHeader.put("Content-Type", "application/json; charset=utf-8");

			http = client.getHttpController();
			response = http.send(new Get(httpUrl, httpHeader));
            if (response.getCode() != 200) {
                Tuple2<String, String> retMsg = parseError(response);
                String code = retMsg._1();
                String message = retMsg._2();
                final Object[] params = RemoteHelpers.getParameters(response);
                
                LocMsgId appMsgId = ApplicationCode.fromCode(code);
                if (appMsgId == null){
                    appMsgId = RemoteHelpers.getLocMsgId(code, Integer.toString(response.getCode()));
                    LocMsg msg = new LocalizedLocMsg(appMsgId, message, params);
                    throw new CoordinateSystemApiException(msg, message, null, new Object[0]);
                }
                throw new CoordinateSystemApiException(appMsgId, message, null, params);
            }

			content = response.getContent();
			responseContent = new String(content, "UTF-8");
			// An empty 200 body is treated as no match rather than a parse failure.
			if(StringUtils.isEmpty(responseContent)){
				return null;
			}
			JSONObject element = (JSONObject)JSON.parse(responseContent);
			if(element.isEmpty()){
				return null;
			}
			final Long wkid = (Long)element.get(WKID);
			final String name = (String)element.get(NAME);
			final String wkt = (String)element.get(WKT);
			final boolean isProjection = (Boolean)element.get(ISPROJECTION);
			final JSONObject unitObject = (JSONObject)element.get(UNIT);
        	result = new CoordinateSystem() {
        		public int getWellKnownId() {
        			return wkid.intValue();
        		}
        		public String getName() {
        			return name;
        		}
        		public String getWellKnownText() {
        			return wkt;
        		}
        		public CoordinateSystemUnit getUnit() {
        			if (unitObject != null) {
            			return new CoordinateSystemUnit() {
	        	        	public String getDisplay() {
	        	        		return unitObject.get(DISPLAY).toString();
	        	        	}
	        	        	public Double getValue() {
	        	        		return (Double)unitObject.get(VALUE);
	        	        	}
	            		};
        			}
	        		return null;
            	}
        		@Deprecated
        		public String getMetaData() {
        			return null;
        		}
        		public boolean isProjection() {
        			return isProjection;
        		}
        	};
		}catch (ApiException e){
		    throw e;
		}catch (Exception e) {
			throw new CoordinateSystemApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
		return result;
	}

	/**
	 * The id is appended in decimal, for example 4326 gives /gis/cs/wkid/4326, and the same
	 * null-on-empty rules apply.
	 */
	@Override
	public CoordinateSystem getCoordinateSystem(int wkid) throws ApiException {
		CoordinateSystem result = getSingleCoordinateSystem("/gis/cs/wkid/" + wkid);
		return result;
	}

}
