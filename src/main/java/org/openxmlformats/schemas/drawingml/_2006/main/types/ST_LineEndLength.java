/*
 * Maps the line end length tokens "sm", "med" and "lg" to shared constants with codes 0 to 2. The
 * constants are created before init() indexes them by token. valueOf resolves tokens through that
 * index, toString returns the token, and readResolve routes deserialized objects through valueOf
 * so each token keeps one instance.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

/**
 * Enumeration of the values of the ST_LineEndLength simple type.
 */
public class ST_LineEndLength implements java.io.Serializable {

    public static final int SM_TYPE = 0;

    public static final ST_LineEndLength SM = new ST_LineEndLength(SM_TYPE, "sm");
    public static final int MED_TYPE = 1;

    public static final ST_LineEndLength MED = new ST_LineEndLength(MED_TYPE, "med");
    public static final int LG_TYPE = 2;

    public static final ST_LineEndLength LG = new ST_LineEndLength(LG_TYPE, "lg");

    /**
     * Declared after the constants because statics initialize in order; placed earlier, init()
     * would pass nulls to Hashtable and trigger a NullPointerException.
     */
    private static java.util.Hashtable<String, ST_LineEndLength> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_LineEndLength(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_LineEndLength> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_LineEndLength> init() {
        java.util.Hashtable<String, ST_LineEndLength> members = new java.util.Hashtable<String, ST_LineEndLength>();
        members.put("sm", SM);
        members.put("med", MED);
        members.put("lg", LG);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Exact lookup: "med" gives MED with code 1, and any other string, including "MED", as well as
     * null throws IllegalArgumentException.
     */
    public static ST_LineEndLength valueOf(java.lang.String string) {
        ST_LineEndLength obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_LineEndLength");
        }
        return obj;
    }
}
