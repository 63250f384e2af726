// Stand-in for com.ibm.json.java.JSONObject (the maker's JSON object, a map); parses and prints through javax.json.
package com.ibm.json.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON object: a map of names to String, Number, Boolean, null, JSONObject or JSONArray values.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JSONObject extends HashMap {

    private static final long serialVersionUID = 1L;

    public JSONObject() {
        super();
    }

    public JSONObject(Map map) {
        super(map);
    }

    public static JSONObject parse(String text) throws IOException {
        return cast(JSON.parse(text));
    }

    public static JSONObject parse(InputStream in) throws IOException {
        return cast(JSON.parse(in));
    }

    public static JSONObject parse(Reader reader) throws IOException {
        return cast(JSON.parse(reader));
    }

    private static JSONObject cast(Object parsed) throws IOException {
        if (parsed instanceof JSONObject) {
            return (JSONObject) parsed;
        }
        throw new IOException("JSON text is not an object");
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

    public void serialize(OutputStream out, boolean verbose) throws IOException {
        JSONWriting.write(this, out, verbose);
    }

    public void serialize(Writer out) throws IOException {
        JSONWriting.write(this, out, false);
    }

    public String toString() {
        return JSONWriting.toText(this, false);
    }
}
