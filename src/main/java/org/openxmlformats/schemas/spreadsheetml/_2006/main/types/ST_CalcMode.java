/*
 * Models the three ST_CalcMode values as singleton instances pairing an int code with XML text.
 * init() indexes the constants by text, valueOf looks text up there, toString writes it back, and
 * readResolve maps deserialized copies onto the same constants.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_CalcMode simple type.
 */
public class ST_CalcMode implements java.io.Serializable {

    public static final int MANUAL_TYPE = 0;

    public static final ST_CalcMode MANUAL = new ST_CalcMode(MANUAL_TYPE, "manual");
    public static final int AUTO_TYPE = 1;

    public static final ST_CalcMode AUTO = new ST_CalcMode(AUTO_TYPE, "auto");
    public static final int AUTONOTABLE_TYPE = 2;

    public static final ST_CalcMode AUTONOTABLE = new ST_CalcMode(AUTONOTABLE_TYPE, "autoNoTable");

    /**
     * It must follow the constants so that init() stores built instances rather than nulls, which
     * Hashtable would refuse.
     */
    private static java.util.Hashtable<String, ST_CalcMode> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_CalcMode(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_CalcMode> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_CalcMode> init() {
        java.util.Hashtable<String, ST_CalcMode> members = new java.util.Hashtable<String, ST_CalcMode>();
        members.put("manual", MANUAL);
        members.put("auto", AUTO);
        members.put("autoNoTable", AUTONOTABLE);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * For example, "autoNoTable" yields AUTONOTABLE with type 2, while "AUTO", null or any other
     * text throws IllegalArgumentException naming the rejected value.
     */
    public static ST_CalcMode valueOf(java.lang.String string) {
        ST_CalcMode obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_CalcMode");
        }
        return obj;
    }
}
