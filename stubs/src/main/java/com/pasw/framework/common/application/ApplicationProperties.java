// Stand-in for com.pasw.framework.common.application.ApplicationProperties (the maker's extension framework: settings of the host application).
package com.pasw.framework.common.application;

import java.util.HashMap;
import java.util.Map;

/**
 * Named settings of the host application.
 */
public class ApplicationProperties {

    private final Map<String, Object> values = new HashMap<String, Object>();

    public synchronized void setProperty(String name, Object value) {
        values.put(name, value);
    }

    public synchronized Object getProperty(String name) {
        return values.get(name);
    }
}
