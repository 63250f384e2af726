package com.qualara.datamodel;

/**
 * The grouping symbol of a number format. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum NumberGroupingSymbol {
    /**
     * LOCAL is the only constant, so any other groupingSymbol text read from XML becomes null.
     */
    LOCAL("local");

    private final String text;

    private NumberGroupingSymbol(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Returns the constant with the given text or constant name, ignoring case; null for null or
     * an unknown name.
     */
    public static NumberGroupingSymbol fromString(String text) {
        if (text != null) {
            for (NumberGroupingSymbol v : values()) {
                // The text is tried before the constant name, and case is ignored, so "local" and
                // "LOCAL" both give LOCAL.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
