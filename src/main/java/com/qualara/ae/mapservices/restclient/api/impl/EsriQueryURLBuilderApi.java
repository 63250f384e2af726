/*
 * Builds the GET URLs for the map service from the query URL stored in the ApiContext. The service
 * metadata URL uses that base itself. The layer URLs append a layer id and, for queries, a query
 * path with URL-encoded where clauses. Every URL requests f=pjson, and each is logged at DEBUG
 * before it is returned.
 */
package com.qualara.ae.mapservices.restclient.api.impl;

import com.qualara.ae.mapservices.restclient.api.ApiContext;
import com.qualara.ae.mapservices.restclient.api.QueryURLBuilderApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Builds the Esri query URLs from the API context
 */
public class EsriQueryURLBuilderApi implements QueryURLBuilderApi {
	private static final Logger log = Logger.getLogger(EsriQueryURLBuilderApi.class);
    private ApiContext apiContext = null;

    public EsriQueryURLBuilderApi(ApiContext apiContext) {
    	this.apiContext = apiContext;
    }

	@Override
	public String getServerMetaData() {
		StringBuilder sb = getUrlHost(false);
		sb.append("?").append("f").append("=").append("pjson");
		String url = sb.toString();
		
		if (log.isEnabledFor(Level.DEBUG)) 
			log.debug("Server MetaData:" + url);
		return url;
	}

	@Override
	public String getLayerMetaData(int layer) {
		StringBuilder sb = getUrlHost(true);
		sb.append(layer)
		  .append("?")
		  .append("f").append("=").append("pjson");
		
		String url = sb.toString();
		if (log.isEnabledFor(Level.DEBUG)) 
			log.debug("Layer " + layer + ":" + url);
		
		return sb.toString();
	}
	
	@Override
	public String getRecordCount(int layer) {
		StringBuilder sb = getUrlHost(true);
		// The where clause 1=1 is always true and so selects every row; encoded, it becomes 1%3D1.
		// returnCountOnly asks for only the count that EsriQueryApi.getRecCount reads.
		sb.append(layer)
		    .append("/")
		  .append("query")
		  .append("?")
		  .append("where").append("=").append(encodeURLParam("1=1")).append("&")
		  							.append("returnCountOnly").append("=").append("true").append("&")
		  							.append("f").append("=").append("pjson");
		
		String url = sb.toString();
		if (log.isEnabledFor(Level.DEBUG)) 
			log.debug("Layer " + layer + ":" + url);
		
		return sb.toString();
	}
	
	@Override
	public String getRecordJson(String idName, int layerId, int begId, int stepCount) {
		StringBuilder sb = getUrlHost(true);
		// With idName OBJECTID, begId 1 and stepCount 11, the clause encodes as
		// OBJECTID%3E%3D1+AND+OBJECTID%3C12. The comparison signs and the AND are encoded, but
		// idName and the numbers are appended as they are.
		sb.append(layerId)
		    .append("/")
		  .append("query")
		  .append("?")
		  .append("where").append("=").append(idName).append(encodeURLParam(">=")).append(begId).append(encodeURLParam(" AND ")).append(idName).append(encodeURLParam("<")).append(begId+stepCount)
		  .append("&").append("outFields").append("=").append("*").append("&").append("returnGeometry").append("=").append("true").append("&").append("f").append("=").append("pjson");
	
		String url = sb.toString();
		if (log.isEnabledFor(Level.DEBUG)) 
			log.debug("Layer " + layerId + ",start:" + begId + ",length:" + stepCount + ":" + url);
		
		return sb.toString();
	}
	
	@Override
	public String getIds(int layer) {
		StringBuilder sb = getUrlHost(true);
		// returnIdsOnly asks for the id list that EsriQueryBundleApi parses into ObjectIds, from
		// which it takes the id field name and the paging bounds.
		sb.append(layer)
		    .append("/")
		  .append("query")
		  .append("?")
		  .append("where").append("=").append(encodeURLParam("1=1")).append("&")
		  							.append("returnIdsOnly").append("=").append("true").append("&")
		  							.append("f").append("=").append("pjson");
		
		String url = sb.toString();
		if (log.isEnabledFor(Level.DEBUG)) 
			log.debug("Layer " + layer + ":" + url);
		
		return sb.toString();
	}
	
	/**
	 * @param tailSlash whether the URL must end with a slash
	 * @return the host URL of query request
	 */
	private StringBuilder getUrlHost(boolean tailSlash) {
		StringBuilder sb = new StringBuilder();
		String url = apiContext.getQueryURL();
		// Only a single trailing slash is adjusted. With tailSlash true, base becomes base/ so the
		// layer id can follow. With false, base/ becomes base so ?f=pjson follows directly.
		// Otherwise the URL is copied as it is.
		if (tailSlash && !url.endsWith("/")) {
			sb.append(url).append("/"); //$NON-NLS-1$
		} else if (!tailSlash && url.endsWith("/")) { 
			sb.append(url.substring(0, url.length()-1));
		} else {
			sb.append(url);
		}
		return sb;
	}


	/**
	 * @param param the parameter to be encoded
	 * @return encoded parameter
	 */
	private String encodeURLParam(String param) {
		try {
			// UTF-8 is fixed here, while ApiContext uses the platform file.encoding for the stored
			// query URL.
			return URLEncoder.encode(param, "UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException error) {
			// Default to the original value.
			return param;
		}
	}
}
