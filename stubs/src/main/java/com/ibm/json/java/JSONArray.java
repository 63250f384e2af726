// Stand-in for com.ibm.json.java.JSONArray (the maker's JSON array, a list); parses and prints through javax.json.
package com.ibm.json.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A JSON array: a list of String, Number, Boolean, null, JSONObject or JSONArray values.
 */
public class JSONArray extends ArrayList<Object> {

    private static final long serialVersionUID = 1L;

    public JSONArray() {
        super();
    }

    public JSONArray(int initialCapacity) {
        super(initialCapacity);
    }

    public JSONArray(Collection<?> values) {
        super(values);
    }

    public static JSONArray parse(String text) throws IOException {
        return cast(JSON.parse(text));
    }

    public static JSONArray parse(InputStream in) throws IOException {
        return cast(JSON.parse(in));
    }

    public static JSONArray parse(Reader reader) throws IOException {
        return cast(JSON.parse(reader));
    }

    private static JSONArray cast(Object parsed) throws IOException {
        if (parsed instanceof JSONArray) {
            return (JSONArray) parsed;
        }
        throw new IOException("JSON text is not an array");
    }

    public String serialize() throws IOException {
        return JSONWriting.toText(this, false);
    }

    public String serialize(boolean verbose) throws IOException {
        return JSONWriting.toText(this, verbose);
    }

    public void serialize(OutputStream out) throws IOException {
        JSONWriting.write(this, out, false);
    }

    public void serialize(Writer out) throws IOException {
        JSONWriting.write(this, out, false);
    }

    public String toString() {
        return JSONWriting.toText(this, false);
    }
}
