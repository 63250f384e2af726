/*
 * Provides two update-mode values whose text equals their constant names, with codes 0 and 1, as
 * single shared instances. The static table from init backs valueOf. readResolve runs deserialized
 * objects through valueOf so only these two instances are ever in use.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_OleUpdate simple type.
 */
public class ST_OleUpdate implements java.io.Serializable {

    public static final int OLEUPDATE_ALWAYS_TYPE = 0;

    public static final ST_OleUpdate OLEUPDATE_ALWAYS = new ST_OleUpdate(OLEUPDATE_ALWAYS_TYPE, "OLEUPDATE_ALWAYS");
    public static final int OLEUPDATE_ONCALL_TYPE = 1;

    public static final ST_OleUpdate OLEUPDATE_ONCALL = new ST_OleUpdate(OLEUPDATE_ONCALL_TYPE, "OLEUPDATE_ONCALL");

    /**
     * Must be initialized after both constants. Static initialization runs in text order, and a
     * null value would make Hashtable.put throw.
     */
    private static java.util.Hashtable<String, ST_OleUpdate> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_OleUpdate(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_OleUpdate> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_OleUpdate> init() {
        java.util.Hashtable<String, ST_OleUpdate> members = new java.util.Hashtable<String, ST_OleUpdate>();
        members.put("OLEUPDATE_ALWAYS", OLEUPDATE_ALWAYS);
        members.put("OLEUPDATE_ONCALL", OLEUPDATE_ONCALL);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Only the exact texts "OLEUPDATE_ALWAYS" and "OLEUPDATE_ONCALL" resolve. Any other text, or
     * null, throws IllegalArgumentException.
     */
    public static ST_OleUpdate valueOf(java.lang.String string) {
        ST_OleUpdate obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_OleUpdate");
        }
        return obj;
    }
}
