/*
 * Type-safe enumeration of twelve bevel preset names, each constant pairing an int code with its
 * exact XML string. A static Hashtable keyed by that string maps text back to the shared instance,
 * so valueOf parses and toString writes the same spelling. readResolve sends deserialized copies
 * through valueOf, keeping only the canonical instances in use, and getType gives the int code for
 * switch statements.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

/**
 * Enumeration of the values of the ST_BevelPresetType simple type.
 */
public class ST_BevelPresetType implements java.io.Serializable {

    public static final int RELAXEDINSET_TYPE = 0;

    public static final ST_BevelPresetType RELAXEDINSET = new ST_BevelPresetType(RELAXEDINSET_TYPE, "relaxedInset");
    public static final int CIRCLE_TYPE = 1;

    public static final ST_BevelPresetType CIRCLE = new ST_BevelPresetType(CIRCLE_TYPE, "circle");
    public static final int SLOPE_TYPE = 2;

    public static final ST_BevelPresetType SLOPE = new ST_BevelPresetType(SLOPE_TYPE, "slope");
    public static final int CROSS_TYPE = 3;

    public static final ST_BevelPresetType CROSS = new ST_BevelPresetType(CROSS_TYPE, "cross");
    public static final int ANGLE_TYPE = 4;

    public static final ST_BevelPresetType ANGLE = new ST_BevelPresetType(ANGLE_TYPE, "angle");
    public static final int SOFTROUND_TYPE = 5;

    public static final ST_BevelPresetType SOFTROUND = new ST_BevelPresetType(SOFTROUND_TYPE, "softRound");
    public static final int CONVEX_TYPE = 6;

    public static final ST_BevelPresetType CONVEX = new ST_BevelPresetType(CONVEX_TYPE, "convex");
    public static final int COOLSLANT_TYPE = 7;

    public static final ST_BevelPresetType COOLSLANT = new ST_BevelPresetType(COOLSLANT_TYPE, "coolSlant");
    public static final int DIVOT_TYPE = 8;

    public static final ST_BevelPresetType DIVOT = new ST_BevelPresetType(DIVOT_TYPE, "divot");
    public static final int RIBLET_TYPE = 9;

    public static final ST_BevelPresetType RIBLET = new ST_BevelPresetType(RIBLET_TYPE, "riblet");
    public static final int HARDEDGE_TYPE = 10;

    public static final ST_BevelPresetType HARDEDGE = new ST_BevelPresetType(HARDEDGE_TYPE, "hardEdge");
    public static final int ARTDECO_TYPE = 11;

    public static final ST_BevelPresetType ARTDECO = new ST_BevelPresetType(ARTDECO_TYPE, "artDeco");

    /**
     * Must stay below every constant: static fields initialize in textual order, and if init ran
     * earlier it would put null values, which Hashtable.put rejects with a NullPointerException.
     */
    private static java.util.Hashtable<String, ST_BevelPresetType> _memberTable = init();

    /**
     * Codes run 0 to 11 in declaration order; RELAXEDINSET is 0 and ARTDECO is 11.
     */
    private final int type;

    private final java.lang.String stringValue;

    private ST_BevelPresetType(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Iteration order follows the Hashtable, not the declaration order of the constants.
     */
    public static java.util.Enumeration<ST_BevelPresetType> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_BevelPresetType> init() {
        java.util.Hashtable<String, ST_BevelPresetType> members = new java.util.Hashtable<String, ST_BevelPresetType>();
        members.put("relaxedInset", RELAXEDINSET);
        members.put("circle", CIRCLE);
        members.put("slope", SLOPE);
        members.put("cross", CROSS);
        members.put("angle", ANGLE);
        members.put("softRound", SOFTROUND);
        members.put("convex", CONVEX);
        members.put("coolSlant", COOLSLANT);
        members.put("divot", DIVOT);
        members.put("riblet", RIBLET);
        members.put("hardEdge", HARDEDGE);
        members.put("artDeco", ARTDECO);
        return members;
    }

    /**
     * Swaps a deserialized object for the matching constant, so identity comparisons such as ==
     * keep working after serialization.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Lookup is exact and case-sensitive: "circle" returns CIRCLE with type 1, while "Circle", an
     * unknown name or null throws IllegalArgumentException; a null argument shows as 'null' in the
     * message.
     */
    public static ST_BevelPresetType valueOf(java.lang.String string) {
        ST_BevelPresetType obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_BevelPresetType");
        }
        return obj;
    }
}
