package com.qualara.mapreduce.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.qualara.mapreduce.Pair;

/**
 * The string properties of a map-reduce job, in the order they were first set. Numbers and
 * booleans are kept as their string forms; arrays as their items joined by commas.
 */
public class JobProperties implements Iterable<Pair<String, String>>, Serializable {

    /**
     * A later put of an existing name replaces its value but keeps its first position.
     */
    private final Map<String, String> props = new LinkedHashMap<String, String>();

    public JobProperties() {
    }

    /**
     * When a name repeats, the last value wins.
     */
    public JobProperties(Iterable<Pair<String, String>> properties) {
        for (Pair<String, String> p : properties) {
            props.put(p.getKey(), p.getValue());
        }
    }

    /**
     * Returns null when the property is not set.
     */
    public String get(String name) {
        return props.get(name);
    }

    public String get(String name, String defaultValue) {
        String v = props.get(name);
        return v == null ? defaultValue : v;
    }

    /**
     * Returns the default when the property is not set; a value that is not an integer throws
     * NumberFormatException.
     */
    public int getInt(String name, int defaultValue) {
        String v = props.get(name);
        // The value is trimmed, so " 4 " gives 4.
        return v == null ? defaultValue : Integer.parseInt(v.trim());
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        String v = props.get(name);
        // Any value other than "true" (case ignored) gives false, not the default.
        return v == null ? defaultValue : Boolean.parseBoolean(v.trim());
    }

    public void put(String name, String value) {
        props.put(name, value);
    }

    public void put(String name, int value) {
        props.put(name, Integer.toString(value));
    }

    public void put(String name, long value) {
        props.put(name, Long.toString(value));
    }

    public void put(String name, boolean value) {
        props.put(name, Boolean.toString(value));
    }

    /**
     * Items are joined as they are. Example: {"a", "b"} gives "a,b", and an empty array gives "".
     */
    public void putArray(String name, String[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values[i]);
        }
        props.put(name, sb.toString());
    }

    public void putAll(Map<String, String> values) {
        props.putAll(values);
    }

    @Override
    public Iterator<Pair<String, String>> iterator() {
        // Iterates over a snapshot, so putting properties while iterating neither fails nor shows
        // the change.
        List<Pair<String, String>> l = new ArrayList<Pair<String, String>>();
        for (Map.Entry<String, String> e : props.entrySet()) {
            l.add(new Pair<String, String>(e.getKey(), e.getValue()));
        }
        return l.iterator();
    }

    @Override
    public String toString() {
        return "JobProperties " + props;
    }
}
