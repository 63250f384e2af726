/*
 * Maps eight light rig direction tokens to shared constants, numbering them 0 to 7 in declaration
 * order from "tl" to "br". The constants come first and init() indexes them by token. valueOf
 * turns a token into its constant through that index and fails on anything else, and readResolve
 * routes deserialized objects through valueOf so each token keeps one instance.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

/**
 * Enumeration of the values of the ST_LightRigDirection simple type.
 */
public class ST_LightRigDirection implements java.io.Serializable {

    public static final int TL_TYPE = 0;

    public static final ST_LightRigDirection TL = new ST_LightRigDirection(TL_TYPE, "tl");
    public static final int T_TYPE = 1;

    public static final ST_LightRigDirection T = new ST_LightRigDirection(T_TYPE, "t");
    public static final int TR_TYPE = 2;

    public static final ST_LightRigDirection TR = new ST_LightRigDirection(TR_TYPE, "tr");
    public static final int L_TYPE = 3;

    public static final ST_LightRigDirection L = new ST_LightRigDirection(L_TYPE, "l");
    public static final int R_TYPE = 4;

    public static final ST_LightRigDirection R = new ST_LightRigDirection(R_TYPE, "r");
    public static final int BL_TYPE = 5;

    public static final ST_LightRigDirection BL = new ST_LightRigDirection(BL_TYPE, "bl");
    public static final int B_TYPE = 6;

    public static final ST_LightRigDirection B = new ST_LightRigDirection(B_TYPE, "b");
    public static final int BR_TYPE = 7;

    public static final ST_LightRigDirection BR = new ST_LightRigDirection(BR_TYPE, "br");

    /**
     * Placed after all eight constants because static initializers run in order; any earlier,
     * init() would hand null values to Hashtable, which throws NullPointerException.
     */
    private static java.util.Hashtable<String, ST_LightRigDirection> _memberTable = init();

    private final int type;

    private final java.lang.String stringValue;

    private ST_LightRigDirection(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration<ST_LightRigDirection> enumerate() {
        return _memberTable.elements();
    }

    /**
     * Codes suit switch statements: T_TYPE is 1 and BR_TYPE is 7, matching the order in which the
     * constants are declared.
     */
    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, ST_LightRigDirection> init() {
        java.util.Hashtable<String, ST_LightRigDirection> members = new java.util.Hashtable<String, ST_LightRigDirection>();
        members.put("tl", TL);
        members.put("t", T);
        members.put("tr", TR);
        members.put("l", L);
        members.put("r", R);
        members.put("bl", BL);
        members.put("b", B);
        members.put("br", BR);
        return members;
    }

    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Keys are the exact tokens, so the single letters "t", "l", "r" and "b" resolve to T, L, R
     * and B, while "T" or null throws IllegalArgumentException with a message quoting the rejected
     * text.
     */
    public static ST_LightRigDirection valueOf(java.lang.String string) {
        ST_LightRigDirection obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid ST_LightRigDirection");
        }
        return obj;
    }
}
