// Stand-in for com.ibm.m3r.java.Converter (the maker's main-memory map-reduce engine API): turns keys and values into bytes and back.
package com.ibm.m3r.java;

public interface Converter<K, V> {

    K deserializeKey(byte[] buf);

    V deserializeValue(byte[] buf);

    byte[] serializeKey(K key);

    byte[] serializeValue(V value);
}
