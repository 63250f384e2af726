/*
 * Type-safe enumeration of eleven black-and-white mode names, each constant holding an int code
 * and its exact XML string. A static Hashtable keyed by the string turns text back into the shared
 * instance for valueOf, and toString returns that same string. readResolve maps deserialized
 * copies onto the canonical constants, and getType exposes the int code.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

/**
 * Enumeration of the values of the ST_BlackWhiteMode simple type.
 */
public class ST_BlackWhiteMode implements java.io.Serializable {

    public static final int CLR_TYPE = 0;

    public static final ST_BlackWhiteMode CLR = new ST_BlackWhiteMode(CLR_TYPE, "clr");
    public static final int AUTO_TYPE = 1;

    public static final ST_BlackWhiteMode AUTO = new ST_BlackWhiteMode(AUTO_TYPE, "auto");
    public static final int GRAY_TYPE = 2;

    public static final ST_BlackWhiteMode GRAY = new ST_BlackWhiteMode(GRAY_TYPE, "gray");
    public static final int LTGRAY_TYPE = 3;

    public static final ST_BlackWhiteMode LTGRAY = new ST_BlackWhiteMode(LTGRAY_TYPE, "ltGray");
    public static final int INVGRAY_TYPE = 4;

    public static final ST_BlackWhiteMode INVGRAY = new ST_BlackWhiteMode(INVGRAY_TYPE, "invGray");
    public static final int GRAYWHITE_TYPE = 5;

    public static final ST_BlackWhiteMode GRAYWHITE = new ST_BlackWhiteMode(GRAYWHITE_TYPE, "grayWhite");
    public static final int BLACKGRAY_TYPE = 6;

    public static final ST_BlackWhiteMode BLACKGRAY = new ST_BlackWhiteMode(BLACKGRAY_TYPE, "blackGray");
    public static final int BLACKWHITE_TYPE = 7;

    public static final ST_BlackWhiteMode BLACKWHITE = new ST_BlackWhiteMode(BLACKWHITE_TYPE, "blackWhite");
    public static final int BLACK_TYPE = 8;

    public static final ST_BlackWhiteMode BLACK = new ST_BlackWhiteMode(BLACK_TYPE, "black");
    public static final int WHITE_TYPE = 9;

    public static final ST_BlackWhiteMode WHITE = new ST_BlackWhiteMode(WHITE_TYPE, "white");
    public static final int HIDDEN_TYPE = 10;

    public static final ST_BlackWhiteMode HIDDEN = new ST_BlackWhiteMode(HIDDEN_TYPE, "hidden");

    /**
     * Declared after all constants on purpose: static initialization runs top-down, and an earlier
     * init call would try to store null values, which Hashtable.put refuses with a
     * NullPointerException.
     */
    private static java.util.Hashtable<String, ST_BlackWhiteMode> _memberTable = init();

    /**
     * Codes follow declaration order from CLR as 0 to HIDDEN as 10.
     */
    private final int type;

    private final java.lang.String stringValue;

    private ST_BlackWhiteMode(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Elements come out in Hashtable order, which need not match declaration order.
     */
    public static java.util.Enumeration<ST_BlackWhiteMode> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_BlackWhiteMode> init() {
        java.util.Hashtable<String, ST_BlackWhiteMode> members = new java.util.Hashtable<String, ST_BlackWhiteMode>();
        members.put("clr", CLR);
        members.put("auto", AUTO);
        members.put("gray", GRAY);
        members.put("ltGray", LTGRAY);
        members.put("invGray", INVGRAY);
        members.put("grayWhite", GRAYWHITE);
        members.put("blackGray", BLACKGRAY);
        members.put("blackWhite", BLACKWHITE);
        members.put("black", BLACK);
        members.put("white", WHITE);
        members.put("hidden", HIDDEN);
        return members;
    }

    /**
     * Returns the canonical constant for the stored string, so a deserialized value is == to the
     * matching static field.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Matching is exact and case-sensitive: "ltGray" yields LTGRAY with type 3, but "LtGray", any
     * unlisted string or null throws IllegalArgumentException.
     */
    public static ST_BlackWhiteMode valueOf(java.lang.String string) {
        ST_BlackWhiteMode obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_BlackWhiteMode");
        }
        return obj;
    }
}
