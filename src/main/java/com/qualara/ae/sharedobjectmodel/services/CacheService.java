package com.qualara.ae.sharedobjectmodel.services;

import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;

import java.util.Collection;
import java.util.List;

/**
 * Service for managing caches
 *
 */
public interface CacheService {
	/**
	 * Caches data sets by identifier on behalf of a user for the given location strings.
	 */
	public interface RDDGlobalCache {
		/**
		 * Identifier and locations select the data to keep cached for the user.
		 */
		public void cacheRDD(String identifier, User user, List<String> locations);
		/**
		 * Reverses cacheRDD for the same identifier, user and locations.
		 */
		public void unCacheRDD(String identifier, User user, List<String> locations);
		
		/**
		 *  register GlobalCache with Cache Service
		 */
		public void registerGloablCache();
	}
	/**
	 * One provider per cache type, registered with the service under its type string.
	 */
	public interface CacheProvider {
		
		/**
		 * Get the cache data for the given identifier
		 * 
		 * @param identifier key of the set of files it is based on
		 * @return the cache data
		 */
		public CacheData<?> cacheOf(String identifier);  
		
		/**
		 * Remove any cached data for the given identifier.
		 * 
		 * @param identifier key of the cached data to remove
		 */
		public void uncache(String identifier);

		/**
		 * Clear all cached objects from memory
		 */
		public void clear();
		
		/**
		 * Check if the requested cached object exists for the given list of files
		 * 
		 * @param fileLocs locations of files
		 * @param type type of cached object
		 * 
		 * @return whether the cached object exists
		 */
		public Boolean hasCache(Collection<? extends LocInfo> fileLocs, String type);
	}
	
	/**
	 * Register the type of cache
	 * 
	 * @param type cache type
	 * @param cacheService provider for this cache type
	 */
	public void registerCacheProvider(String type, CacheProvider cacheService);
    
    /**
	 * Unregister the type of cache
	 * 
	 * @param cacheType cache type
	 * @return the unregistered provider
	 */
	public CacheProvider unregisterCacheProvider(String cacheType);
	
    /**
     * Retrieve the specific cache type
     * 
     * @param cacheType cache type
     * @return the provider for this cache type
     */
    public CacheProvider getCacheProvider(String cacheType);
    
}
