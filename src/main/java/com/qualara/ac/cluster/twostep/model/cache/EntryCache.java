package com.qualara.ac.cluster.twostep.model.cache;

import com.qualara.ac.cluster.twostep.model.CFEntry;

import java.util.Iterator;

/**
 * Caches the entries. <b>Not thread-safe.</b>
 */
public interface EntryCache {
	
	/**
	 * Writes the entry into the cache.
	 * @return false if the cache is full
	 */
	boolean write(CFEntry entry);
	
	/**
	 * Clears the cache.
	 */
	void clear();
	
	/**
	 * Removes the noise entries (n=0) physically.
	 */
	void removeNoises();
	
	/**
	 * Gets whether the cache is full
	 */
	boolean isFull();
	
	/**
	 * Gets the size of the cache.
	 */
	int size();
	
	/**
	 * Gets the iterator to iterate the entries in the cache.
	 */
	Iterator<CFEntry> iterator();
	
	/**
	 * Closes the cache.
	 */
	void close();
}
