package com.qualara.datamodel;

/**
 * The decimal symbol of a number format. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum DecimalSymbol {
    LOCAL("local");

    private final String text;

    private DecimalSymbol(String text) {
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
    public static DecimalSymbol fromString(String text) {
        if (text != null) {
            for (DecimalSymbol v : values()) {
                // Matches either the XML text or the constant name, ignoring case. For example,
                // "local" and "LOCAL" both give LOCAL.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
