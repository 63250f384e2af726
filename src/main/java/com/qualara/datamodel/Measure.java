package com.qualara.datamodel;

/**
 * The measurement level of a field. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum Measure {
    CONTINUOUS("continuous"),
    NOMINAL("nominal"),
    ORDINAL("ordinal"),
    FLAG("flag"),
    DISCRETE("discrete"),
    TYPELESS("typeless"),
    UNKNONWN("unknown");

    private final String text;

    private Measure(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * The text form, as toString.
     */
    public String getValue() {
        // This returns the same text as toString, so either one gives the XML name.
        return text;
    }

    /**
     * Returns the constant with the given text or constant name, ignoring case; null for null or
     * an unknown name.
     */
    public static Measure fromString(String text) {
        if (text != null) {
            for (Measure v : values()) {
                // The text and the constant name are each compared ignoring case, so "Nominal" and
                // "NOMINAL" both give NOMINAL.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
