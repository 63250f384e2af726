/*
 * Holds the three font-scheme values "none", "major" and "minor" as single shared instances with
 * codes 0 to 2. toString gives the text, and valueOf turns the same text back into the instance
 * through a static table. readResolve keeps deserialized objects identical to these constants.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_FontScheme simple type.
 */
public class ST_FontScheme implements java.io.Serializable {

    public static final int NONE_TYPE = 0;

    public static final ST_FontScheme NONE = new ST_FontScheme(NONE_TYPE, "none");
    public static final int MAJOR_TYPE = 1;

    public static final ST_FontScheme MAJOR = new ST_FontScheme(MAJOR_TYPE, "major");
    public static final int MINOR_TYPE = 2;

    public static final ST_FontScheme MINOR = new ST_FontScheme(MINOR_TYPE, "minor");

    /**
     * Built by init only after all three constants exist, because static initializers run top to
     * bottom and Hashtable refuses null values.
     */
    private static java.util.Hashtable<String, ST_FontScheme> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_FontScheme(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * The elements come in the hash table's order, not in code order 0, 1, 2.
     */
    public static java.util.Enumeration<ST_FontScheme> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_FontScheme> init() {
        java.util.Hashtable<String, ST_FontScheme> members = new java.util.Hashtable<String, ST_FontScheme>();
        members.put("none", NONE);
        members.put("major", MAJOR);
        members.put("minor", MINOR);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    public static ST_FontScheme valueOf(java.lang.String string) {
        ST_FontScheme obj = null;
        // The lookup is exact and case-sensitive: "major" gives MAJOR, while "Major" or null ends
        // in the IllegalArgumentException.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_FontScheme");
        }
        return obj;
    }
}
