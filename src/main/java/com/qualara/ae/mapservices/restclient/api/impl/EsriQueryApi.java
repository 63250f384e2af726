/*
 * Sends one GET per query through the client's HttpController and returns the body as a UTF-8
 * string. Each method builds a fresh EsriQueryURLBuilderApi from the controller's ApiContext, so a
 * query URL changed in the context is picked up on the next call. Any exception while reading or
 * decoding the response is logged at ERROR and becomes null, or -1 for the record count.
 * EsriQueryBundleApi then reports that result as a failed query.
 */
package com.qualara.ae.mapservices.restclient.api.impl;

import com.qualara.ae.mapservices.restclient.api.EsriRemoteClient;
import com.qualara.ae.mapservices.restclient.api.QueryApi;
import com.qualara.ae.mapservices.restclient.impl.Get;
import com.qualara.ae.mapservices.restclient.impl.HttpController;
import com.qualara.ae.mapservices.restclient.impl.RestResponse;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;

import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Sends the Esri queries and returns the json responses
 */
public class EsriQueryApi implements QueryApi {
	private static final Logger log = Logger.getLogger(EsriQueryApi.class);
	private EsriRemoteClient client;
	
	public EsriQueryApi(EsriRemoteClient client) {
		this.client = client;
	}

	public String getServerMetaDataJson() {
		HttpController http = client.getHttpController();
		Get req = new Get(new EsriQueryURLBuilderApi(http.getApiContext()).getServerMetaData());
		RestResponse res = http.send(req);
		try {
			// The body is decoded as UTF-8 whatever the platform encoding. A null result signals
			// failure to the caller instead of an exception.
			return new String(res.getContent(), "UTF-8");
		} catch (Exception error) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Error on get Server Meta Data", error);
		}
		return null;
	}
	

	public String getLayerMetaDataJson(int oid) {
		HttpController http = client.getHttpController();
		Get req = new Get(new EsriQueryURLBuilderApi(http.getApiContext()).getLayerMetaData(oid));
		RestResponse res = http.send(req);
		try {
			return new String(res.getContent(), "UTF-8");
		} catch (Exception error) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Error on get Layer Meta Data", error);
		}
		return null;

	}
	
	/**
	 * begId and stepCount go straight into the where clause as the id range from begId up to, but
	 * not including, begId + stepCount.
	 */
	public String getRecordsJson(String idName, int layerId, int begId, int stepCount) {
		HttpController http = client.getHttpController();
		Get req = new Get(new EsriQueryURLBuilderApi(http.getApiContext()).getRecordJson(idName, layerId, begId, stepCount));
		RestResponse res = http.send(req);
		try {
			return new String(res.getContent(), "UTF-8");
		} catch (Exception error) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Error on get Layer Json Records Data", error);
		}
		return null;
	}
	
	public int getRecCount(int oid) {
		HttpController http = client.getHttpController();
		Get req = new Get(new EsriQueryURLBuilderApi(http.getApiContext()).getRecordCount(oid));
		RestResponse res = http.send(req);
		try {
			String content = new String(res.getContent(), "UTF-8");
			StringReader sr = new StringReader(content);
			JsonDeflater jsonDeflater = new JsonDeflater();
			try {
				// The count request asks for returnCountOnly, so the parsed object is read only
				// for its count member; a body of {"count":42} returns 42.
				JObject json = jsonDeflater.deflateObject(sr);
				return json.getInt("count");
			} catch (IOException ex) {
				if (log.isEnabledFor(Level.ERROR))
					log.error("Error on get rec count", ex); 
			}
		} catch (Exception error) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Error on get rec count", error);
		}
		// -1 marks failure for both catch paths, parsing and reading the body.
		// EsriQueryBundleApi.getRecords treats any negative value as a failed count.
		return -1;
	}

	
	public String getIdsJson(int oid) {
		HttpController http = client.getHttpController();
		Get req = new Get(new EsriQueryURLBuilderApi(http.getApiContext()).getIds(oid));
		RestResponse res = http.send(req);
		try {
			return new String(res.getContent(), "UTF-8");
		} catch (Exception error) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Error on get Ids", error);
		}
		return null;
	}

}
