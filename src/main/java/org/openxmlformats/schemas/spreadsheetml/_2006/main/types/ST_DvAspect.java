/*
 * Defines a fixed set of two ST_DvAspect values. Each value pairs an int code with the text it is
 * read from and written as. valueOf maps text back to the one shared instance through a static
 * table. readResolve sends deserialized copies through valueOf, so each value stays a single
 * object and can be compared with ==.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_DvAspect simple type.
 */
public class ST_DvAspect implements java.io.Serializable {

    public static final int DVASPECT_CONTENT_TYPE = 0;

    public static final ST_DvAspect DVASPECT_CONTENT = new ST_DvAspect(DVASPECT_CONTENT_TYPE, "DVASPECT_CONTENT");
    public static final int DVASPECT_ICON_TYPE = 1;

    public static final ST_DvAspect DVASPECT_ICON = new ST_DvAspect(DVASPECT_ICON_TYPE, "DVASPECT_ICON");

    /**
     * This must come after the constants. Static fields initialize in text order, so an earlier
     * init would put null values, which Hashtable rejects with a NullPointerException.
     */
    private static java.util.Hashtable<String, ST_DvAspect> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_DvAspect(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_DvAspect> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_DvAspect> init() {
        java.util.Hashtable<String, ST_DvAspect> members = new java.util.Hashtable<String, ST_DvAspect>();
        members.put("DVASPECT_CONTENT", DVASPECT_CONTENT);
        members.put("DVASPECT_ICON", DVASPECT_ICON);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    public static ST_DvAspect valueOf(java.lang.String string) {
        ST_DvAspect obj = null;
        // Hashtable.get throws on a null key, so null skips the lookup and ends in the
        // IllegalArgumentException below instead.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_DvAspect");
        }
        return obj;
    }
}
