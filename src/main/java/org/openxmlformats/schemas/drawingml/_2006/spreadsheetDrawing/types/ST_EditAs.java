/*
 * A fixed set of three ST_EditAs values, twoCell, oneCell and absolute, each pairing an int code
 * with its XML string. valueOf looks a string up in a table built from the constants. readResolve
 * runs that same lookup, so deserialized copies resolve to the shared instances.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.types;

/**
 * Enumeration of the values of the ST_EditAs simple type.
 */
public class ST_EditAs implements java.io.Serializable {

    public static final int TWOCELL_TYPE = 0;

    public static final ST_EditAs TWOCELL = new ST_EditAs(TWOCELL_TYPE, "twoCell");
    public static final int ONECELL_TYPE = 1;

    public static final ST_EditAs ONECELL = new ST_EditAs(ONECELL_TYPE, "oneCell");
    public static final int ABSOLUTE_TYPE = 2;

    public static final ST_EditAs ABSOLUTE = new ST_EditAs(ABSOLUTE_TYPE, "absolute");

    /**
     * Must stay below the three constants. Static fields initialize in textual order, so moving it
     * up would make init put null values, which Hashtable rejects with a NullPointerException.
     */
    private static java.util.Hashtable<String, ST_EditAs> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_EditAs(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_EditAs> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_EditAs> init() {
        java.util.Hashtable<String, ST_EditAs> members = new java.util.Hashtable<String, ST_EditAs>();
        members.put("twoCell", TWOCELL);
        members.put("oneCell", ONECELL);
        members.put("absolute", ABSOLUTE);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Lookup is exact and case-sensitive: "oneCell" returns ONECELL with type 1. "OneCell", any
     * unknown string or null throws IllegalArgumentException.
     */
    public static ST_EditAs valueOf(java.lang.String string) {
        ST_EditAs obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_EditAs");
        }
        return obj;
    }
}
