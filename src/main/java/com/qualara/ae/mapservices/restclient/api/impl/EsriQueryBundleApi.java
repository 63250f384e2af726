/*
 * Wraps the raw JSON queries of QueryApi and parses each response into a model object with
 * fromJsonString. The single-shot methods first pass the raw string to
 * EsriQueryUtils.isFailedQuery and throw EsriClientRequestException with MAP_SERVICE_QUERY_FAILED
 * when it reports failure. The paging getRecords fetches the record count and the id list up
 * front, then returns a lazy iterator that sends one record query per next call.
 */
package com.qualara.ae.mapservices.restclient.api.impl;

import com.qualara.ae.esri.LayerData;
import com.qualara.ae.esri.LayerMetaData;
import com.qualara.ae.esri.ObjectIds;
import com.qualara.ae.esri.ServicesMetaData;
import com.qualara.ae.mapservices.restclient.api.EsriRemoteClient;
import com.qualara.ae.mapservices.restclient.api.QueryApi;
import com.qualara.ae.mapservices.restclient.api.QueryBundleApi;
import com.qualara.ae.mapservices.restclient.exception.EsriClientRequestException;
import com.qualara.ae.mapservices.restclient.i18n.Messages;
import com.qualara.ae.mapservices.restclient.utils.EsriQueryUtils;

import java.util.Collections;
import java.util.Iterator;

/**
 * Parses the json responses of the Esri queries
 */
public class EsriQueryBundleApi implements QueryBundleApi {
	
	private QueryApi queryApi;

	/**
	 * @param client
	 */
	public EsriQueryBundleApi(EsriRemoteClient client) {
		// Takes a fresh EsriQueryApi from the client, so this facade shares the client's
		// HttpController.
		this.queryApi = client.getQueryApi();
	}

	@Override
	public ServicesMetaData getServerMetaData() {
		String meta = queryApi.getServerMetaDataJson();
		if (EsriQueryUtils.isFailedQuery(meta))  
			throw new EsriClientRequestException(Messages.MAP_SERVICE_QUERY_FAILED, "Query map service metadata failure.");
			
		return new ServicesMetaData().fromJsonString(meta);
	}

	@Override
	public LayerMetaData getLayerMetaData(int layerId) {
		String meta = queryApi.getLayerMetaDataJson(layerId);
		if (EsriQueryUtils.isFailedQuery(meta))
			throw new EsriClientRequestException(Messages.MAP_SERVICE_QUERY_FAILED, "Query " + layerId + " layer metadata failure.");
		
		return new LayerMetaData().fromJsonString(meta);
	}
	
	public LayerData getRecords(String idName, int layerId, int begId, int stepCount) {
		String data = queryApi.getRecordsJson(idName, layerId, begId, stepCount);
		if (EsriQueryUtils.isFailedQuery(data))
			throw new EsriClientRequestException(Messages.MAP_SERVICE_QUERY_FAILED, "Query record data failure for " + idName +", " + layerId );
		
		return new LayerData().fromJsonString(data);
	}

	public ObjectIds getObjectIds(int oid) {
		String data = queryApi.getIdsJson(oid);
		if (EsriQueryUtils.isFailedQuery(data))
			throw new EsriClientRequestException(Messages.MAP_SERVICE_QUERY_FAILED, "Query Object id failure for " + oid);
		
		return new ObjectIds().fromJsonString(data);
	}
	
	public Iterator<LayerData> getRecords(int layerId, int stepCount) {
		// Only the sign of the count is used. A negative value is the failure marker of
		// getRecCount, and the method throws before any id query is sent.
		final int recCount = queryApi.getRecCount(layerId);
		if (recCount < 0)
			throw new EsriClientRequestException(Messages.MAP_SERVICE_QUERY_FAILED, "Query record count failure for " + layerId);
		final ObjectIds objectIds = new ObjectIds().fromJsonString(queryApi.getIdsJson(layerId));
		final String idName = objectIds.getObjectIdFieldName();
		final int layer = layerId;
		// A step of zero or less falls back to pages of 10.
		final int step = stepCount <= 0 ? 10 : stepCount;
		final Integer firstId = objectIds.getFistId();
		// With no ids, lastId is -1, which is below the starting index 0, so hasNext is false at
		// once.
		final int lastId = firstId == null ? -1 : Collections.max(objectIds.getObjectIds());
		
		return new Iterator<LayerData>() {
			// Iteration starts at the first object id and stops once the id passes the largest
			// one, which need not be the record count; an empty layer lists no ids and has no pages.
			int index = firstId == null ? 0 : firstId;

			@Override
			public boolean hasNext() {
				return (this.index <= lastId);
			}

			@Override
			public LayerData next() {
				int incr = step;
				// The page end is read from the id list at position index + step and turned into a
				// width relative to the cursor. With ids 1 to 25 and step 10, the first call at
				// index 1 reads 12 at position 11 and fetches ids 1 up to 12. The next call
				// fetches 12 up to 23. In the last call the list is too short, so it fetches 23 up
				// to 33, and index 33 then exceeds lastId 25.
				if (objectIds.getObjectIds().size() > this.index + step) {
					incr = ((Integer) objectIds.getObjectIds().get(this.index + step)).intValue() - this.index;
				}
				String meta = queryApi.getRecordsJson(idName, layer, this.index, incr);
				this.index = this.index + incr;
				return new LayerData().fromJsonString(meta);			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
			
		};
	}

	
}
