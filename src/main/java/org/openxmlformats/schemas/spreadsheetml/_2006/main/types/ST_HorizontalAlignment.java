/*
 * Represents the eight horizontal alignment values as single shared instances, each pairing a code
 * from 0 to 7 with its text. The public _TYPE ints allow switching on getType(). The static table
 * built by init serves valueOf, which parses text. readResolve also goes through valueOf, so a
 * deserialized value is the same object as its constant.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_HorizontalAlignment simple type.
 */
public class ST_HorizontalAlignment implements java.io.Serializable {

    public static final int GENERAL_TYPE = 0;

    public static final ST_HorizontalAlignment GENERAL = new ST_HorizontalAlignment(GENERAL_TYPE, "general");
    public static final int LEFT_TYPE = 1;

    public static final ST_HorizontalAlignment LEFT = new ST_HorizontalAlignment(LEFT_TYPE, "left");
    public static final int CENTER_TYPE = 2;

    public static final ST_HorizontalAlignment CENTER = new ST_HorizontalAlignment(CENTER_TYPE, "center");
    public static final int RIGHT_TYPE = 3;

    public static final ST_HorizontalAlignment RIGHT = new ST_HorizontalAlignment(RIGHT_TYPE, "right");
    public static final int FILL_TYPE = 4;

    public static final ST_HorizontalAlignment FILL = new ST_HorizontalAlignment(FILL_TYPE, "fill");
    public static final int JUSTIFY_TYPE = 5;

    public static final ST_HorizontalAlignment JUSTIFY = new ST_HorizontalAlignment(JUSTIFY_TYPE, "justify");
    public static final int CENTERCONTINUOUS_TYPE = 6;

    public static final ST_HorizontalAlignment CENTERCONTINUOUS = new ST_HorizontalAlignment(CENTERCONTINUOUS_TYPE, "centerContinuous");
    public static final int DISTRIBUTED_TYPE = 7;

    public static final ST_HorizontalAlignment DISTRIBUTED = new ST_HorizontalAlignment(DISTRIBUTED_TYPE, "distributed");

    /**
     * Declared below every constant on purpose: moved above them, init would run while they are
     * still null and Hashtable.put would throw.
     */
    private static java.util.Hashtable<String, ST_HorizontalAlignment> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_HorizontalAlignment(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Yields all eight instances in the hash table's iteration order, which need not follow the
     * codes.
     */
    public static java.util.Enumeration<ST_HorizontalAlignment> enumerate() {
        return _memberTable.elements();
    }

    /**
     * Codes follow declaration order, from GENERAL_TYPE 0 to DISTRIBUTED_TYPE 7.
     */
    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_HorizontalAlignment> init() {
        java.util.Hashtable<String, ST_HorizontalAlignment> members = new java.util.Hashtable<String, ST_HorizontalAlignment>();
        members.put("general", GENERAL);
        members.put("left", LEFT);
        members.put("center", CENTER);
        members.put("right", RIGHT);
        members.put("fill", FILL);
        members.put("justify", JUSTIFY);
        members.put("centerContinuous", CENTERCONTINUOUS);
        members.put("distributed", DISTRIBUTED);
        return members;
    }

    /**
     * Replaces the object built by deserialization with the canonical constant found by its text.
     * An unknown text makes valueOf throw here.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    public static ST_HorizontalAlignment valueOf(java.lang.String string) {
        ST_HorizontalAlignment obj = null;
        // Keys match exactly, so "centerContinuous" gives CENTERCONTINUOUS but "centercontinuous"
        // fails.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_HorizontalAlignment");
        }
        return obj;
    }
}
