/*
 * Models the eight ST_DataValidationOperator values as singleton instances, each holding an int
 * code and the XML text used for it. The constants are built first, and init() then fills a
 * text-keyed table. valueOf turns parsed text into a constant through that table, toString returns
 * the text, and readResolve maps deserialized objects back onto the constants.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_DataValidationOperator simple type.
 */
public class ST_DataValidationOperator implements java.io.Serializable {

    /**
     * Codes run from 0 to 7 in declaration order, so the pairs between/notBetween and
     * equal/notEqual are adjacent.
     */
    public static final int BETWEEN_TYPE = 0;

    public static final ST_DataValidationOperator BETWEEN = new ST_DataValidationOperator(BETWEEN_TYPE, "between");
    public static final int NOTBETWEEN_TYPE = 1;

    public static final ST_DataValidationOperator NOTBETWEEN = new ST_DataValidationOperator(NOTBETWEEN_TYPE, "notBetween");
    public static final int EQUAL_TYPE = 2;

    public static final ST_DataValidationOperator EQUAL = new ST_DataValidationOperator(EQUAL_TYPE, "equal");
    public static final int NOTEQUAL_TYPE = 3;

    public static final ST_DataValidationOperator NOTEQUAL = new ST_DataValidationOperator(NOTEQUAL_TYPE, "notEqual");
    public static final int LESSTHAN_TYPE = 4;

    public static final ST_DataValidationOperator LESSTHAN = new ST_DataValidationOperator(LESSTHAN_TYPE, "lessThan");
    public static final int LESSTHANOREQUAL_TYPE = 5;

    public static final ST_DataValidationOperator LESSTHANOREQUAL = new ST_DataValidationOperator(LESSTHANOREQUAL_TYPE, "lessThanOrEqual");
    public static final int GREATERTHAN_TYPE = 6;

    public static final ST_DataValidationOperator GREATERTHAN = new ST_DataValidationOperator(GREATERTHAN_TYPE, "greaterThan");
    public static final int GREATERTHANOREQUAL_TYPE = 7;

    public static final ST_DataValidationOperator GREATERTHANOREQUAL = new ST_DataValidationOperator(GREATERTHANOREQUAL_TYPE, "greaterThanOrEqual");

    /**
     * This must come after every constant, because init() reads them during static initialization;
     * placed earlier, it would hit null values, which Hashtable rejects.
     */
    private static java.util.Hashtable<String, ST_DataValidationOperator> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_DataValidationOperator(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * The order follows Hashtable hashing, not codes 0 to 7, so callers that need a stable order
     * should sort by getType.
     */
    public static java.util.Enumeration<ST_DataValidationOperator> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    /**
     * Keys must match the constructor text exactly. valueOf and readResolve rely on toString
     * output mapping back, e.g. "lessThanOrEqual" to LESSTHANOREQUAL.
     */
    private static java.util.Hashtable<String, ST_DataValidationOperator> init() {
        java.util.Hashtable<String, ST_DataValidationOperator> members = new java.util.Hashtable<String, ST_DataValidationOperator>();
        members.put("between", BETWEEN);
        members.put("notBetween", NOTBETWEEN);
        members.put("equal", EQUAL);
        members.put("notEqual", NOTEQUAL);
        members.put("lessThan", LESSTHAN);
        members.put("lessThanOrEqual", LESSTHANOREQUAL);
        members.put("greaterThan", GREATERTHAN);
        members.put("greaterThanOrEqual", GREATERTHANOREQUAL);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * For example, "greaterThanOrEqual" returns GREATERTHANOREQUAL with type 7. Null skips the
     * lookup and throws with "'null' is not a valid ST_DataValidationOperator"; case differences
     * also throw.
     */
    public static ST_DataValidationOperator valueOf(java.lang.String string) {
        ST_DataValidationOperator obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_DataValidationOperator");
        }
        return obj;
    }
}
