/*
 * Provides the three overflow settings, overflow, ellipsis and clip, as shared instances with
 * codes 0 to 2, looked up by string through a Hashtable built during class initialization. valueOf
 * converts text to an instance and throws IllegalArgumentException for null or unlisted strings,
 * toString converts it back, and readResolve keeps deserialized values identical to these
 * constants.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Hashtable;

public class ST_TextVertOverflowType implements Serializable {
    public static final int OVERFLOW_TYPE = 0;
    public static final ST_TextVertOverflowType OVERFLOW =
        new ST_TextVertOverflowType(OVERFLOW_TYPE, "overflow");
    public static final int ELLIPSIS_TYPE = 1;
    public static final ST_TextVertOverflowType ELLIPSIS =
        new ST_TextVertOverflowType(ELLIPSIS_TYPE, "ellipsis");
    public static final int CLIP_TYPE = 2;
    public static final ST_TextVertOverflowType CLIP =
        new ST_TextVertOverflowType(CLIP_TYPE, "clip");
    private final int type;
    private String stringValue = null;
    private static java.util.Hashtable _memberTable = init();

    private ST_TextVertOverflowType(int type, String stringValue) {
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
        h.put("overflow", OVERFLOW);
        h.put("ellipsis", ELLIPSIS);
        h.put("clip", CLIP);
        return h;
    }
    
    private Object readResolve() {
        return valueOf(this.stringValue);
    }
    
    public String toString() {
        return this.stringValue;
    }
    
    /**
     * For example, valueOf("clip") returns CLIP with getType() 2, while "Clip" or an empty string
     * throws.
     */
    public static ST_TextVertOverflowType valueOf(String s) {
        Object enumValue = null;
        if (s!=null) {
            enumValue = _memberTable.get(s);
        }
        if (enumValue == null) {
            String message = ""+s+" is not a valid ST_TextVertOverflowType";
            throw new IllegalArgumentException(message);
        }
        
        return (ST_TextVertOverflowType) enumValue;
    }
    
}
