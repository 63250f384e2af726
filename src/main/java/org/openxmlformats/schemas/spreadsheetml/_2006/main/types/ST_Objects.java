/*
 * Describes three object-display values, "all", "placeholders" and "none", with codes 0 to 2, as
 * shared instances. valueOf parses the text through a static table, and readResolve maps
 * deserialized objects back onto these constants so identity comparisons hold.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_Objects simple type.
 */
public class ST_Objects implements java.io.Serializable {

    public static final int ALL_TYPE = 0;

    public static final ST_Objects ALL = new ST_Objects(ALL_TYPE, "all");
    public static final int PLACEHOLDERS_TYPE = 1;

    public static final ST_Objects PLACEHOLDERS = new ST_Objects(PLACEHOLDERS_TYPE, "placeholders");
    public static final int NONE_TYPE = 2;

    public static final ST_Objects NONE = new ST_Objects(NONE_TYPE, "none");

    /**
     * Placed after the constants so init sees them non-null; Hashtable.put would throw on a null
     * value.
     */
    private static java.util.Hashtable<String, ST_Objects> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_Objects(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * The order is the hash table's, not code order.
     */
    public static java.util.Enumeration<ST_Objects> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_Objects> init() {
        java.util.Hashtable<String, ST_Objects> members = new java.util.Hashtable<String, ST_Objects>();
        members.put("all", ALL);
        members.put("placeholders", PLACEHOLDERS);
        members.put("none", NONE);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    public static ST_Objects valueOf(java.lang.String string) {
        ST_Objects obj = null;
        // The check is case-sensitive: "none" gives NONE, but "None" and null end in the exception
        // below.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_Objects");
        }
        return obj;
    }
}
