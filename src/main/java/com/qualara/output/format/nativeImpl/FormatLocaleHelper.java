package com.qualara.output.format.nativeImpl;

import java.util.Locale;

/**
 * Locales of the output specification, named as language, country and variant joined by '_' (or '-').
 */
public class FormatLocaleHelper {

    private FormatLocaleHelper() {
    }

    /** The locale a name gives; the default locale for no name. */
    public static Locale getLocaleInstance(String locale) {
        if (locale == null || locale.trim().length() == 0) {
            return Locale.getDefault();
        }
        // Example: en_US and en-US both give English, United States.
        String[] parts = locale.trim().split("[_-]");
        if (parts.length == 1) {
            return new Locale(parts[0]);
        } else if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        // Parts past the third are ignored.
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
