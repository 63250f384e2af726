// Stand-in for com.ibm.m3r.java.Context (the maker's main-memory map-reduce engine API): where a task writes its output and counters.
package com.ibm.m3r.java;

public interface Context<K, V> {

    /** Writes one output pair that the engine may keep without copying. */
    void writeImmutable(K key, V value);

    void incrCounter(String name, long amount);
}
