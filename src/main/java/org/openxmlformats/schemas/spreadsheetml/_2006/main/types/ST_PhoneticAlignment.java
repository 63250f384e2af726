/*
 * Turns the four phonetic alignment tokens "noControl", "left", "center" and "distributed" into
 * singleton instances with codes 0 to 3. init() registers the constants in a lookup table that
 * valueOf(), enumerate() and readResolve() share. As a result, parsing and deserialization both
 * yield the same objects, and toString() gives back the original token.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PhoneticAlignment implements Serializable {
  public static final int NOCONTROL_TYPE = 0;
  
  public static final ST_PhoneticAlignment NOCONTROL = new ST_PhoneticAlignment(0, "noControl");
  
  public static final int LEFT_TYPE = 1;
  
  public static final ST_PhoneticAlignment LEFT = new ST_PhoneticAlignment(1, "left");
  
  public static final int CENTER_TYPE = 2;
  
  public static final ST_PhoneticAlignment CENTER = new ST_PhoneticAlignment(2, "center");
  
  public static final int DISTRIBUTED_TYPE = 3;
  
  public static final ST_PhoneticAlignment DISTRIBUTED = new ST_PhoneticAlignment(3, "distributed");
  
  /**
   * Placed after the constants so that init() sees them already built; placed earlier, it would
   * put nulls and class loading would fail.
   */
  private static Hashtable _memberTable = init();
  
  private int type = -1;
  
  private String stringValue = null;
  
  private ST_PhoneticAlignment(int type, String value) {
    this.type = type;
    this.stringValue = value;
  }
  
  public static Enumeration enumerate() {
    return _memberTable.elements();
  }
  
  public int getType() {
    return this.type;
  }
  
  private static Hashtable init() {
    Hashtable<String, ST_PhoneticAlignment> table = new Hashtable<String, ST_PhoneticAlignment>();
    table.put("noControl", NOCONTROL);
    table.put("left", LEFT);
    table.put("center", CENTER);
    table.put("distributed", DISTRIBUTED);
    return table;
  }
  
  private Object readResolve() {
    return valueOf(this.stringValue);
  }
  
  @Override
public String toString() {
    return this.stringValue;
  }
  
  /**
   * A missing key and a null argument take the same path: obj stays null and the method throws
   * rather than returning null.
   */
  public static ST_PhoneticAlignment valueOf(String s) {
    Object obj = null;
    if (s != null)
      obj = _memberTable.get(s); 
    if (obj == null) {
      String errorMessage = "" + s + " is not a valid ST_PhoneticAlignment";
      throw new IllegalArgumentException(errorMessage);
    } 
    return (ST_PhoneticAlignment)obj;
  }
}
