/*
 * Models the four ST_Axis values as fixed singleton instances, each pairing an int code with its
 * XML text. init() builds a text-keyed table once the constants exist. valueOf reads that table to
 * turn parsed text into an instance, toString gives the text back, and readResolve keeps
 * deserialized copies pointing at the same singletons.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_Axis simple type.
 */
public class ST_Axis implements java.io.Serializable {

    public static final int AXISROW_TYPE = 0;

    public static final ST_Axis AXISROW = new ST_Axis(AXISROW_TYPE, "axisRow");
    public static final int AXISCOL_TYPE = 1;

    public static final ST_Axis AXISCOL = new ST_Axis(AXISCOL_TYPE, "axisCol");
    public static final int AXISPAGE_TYPE = 2;

    public static final ST_Axis AXISPAGE = new ST_Axis(AXISPAGE_TYPE, "axisPage");
    public static final int AXISVALUES_TYPE = 3;

    public static final ST_Axis AXISVALUES = new ST_Axis(AXISVALUES_TYPE, "axisValues");

    /**
     * This must stay below the constants, because static initializers run top to bottom. Otherwise
     * init() would put null values, which Hashtable rejects with a NullPointerException.
     */
    private static java.util.Hashtable<String, ST_Axis> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_Axis(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_Axis> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_Axis> init() {
        java.util.Hashtable<String, ST_Axis> members = new java.util.Hashtable<String, ST_Axis>();
        members.put("axisRow", AXISROW);
        members.put("axisCol", AXISCOL);
        members.put("axisPage", AXISPAGE);
        members.put("axisValues", AXISVALUES);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Lookup is exact and case-sensitive: "axisCol" returns AXISCOL with type 1, while "AxisCol",
     * null or any unlisted text throws IllegalArgumentException.
     */
    public static ST_Axis valueOf(java.lang.String string) {
        ST_Axis obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_Axis");
        }
        return obj;
    }
}
