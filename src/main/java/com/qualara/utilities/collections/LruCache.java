package com.qualara.utilities.collections;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps at most capacity entries, dropping the least recently used first. */
public class LruCache<K, V> extends LinkedHashMap<K, V> {

  private static final long serialVersionUID = 1L;

  private final int capacity;

  public LruCache(int capacity) {
    // true means access order: get and put move an entry to the end, so the eldest is the least
    // recently used.
    super(16, 0.75f, true);
    this.capacity = capacity;
  }

  /** Adds key (with no value). */
  public synchronized void add(K key) {
    put(key, null);
  }

  /**
   * containsKey does not count as a use; get and put do.
   */
  public synchronized boolean contains(K key) {
    return containsKey(key);
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
    // Checked after each insert: with capacity 2, a third key drops the eldest.
    return size() > capacity;
  }
}
