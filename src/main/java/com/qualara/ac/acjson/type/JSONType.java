/*
 * Passes JSONObject and JSONArray values through unchanged on both write and read, so
 * already-built JSON can sit in a property without conversion.
 */
package com.qualara.ac.acjson.type;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.lang.reflect.Type;

public class JSONType extends AbstractJsonType
{
    @Override
    public Object write(Object javaObject)
    {
        return javaObject;
    }

    @Override
    protected boolean matchType(java.lang.reflect.Type parameterClass)
    {
        return JSONObject.class.isAssignableFrom((Class)parameterClass)
            || JSONArray.class.isAssignableFrom((Class)parameterClass);
    }

    @Override
    public Object read(Object jsonValue)
    {
        return jsonValue;
    }

}
