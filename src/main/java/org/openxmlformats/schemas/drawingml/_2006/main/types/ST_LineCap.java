/*
 * Maps the three line cap tokens "rnd", "sq" and "flat" to shared constants with codes 0, 1 and 2.
 * init() indexes the constants by token once they exist, and valueOf looks tokens up there.
 * readResolve reuses valueOf so deserialization returns those same constants.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

/**
 * Enumeration of the values of the ST_LineCap simple type.
 */
public class ST_LineCap implements java.io.Serializable {

    public static final int RND_TYPE = 0;

    public static final ST_LineCap RND = new ST_LineCap(RND_TYPE, "rnd");
    public static final int SQ_TYPE = 1;

    public static final ST_LineCap SQ = new ST_LineCap(SQ_TYPE, "sq");
    public static final int FLAT_TYPE = 2;

    public static final ST_LineCap FLAT = new ST_LineCap(FLAT_TYPE, "flat");

    /**
     * Must follow the constants because static initialization is sequential, and Hashtable throws
     * NullPointerException on the null values an earlier init() would see.
     */
    private static java.util.Hashtable<String, ST_LineCap> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_LineCap(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_LineCap> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_LineCap> init() {
        java.util.Hashtable<String, ST_LineCap> members = new java.util.Hashtable<String, ST_LineCap>();
        members.put("rnd", RND);
        members.put("sq", SQ);
        members.put("flat", FLAT);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * "flat" returns FLAT with code 2; "Flat", "FLAT" or null throws IllegalArgumentException
     * because the match is exact.
     */
    public static ST_LineCap valueOf(java.lang.String string) {
        ST_LineCap obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_LineCap");
        }
        return obj;
    }
}
