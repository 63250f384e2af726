package com.qualara.ae.mapservices.restclient.api;

/**
 * Queries returning the raw json data of the map service
 */
public interface QueryApi {

    /**
     * Get the services metadata json data 
     */
    public String getServerMetaDataJson();
    
    /**
     * Returns null when the response cannot be read.
     */
    public String getLayerMetaDataJson(int layerId);
    
    /**
     * Returns -1 when the count cannot be read or parsed.
     */
    public int getRecCount(int layerId);
    
    /**
     * Get the all record json data 
     */
    public String getRecordsJson(String idName, int layerId, int begId, int stepCount);
    
	/**
	 * @param oid the layer ID
	 * @return the records id Related Json data 
	 */
    public String getIdsJson(int oid);
    
}
