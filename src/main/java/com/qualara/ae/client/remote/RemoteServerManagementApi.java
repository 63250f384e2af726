/*
 * Runs server management operations on the remote service over REST: quiescing a location,
 * preparing, performing, checking and aborting the move of a tiered group to another cluster, and
 * reading and writing feature flags. Each method takes the HttpController and locale headers from
 * the shared RemoteClient, joins its string arguments onto a /servermanagement path, and sends a
 * GET, a POST with an empty body, or a PUT. A non-success status becomes an AnalyticApiException
 * with the server's localized message, an ApiException passes through unchanged, and any other
 * failure is wrapped as UNKNOWN_ERROR.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.ServerManagementApi;
import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class RemoteServerManagementApi implements ServerManagementApi {
	
	private RemoteClient client;
	
	public RemoteServerManagementApi(RemoteClient remoteClient) {
		client = remoteClient;
	}
	
	public void quiesce(String location) {
		
		try {
			HttpController c = client.getHttpController();
			// quiesce uses a GET, while the move-related calls below use a POST with an empty byte
			// array as the body.
			Get get = new Get("/servermanagement/quiesce/" + location, RemoteHelpers.headerMap(client.getLocale()));
			
			RestResponse result = c.send(get);
			
			if (result.getCode() == 200) {
				return;
			}
			else {
				String message   = RemoteHelpers.getResponseMsg(result);
				LocMsg locMsg = RemoteHelpers.getLocMsg(result);
				throw new AnalyticApiException(locMsg, message, null);
			}
		}
		catch(ApiException e) {
			throw e;
		}
		catch (Exception e) {
			throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	/**
	 * Asks the server to prepare the tiered group for moving to destinationCluster and returns the
	 * leader field of the JSON reply.
	 */
	public String prepareForQuiesceAndMove(String tieredGroupName, String destinationCluster) {
		
		try {
			HttpController c = client.getHttpController();
			// Both names are concatenated straight into the path as two segments, with a slash
			// between them.
			Post post = new Post("/servermanagement/prepareQuiesceAndMove/" + tieredGroupName + "/" + destinationCluster, RemoteHelpers.headerMap(client.getLocale()), new byte[0]);
			
			RestResponse result = c.send(post);
			
			if (result.getCode() == 200) {
				
				JSONObject jsonResult = (JSONObject) JSON.parse(new String(result.getContent(), "UTF-8"));
				
				// If the reply has no leader field, null is returned rather than an error being
				// raised.
				String newLeader = (String)jsonResult.get("leader");
				
				return newLeader;
				
			}
			else {
				String message   = RemoteHelpers.getResponseMsg(result);
				LocMsg locMsg = RemoteHelpers.getLocMsg(result);
				throw new AnalyticApiException(locMsg, message, null);
			}
		}
		catch(ApiException e) {
			throw e;
		}
		catch (Exception e) {
			throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
		
	}
	
	public void clusterQuiesceAndMove(String location) {
		
		try {
			HttpController c = client.getHttpController();
			Post post = new Post("/servermanagement/quiesceAndMove/" + location, RemoteHelpers.headerMap(client.getLocale()), new byte[0]);
			
			RestResponse result = c.send(post);
			
			if (result.getCode() == 200) {
				return;
			}
			else {
				String message   = RemoteHelpers.getResponseMsg(result);
				LocMsg locMsg = RemoteHelpers.getLocMsg(result);
				throw new AnalyticApiException(locMsg, message, null);
			}
		}
		catch(ApiException e) {
			throw e;
		}
		catch (Exception e) {
			throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	/**
	 * Returns the status field of the JSON reply, or null when that field is absent; a reply that
	 * is not a JSON object fails the cast and is reported as UNKNOWN_ERROR.
	 */
	public String getTieredGroupStatus(String groupName) {
		String status = null;
		try {
			HttpController c = client.getHttpController();
			Get get = new Get("/servermanagement/tieredGroupStatus/" + groupName, RemoteHelpers.headerMap(client.getLocale()));
			
			RestResponse result = c.send(get);
			
			if (result.getCode() == 200) {
				JSONObject statusResponse =  (JSONObject) JSON.parse(new String(result.getContent(), "UTF-8"));
				status = (String)statusResponse.get("status");
				return status;
			}
			else {
				String message   = RemoteHelpers.getResponseMsg(result);
				LocMsg locMsg = RemoteHelpers.getLocMsg(result);
				throw new AnalyticApiException(locMsg, message, null);
			}
		}
		catch(ApiException e) {
			throw e;
		}
		catch (Exception e) {
			throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	public void abortQuiesceAndMove(String groupName) {
		
		try {
			HttpController c = client.getHttpController();
			Post post = new Post("/servermanagement/abortQuiesceAndMove/" + groupName, RemoteHelpers.headerMap(client.getLocale()), new byte[0]);
			
			RestResponse result = c.send(post);
			
			if (result.getCode() == 200) {
				return;
			}
			else {
				String message   = RemoteHelpers.getResponseMsg(result);
				LocMsg locMsg = RemoteHelpers.getLocMsg(result);
				throw new AnalyticApiException(locMsg, message, null);
			}
		}
		catch(ApiException e) {
			throw e;
		}
		catch (Exception e) {
			throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	
	//------------------------ feature flags -------------------------------
	
	@Override
	public Map<String, String> getFeatureFlags()  {
		// flags is returned empty when the body is null or has length zero, rather than that being
		// treated as an error.
		Map<String, String> flags = new HashMap < String, String >();
		try {
			HttpController c = client.getHttpController();
			Get get = new Get("/servermanagement/featureflags", RemoteHelpers.headerMap(client.getLocale()));
			
			RestResponse response = c.send(get);
			if (response.getCode() == 200) {
				String json = (response.getContent() != null) ? new String(response.getContent(), "UTF-8") : null;
		        JsonDeflater deflater = new JsonDeflater();
		        if (json != null && json.length() > 0) {
		        	JObject jsonObj =  deflater.deflateObject(new StringReader(json));
		        	// Each top-level field of the reply becomes one map entry, with its value read
		        	// through getString.
		        	for(String attribute : jsonObj.getFields()){
			   		     flags.put(attribute, jsonObj.getString(attribute));
		        	}
		        } 
		        return flags;
			}
			else {
				String message   = RemoteHelpers.getResponseMsg(response);
				LocMsg locMsg = RemoteHelpers.getLocMsg(response);
				throw new AnalyticApiException(locMsg, message, null);
			}
		}
		catch(ApiException e) {
			throw e;
		}
		catch (Exception e) {
			throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	@Override
	public void updateFeatureFlags(Map<String, String> ff) {
        try {
            // Empty or missing values are written as JSON null
            JsonWriter writer = new JsonWriter(true);
            writer.openObject();
            // A null ff throws a NullPointerException here, which the catch below reports as
            // UNKNOWN_ERROR.
            for( Map.Entry<String, String> item : ff.entrySet() ) {
            	if(item.getValue() == null || "".equals(item.getValue())){
            		writer.field(item.getKey(), (Object) null);
            	}else{
            		writer.field(item.getKey(), item.getValue());
            	}
            }
            writer.closeObject();
        	HttpController c = client.getHttpController();
			// The whole flag map goes to the server in a single PUT, with the JSON body encoded as
			// UTF-8.
			Put put = new Put("/servermanagement/featureflags", RemoteHelpers.headerMap(client.getLocale()), writer.toString().getBytes("UTF-8"));
			RestResponse response = c.send(put);
			// Both 200 and 201 count as success here, whereas every other call in this class
			// accepts only 200.
			if (response.getCode() != 200 && response.getCode() != 201) {
				String message   = RemoteHelpers.getResponseMsg(response);
				LocMsg locMsg = RemoteHelpers.getLocMsg(response);
				throw new AnalyticApiException(locMsg, message, null);
			}
		}
		catch(ApiException e) {
			throw e;
		}
		catch (Exception e) {
			throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
    }
	
}
