package com.qualara.java_client.core.documents.data.cache;

import com.qualara.java_client.core.server.messages.DataEditorMsg.RowRange;

/**
 * Told when rows of data have arrived in the cache.
 */
public interface ICacheObserver {

    /**
     * range gives the rows that have just arrived in the cache.
     */
    void rowsCached(RowRange range);
}
