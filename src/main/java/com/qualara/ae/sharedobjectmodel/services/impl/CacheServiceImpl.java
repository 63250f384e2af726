/*
 * Maps cache type names to their providers so callers can register, look up and remove one
 * provider per type.
 */
package com.qualara.ae.sharedobjectmodel.services.impl;

import com.qualara.ae.sharedobjectmodel.services.CacheService;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation for CacheService that stores the caches by type of data
 *
 */
public class CacheServiceImpl implements CacheService {
	
	private Map<String,CacheProvider> services = new HashMap<String,CacheProvider>();

	@Override
	public void registerCacheProvider(String type, CacheProvider cacheService) {
		// Registering a type again replaces its earlier provider.
		services.put(type, cacheService);
	}

    @Override
    public CacheProvider unregisterCacheProvider(String cacheType) {
        // Returns null when no provider was registered for this type.
        return services.remove(cacheType);
    }
    
	@Override
	public CacheProvider getCacheProvider(String cacheType) {
		return services.get(cacheType);
	}

}
