package com.qualara.ae.mapservices.restclient.api;

import com.qualara.ae.esri.LayerData;
import com.qualara.ae.esri.LayerMetaData;
import com.qualara.ae.esri.ObjectIds;
import com.qualara.ae.esri.ServicesMetaData;

import java.util.Iterator;

/**
 * Queries returning the parsed data of the map service
 */
public interface QueryBundleApi {

    /** 
     * Delegate the ESRI API
     * @return The MapServices description
     */
    public ServicesMetaData getServerMetaData();
    
    /**
     * @return The layer meta data 
     */
    public LayerMetaData getLayerMetaData(int layerId);
    
    /**
     * Fetches records whose idName value lies in the half-open range begId to begId+stepCount.
     */
    public LayerData getRecords(String idName, int layerId, int begId, int stepCount);
    
    /**
     * Pages through a whole layer, stepCount ids per request, with 10 used when stepCount is zero
     * or below.
     */
    public Iterator<LayerData> getRecords(int layerId, int stepCount);
    
	/**
	 * @param oid the layer ID
	 * @return the OBJECTIDS matches the layer ID
	 */
    public ObjectIds getObjectIds(int oid);
    
}
