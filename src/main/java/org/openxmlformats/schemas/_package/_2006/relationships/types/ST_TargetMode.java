/*
 * Type-safe enumeration with two fixed instances, External and Internal, each holding an int code
 * and its XML text. A static Hashtable maps the text to its instance. valueOf looks up by text,
 * enumerate lists the instances, and readResolve maps deserialized copies back to the same two
 * objects.
 */
package org.openxmlformats.schemas._package._2006.relationships.types;

/**
 * Enumeration of the values of the ST_TargetMode simple type.
 */
public class ST_TargetMode implements java.io.Serializable {

    public static final int EXTERNAL_TYPE = 0;

    public static final ST_TargetMode EXTERNAL = new ST_TargetMode(EXTERNAL_TYPE, "External");
    public static final int INTERNAL_TYPE = 1;

    public static final ST_TargetMode INTERNAL = new ST_TargetMode(INTERNAL_TYPE, "Internal");

    /**
     * Must stay after EXTERNAL and INTERNAL, because static fields initialize in textual order. If
     * this line moved up, init would put null values, and Hashtable rejects null values with a
     * NullPointerException.
     */
    private static java.util.Hashtable<String, ST_TargetMode> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_TargetMode(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_TargetMode> enumerate() {
        // The elements come in Hashtable order, which is not fixed.
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_TargetMode> init() {
        java.util.Hashtable<String, ST_TargetMode> members = new java.util.Hashtable<String, ST_TargetMode>();
        members.put("External", EXTERNAL);
        members.put("Internal", INTERNAL);
        return members;
    }

    /**
     * Returns the canonical instance for the stored text, so comparisons such as mode == EXTERNAL
     * still hold after deserialization.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Lookup is exact and case-sensitive: "Internal" returns INTERNAL, while "internal", null or
     * any other text throws IllegalArgumentException.
     */
    public static ST_TargetMode valueOf(java.lang.String string) {
        ST_TargetMode obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_TargetMode");
        }
        return obj;
    }
}
