/*
 * Provides three singleton values for the tokens "split", "frozen" and "frozenSplit", with codes
 * 0, 1 and 2 returned by getType(). valueOf() looks tokens up in a table that init() fills after
 * the constants exist. readResolve() swaps a deserialized copy for the registered instance, so
 * identity comparison with == still holds.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PaneState implements Serializable {
  public static final int SPLIT_TYPE = 0;
  
  public static final ST_PaneState SPLIT = new ST_PaneState(0, "split");
  
  public static final int FROZEN_TYPE = 1;
  
  public static final ST_PaneState FROZEN = new ST_PaneState(1, "frozen");
  
  public static final int FROZENSPLIT_TYPE = 2;
  
  public static final ST_PaneState FROZENSPLIT = new ST_PaneState(2, "frozenSplit");
  
  private static Hashtable _memberTable = init();
  
  private int type = -1;
  
  private String stringValue = null;
  
  private ST_PaneState(int type, String value) {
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
    Hashtable<String, ST_PaneState> table = new Hashtable<String, ST_PaneState>();
    table.put("split", SPLIT);
    table.put("frozen", FROZEN);
    table.put("frozenSplit", FROZENSPLIT);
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
   * Matching is exact and case-sensitive: "frozen" returns FROZEN, while "Frozen", an unknown
   * token or null all throw IllegalArgumentException, the null case with the message "null is not
   * a valid ST_PaneState".
   */
  public static ST_PaneState valueOf(String s) {
    Object obj = null;
    if (s != null)
      obj = _memberTable.get(s); 
    if (obj == null) {
      String errorMessage = "" + s + " is not a valid ST_PaneState";
      throw new IllegalArgumentException(errorMessage);
    } 
    return (ST_PaneState)obj;
  }
}
