/*
 * Maps raw item numbers to selected indices and back. For sizes from 1 to 9999, the map is copied
 * into an array indexed by item number for faster lookup; larger sizes look up the map directly,
 * and with no map items pass through unchanged. The reverse map for decode is built on first use.
 */
package com.qualara.ac.association.datasources;

import com.qualara.ac.association.util.Utils;

import java.util.Map;

public class ItemEncoder {
    Map<Integer, Integer> encodeMap = null;
    Map<Integer, Integer> decodeMap = null;
    Integer[] array = null;
    static int MAX_ARRAY_SIZE = 10000;
    int size = 0;
    public ItemEncoder(Map<Integer, Integer> encodeMap, int size) {
        this.encodeMap = encodeMap;
        this.size = size;
        if(size < MAX_ARRAY_SIZE && size > 0) { //avoid put big array into memory
            initArray();
        }           
    }

    public void initArray() {
        // Item numbers run from 0 to size, hence size + 1 slots; a key outside that range makes
        // the copy throw.
        array = new Integer[size + 1];
        for(int i = 0; i < array.length; i++) {
            array[i] = null;
        }

        for(Map.Entry<Integer, Integer> e : encodeMap.entrySet()) {
            array[e.getKey()] = e.getValue();
        }
    }

    /**
     * With the array, an item above size throws instead of returning null; with only the map, an
     * unmapped item gives null.
     */
    public Integer encode(Integer item) {
        if(array != null) {
            return array[item];
        } else if(encodeMap != null) {
            return encodeMap.get(item);
        } else {
            return item;
        }
    }

    public Integer decode(Integer index) {
        if(encodeMap != null) {
            if(decodeMap == null) {
                // Built once, so later changes to encodeMap are not seen by decode.
                decodeMap = Utils.swapKeyAndValue(encodeMap);
            }
            return decodeMap.get(index);
        } else {
            return index;
        }
    }
}
