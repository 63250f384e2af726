package com.qualara.datamodel;

/**
 * The character between the units of a date or time. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum DateTimeUnitsSeparator {
    NONE("none");

    private final String text;

    private DateTimeUnitsSeparator(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Writers emit this text, so changing it changes the written XML and what fromString
        // accepts.
        return text;
    }

    /**
     * Returns the constant with the given text or constant name, ignoring case; null for null or
     * an unknown name.
     */
    public static DateTimeUnitsSeparator fromString(String text) {
        if (text != null) {
            for (DateTimeUnitsSeparator v : values()) {
                // Matches either the XML text or the constant name, ignoring case. For example,
                // "none" and "NONE" both give NONE.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
