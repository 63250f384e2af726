/*
 * Models the four ST_CellFormulaType values as singleton instances, each pairing an int code with
 * the XML text. Once the constants exist, init() indexes them by text. valueOf resolves parsed
 * text through that table and toString returns it for output, while readResolve keeps deserialized
 * objects identical to the constants.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_CellFormulaType simple type.
 */
public class ST_CellFormulaType implements java.io.Serializable {

    public static final int NORMAL_TYPE = 0;

    public static final ST_CellFormulaType NORMAL = new ST_CellFormulaType(NORMAL_TYPE, "normal");
    public static final int ARRAY_TYPE = 1;

    public static final ST_CellFormulaType ARRAY = new ST_CellFormulaType(ARRAY_TYPE, "array");
    public static final int DATATABLE_TYPE = 2;

    public static final ST_CellFormulaType DATATABLE = new ST_CellFormulaType(DATATABLE_TYPE, "dataTable");
    public static final int SHARED_TYPE = 3;

    public static final ST_CellFormulaType SHARED = new ST_CellFormulaType(SHARED_TYPE, "shared");

    /**
     * It sits below the constants because static fields initialize in order; earlier, init() would
     * put null values and fail.
     */
    private static java.util.Hashtable<String, ST_CellFormulaType> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_CellFormulaType(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_CellFormulaType> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_CellFormulaType> init() {
        java.util.Hashtable<String, ST_CellFormulaType> members = new java.util.Hashtable<String, ST_CellFormulaType>();
        members.put("normal", NORMAL);
        members.put("array", ARRAY);
        members.put("dataTable", DATATABLE);
        members.put("shared", SHARED);
        return members;
    }

    /**
     * This swaps a freshly deserialized object for the constant with the same text, so code
     * comparing with == against SHARED or ARRAY still matches.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * For example, "dataTable" returns DATATABLE with type 2. Null, "datatable" or unknown text
     * throws IllegalArgumentException.
     */
    public static ST_CellFormulaType valueOf(java.lang.String string) {
        ST_CellFormulaType obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_CellFormulaType");
        }
        return obj;
    }
}
