package com.qualara.search.schema.types;

/**
 * How the terms of a query must match: all of them or any one.
 */
public class MatchByType implements java.io.Serializable {

    /**
     * The int codes 0 and 1 are what getType returns; the texts are the keys of valueOf.
     */
    public static final int ALLTERMS_TYPE = 0;

    public static final MatchByType ALLTERMS = new MatchByType(ALLTERMS_TYPE, "allTerms");

    public static final int ANYTERM_TYPE = 1;

    public static final MatchByType ANYTERM = new MatchByType(ANYTERM_TYPE, "anyTerm");

    private final int type;

    private final String stringValue;

    private MatchByType(int type, String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Must stay after the constants: static fields initialise in source order.
     */
    private static java.util.Hashtable<String, MatchByType> _memberTable = init();

    /**
     * The order is that of the Hashtable, not the declaration order.
     */
    public static java.util.Enumeration<MatchByType> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    /**
     * Each key must equal its constant's text value, or valueOf and readResolve miss it.
     */
    private static java.util.Hashtable<String, MatchByType> init() {
        java.util.Hashtable<String, MatchByType> members = new java.util.Hashtable<String, MatchByType>();
        members.put("allTerms", ALLTERMS);
        members.put("anyTerm", ANYTERM);
        return members;
    }

    /**
     * Returns the shared constant, so == comparisons hold after deserialisation.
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
    public static MatchByType valueOf(String string) {
        MatchByType obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            throw new IllegalArgumentException(string + " is not a valid MatchByType");
        }
        return obj;
    }
}
