/*
 * Models the seventeen icon-set kinds as a closed set of shared instances. Each carries an int
 * code, from 0 for "3Arrows" to 16 for "5Quarters", and the text used on read and write. valueOf
 * resolves text through a static table filled by init after all the constants exist. readResolve
 * reuses that path, so deserialization never produces a second instance of a value.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

/**
 * Enumeration of the values of the ST_IconSetType simple type.
 */
public class ST_IconSetType implements java.io.Serializable {

    public static final int VALUE_3ARROWS_TYPE = 0;

    public static final ST_IconSetType VALUE_3ARROWS = new ST_IconSetType(VALUE_3ARROWS_TYPE, "3Arrows");
    public static final int VALUE_3ARROWSGRAY_TYPE = 1;

    public static final ST_IconSetType VALUE_3ARROWSGRAY = new ST_IconSetType(VALUE_3ARROWSGRAY_TYPE, "3ArrowsGray");
    public static final int VALUE_3FLAGS_TYPE = 2;

    public static final ST_IconSetType VALUE_3FLAGS = new ST_IconSetType(VALUE_3FLAGS_TYPE, "3Flags");
    public static final int VALUE_3TRAFFICLIGHTS1_TYPE = 3;

    public static final ST_IconSetType VALUE_3TRAFFICLIGHTS1 = new ST_IconSetType(VALUE_3TRAFFICLIGHTS1_TYPE, "3TrafficLights1");
    public static final int VALUE_3TRAFFICLIGHTS2_TYPE = 4;

    public static final ST_IconSetType VALUE_3TRAFFICLIGHTS2 = new ST_IconSetType(VALUE_3TRAFFICLIGHTS2_TYPE, "3TrafficLights2");
    public static final int VALUE_3SIGNS_TYPE = 5;

    public static final ST_IconSetType VALUE_3SIGNS = new ST_IconSetType(VALUE_3SIGNS_TYPE, "3Signs");
    public static final int VALUE_3SYMBOLS_TYPE = 6;

    public static final ST_IconSetType VALUE_3SYMBOLS = new ST_IconSetType(VALUE_3SYMBOLS_TYPE, "3Symbols");
    public static final int VALUE_3SYMBOLS2_TYPE = 7;

    public static final ST_IconSetType VALUE_3SYMBOLS2 = new ST_IconSetType(VALUE_3SYMBOLS2_TYPE, "3Symbols2");
    public static final int VALUE_4ARROWS_TYPE = 8;

    public static final ST_IconSetType VALUE_4ARROWS = new ST_IconSetType(VALUE_4ARROWS_TYPE, "4Arrows");
    public static final int VALUE_4ARROWSGRAY_TYPE = 9;

    public static final ST_IconSetType VALUE_4ARROWSGRAY = new ST_IconSetType(VALUE_4ARROWSGRAY_TYPE, "4ArrowsGray");
    public static final int VALUE_4REDTOBLACK_TYPE = 10;

    public static final ST_IconSetType VALUE_4REDTOBLACK = new ST_IconSetType(VALUE_4REDTOBLACK_TYPE, "4RedToBlack");
    public static final int VALUE_4RATING_TYPE = 11;

    public static final ST_IconSetType VALUE_4RATING = new ST_IconSetType(VALUE_4RATING_TYPE, "4Rating");
    public static final int VALUE_4TRAFFICLIGHTS_TYPE = 12;

    public static final ST_IconSetType VALUE_4TRAFFICLIGHTS = new ST_IconSetType(VALUE_4TRAFFICLIGHTS_TYPE, "4TrafficLights");
    public static final int VALUE_5ARROWS_TYPE = 13;

    public static final ST_IconSetType VALUE_5ARROWS = new ST_IconSetType(VALUE_5ARROWS_TYPE, "5Arrows");
    public static final int VALUE_5ARROWSGRAY_TYPE = 14;

    public static final ST_IconSetType VALUE_5ARROWSGRAY = new ST_IconSetType(VALUE_5ARROWSGRAY_TYPE, "5ArrowsGray");
    public static final int VALUE_5RATING_TYPE = 15;

    public static final ST_IconSetType VALUE_5RATING = new ST_IconSetType(VALUE_5RATING_TYPE, "5Rating");
    public static final int VALUE_5QUARTERS_TYPE = 16;

    public static final ST_IconSetType VALUE_5QUARTERS = new ST_IconSetType(VALUE_5QUARTERS_TYPE, "5Quarters");

    /**
     * Its initializer must stay after the seventeen constants. Static fields initialize in order,
     * and an earlier call would insert nulls, which Hashtable rejects.
     */
    private static java.util.Hashtable<String, ST_IconSetType> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    /**
     * Being private, the constructor lets only the constants declared above exist. Code elsewhere
     * can therefore compare values with == as well as by getType().
     */
    private ST_IconSetType(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Gives the seventeen instances in hash order rather than by code. Callers that need code
     * order must sort by getType().
     */
    public static java.util.Enumeration<ST_IconSetType> enumerate() {
        return _memberTable.elements();
    }

    /**
     * The code is the constant's position in the declarations, 0 through 16, and matches the
     * VALUE_..._TYPE int.
     */
    public int getType() {
        return this.type;
    }

    /**
     * Each key must equal the text passed to that constant's constructor. readResolve and valueOf
     * look instances up by that text, so a mismatched key would make a valid value fail to parse
     * or deserialize.
     */
    private static java.util.Hashtable<String, ST_IconSetType> init() {
        java.util.Hashtable<String, ST_IconSetType> members = new java.util.Hashtable<String, ST_IconSetType>();
        members.put("3Arrows", VALUE_3ARROWS);
        members.put("3ArrowsGray", VALUE_3ARROWSGRAY);
        members.put("3Flags", VALUE_3FLAGS);
        members.put("3TrafficLights1", VALUE_3TRAFFICLIGHTS1);
        members.put("3TrafficLights2", VALUE_3TRAFFICLIGHTS2);
        members.put("3Signs", VALUE_3SIGNS);
        members.put("3Symbols", VALUE_3SYMBOLS);
        members.put("3Symbols2", VALUE_3SYMBOLS2);
        members.put("4Arrows", VALUE_4ARROWS);
        members.put("4ArrowsGray", VALUE_4ARROWSGRAY);
        members.put("4RedToBlack", VALUE_4REDTOBLACK);
        members.put("4Rating", VALUE_4RATING);
        members.put("4TrafficLights", VALUE_4TRAFFICLIGHTS);
        members.put("5Arrows", VALUE_5ARROWS);
        members.put("5ArrowsGray", VALUE_5ARROWSGRAY);
        members.put("5Rating", VALUE_5RATING);
        members.put("5Quarters", VALUE_5QUARTERS);
        return members;
    }

    /**
     * Deserialization yields a fresh object, so this swaps it for the registered constant whose
     * text matches. That keeps == comparisons working across serialization.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    public static ST_IconSetType valueOf(java.lang.String string) {
        ST_IconSetType obj = null;
        // Example: "4TrafficLights" gives VALUE_4TRAFFICLIGHTS with code 12. A null input skips
        // Hashtable.get, which would throw on a null key, and reaches the
        // IllegalArgumentException.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_IconSetType");
        }
        return obj;
    }
}
