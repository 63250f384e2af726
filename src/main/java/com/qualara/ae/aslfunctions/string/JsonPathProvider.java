/*
 * Adapts the IBM JSON library to the jayway JsonPath JsonProvider interface, so path evaluation
 * builds and walks JSONObject maps and JSONArray lists. Each of the three parse overloads calls
 * JSON.parse and wraps any failure in InvalidJsonException. toJson serializes containers back to
 * text. The type tests and unchecked casts let the path engine navigate nested maps and lists. The
 * mode defaults to SLACK and, in the code shown, is only read back through getMode.
 */
package com.qualara.ae.aslfunctions.string;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.jayway.jsonpath.InvalidJsonException;
import com.jayway.jsonpath.spi.JsonProvider;
import com.jayway.jsonpath.spi.Mode;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.SerializationUtils;

/**
 * A JsonProvider implementation with serialization and deserialization using the IBM JSONArray classes
 */
public class JsonPathProvider implements JsonProvider {

    private Mode mode = null;

    public JsonPathProvider() {
        // With no mode given, SLACK is used.
        this(Mode.SLACK);
    }

    public JsonPathProvider(Mode mode) {
        this.mode = mode;
    }

    @Override
    public List<Object> createList() {
        // Containers created here are IBM types, which the casts in toJson depend on.
        return new JSONArray();
    }

    @Override
    public Map<String, Object> createMap() {
        return new JSONObject();
    }

    @Override
    public Mode getMode() { return mode; }

    @Override
    public Object parse(String json) throws InvalidJsonException {
        try {
            return JSON.parse(json);
        }
        catch(Exception e) {
            throw new InvalidJsonException(e);
        }
    }

    @Override
    public Object parse(Reader reader) throws InvalidJsonException {
        try {
            return JSON.parse(reader);
        }
        catch(Exception e) {
            throw new InvalidJsonException(e);
        }
    }

    @Override
    public Object parse(InputStream stream) throws InvalidJsonException {
        try {
            return JSON.parse(stream);
        }
        catch(Exception e) {
            throw new InvalidJsonException(e);
        }
    }

    @Override
    public String toJson(Object obj)  {
        if (obj == null)
            return null;

        String result = null;
        try
        {
            // A Map that is not a JSONObject, or a List that is not a JSONArray, throws
            // ClassCastException, which is swallowed, so the result is null; numbers and booleans
            // also fall through to null, so Long 5 gives null.
            if (obj instanceof Map)
                result = ((JSONObject) obj).serialize();
            else if (obj instanceof List)
                result = ((JSONArray) obj).serialize();
            else if (obj instanceof String)
                result = (String)obj;
        }
        catch(Throwable t) {
        }
        return result;
    }

    @Override
    public Object clone(Object obj) {
        // Makes a deep copy through Java serialization, and any object that is not Serializable
        // throws IllegalArgumentException.
        if (obj instanceof Serializable)
            return SerializationUtils.clone((Serializable) obj);

        throw new IllegalArgumentException();
    }

    @Override
    public Object getMapValue(Object map, String key) {
        // A non-map throws IllegalArgumentException through toMap, and a missing key gives null.
        return toMap(map).get(key);
    }

    @Override
    public boolean isContainer(Object obj) {
        return obj instanceof List || obj instanceof Map;
    }

    @Override
    public boolean isList(Object obj) {
        return (obj instanceof List);
    }

    @Override
    public boolean isMap(Object obj) {
        return (obj instanceof Map);
    }

    @Override
    public List<Object> toList(Object obj) {
        // Returns the same object cast, not a copy, so changes by the caller are visible in the
        // source structure.
        if (isList(obj))
            return (List)obj;

        throw new IllegalArgumentException();
    }

    @Override
    public Map<String, Object> toMap(Object obj) {
        if (isMap(obj))
            return (Map)obj;

        throw new IllegalArgumentException();
    }

}
