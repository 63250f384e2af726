/*
 * Converts Map values to a JSONObject in one of two layouts. When the map is empty or its first
 * key is a String, entries become ordinary JSON fields. Otherwise the object holds a marker flag
 * plus parallel key and value arrays. Reading checks the flag to pick the layout, using the
 * converters for the map's two type arguments.
 */
package com.qualara.ac.acjson.type;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MapType extends AbstractJsonType implements GenericType
{
    /**
     * Marker field whose value true tells read to use the key and value arrays.
     */
    private static final String COMPLICATE_MAP = "__complicateMap__";

    @Override
    public Object write(Object javaObject)
    {
        Map<?, ?> result = (Map<?, ?>) javaObject;

        java.lang.reflect.Type keyClass = getActualTypeForGenericType(declareType)[0];
        java.lang.reflect.Type valueClass = getActualTypeForGenericType(declareType)[1];
        AbstractJsonType keyJsonType = makeTypeFromDeclareClass(keyClass);
        AbstractJsonType valueJsonType = makeTypeFromDeclareClass(valueClass);
        JSONObject json = new JSONObject();
        // Only the first key is inspected, so the whole map is treated as String-keyed on the
        // strength of that one key.
        if(isSimpleMap(result)) {
            for (Object key : result.keySet()) {
                Object value = result.get(key);
                Object jsonValue = null == value ? null : valueJsonType.write(value);
                // Entries whose value is null, or converts to null, are left out and so do not
                // come back on read.
                if (null != jsonValue) {
                    json.put(key, jsonValue);
                }
            }
        } else {
            JSONArray keys = new JSONArray();
            JSONArray values = new JSONArray();
            for (Object key : result.keySet()) {
                Object value = result.get(key);
                Object keyJson = keyJsonType.write(key);
                Object valueJson = null == value ? null : valueJsonType.write(value);
                // A pair is added only when both sides convert to non-null, which keeps index i of
                // the keys matched to index i of the values; e.g. Map<Integer, String> {1=a} gives
                // key [1] and value [a].
                if (null != keyJson && null != valueJson)
                {
                    keys.add(keyJson);
                    values.add(valueJson);
                }
            }
            json.put(COMPLICATE_MAP, true);
            json.put("key", keys);
            json.put("value", values);
        }

        return json;
    }

    @Override
    public Object read(Object jsonValue)
    {
        Map<Object, Object> map = new HashMap<Object, Object>();
        JSONObject mapJson = (JSONObject) jsonValue;
        java.lang.reflect.Type keyClass = getActualTypeForGenericType(declareType)[0];
        java.lang.reflect.Type valueClass = getActualTypeForGenericType(declareType)[1];

        Object complicateKey = mapJson.get(COMPLICATE_MAP);
        // A missing flag means the simple layout; when the flag is present, the cast expects a
        // Boolean.
        if (null != complicateKey && (boolean) complicateKey == true) {
            JSONArray mapKeys = (JSONArray) mapJson.get("key");
            JSONArray mapValues = (JSONArray) mapJson.get("value");
            for (int i = 0; i < mapKeys.size(); i++)
            {
                AbstractJsonType keyJsonType = makeTypeFromDeclareClass(keyClass);
                AbstractJsonType valueJsonType = makeTypeFromDeclareClass(valueClass);
                Object keyObject = keyJsonType.read(mapKeys.get(i));
                Object valueObject = valueJsonType.read(mapValues.get(i));
                // Pairs whose key reads back as null are dropped.
                if (null != keyObject)
                {
                    map.put(keyObject, valueObject);
                }
            }
        } else {
            // In the simple layout the JSON object's keys are used directly, without running the
            // key converter.
            for (Object key : mapJson.keySet()) {
                Object value = mapJson.get(key);
                AbstractJsonType valueJsonType = makeTypeFromDeclareClass(valueClass);
                Object valueObject = valueJsonType.read(value);
                map.put(key, valueObject);
            }
        }
        return map;
    }

    @Override
    protected boolean matchType(java.lang.reflect.Type parameterClass)
    {
        // The factory calls this only with a ParameterizedType; a Map with other than two type
        // arguments is rejected.
        ParameterizedType pType = (ParameterizedType) parameterClass;
        Class<?> ownerType = (Class<?>) pType.getRawType();
        if (Map.class.isAssignableFrom(ownerType) && pType.getActualTypeArguments().length == 2)
        {
            return true;
        }
        return false;

    }

    private boolean isSimpleMap(Map<?,?> map) {
        Set<?> keySet = map.keySet();
        if(keySet.size() == 0) {
            return true;
        }
        return keySet.iterator().next() instanceof String;
    }
}
