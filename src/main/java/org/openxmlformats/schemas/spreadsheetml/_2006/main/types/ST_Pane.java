/*
 * Maps the four string tokens "bottomRight", "topRight", "bottomLeft" and "topLeft" to singleton
 * instances, each paired with an int code from 0 to 3 that matches the *_TYPE constants for use in
 * switch statements. The constants are built first, then init() registers them in a string-keyed
 * table that valueOf() and enumerate() read. readResolve() sends deserialization through the same
 * lookup, so each token keeps a single instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_Pane implements Serializable {
  public static final int BOTTOMRIGHT_TYPE = 0;
  
  public static final ST_Pane BOTTOMRIGHT = new ST_Pane(0, "bottomRight");
  
  public static final int TOPRIGHT_TYPE = 1;
  
  public static final ST_Pane TOPRIGHT = new ST_Pane(1, "topRight");
  
  public static final int BOTTOMLEFT_TYPE = 2;
  
  public static final ST_Pane BOTTOMLEFT = new ST_Pane(2, "bottomLeft");
  
  public static final int TOPLEFT_TYPE = 3;
  
  public static final ST_Pane TOPLEFT = new ST_Pane(3, "topLeft");
  
  /**
   * Must stay below the four constants: static initializers run in text order, so if this line
   * came first, init() would pass null values and Hashtable.put would throw NullPointerException.
   */
  private static Hashtable _memberTable = init();
  
  private int type = -1;
  
  private String stringValue = null;
  
  private ST_Pane(int type, String value) {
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
    Hashtable<String, ST_Pane> table = new Hashtable<String, ST_Pane>();
    table.put("bottomRight", BOTTOMRIGHT);
    table.put("topRight", TOPRIGHT);
    table.put("bottomLeft", BOTTOMLEFT);
    table.put("topLeft", TOPLEFT);
    return table;
  }
  
  private Object readResolve() {
    return valueOf(this.stringValue);
  }
  
  @Override
public String toString() {
    return this.stringValue;
  }
  
  public static ST_Pane valueOf(String s) {
    Object obj = null;
    if (s != null)
      obj = _memberTable.get(s); 
    if (obj == null) {
      String errorMessage = "" + s + " is not a valid ST_Pane";
      throw new IllegalArgumentException(errorMessage);
    } 
    return (ST_Pane)obj;
  }
}
