package org.apache.poi.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * A TreeMap that can also look up a key by its value.
 */
public final class BinaryTree<K,V> extends TreeMap<K,V> {
	/**
     * Get Key for value.
     * 
     * @param value to get key for.
     * @return The <code>Object</code> key for this value.
     */
    public K getKeyForValue(V value) {
    	// Linear scan in key order: returns the lowest key whose value matches, or null if none.
    	K k = null;
    	for( Map.Entry<K, V> entry : this.entrySet() ) {
    		V v = entry.getValue();
    		// A stored null value throws here.
    		if( v.equals( value ) ) {
    			k = entry.getKey();
    			break;
    		}
    	}
    	return k;
    }
}
