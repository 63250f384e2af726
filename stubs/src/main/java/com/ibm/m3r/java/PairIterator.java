// Stand-in for com.ibm.m3r.java.PairIterator (the maker's main-memory map-reduce engine API): a cursor over key/value pairs.
package com.ibm.m3r.java;

public interface PairIterator<K, V> {

    /** Moves to the next pair; false when there is none. */
    boolean advance();

    K getKey();

    V getValue();
}
