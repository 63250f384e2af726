/*
 * Provides a fixed set of three column types, each pairing an int code with its string form, in
 * the type-safe enum style. The private constructor limits instances to STRING, STAMP and NUMBER.
 * A Hashtable keyed by string form backs valueOf and enumerate, and readResolve maps deserialized
 * copies back to those constants. For example, valueOf("stamp") returns STAMP, whose getType() is
 * 1 and whose toString() is "stamp".
 */
package com.qualara.search.schema.pager.types;

/**
 * The type of the values of a result column.
 */
public class ColumnTypeColTypeType implements java.io.Serializable {

    public static final int STRING_TYPE = 0;

    public static final ColumnTypeColTypeType STRING = new ColumnTypeColTypeType(STRING_TYPE, "string");

    public static final int STAMP_TYPE = 1;

    public static final ColumnTypeColTypeType STAMP = new ColumnTypeColTypeType(STAMP_TYPE, "stamp");

    public static final int NUMBER_TYPE = 2;

    public static final ColumnTypeColTypeType NUMBER = new ColumnTypeColTypeType(NUMBER_TYPE, "number");

    private final int type;

    private final String stringValue;

    private ColumnTypeColTypeType(int type, String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Must stay after the constants: static fields initialise in source order.
     */
    private static java.util.Hashtable<String, ColumnTypeColTypeType> _memberTable = init();

    /**
     * A Hashtable has no set order, so the constants may come back in any order, not sorted by
     * type code.
     */
    public static java.util.Enumeration<ColumnTypeColTypeType> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ColumnTypeColTypeType> init() {
        java.util.Hashtable<String, ColumnTypeColTypeType> members = new java.util.Hashtable<String, ColumnTypeColTypeType>();
        members.put("string", STRING);
        members.put("stamp", STAMP);
        members.put("number", NUMBER);
        return members;
    }

    /**
     * Without this, deserializing would create a fresh object that fails an == check against the
     * constants; looking it up by its string form returns the shared instance instead.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    @Override
    public java.lang.String toString() {
        return stringValue;
    }

    /**
     * The constant for the given string; IllegalArgumentException for null or an unknown value.
     */
    public static ColumnTypeColTypeType valueOf(String string) {
        ColumnTypeColTypeType obj = null;
        // The lookup is case-sensitive, so "Stamp" finds nothing and ends in the exception below.
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            throw new IllegalArgumentException(string + " is not a valid ColumnTypeColTypeType");
        }
        return obj;
    }
}
