/*
 * Models the fourteen ST_BorderStyle values as singleton instances, each holding an int code and
 * the XML text it is written as. The static constants are created first, and init() then indexes
 * them by text. valueOf resolves parsed text through that table, toString returns the text for
 * writing, and readResolve swaps deserialized objects back to the constants so identity comparison
 * stays valid.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_BorderStyle simple type.
 */
public class ST_BorderStyle implements java.io.Serializable {

    /**
     * Codes run from 0 to 13 without gaps in declaration order, so a switch on getType can cover
     * each style.
     */
    public static final int NONE_TYPE = 0;

    public static final ST_BorderStyle NONE = new ST_BorderStyle(NONE_TYPE, "none");
    public static final int THIN_TYPE = 1;

    public static final ST_BorderStyle THIN = new ST_BorderStyle(THIN_TYPE, "thin");
    public static final int MEDIUM_TYPE = 2;

    public static final ST_BorderStyle MEDIUM = new ST_BorderStyle(MEDIUM_TYPE, "medium");
    public static final int DASHED_TYPE = 3;

    public static final ST_BorderStyle DASHED = new ST_BorderStyle(DASHED_TYPE, "dashed");
    public static final int DOTTED_TYPE = 4;

    public static final ST_BorderStyle DOTTED = new ST_BorderStyle(DOTTED_TYPE, "dotted");
    public static final int THICK_TYPE = 5;

    public static final ST_BorderStyle THICK = new ST_BorderStyle(THICK_TYPE, "thick");
    public static final int DOUBLE_TYPE = 6;

    public static final ST_BorderStyle DOUBLE = new ST_BorderStyle(DOUBLE_TYPE, "double");
    public static final int HAIR_TYPE = 7;

    public static final ST_BorderStyle HAIR = new ST_BorderStyle(HAIR_TYPE, "hair");
    public static final int MEDIUMDASHED_TYPE = 8;

    public static final ST_BorderStyle MEDIUMDASHED = new ST_BorderStyle(MEDIUMDASHED_TYPE, "mediumDashed");
    public static final int DASHDOT_TYPE = 9;

    public static final ST_BorderStyle DASHDOT = new ST_BorderStyle(DASHDOT_TYPE, "dashDot");
    public static final int MEDIUMDASHDOT_TYPE = 10;

    public static final ST_BorderStyle MEDIUMDASHDOT = new ST_BorderStyle(MEDIUMDASHDOT_TYPE, "mediumDashDot");
    public static final int DASHDOTDOT_TYPE = 11;

    public static final ST_BorderStyle DASHDOTDOT = new ST_BorderStyle(DASHDOTDOT_TYPE, "dashDotDot");
    public static final int MEDIUMDASHDOTDOT_TYPE = 12;

    public static final ST_BorderStyle MEDIUMDASHDOTDOT = new ST_BorderStyle(MEDIUMDASHDOTDOT_TYPE, "mediumDashDotDot");
    public static final int SLANTDASHDOT_TYPE = 13;

    public static final ST_BorderStyle SLANTDASHDOT = new ST_BorderStyle(SLANTDASHDOT_TYPE, "slantDashDot");

    /**
     * Declared after every constant so that init() sees them constructed; moved higher, it would
     * insert nulls and Hashtable.put would throw a NullPointerException during class loading.
     */
    private static java.util.Hashtable<String, ST_BorderStyle> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_BorderStyle(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Elements come out in the Hashtable's internal order, not declaration or code order, so a
     * caller that needs styles 0 to 13 in sequence must sort by getType.
     */
    public static java.util.Enumeration<ST_BorderStyle> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    /**
     * Each key must equal the text given to the matching constructor, or the round trip fails:
     * toString of MEDIUMDASHDOT gives "mediumDashDot", which must map back to that same instance.
     */
    private static java.util.Hashtable<String, ST_BorderStyle> init() {
        java.util.Hashtable<String, ST_BorderStyle> members = new java.util.Hashtable<String, ST_BorderStyle>();
        members.put("none", NONE);
        members.put("thin", THIN);
        members.put("medium", MEDIUM);
        members.put("dashed", DASHED);
        members.put("dotted", DOTTED);
        members.put("thick", THICK);
        members.put("double", DOUBLE);
        members.put("hair", HAIR);
        members.put("mediumDashed", MEDIUMDASHED);
        members.put("dashDot", DASHDOT);
        members.put("mediumDashDot", MEDIUMDASHDOT);
        members.put("dashDotDot", DASHDOTDOT);
        members.put("mediumDashDotDot", MEDIUMDASHDOTDOT);
        members.put("slantDashDot", SLANTDASHDOT);
        return members;
    }

    /**
     * Deserialization builds a new object. Returning the table entry for its text replaces that
     * object with the canonical constant, so == comparisons against THIN and the others keep
     * working.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * For example, "mediumDashDotDot" returns MEDIUMDASHDOTDOT with type 12. A null argument skips
     * the lookup and throws with the message "'null' is not a valid ST_BorderStyle"; unknown or
     * differently cased text throws the same way.
     */
    public static ST_BorderStyle valueOf(java.lang.String string) {
        ST_BorderStyle obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_BorderStyle");
        }
        return obj;
    }
}
