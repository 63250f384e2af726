package com.qualara.ae.orchestrator.cache;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.Closeable;
import java.util.Collection;

/**
 * Service to cache any location based on import/export locInfo
 */
public interface CachedLocationsService {

	/**
	 * Closeable, so holders of a locator should close it when finished.
	 */
	interface CacheLocator extends Closeable {

		/**
		 * register a location information
		 */
		void registerLocation(Collection<? extends LocInfo> locations, RecordChannel recordChannel);

		/**
		 * release locations information
		 */
		void releaseLocation(Collection<? extends LocInfo> locations);

		/**
		 * Returns the channel registered for the given set of locations.
		 */
		RecordChannel recordChannel(Collection<? extends LocInfo> locations);

		/**
		 * Identifies the execution this locator belongs to.
		 */
		String getExecutionId();
	}

	/**
	 * Register a CacheLocator
	 * 
	 * @param locatorDef
	 */
	void registerCacheLocator(CacheLocator locatorDef);

	/**
	 * get CacheLocator by its id
	 * 
	 * @param id
	 * @return
	 */
	CacheLocator getCacheLocator(String id);

	/**
	 * release a Locator
	 */
	void releaseLocator(String id);

}
