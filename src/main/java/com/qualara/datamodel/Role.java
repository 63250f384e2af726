package com.qualara.datamodel;

/**
 * The role of a field in an analysis. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum Role {
    INPUT("input"),
    TARGET("target"),
    NONE("none"),
    PARTITION("partition"),
    SPLIT("split"),
    FREQ_WEIGHT("freqWeight"),
    RECORD_ID("recordId"),
    BOTH("both");

    /**
     * This text is what XML holds; changing it leaves values written earlier readable only if they
     * match the constant name.
     */
    private final String text;

    private Role(String text) {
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
    public static Role fromString(String text) {
        if (text != null) {
            for (Role v : values()) {
                // Either form matches, so "freqWeight" and "freq_weight" both give FREQ_WEIGHT.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
