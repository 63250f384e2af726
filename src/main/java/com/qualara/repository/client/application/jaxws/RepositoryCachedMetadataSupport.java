package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

import java.util.HashMap;
import java.util.Map;

/**
  * This constructs an object to set and get metadata.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
final class RepositoryCachedMetadataSupport {

    /**
     * Uses containsKey separately from get, so a cached null is different from a missing entry.
     */
    private final Map metadataCache = new HashMap();

    /**
     * Build an object.
     */
    public RepositoryCachedMetadataSupport() {
        super();
    }

    /**
     * Is the metadata value cached?
     * @param metadataName name of metadata
     * @return true if the metadata value is cached; false otherwise
     */
    public boolean isMetadataValueCached( final String metadataName ) {
        // True even when the cached value is null, which getMetadataValue cannot tell apart from
        // an uncached name.
        return metadataCache.containsKey( metadataName );
    }

    public void setMetadataValue( final String metadataName, final Object value ) {
        // Only updates the local cache; nothing is sent to a server.
        cacheMetadataValue( metadataName, value );
    }


    /**
     * Cache the value in the local metadata cache.
     * @param metadataName the metadata name of interest
     * @param value the new value to be cached (may be null)
     */
    protected void cacheMetadataValue ( final String metadataName, final Object value ) {
        metadataCache.put( metadataName, value );
    }

    /**
     * This method will return the locally cached value of the specified metadata name.
     * @param metadataName the metadata name of interest
     * @return the cached metadata value, or null if none is cached
     */
    public Object getMetadataValue ( final String metadataName ) {

        return metadataCache.get( metadataName );
    }

    /**
     * Removes the indicated metadata name value from the local cache.
     * @param metadataName the metadata name to flush
     */
    public void flushMetadata ( final String metadataName ) {
        metadataCache.remove( metadataName );
    }

    /**
     * Clear the entire local metadata cache.
     */
    public void flushMetadata  ( ) {
        metadataCache.clear();
    }

    /**
     * Removes the indicated list of metadata values from the local cache.
     * @param metadata the metadata to be flushed
     */
    public void flushMetadata(final String[] metadata) {
        // A null array throws NullPointerException; names not cached are ignored.
        for ( int i = 0; i < metadata.length ; i++ ) {
            flushMetadata(metadata[i]);
        }
    }



}
