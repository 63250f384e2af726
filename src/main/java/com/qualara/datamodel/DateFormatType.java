package com.qualara.datamodel;

/**
 * The order of the day, month and year parts of a date format. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum DateFormatType {
    YMD("ymd");

    private final String text;

    private DateFormatType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Writers emit this text, so changing it changes the XML that is written and what
        // fromString accepts.
        return text;
    }

    /**
     * Returns the constant with the given text or constant name, ignoring case; null for null or
     * an unknown name.
     */
    public static DateFormatType fromString(String text) {
        if (text != null) {
            for (DateFormatType v : values()) {
                // Matches either the XML text or the constant name, ignoring case. For example,
                // "ymd", "YMD" and "Ymd" all give YMD.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
