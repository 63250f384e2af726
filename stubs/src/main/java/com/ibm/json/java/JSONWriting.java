// Stand-in helper for com.ibm.json.java (the maker's JSON classes): prints values through javax.json.
package com.ibm.json.java;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonException;
import javax.json.stream.JsonGenerator;
import javax.json.stream.JsonGeneratorFactory;

final class JSONWriting {

    private static final JsonGeneratorFactory COMPACT = Json.createGeneratorFactory(Collections.<String, Object>emptyMap());
    private static final JsonGeneratorFactory PRETTY =
        Json.createGeneratorFactory(Collections.<String, Object>singletonMap(JsonGenerator.PRETTY_PRINTING, Boolean.TRUE));

    private JSONWriting() {
    }

    static String toText(Object value, boolean verbose) {
        StringWriter out = new StringWriter();
        try {
            write(value, out, verbose);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // the pretty printer starts with a line break
        return verbose ? out.toString().trim() : out.toString();
    }

    static void write(Object value, OutputStream out, boolean verbose) throws IOException {
        Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        write(value, w, verbose);
        w.flush();
    }

    static void write(Object value, Writer out, boolean verbose) throws IOException {
        try {
            JsonGenerator gen = (verbose ? PRETTY : COMPACT).createGenerator(out);
            value(gen, null, value);
            gen.flush();
        } catch (JsonException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    private static void value(JsonGenerator gen, String name, Object v) {
        if (v == null) {
            if (name == null) gen.writeNull(); else gen.writeNull(name);
        } else if (v instanceof Map) {
            if (name == null) gen.writeStartObject(); else gen.writeStartObject(name);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                value(gen, String.valueOf(e.getKey()), e.getValue());
            }
            gen.writeEnd();
        } else if (v instanceof Iterable) {
            if (name == null) gen.writeStartArray(); else gen.writeStartArray(name);
            for (Object o : (Iterable<?>) v) {
                value(gen, null, o);
            }
            gen.writeEnd();
        } else if (v instanceof Object[]) {
            if (name == null) gen.writeStartArray(); else gen.writeStartArray(name);
            for (Object o : (Object[]) v) {
                value(gen, null, o);
            }
            gen.writeEnd();
        } else if (v instanceof Boolean) {
            if (name == null) gen.write((Boolean) v); else gen.write(name, (Boolean) v);
        } else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
            long l = ((Number) v).longValue();
            if (name == null) gen.write(l); else gen.write(name, l);
        } else if (v instanceof BigInteger) {
            if (name == null) gen.write((BigInteger) v); else gen.write(name, (BigInteger) v);
        } else if (v instanceof BigDecimal) {
            if (name == null) gen.write((BigDecimal) v); else gen.write(name, (BigDecimal) v);
        } else if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                if (name == null) gen.writeNull(); else gen.writeNull(name);
            } else if (name == null) {
                gen.write(d);
            } else {
                gen.write(name, d);
            }
        } else {
            String s = v.toString();
            if (name == null) gen.write(s); else gen.write(name, s);
        }
    }
}
