/*
 * Maps six line end tokens, "none", "triangle", "stealth", "diamond", "oval" and "arrow", to
 * shared constants with codes 0 to 5. init() builds a token table from the finished constants, and
 * valueOf looks tokens up there and rejects anything else. readResolve reuses valueOf so
 * deserialized values are the same objects as the constants.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

/**
 * Enumeration of the values of the ST_LineEndType simple type.
 */
public class ST_LineEndType implements java.io.Serializable {

    /**
     * NONE is an ordinary constant with code 0 and token "none", not a null or missing value.
     */
    public static final int NONE_TYPE = 0;

    public static final ST_LineEndType NONE = new ST_LineEndType(NONE_TYPE, "none");
    public static final int TRIANGLE_TYPE = 1;

    public static final ST_LineEndType TRIANGLE = new ST_LineEndType(TRIANGLE_TYPE, "triangle");
    public static final int STEALTH_TYPE = 2;

    public static final ST_LineEndType STEALTH = new ST_LineEndType(STEALTH_TYPE, "stealth");
    public static final int DIAMOND_TYPE = 3;

    public static final ST_LineEndType DIAMOND = new ST_LineEndType(DIAMOND_TYPE, "diamond");
    public static final int OVAL_TYPE = 4;

    public static final ST_LineEndType OVAL = new ST_LineEndType(OVAL_TYPE, "oval");
    public static final int ARROW_TYPE = 5;

    public static final ST_LineEndType ARROW = new ST_LineEndType(ARROW_TYPE, "arrow");

    /**
     * Stays after the six constants so that, with top-to-bottom static initialization, init()
     * never gives Hashtable a null value, which it would reject with NullPointerException.
     */
    private static java.util.Hashtable<String, ST_LineEndType> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_LineEndType(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_LineEndType> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_LineEndType> init() {
        java.util.Hashtable<String, ST_LineEndType> members = new java.util.Hashtable<String, ST_LineEndType>();
        members.put("none", NONE);
        members.put("triangle", TRIANGLE);
        members.put("stealth", STEALTH);
        members.put("diamond", DIAMOND);
        members.put("oval", OVAL);
        members.put("arrow", ARROW);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * "arrow" returns ARROW (code 5); "Arrow" or null throws IllegalArgumentException, with null
     * reported in the message as 'null'.
     */
    public static ST_LineEndType valueOf(java.lang.String string) {
        ST_LineEndType obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_LineEndType");
        }
        return obj;
    }
}
