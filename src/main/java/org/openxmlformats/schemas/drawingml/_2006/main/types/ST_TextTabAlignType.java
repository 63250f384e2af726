/*
 * Holds four tab alignment values as shared instances with codes 0 to 3 and short string forms,
 * kept in a Hashtable keyed by those strings. valueOf maps a string to its instance and throws
 * IllegalArgumentException on null or on anything not in the table. toString returns the stored
 * string, and readResolve swaps deserialized copies for the shared instances so == comparison
 * still holds.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Hashtable;

public class ST_TextTabAlignType implements Serializable {
    public static final int L_TYPE = 0;
    public static final ST_TextTabAlignType L =
        new ST_TextTabAlignType(L_TYPE, "l");
    public static final int CTR_TYPE = 1;
    public static final ST_TextTabAlignType CTR =
        new ST_TextTabAlignType(CTR_TYPE, "ctr");
    public static final int R_TYPE = 2;
    public static final ST_TextTabAlignType R =
        new ST_TextTabAlignType(R_TYPE, "r");
    public static final int DEC_TYPE = 3;
    public static final ST_TextTabAlignType DEC =
        new ST_TextTabAlignType(DEC_TYPE, "dec");
    private final int type;
    private String stringValue = null;
    private static java.util.Hashtable _memberTable = init();

    private ST_TextTabAlignType(int type, String stringValue) {
        super();
        this.type = type;
        this.stringValue = stringValue;
    }
    
    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }
    
    public int getType() {
        return this.type;
    }
    
    private static java.util.Hashtable init() {
        Hashtable h = new Hashtable();
        h.put("l", L);
        h.put("ctr", CTR);
        h.put("r", R);
        h.put("dec", DEC);
        return h;
    }
    
    private Object readResolve() {
        return valueOf(this.stringValue);
    }
    
    public String toString() {
        return this.stringValue;
    }
    
    /**
     * Matching is exact: valueOf("ctr") returns CTR, whose getType() is 1, but "CTR" or "center"
     * is rejected.
     */
    public static ST_TextTabAlignType valueOf(String s) {
        Object enumValue = null;
        if (s!=null) {
            enumValue = _memberTable.get(s);
        }
        if (enumValue == null) {
            String message = ""+s+" is not a valid ST_TextTabAlignType";
            throw new IllegalArgumentException(message);
        }
        
        return (ST_TextTabAlignType) enumValue;
    }
    
}
