/*
 * Gives the three strike settings, noStrike, sngStrike and dblStrike, one shared instance each
 * with codes 0 to 2, indexed by string in a Hashtable built after the constants exist. valueOf
 * turns a string into its instance or throws IllegalArgumentException for null or unknown text.
 * toString gives the string back, and readResolve makes deserialized copies resolve to the same
 * constants.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Hashtable;

public class ST_TextStrikeType implements Serializable {
    public static final int NOSTRIKE_TYPE = 0;
    public static final ST_TextStrikeType NOSTRIKE =
        new ST_TextStrikeType(NOSTRIKE_TYPE, "noStrike");
    public static final int SNGSTRIKE_TYPE = 1;
    public static final ST_TextStrikeType SNGSTRIKE =
        new ST_TextStrikeType(SNGSTRIKE_TYPE, "sngStrike");
    public static final int DBLSTRIKE_TYPE = 2;
    public static final ST_TextStrikeType DBLSTRIKE =
        new ST_TextStrikeType(DBLSTRIKE_TYPE, "dblStrike");
    private final int type;
    private String stringValue = null;
    /**
     * Declared after the three constants so that init() sees them as non-null; Hashtable rejects
     * null values.
     */
    private static java.util.Hashtable _memberTable = init();

    private ST_TextStrikeType(int type, String stringValue) {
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
        h.put("noStrike", NOSTRIKE);
        h.put("sngStrike", SNGSTRIKE);
        h.put("dblStrike", DBLSTRIKE);
        return h;
    }
    
    private Object readResolve() {
        return valueOf(this.stringValue);
    }
    
    public String toString() {
        return this.stringValue;
    }
    
    public static ST_TextStrikeType valueOf(String s) {
        Object enumValue = null;
        if (s!=null) {
            enumValue = _memberTable.get(s);
        }
        if (enumValue == null) {
            String message = ""+s+" is not a valid ST_TextStrikeType";
            throw new IllegalArgumentException(message);
        }
        
        return (ST_TextStrikeType) enumValue;
    }
    
}
