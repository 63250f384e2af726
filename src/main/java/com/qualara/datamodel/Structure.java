package com.qualara.datamodel;

/**
 * Whether a field holds one value or a list of values. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum Structure {
    PRIMITIVE("primitive"),
    LIST("list");

    /**
     * Written to XML; changing a text leaves earlier values readable only if they match the
     * constant name.
     */
    private final String text;

    private Structure(String text) {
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
    public static Structure fromString(String text) {
        if (text != null) {
            for (Structure v : values()) {
                // Either form matches, ignoring case, so "LIST" gives LIST.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
