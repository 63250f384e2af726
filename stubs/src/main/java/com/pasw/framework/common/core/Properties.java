// Stand-in for com.pasw.framework.common.core.Properties (the maker's extension framework: named property values).
package com.pasw.framework.common.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {

    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public Object getProperty(String name) {
        return values.get(name);
    }

    public void setProperty(String name, Object value) {
        values.put(name, value);
    }
}
