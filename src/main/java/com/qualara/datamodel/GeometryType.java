package com.qualara.datamodel;

/**
 * The kind of geometry that a geographic field holds. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum GeometryType {
    POINT("point"),
    MULTIPOINT("multipoint"),
    LINESTRING("linestring"),
    MULTILINESTRING("multilinestring"),
    POLYGON("polygon"),
    MULTIPOLYGON("multipolygon");

    private final String text;

    private GeometryType(String text) {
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
    public static GeometryType fromString(String text) {
        if (text != null) {
            for (GeometryType v : values()) {
                // The XML text is tried before the constant name, and case is ignored, so
                // "MultiPoint" and "MULTIPOINT" both give MULTIPOINT.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        // Unknown text such as "circle" gives null, and GeoElement.read then stores a null type.
        return null;
    }
}
