package com.qualara.datamodel;

/**
 * The alignment of a formatted value. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum FormatAlignmentType {
    /**
     * AUTO is the only constant, so fromString returns null for any other alignment text read from
     * XML.
     */
    AUTO("auto");

    private final String text;

    private FormatAlignmentType(String text) {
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
    public static FormatAlignmentType fromString(String text) {
        if (text != null) {
            for (FormatAlignmentType v : values()) {
                // The text is tried before the constant name, and case is ignored, so "auto",
                // "Auto" and "AUTO" all give AUTO.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
