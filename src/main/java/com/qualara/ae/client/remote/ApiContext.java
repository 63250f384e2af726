/*
 * Holds a Properties set and a Locale given at construction and returns both through getters. The
 * fields have no setters and are not reassigned after construction.
 */
package com.qualara.ae.client.remote;

import java.util.Locale;
import java.util.Properties;

/**
 *
 * The ApiContext holds such parameters for the component.
 *
 *
 */
public class ApiContext {

    private Properties properties;
    private Locale     locale;

    public ApiContext(Properties prop, Locale locale) {
        this.properties = prop;
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public Properties getProperties() {
        return properties;
    }
}
