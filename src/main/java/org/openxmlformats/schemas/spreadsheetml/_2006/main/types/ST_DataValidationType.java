/*
 * Models the eight ST_DataValidationType values as singleton instances pairing an int code with
 * XML text. init() indexes the constants by text after they are built. valueOf resolves parsed
 * text there, toString returns the text for writing, and readResolve keeps deserialized objects
 * identical to the constants.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_DataValidationType simple type.
 */
public class ST_DataValidationType implements java.io.Serializable {

    public static final int NONE_TYPE = 0;

    public static final ST_DataValidationType NONE = new ST_DataValidationType(NONE_TYPE, "none");
    public static final int WHOLE_TYPE = 1;

    public static final ST_DataValidationType WHOLE = new ST_DataValidationType(WHOLE_TYPE, "whole");
    public static final int DECIMAL_TYPE = 2;

    public static final ST_DataValidationType DECIMAL = new ST_DataValidationType(DECIMAL_TYPE, "decimal");
    public static final int LIST_TYPE = 3;

    public static final ST_DataValidationType LIST = new ST_DataValidationType(LIST_TYPE, "list");
    public static final int DATE_TYPE = 4;

    public static final ST_DataValidationType DATE = new ST_DataValidationType(DATE_TYPE, "date");
    public static final int TIME_TYPE = 5;

    public static final ST_DataValidationType TIME = new ST_DataValidationType(TIME_TYPE, "time");
    public static final int TEXTLENGTH_TYPE = 6;

    public static final ST_DataValidationType TEXTLENGTH = new ST_DataValidationType(TEXTLENGTH_TYPE, "textLength");
    public static final int CUSTOM_TYPE = 7;

    public static final ST_DataValidationType CUSTOM = new ST_DataValidationType(CUSTOM_TYPE, "custom");

    /**
     * It stays below the constants so that init() stores real instances; if it came earlier,
     * Hashtable.put would receive nulls and throw.
     */
    private static java.util.Hashtable<String, ST_DataValidationType> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_DataValidationType(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_DataValidationType> enumerate() {
        return _memberTable.elements();
    }

    /**
     * Returns the code from the matching *_TYPE constant, e.g. 6 for TEXTLENGTH, which suits
     * switch statements.
     */
    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_DataValidationType> init() {
        java.util.Hashtable<String, ST_DataValidationType> members = new java.util.Hashtable<String, ST_DataValidationType>();
        members.put("none", NONE);
        members.put("whole", WHOLE);
        members.put("decimal", DECIMAL);
        members.put("list", LIST);
        members.put("date", DATE);
        members.put("time", TIME);
        members.put("textLength", TEXTLENGTH);
        members.put("custom", CUSTOM);
        return members;
    }

    /**
     * This replaces the deserialized object with the constant for its text, so identity checks
     * such as == LIST hold after a round trip.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * For example, "textLength" returns TEXTLENGTH with type 6. Null, "TextLength" or any unlisted
     * text throws IllegalArgumentException naming that value.
     */
    public static ST_DataValidationType valueOf(java.lang.String string) {
        ST_DataValidationType obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_DataValidationType");
        }
        return obj;
    }
}
