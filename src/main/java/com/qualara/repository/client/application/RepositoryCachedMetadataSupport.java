package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

import java.util.HashMap;
import java.util.Map;

/**
 * Caching of data values only.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
final class RepositoryCachedMetadataSupport {

	/**
	 * Keys may map to null, so isMetadataValueCached, not a null check on getMetadataValue, tells
	 * whether a value was cached.
	 */
	private final Map metadataCache = new HashMap();

	public RepositoryCachedMetadataSupport() {
		super();
	}

	/**
	 * @param metadataName
	 * @return boolean
	 */
	public boolean isMetadataValueCached(String metadataName) {
		return metadataCache.containsKey(metadataName);
	}

	/**
	 * @param metadataName
	 * @param value
	 */
	public void setMetadataValue(String metadataName, Object value) {
		// Only changes the cache; nothing is written to the server.
		cacheMetadataValue(metadataName, value);

	}

	/**
	 * @param metadataName
	 * @param value
	 */
	protected void cacheMetadataValue(String metadataName, Object value) {
		metadataCache.put(metadataName, value);
	}

	/**
	 * @param metadataName
	 * @return Object
	 */
	public Object getMetadataValue(String metadataName) {
		// Returns null both for an absent key and for a cached null.
		return metadataCache.get(metadataName);
	}

	/**
	 * @param metadataName
	 */
	public void flushMetadata(String metadataName) {
		metadataCache.remove(metadataName);
	}

	/**
	 * Flushes all cached values.
	 */
	public void flushMetadata() {
		metadataCache.clear();
	}

	/**
	 * Flushes the given cached values.
	 * 
	 * @param metadata
	 */
	public void flushMetadata(String metadata[]) {
		// A null array throws NullPointerException; names that are not cached are ignored.
		for (int i = 0; i < metadata.length; i++) {
			flushMetadata(metadata[i]);
		}
	}

}
