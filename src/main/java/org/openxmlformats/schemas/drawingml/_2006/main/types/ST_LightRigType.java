/*
 * Maps the 27 light rig type tokens to shared constants, each holding its XML token and an int
 * code from 0 to 26 in declaration order. The constants are created first, and init() then indexes
 * all of them by token. valueOf resolves a token through that index or throws, and toString
 * returns the token. readResolve passes deserialized objects through valueOf so each token keeps a
 * single instance that can be compared with ==.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

/**
 * Enumeration of the values of the ST_LightRigType simple type.
 */
public class ST_LightRigType implements java.io.Serializable {

    /**
     * The first twelve codes form three runs of four: "legacyFlat1" to "legacyFlat4" take 0 to 3,
     * the "legacyNormal" tokens take 4 to 7 and the "legacyHarsh" tokens take 8 to 11.
     */
    public static final int LEGACYFLAT1_TYPE = 0;

    public static final ST_LightRigType LEGACYFLAT1 = new ST_LightRigType(LEGACYFLAT1_TYPE, "legacyFlat1");
    public static final int LEGACYFLAT2_TYPE = 1;

    public static final ST_LightRigType LEGACYFLAT2 = new ST_LightRigType(LEGACYFLAT2_TYPE, "legacyFlat2");
    public static final int LEGACYFLAT3_TYPE = 2;

    public static final ST_LightRigType LEGACYFLAT3 = new ST_LightRigType(LEGACYFLAT3_TYPE, "legacyFlat3");
    public static final int LEGACYFLAT4_TYPE = 3;

    public static final ST_LightRigType LEGACYFLAT4 = new ST_LightRigType(LEGACYFLAT4_TYPE, "legacyFlat4");
    public static final int LEGACYNORMAL1_TYPE = 4;

    public static final ST_LightRigType LEGACYNORMAL1 = new ST_LightRigType(LEGACYNORMAL1_TYPE, "legacyNormal1");
    public static final int LEGACYNORMAL2_TYPE = 5;

    public static final ST_LightRigType LEGACYNORMAL2 = new ST_LightRigType(LEGACYNORMAL2_TYPE, "legacyNormal2");
    public static final int LEGACYNORMAL3_TYPE = 6;

    public static final ST_LightRigType LEGACYNORMAL3 = new ST_LightRigType(LEGACYNORMAL3_TYPE, "legacyNormal3");
    public static final int LEGACYNORMAL4_TYPE = 7;

    public static final ST_LightRigType LEGACYNORMAL4 = new ST_LightRigType(LEGACYNORMAL4_TYPE, "legacyNormal4");
    public static final int LEGACYHARSH1_TYPE = 8;

    public static final ST_LightRigType LEGACYHARSH1 = new ST_LightRigType(LEGACYHARSH1_TYPE, "legacyHarsh1");
    public static final int LEGACYHARSH2_TYPE = 9;

    public static final ST_LightRigType LEGACYHARSH2 = new ST_LightRigType(LEGACYHARSH2_TYPE, "legacyHarsh2");
    public static final int LEGACYHARSH3_TYPE = 10;

    public static final ST_LightRigType LEGACYHARSH3 = new ST_LightRigType(LEGACYHARSH3_TYPE, "legacyHarsh3");
    public static final int LEGACYHARSH4_TYPE = 11;

    public static final ST_LightRigType LEGACYHARSH4 = new ST_LightRigType(LEGACYHARSH4_TYPE, "legacyHarsh4");
    /**
     * Codes from 12 on follow the remaining tokens in order, from "threePt" at 12 through
     * "brightRoom" at 26, so the codes stay contiguous and the highest code plus one equals the
     * count of constants, 27.
     */
    public static final int THREEPT_TYPE = 12;

    public static final ST_LightRigType THREEPT = new ST_LightRigType(THREEPT_TYPE, "threePt");
    public static final int BALANCED_TYPE = 13;

    public static final ST_LightRigType BALANCED = new ST_LightRigType(BALANCED_TYPE, "balanced");
    public static final int SOFT_TYPE = 14;

    public static final ST_LightRigType SOFT = new ST_LightRigType(SOFT_TYPE, "soft");
    public static final int HARSH_TYPE = 15;

    /**
     * "harsh" (code 15) is a key distinct from "legacyHarsh1" to "legacyHarsh4", just as "flat"
     * (code 23) is distinct from the "legacyFlat" tokens; lookups never match on a prefix.
     */
    public static final ST_LightRigType HARSH = new ST_LightRigType(HARSH_TYPE, "harsh");
    public static final int FLOOD_TYPE = 16;

    public static final ST_LightRigType FLOOD = new ST_LightRigType(FLOOD_TYPE, "flood");
    public static final int CONTRASTING_TYPE = 17;

    public static final ST_LightRigType CONTRASTING = new ST_LightRigType(CONTRASTING_TYPE, "contrasting");
    public static final int MORNING_TYPE = 18;

    public static final ST_LightRigType MORNING = new ST_LightRigType(MORNING_TYPE, "morning");
    public static final int SUNRISE_TYPE = 19;

    public static final ST_LightRigType SUNRISE = new ST_LightRigType(SUNRISE_TYPE, "sunrise");
    public static final int SUNSET_TYPE = 20;

    public static final ST_LightRigType SUNSET = new ST_LightRigType(SUNSET_TYPE, "sunset");
    public static final int CHILLY_TYPE = 21;

    public static final ST_LightRigType CHILLY = new ST_LightRigType(CHILLY_TYPE, "chilly");
    public static final int FREEZING_TYPE = 22;

    public static final ST_LightRigType FREEZING = new ST_LightRigType(FREEZING_TYPE, "freezing");
    public static final int FLAT_TYPE = 23;

    public static final ST_LightRigType FLAT = new ST_LightRigType(FLAT_TYPE, "flat");
    public static final int TWOPT_TYPE = 24;

    public static final ST_LightRigType TWOPT = new ST_LightRigType(TWOPT_TYPE, "twoPt");
    public static final int GLOW_TYPE = 25;

    public static final ST_LightRigType GLOW = new ST_LightRigType(GLOW_TYPE, "glow");
    public static final int BRIGHTROOM_TYPE = 26;

    public static final ST_LightRigType BRIGHTROOM = new ST_LightRigType(BRIGHTROOM_TYPE, "brightRoom");

    /**
     * Declared after all 27 constants because static fields initialize from top to bottom; placed
     * above them, init() would pass null values to Hashtable, which throws NullPointerException,
     * and the class would fail to initialize.
     */
    private static java.util.Hashtable<String, ST_LightRigType> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_LightRigType(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Returns the 27 constants in Hashtable order, which is not tied to their codes; sort by
     * getType() if order matters.
     */
    public static java.util.Enumeration<ST_LightRigType> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    /**
     * Every token here must equal the string passed to the constructor of its constant, since
     * readResolve looks objects up by that string; a mismatch would make deserialization throw.
     */
    private static java.util.Hashtable<String, ST_LightRigType> init() {
        java.util.Hashtable<String, ST_LightRigType> members = new java.util.Hashtable<String, ST_LightRigType>();
        members.put("legacyFlat1", LEGACYFLAT1);
        members.put("legacyFlat2", LEGACYFLAT2);
        members.put("legacyFlat3", LEGACYFLAT3);
        members.put("legacyFlat4", LEGACYFLAT4);
        members.put("legacyNormal1", LEGACYNORMAL1);
        members.put("legacyNormal2", LEGACYNORMAL2);
        members.put("legacyNormal3", LEGACYNORMAL3);
        members.put("legacyNormal4", LEGACYNORMAL4);
        members.put("legacyHarsh1", LEGACYHARSH1);
        members.put("legacyHarsh2", LEGACYHARSH2);
        members.put("legacyHarsh3", LEGACYHARSH3);
        members.put("legacyHarsh4", LEGACYHARSH4);
        members.put("threePt", THREEPT);
        members.put("balanced", BALANCED);
        members.put("soft", SOFT);
        members.put("harsh", HARSH);
        members.put("flood", FLOOD);
        members.put("contrasting", CONTRASTING);
        members.put("morning", MORNING);
        members.put("sunrise", SUNRISE);
        members.put("sunset", SUNSET);
        members.put("chilly", CHILLY);
        members.put("freezing", FREEZING);
        members.put("flat", FLAT);
        members.put("twoPt", TWOPT);
        members.put("glow", GLOW);
        members.put("brightRoom", BRIGHTROOM);
        return members;
    }

    /**
     * Returns the canonical constant in place of the freshly deserialized object, so checks such
     * as value == FLOOD still work after a serialization round trip.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Matching is exact and case-sensitive: "twoPt" returns TWOPT with getType() 24, while
     * "twopt", "TwoPt" or null throws IllegalArgumentException whose message quotes the rejected
     * text.
     */
    public static ST_LightRigType valueOf(java.lang.String string) {
        ST_LightRigType obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_LightRigType");
        }
        return obj;
    }
}
