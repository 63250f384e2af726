// Stand-in for com.ibm.json.java.JSON (the maker's JSON parser entry point); parses through javax.json.
package com.ibm.json.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.json.Json;
import javax.json.JsonException;
import javax.json.stream.JsonParser;

/**
 * Parses JSON text into {@link JSONObject}, {@link JSONArray}, String, Long, Double, Boolean or null.
 */
public class JSON {

    public static Object parse(String text) throws IOException {
        if (text == null) {
            throw new NullPointerException("JSON text is null");
        }
        return parse(new StringReader(text));
    }

    public static Object parse(InputStream in) throws IOException {
        return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public static Object parse(Reader reader) throws IOException {
        try (JsonParser parser = Json.createParser(reader)) {
            if (!parser.hasNext()) {
                throw new IOException("empty JSON text");
            }
            return read(parser, parser.next());
        } catch (JsonException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    static Object read(JsonParser parser, JsonParser.Event event) throws IOException {
        switch (event) {
        case START_OBJECT: {
            JSONObject obj = new JSONObject();
            JsonParser.Event e;
            while ((e = parser.next()) != JsonParser.Event.END_OBJECT) {
                String key = parser.getString();
                obj.put(key, read(parser, parser.next()));
            }
            return obj;
        }
        case START_ARRAY: {
            JSONArray arr = new JSONArray();
            JsonParser.Event e;
            while ((e = parser.next()) != JsonParser.Event.END_ARRAY) {
                arr.add(read(parser, e));
            }
            return arr;
        }
        case VALUE_STRING:
            return parser.getString();
        case VALUE_NUMBER:
            if (parser.isIntegralNumber()) {
                return Long.valueOf(parser.getLong());
            }
            return Double.valueOf(parser.getBigDecimal().doubleValue());
        case VALUE_TRUE:
            return Boolean.TRUE;
        case VALUE_FALSE:
            return Boolean.FALSE;
        case VALUE_NULL:
            return null;
        default:
            throw new IOException("unexpected JSON token " + event);
        }
    }
}
