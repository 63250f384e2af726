/*
 * Holds one key and one value, each fixed at construction and either of which may be null;
 * toString prints both, and no equals or hashCode is defined.
 */
package com.qualara.mapreduce;

/**
 * A key and its value.
 */
public class Pair<K, V> {

    private final K key;
    private final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Pair [key=" + key + ", value=" + value + "]";
    }
}
