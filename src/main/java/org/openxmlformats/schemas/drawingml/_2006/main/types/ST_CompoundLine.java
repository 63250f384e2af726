/*
 * Maps the five compound line tokens "sng", "dbl", "thickThin", "thinThick" and "tri" to shared
 * constants with int codes 0 to 4 in that order. The constants are built first and init() then
 * indexes them by token. valueOf resolves tokens through that index, and readResolve reuses
 * valueOf so a deserialized value becomes the same object as its constant.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

/**
 * Enumeration of the values of the ST_CompoundLine simple type.
 */
public class ST_CompoundLine implements java.io.Serializable {

    public static final int SNG_TYPE = 0;

    public static final ST_CompoundLine SNG = new ST_CompoundLine(SNG_TYPE, "sng");
    public static final int DBL_TYPE = 1;

    public static final ST_CompoundLine DBL = new ST_CompoundLine(DBL_TYPE, "dbl");
    public static final int THICKTHIN_TYPE = 2;

    public static final ST_CompoundLine THICKTHIN = new ST_CompoundLine(THICKTHIN_TYPE, "thickThin");
    public static final int THINTHICK_TYPE = 3;

    public static final ST_CompoundLine THINTHICK = new ST_CompoundLine(THINTHICK_TYPE, "thinThick");
    public static final int TRI_TYPE = 4;

    public static final ST_CompoundLine TRI = new ST_CompoundLine(TRI_TYPE, "tri");

    /**
     * Has to follow the constants, since static initialization runs top to bottom and Hashtable
     * rejects the null values init() would otherwise see.
     */
    private static java.util.Hashtable<String, ST_CompoundLine> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_CompoundLine(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Yields values in Hashtable order, which need not match the codes.
     */
    public static java.util.Enumeration<ST_CompoundLine> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_CompoundLine> init() {
        java.util.Hashtable<String, ST_CompoundLine> members = new java.util.Hashtable<String, ST_CompoundLine>();
        members.put("sng", SNG);
        members.put("dbl", DBL);
        members.put("thickThin", THICKTHIN);
        members.put("thinThick", THINTHICK);
        members.put("tri", TRI);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Tokens keep their mixed case: "thinThick" returns THINTHICK (code 3), but "thinthick" or
     * null throws IllegalArgumentException.
     */
    public static ST_CompoundLine valueOf(java.lang.String string) {
        ST_CompoundLine obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_CompoundLine");
        }
        return obj;
    }
}
