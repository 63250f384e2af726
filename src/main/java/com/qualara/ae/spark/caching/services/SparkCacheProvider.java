/*
 * Keeps one RDDCache per execution id, creating it on first lookup and closing it when it is
 * dropped. cacheOf is the only method that adds entries, so hasCache also registers an empty cache
 * for an id it has not seen. uncache closes and removes one entry, and clear closes every entry
 * before emptying the map.
 */
package com.qualara.ae.spark.caching.services;

import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.services.CacheService;
import com.qualara.ae.spark.caching.RDDCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SparkCacheProvider implements CacheService.CacheProvider {
    /**
     * Keyed by execution id. Each value is closed here by uncache or clear before it leaves the
     * map.
     */
    private Map<String, RDDCache> cache = new HashMap<String, RDDCache>();

    @Override
    public void clear() {
        // Every cached RDDCache is closed before the map is emptied, so no entry is discarded
        // without close.
        for (RDDCache cachedItem : cache.values()) {
            cachedItem.close();
        }

        cache.clear();
    }

    @Override
    public RDDCache cacheOf(String executionId) {
        // A missing id gets a fresh RDDCache stored under it, so repeated calls for the same id
        // return the same instance.
        RDDCache rddCache = cache.get(executionId);
        if (rddCache == null) {
            rddCache = new RDDCache();
            cache.put(executionId, rddCache);
        }
        return rddCache;
    }

    public void uncache(String executionId) {
        RDDCache rddCache = cache.get(executionId);
        // An unknown id is a no-op.
        if (rddCache != null) {
            rddCache.close();
            cache.remove(executionId);
        }
    }

    // Composite locations are checked recursively through their sub-locations.
    public Boolean hasCache(Collection<? extends LocInfo> inputs, String executionId) {
        // Goes through cacheOf, so asking about an unknown id leaves an empty cache registered for
        // it.
        RDDCache rddCache = cacheOf(executionId);
        Boolean result = false;
        // True if any input hits, not all of them. The loop never exits early, inputs of other
        // LocInfo kinds are skipped, and an empty collection yields false.
        for (LocInfo lf : inputs) {
            if (lf instanceof FileLocInfo) {
                List<LocInfo> locations = new ArrayList<LocInfo>();
                // A file location is looked up with a one-element list as the cache key.
                locations.add((FileLocInfo) lf);
                if (rddCache.get(locations) != null) {
                    result = true;
                }
            } else if (lf instanceof CompositeLocInfo) {
                Collection<LocInfo> subInputs = ((CompositeLocInfo) lf).getLocations();
                if (hasCache(subInputs, executionId)) {
                    result = true;
                }
            }
        }
        return result;
    }
}
