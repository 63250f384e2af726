// Stand-in for com.ibm.vis.engine.internal.nativeImpl.BasicFactory (the maker's visualization engine: JSON helpers; hands on to the JSON stand-in).
package com.ibm.vis.engine.internal.nativeImpl;

import java.util.List;
import java.util.Map;

import com.ibm.json.java.JSONObject;

/**
 * Reads and writes JSON values: objects by key, arrays by index.
 */
public class BasicFactory {

    public static JSONObject createJSONObject() {
        return new JSONObject();
    }

    /** The value under a key of an object, or at an index (given as text) of an array. */
    public static Object getItem(Object container, String key) {
        if (container instanceof Map) {
            return ((Map<?, ?>) container).get(key);
        }
        if (container instanceof List) {
            return ((List<?>) container).get(Integer.parseInt(key));
        }
        throw new IllegalArgumentException("not a JSON object or array: " + container);
    }

    public static Object getArrayItem(Object array, int index) {
        return ((List<?>) array).get(index);
    }

    public static int getJSONArraySize(Object array) {
        return ((List<?>) array).size();
    }

    @SuppressWarnings("unchecked")
    public static void put(Object object, String key, Object value) {
        ((Map<Object, Object>) object).put(key, value);
    }
}
