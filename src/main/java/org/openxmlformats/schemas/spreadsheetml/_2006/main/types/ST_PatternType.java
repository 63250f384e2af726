/*
 * Maps nineteen fill-pattern tokens, from "none" through "gray0625", to singleton instances
 * carrying int codes 0 to 18 that match the *_TYPE constants. Callers convert a token with
 * valueOf(), read it back with toString() and branch on getType(). All three work on the instances
 * registered by init(), which runs after every constant has been created. readResolve() keeps
 * deserialization from producing a second object for a token.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PatternType implements Serializable {
  public static final int NONE_TYPE = 0;
  
  public static final ST_PatternType NONE = new ST_PatternType(0, "none");
  
  public static final int SOLID_TYPE = 1;
  
  public static final ST_PatternType SOLID = new ST_PatternType(1, "solid");
  
  public static final int MEDIUMGRAY_TYPE = 2;
  
  public static final ST_PatternType MEDIUMGRAY = new ST_PatternType(2, "mediumGray");
  
  public static final int DARKGRAY_TYPE = 3;
  
  public static final ST_PatternType DARKGRAY = new ST_PatternType(3, "darkGray");
  
  public static final int LIGHTGRAY_TYPE = 4;
  
  public static final ST_PatternType LIGHTGRAY = new ST_PatternType(4, "lightGray");
  
  public static final int DARKHORIZONTAL_TYPE = 5;
  
  public static final ST_PatternType DARKHORIZONTAL = new ST_PatternType(5, "darkHorizontal");
  
  public static final int DARKVERTICAL_TYPE = 6;
  
  public static final ST_PatternType DARKVERTICAL = new ST_PatternType(6, "darkVertical");
  
  public static final int DARKDOWN_TYPE = 7;
  
  public static final ST_PatternType DARKDOWN = new ST_PatternType(7, "darkDown");
  
  public static final int DARKUP_TYPE = 8;
  
  public static final ST_PatternType DARKUP = new ST_PatternType(8, "darkUp");
  
  public static final int DARKGRID_TYPE = 9;
  
  public static final ST_PatternType DARKGRID = new ST_PatternType(9, "darkGrid");
  
  public static final int DARKTRELLIS_TYPE = 10;
  
  public static final ST_PatternType DARKTRELLIS = new ST_PatternType(10, "darkTrellis");
  
  public static final int LIGHTHORIZONTAL_TYPE = 11;
  
  public static final ST_PatternType LIGHTHORIZONTAL = new ST_PatternType(11, "lightHorizontal");
  
  public static final int LIGHTVERTICAL_TYPE = 12;
  
  public static final ST_PatternType LIGHTVERTICAL = new ST_PatternType(12, "lightVertical");
  
  public static final int LIGHTDOWN_TYPE = 13;
  
  public static final ST_PatternType LIGHTDOWN = new ST_PatternType(13, "lightDown");
  
  public static final int LIGHTUP_TYPE = 14;
  
  public static final ST_PatternType LIGHTUP = new ST_PatternType(14, "lightUp");
  
  public static final int LIGHTGRID_TYPE = 15;
  
  public static final ST_PatternType LIGHTGRID = new ST_PatternType(15, "lightGrid");
  
  public static final int LIGHTTRELLIS_TYPE = 16;
  
  public static final ST_PatternType LIGHTTRELLIS = new ST_PatternType(16, "lightTrellis");
  
  public static final int GRAY125_TYPE = 17;
  
  public static final ST_PatternType GRAY125 = new ST_PatternType(17, "gray125");
  
  public static final int GRAY0625_TYPE = 18;
  
  public static final ST_PatternType GRAY0625 = new ST_PatternType(18, "gray0625");
  
  /**
   * Stays after all nineteen constants because static fields initialize from top to bottom; moving
   * this line up would make init() store nulls, which Hashtable rejects with NullPointerException
   * during class loading.
   */
  private static Hashtable _memberTable = init();
  
  private int type = -1;
  
  private String stringValue = null;
  
  private ST_PatternType(int type, String value) {
    this.type = type;
    this.stringValue = value;
  }
  
  /**
   * Yields the values in Hashtable bucket order, not in the order they appear in the code, so a
   * caller that needs NONE first must sort by getType().
   */
  public static Enumeration enumerate() {
    return _memberTable.elements();
  }
  
  public int getType() {
    return this.type;
  }
  
  /**
   * Each key must equal the stringValue given to the same constant's constructor, or valueOf() and
   * readResolve() would fail to round-trip that value; a new pattern needs both a constant and a
   * put here.
   */
  private static Hashtable init() {
    Hashtable<String, ST_PatternType> table = new Hashtable<String, ST_PatternType>();
    table.put("none", NONE);
    table.put("solid", SOLID);
    table.put("mediumGray", MEDIUMGRAY);
    table.put("darkGray", DARKGRAY);
    table.put("lightGray", LIGHTGRAY);
    table.put("darkHorizontal", DARKHORIZONTAL);
    table.put("darkVertical", DARKVERTICAL);
    table.put("darkDown", DARKDOWN);
    table.put("darkUp", DARKUP);
    table.put("darkGrid", DARKGRID);
    table.put("darkTrellis", DARKTRELLIS);
    table.put("lightHorizontal", LIGHTHORIZONTAL);
    table.put("lightVertical", LIGHTVERTICAL);
    table.put("lightDown", LIGHTDOWN);
    table.put("lightUp", LIGHTUP);
    table.put("lightGrid", LIGHTGRID);
    table.put("lightTrellis", LIGHTTRELLIS);
    table.put("gray125", GRAY125);
    table.put("gray0625", GRAY0625);
    return table;
  }
  
  /**
   * Serialization restores type and stringValue into a fresh object; looking up stringValue
   * returns the registered constant instead, so a stream holding "solid" resolves to SOLID.
   */
  private Object readResolve() {
    return valueOf(this.stringValue);
  }
  
  @Override
public String toString() {
    return this.stringValue;
  }
  
  /**
   * For example, valueOf("darkGrid") returns DARKGRID with getType() 9, while valueOf("DarkGrid")
   * finds no key and throws IllegalArgumentException.
   */
  public static ST_PatternType valueOf(String s) {
    Object obj = null;
    if (s != null)
      obj = _memberTable.get(s); 
    if (obj == null) {
      String errorMessage = "" + s + " is not a valid ST_PatternType";
      throw new IllegalArgumentException(errorMessage);
    } 
    return (ST_PatternType)obj;
  }
}
