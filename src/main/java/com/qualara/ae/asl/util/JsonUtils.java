/*
 * Presents compiler term JSON objects and arrays through the com.qualara.json JObject and JArray
 * interfaces as read-only views. Each getter forwards to the wrapped value. Nested objects and
 * arrays are wrapped on access by termToJObject and termToJArray calling each other, so a view of
 * any depth is built only as far as it is read. A null input yields null, which lets absent nested
 * values pass through unchanged.
 */
package com.qualara.ae.asl.util;

import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonWriter;

/**
 * Adapts compiler term JSON values to the com.qualara.json read interfaces without copying the data.
 */
public class JsonUtils {
    public static JObject termToJObject(final com.qualara.ae.asl.compiler.terms.json.JObject obj) {
        // Null maps to null, so a missing nested object read through getObject stays null rather
        // than becoming a wrapper around nothing.
        if (obj == null) {
            return null;
        }
        return new JObject() {
            @Override
            public JArray getArray(String pos) {
                // Each call builds a new wrapper around the nested array; wrappers are not cached
                // between calls.
                return termToJArray(obj.getArray(pos));
            }

            @Override
            public java.lang.Boolean getBoolean(String name) {
                return obj.getBoolean(name);
            }

            @Override
            public java.lang.Double getDouble(String name) {
                return obj.getDouble(name);
            }

            @Override
            public Iterable<String> getFields() {
                return obj.getFields();
            }

            @Override
            public Float getFloat(String name) {
                return obj.getFloat(name);
            }

            @Override
            public Integer getInt(String name) {
                return obj.getInt(name);
            }

            @Override
            public Long getLong(String name) {
                return obj.getLong(name);
            }

            @Override
            public JObject getObject(String name) {
                return termToJObject(obj.getObject(name));
            }

            @Override
            public String getString(String name) {
                return obj.getString(name);
            }

            @Override
            public void toJson(JsonWriter writer) {
                // The view only supports reading; writing it out as JSON throws.
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean exists(String name) {
                return obj.exists(name);
            }
        };
    }

    /**
     * Same pattern as termToJObject, with values addressed by position instead of by field name.
     */
    public static JArray termToJArray (final com.qualara.ae.asl.compiler.terms.json.JArray obj) {
        if (obj == null) {
            return null;
        }
        return new JArray() {
            @Override
            public JArray getArray(int pos) {
                return termToJArray(obj.getArray(pos));
            }

            @Override
            public java.lang.Boolean getBool(int pos) {
                // The read interface names this getBool while the term array names it getBoolean.
                return obj.getBoolean(pos);
            }

            @Override
            public java.lang.Double getDouble(int pos) {
                return obj.getDouble(pos);
            }

            @Override
            public Float getFloat(int pos) {
                return obj.getFloat(pos);
            }

            @Override
            public Integer getInt(int pos) {
                return obj.getInt(pos);
            }

            @Override
            public Long getLong(int pos) {
                return obj.getLong(pos);
            }

            @Override
            public JObject getObject(int pos) {
                // Elements are wrapped on each read, like nested fields of an object.
                return termToJObject(obj.getObject(pos));
            }

            @Override
            public int getSize() {
                return obj.getSize();
            }

            @Override
            public String getString(int name) {
                return obj.getString(name);
            }

            @Override
            public void toJson(JsonWriter writer) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean isNull(int index) {
                return obj.isNull(index);
            }
        };
    }
}
