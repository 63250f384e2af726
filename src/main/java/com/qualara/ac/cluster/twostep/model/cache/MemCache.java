/*
 * Keeps up to cacheSize entries in an ArrayList, storing a clone of each entry written. The
 * iterator is the list's own, so its remove takes the entry out at once, and removeNoises
 * therefore has nothing to do. clear and close both empty the list.
 */
package com.qualara.ac.cluster.twostep.model.cache;

import com.qualara.ac.cluster.twostep.model.CFEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Caches the entries in the memory. <b>Not thread-safe.</b>
 */
public class MemCache implements EntryCache {

	private List<CFEntry> entries;
	private int cacheSize;
	
	public MemCache(int cacheSize) {
		this(cacheSize, 1024);
	}
	
	public MemCache(int cacheSize, int initialSize) {
		this.cacheSize = cacheSize;
		// initialSize only sets the list's starting capacity; the limit enforced by write is
		// cacheSize.
		this.entries = new ArrayList<CFEntry>(initialSize);
	}
	
	@Override
	public void clear() {
		entries.clear();
	}

	@Override
	public Iterator<CFEntry> iterator() {
		return entries.iterator();
	}

	@Override
	public boolean write(CFEntry entry) {
		boolean result = false;
		if (entries.size() < cacheSize) {
			entries.add((CFEntry)entry.clone());
			result = true;
		}
		return result;
	}

	@Override
	public boolean isFull() {
		return entries.size() >= cacheSize;
	}

	@Override
	public void removeNoises() {
		
	}

	@Override
	public int size() {
		return entries.size();
	}

	@Override
	public void close() {
		clear();
	}

}
