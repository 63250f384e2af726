/*
 * Represents the 18 underline settings as shared instances with codes 0 to 17, each tied to the
 * string form used when reading and writing the setting. Class initialization creates the
 * constants first, then the Hashtable that maps each string to its instance. valueOf, enumerate
 * and readResolve all read that one table, which nothing here changes after init() returns. Input
 * text becomes an instance through valueOf, and toString returns the same text for output.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Hashtable;

public class ST_TextUnderlineType implements Serializable {
    /**
     * Codes run in declaration order with no gaps, from 0 for NONE to 17 for WAVYDBL. getType
     * returns them, so renumbering one changes what any stored or compared code refers to.
     */
    public static final int NONE_TYPE = 0;
    public static final ST_TextUnderlineType NONE =
        new ST_TextUnderlineType(NONE_TYPE, "none");
    public static final int WORDS_TYPE = 1;
    public static final ST_TextUnderlineType WORDS =
        new ST_TextUnderlineType(WORDS_TYPE, "words");
    public static final int SNG_TYPE = 2;
    public static final ST_TextUnderlineType SNG =
        new ST_TextUnderlineType(SNG_TYPE, "sng");
    public static final int DBL_TYPE = 3;
    public static final ST_TextUnderlineType DBL =
        new ST_TextUnderlineType(DBL_TYPE, "dbl");
    public static final int HEAVY_TYPE = 4;
    public static final ST_TextUnderlineType HEAVY =
        new ST_TextUnderlineType(HEAVY_TYPE, "heavy");
    public static final int DOTTED_TYPE = 5;
    public static final ST_TextUnderlineType DOTTED =
        new ST_TextUnderlineType(DOTTED_TYPE, "dotted");
    public static final int DOTTEDHEAVY_TYPE = 6;
    public static final ST_TextUnderlineType DOTTEDHEAVY =
        new ST_TextUnderlineType(DOTTEDHEAVY_TYPE, "dottedHeavy");
    public static final int DASH_TYPE = 7;
    public static final ST_TextUnderlineType DASH =
        new ST_TextUnderlineType(DASH_TYPE, "dash");
    public static final int DASHHEAVY_TYPE = 8;
    public static final ST_TextUnderlineType DASHHEAVY =
        new ST_TextUnderlineType(DASHHEAVY_TYPE, "dashHeavy");
    public static final int DASHLONG_TYPE = 9;
    public static final ST_TextUnderlineType DASHLONG =
        new ST_TextUnderlineType(DASHLONG_TYPE, "dashLong");
    public static final int DASHLONGHEAVY_TYPE = 10;
    public static final ST_TextUnderlineType DASHLONGHEAVY =
        new ST_TextUnderlineType(DASHLONGHEAVY_TYPE, "dashLongHeavy");
    public static final int DOTDASH_TYPE = 11;
    public static final ST_TextUnderlineType DOTDASH =
        new ST_TextUnderlineType(DOTDASH_TYPE, "dotDash");
    public static final int DOTDASHHEAVY_TYPE = 12;
    public static final ST_TextUnderlineType DOTDASHHEAVY =
        new ST_TextUnderlineType(DOTDASHHEAVY_TYPE, "dotDashHeavy");
    public static final int DOTDOTDASH_TYPE = 13;
    public static final ST_TextUnderlineType DOTDOTDASH =
        new ST_TextUnderlineType(DOTDOTDASH_TYPE, "dotDotDash");
    public static final int DOTDOTDASHHEAVY_TYPE = 14;
    public static final ST_TextUnderlineType DOTDOTDASHHEAVY =
        new ST_TextUnderlineType(DOTDOTDASHHEAVY_TYPE, "dotDotDashHeavy");
    public static final int WAVY_TYPE = 15;
    public static final ST_TextUnderlineType WAVY =
        new ST_TextUnderlineType(WAVY_TYPE, "wavy");
    public static final int WAVYHEAVY_TYPE = 16;
    public static final ST_TextUnderlineType WAVYHEAVY =
        new ST_TextUnderlineType(WAVYHEAVY_TYPE, "wavyHeavy");
    public static final int WAVYDBL_TYPE = 17;
    public static final ST_TextUnderlineType WAVYDBL =
        new ST_TextUnderlineType(WAVYDBL_TYPE, "wavyDbl");
    private final int type;
    private String stringValue = null;
    /**
     * Must come after all 18 constants: static initialization runs in source order, and putting a
     * still-null constant into the Hashtable would throw NullPointerException.
     */
    private static java.util.Hashtable _memberTable = init();

    private ST_TextUnderlineType(int type, String stringValue) {
        super();
        this.type = type;
        this.stringValue = stringValue;
    }
    
    /**
     * Enumeration order follows the Hashtable's internal layout, not codes 0 to 17, so sort by
     * getType() if a stable order is needed.
     */
    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }
    
    public int getType() {
        return this.type;
    }
    
    /**
     * Each key must be spelled exactly like its constant's stringValue, for example "dottedHeavy"
     * both here and in DOTTEDHEAVY. Otherwise valueOf would reject text that toString produces.
     */
    private static java.util.Hashtable init() {
        Hashtable h = new Hashtable();
        h.put("none", NONE);
        h.put("words", WORDS);
        h.put("sng", SNG);
        h.put("dbl", DBL);
        h.put("heavy", HEAVY);
        h.put("dotted", DOTTED);
        h.put("dottedHeavy", DOTTEDHEAVY);
        h.put("dash", DASH);
        h.put("dashHeavy", DASHHEAVY);
        h.put("dashLong", DASHLONG);
        h.put("dashLongHeavy", DASHLONGHEAVY);
        h.put("dotDash", DOTDASH);
        h.put("dotDashHeavy", DOTDASHHEAVY);
        h.put("dotDotDash", DOTDOTDASH);
        h.put("dotDotDashHeavy", DOTDOTDASHHEAVY);
        h.put("wavy", WAVY);
        h.put("wavyHeavy", WAVYHEAVY);
        h.put("wavyDbl", WAVYDBL);
        return h;
    }
    
    /**
     * Resolves a deserialized instance to the constant with the same string, keeping one instance
     * per value; an unknown string raises IllegalArgumentException while the stream is being read.
     */
    private Object readResolve() {
        return valueOf(this.stringValue);
    }
    
    public String toString() {
        return this.stringValue;
    }
    
    /**
     * A null or unmatched string, such as "double" instead of "dbl", throws
     * IllegalArgumentException rather than returning null, so callers that want to tolerate bad
     * input must catch it.
     */
    public static ST_TextUnderlineType valueOf(String s) {
        Object enumValue = null;
        if (s!=null) {
            enumValue = _memberTable.get(s);
        }
        if (enumValue == null) {
            String message = ""+s+" is not a valid ST_TextUnderlineType";
            throw new IllegalArgumentException(message);
        }
        
        return (ST_TextUnderlineType) enumValue;
    }
    
}
