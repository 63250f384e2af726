/*
 * Maps seven pivot area tokens, "none" through "topRight", to singleton instances with codes 0 to
 * 6. valueOf() parses a token against the table that init() fills once the constants exist,
 * getType() gives the code for switch statements, and toString() returns the token. readResolve()
 * sends deserialized objects back through valueOf(), so each token has one instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PivotAreaType implements Serializable {
  public static final int NONE_TYPE = 0;
  
  public static final ST_PivotAreaType NONE = new ST_PivotAreaType(0, "none");
  
  public static final int NORMAL_TYPE = 1;
  
  public static final ST_PivotAreaType NORMAL = new ST_PivotAreaType(1, "normal");
  
  public static final int DATA_TYPE = 2;
  
  public static final ST_PivotAreaType DATA = new ST_PivotAreaType(2, "data");
  
  public static final int ALL_TYPE = 3;
  
  public static final ST_PivotAreaType ALL = new ST_PivotAreaType(3, "all");
  
  public static final int ORIGIN_TYPE = 4;
  
  public static final ST_PivotAreaType ORIGIN = new ST_PivotAreaType(4, "origin");
  
  public static final int BUTTON_TYPE = 5;
  
  public static final ST_PivotAreaType BUTTON = new ST_PivotAreaType(5, "button");
  
  public static final int TOPRIGHT_TYPE = 6;
  
  /**
   * Shares the token "topRight" with a constant of ST_Pane, but each class has its own table, so
   * this class's valueOf("topRight") returns this instance with code 6 rather than the pane value
   * with code 1.
   */
  public static final ST_PivotAreaType TOPRIGHT = new ST_PivotAreaType(6, "topRight");
  
  private static Hashtable _memberTable = init();
  
  private int type = -1;
  
  private String stringValue = null;
  
  private ST_PivotAreaType(int type, String value) {
    this.type = type;
    this.stringValue = value;
  }
  
  /**
   * The returned values follow Hashtable hashing order, not declaration order.
   */
  public static Enumeration enumerate() {
    return _memberTable.elements();
  }
  
  public int getType() {
    return this.type;
  }
  
  private static Hashtable init() {
    Hashtable<String, ST_PivotAreaType> table = new Hashtable<String, ST_PivotAreaType>();
    table.put("none", NONE);
    table.put("normal", NORMAL);
    table.put("data", DATA);
    table.put("all", ALL);
    table.put("origin", ORIGIN);
    table.put("button", BUTTON);
    table.put("topRight", TOPRIGHT);
    return table;
  }
  
  private Object readResolve() {
    return valueOf(this.stringValue);
  }
  
  @Override
public String toString() {
    return this.stringValue;
  }
  
  public static ST_PivotAreaType valueOf(String s) {
    Object obj = null;
    if (s != null)
      obj = _memberTable.get(s); 
    if (obj == null) {
      String errorMessage = "" + s + " is not a valid ST_PivotAreaType";
      throw new IllegalArgumentException(errorMessage);
    } 
    return (ST_PivotAreaType)obj;
  }
}
