package com.qualara.datamodel;

/**
 * The kind of a decorated number format. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum DecoratedFormatType {
    CURRENCY("currency");

    private final String text;

    private DecoratedFormatType(String text) {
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
    public static DecoratedFormatType fromString(String text) {
        if (text != null) {
            for (DecoratedFormatType v : values()) {
                // For example "currency", "CURRENCY" and "Currency" all give CURRENCY; when
                // several constants match, the first in declaration order wins.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
