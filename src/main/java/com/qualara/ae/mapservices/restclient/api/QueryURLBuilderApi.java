package com.qualara.ae.mapservices.restclient.api;

/**
 * The URL builder for Esri Query usage 
 */
public interface QueryURLBuilderApi {

	/**
	 * @return the URL to query the MapService metadata data  
	 */
	public String getServerMetaData();
	
	/**
	 * @param layer the layer ID
	 * @return the URL to query the layer metadata
	 */
	public String getLayerMetaData(int layer);
	
	/**
	 * URL that asks only for the number of matching records.
	 */
	public String getRecordCount(int layer);
	
	/**
	 * URL selecting records with idName from begId inclusive to begId+stepCount exclusive.
	 */
	public String getRecordJson(String idName, int layerId, int begId, int stepCount);
	
	/**
	 * @param oid the layer ID
	 * @return the records id Related Json data 
	 */
	public String getIds(int oid);
	
}
