/*
 * Maps five blip compression tokens to shared constants, each pairing the XML token with an int
 * code from 0 to 4. Static setup builds the constants first and then a token table from them.
 * valueOf looks tokens up in that table, toString returns the token, and readResolve sends
 * deserialized copies back through valueOf so that only the listed constants circulate.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

/**
 * Enumeration of the values of the ST_BlipCompression simple type.
 */
public class ST_BlipCompression implements java.io.Serializable {

    public static final int EMAIL_TYPE = 0;

    public static final ST_BlipCompression EMAIL = new ST_BlipCompression(EMAIL_TYPE, "email");
    public static final int SCREEN_TYPE = 1;

    public static final ST_BlipCompression SCREEN = new ST_BlipCompression(SCREEN_TYPE, "screen");
    public static final int PRINT_TYPE = 2;

    public static final ST_BlipCompression PRINT = new ST_BlipCompression(PRINT_TYPE, "print");
    public static final int HQPRINT_TYPE = 3;

    public static final ST_BlipCompression HQPRINT = new ST_BlipCompression(HQPRINT_TYPE, "hqprint");
    public static final int NONE_TYPE = 4;

    public static final ST_BlipCompression NONE = new ST_BlipCompression(NONE_TYPE, "none");

    /**
     * Must stay below every constant because static fields initialize in order; placed earlier,
     * init() would put null values, which Hashtable refuses with a NullPointerException.
     */
    private static java.util.Hashtable<String, ST_BlipCompression> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_BlipCompression(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_BlipCompression> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_BlipCompression> init() {
        java.util.Hashtable<String, ST_BlipCompression> members = new java.util.Hashtable<String, ST_BlipCompression>();
        members.put("email", EMAIL);
        members.put("screen", SCREEN);
        members.put("print", PRINT);
        members.put("hqprint", HQPRINT);
        members.put("none", NONE);
        return members;
    }

    /**
     * Replaces the copy made by deserialization with the canonical constant, so == comparisons
     * still hold afterwards.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Lookup is exact and case-sensitive: "hqprint" gives HQPRINT with code 3, while "HQPrint" or
     * null throws IllegalArgumentException.
     */
    public static ST_BlipCompression valueOf(java.lang.String string) {
        ST_BlipCompression obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_BlipCompression");
        }
        return obj;
    }
}
