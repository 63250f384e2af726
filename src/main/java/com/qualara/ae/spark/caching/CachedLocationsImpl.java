/*
 * Tracks one CacheLocator per execution id and, through the nested locator, one RecordChannel per
 * set of locations. Locators are added and released by execution id. A CacheLocatorImpl whose own
 * map is empty at close removes itself from whichever CachedLocationsService the registrar holds.
 */
package com.qualara.ae.spark.caching;

import com.qualara.ae.orchestrator.cache.CachedLocationsService;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CachedLocationsImpl implements CachedLocationsService {

    /**
     * ConcurrentHashMap rejects null keys and values, so a locator with a null execution id makes
     * registration throw. A second locator with the same id replaces the first.
     */
    private Map<String, CacheLocator> map = new ConcurrentHashMap<String, CacheLocator>();

    @Override
    public void registerCacheLocator(CacheLocator locator) {
        map.put(locator.getExecutionId(), locator);
    }

    @Override
    public CacheLocator getCacheLocator(String executionId) {
        return map.get(executionId);
    }

    @Override
    public void releaseLocator(String executionId) {
        map.remove(executionId);
    }


    public static class CacheLocatorImpl implements CacheLocator {
        private Map<String, RecordChannel> map = new ConcurrentHashMap<String, RecordChannel>();
        private String executionId;

        public CacheLocatorImpl(String executionId) {
            this.executionId = executionId;
        }

        @Override
        public void registerLocation(Collection<? extends LocInfo> locations, RecordChannel channel) {
            map.put(RDDCache.makeKey(locations), channel);
        }

        @Override
        public void releaseLocation(Collection<? extends LocInfo> locations) {
            map.remove(RDDCache.makeKey(locations));
        }

        /**
         * Tries the key built with flag false and falls back to flag true, mirroring RDDCache.get,
         * while registerLocation stores under the one-argument makeKey form.
         */
        @Override
        public RecordChannel recordChannel(Collection<? extends LocInfo> locations) {
            String key = RDDCache.makeKey(locations, null, false);
            RecordChannel r = map.get(key);
            if (r == null) {
                key = RDDCache.makeKey(locations, null, true);
                r = map.get(key);
            }
            return r;
        }

        @Override
        public void close() {
            // A locator that still holds channels stays registered after close; it is dropped only
            // once every location has been released.
            if (map.isEmpty()) {
                //release this
                CachedLocationsService serv = (CachedLocationsService) ServiceRegistrar.get().getServiceOrNull(CachedLocationsService.class);
                if (serv != null) {
                    serv.releaseLocator(executionId);
                }
            }
        }

        public String getExecutionId() {
            return executionId;
        }
    }
}
