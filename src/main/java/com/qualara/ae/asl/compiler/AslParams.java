/*
 * Holds compiler parameters: string values stored under names, with constant keys for common ones,
 * and object references keyed by class. Setters return this so calls can be chained.
 */
package com.qualara.ae.asl.compiler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class AslParams implements Iterable<String> {

    public static final String EXECUTION_ID = "execution.id";
    public static final String CONTEXT = "context";
    public static final String NULL_AS_FALSE = "null.as.false";
    public static final String PROJECT_NAME = "project.name";
    public static final String RESUME = "resume";
    /**
     * Captured once from Locale.getDefault() when the class loads.
     */
    public static final Locale LOCALE = Locale.getDefault();

    private Map<String, String> params = new HashMap<String, String>();
    private Map<Class<?>, Object> refs = new HashMap<Class<?>, Object>();

    public AslParams set(String name, String value) {
        params.put(name, value);
        return this;
    }

    /**
     * Keys the value by its runtime class, so getRef must ask for that exact class. Use setRefAs
     * to register the value under an interface or supertype. Null is ignored.
     */
    public AslParams setRef(Object value) {
        if (value != null) {
            setRefAs(value, value.getClass());
        }
        return this;
    }

    public AslParams setRefAs(Object value, Class<?> cls) {
        if (value != null) {
            refs.put(cls, value);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRef(Class<T> clazz) {
        Object value = refs.get(clazz);
        // The lookup needs the exact key. The assignability check returns null when setRefAs
        // stored a value under a class it is not an instance of.
        if ((value != null) && clazz.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        return null;
    }

    public String get(String name) {
        return params.get(name);
    }

    /**
     * Iterates parameter names only, not refs, in HashMap order.
     */
    public Iterator<String> iterator() {
        return params.keySet().iterator();
    }
}
