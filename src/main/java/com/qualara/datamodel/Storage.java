package com.qualara.datamodel;

/**
 * The storage type of a field's values. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum Storage {
    REAL("real"),
    /**
     * The constant name and its text differ here, so fromString accepts both "int" and "integer",
     * while toString writes "integer".
     */
    INT("integer"),
    STRING("string"),
    DATE("date"),
    TIME("time"),
    TIMESTAMP("timestamp"),
    BYTES("bytes"),
    UNKNOWN("unknown");

    /**
     * Written to XML; changing a text leaves earlier values readable only if they match the
     * constant name.
     */
    private final String text;

    private Storage(String text) {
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
        return text;
    }

    /**
     * Returns the constant with the given text or constant name, ignoring case; null for null or
     * an unknown name.
     */
    public static Storage fromString(String text) {
        if (text != null) {
            for (Storage v : values()) {
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
