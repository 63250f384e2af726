/*
 * Provides singleton values for four phonetic conversion tokens, with codes 0 to 3 exposed by
 * getType() and the token itself by toString(). Lookup by token uses the table built in init(),
 * which relies on the constants having been created above it. readResolve() reuses that lookup, so
 * a deserialized value is the same instance as the constant.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PhoneticType implements Serializable {
  public static final int HALFWIDTHKATAKANA_TYPE = 0;
  
  public static final ST_PhoneticType HALFWIDTHKATAKANA = new ST_PhoneticType(0, "halfwidthKatakana");
  
  public static final int FULLWIDTHKATAKANA_TYPE = 1;
  
  public static final ST_PhoneticType FULLWIDTHKATAKANA = new ST_PhoneticType(1, "fullwidthKatakana");
  
  public static final int HIRAGANA_TYPE = 2;
  
  /**
   * Its token begins with an upper-case letter unlike the others, and keys match case-sensitively,
   * so valueOf("hiragana") throws IllegalArgumentException while valueOf("Hiragana") returns this
   * constant.
   */
  public static final ST_PhoneticType HIRAGANA = new ST_PhoneticType(2, "Hiragana");
  
  public static final int NOCONVERSION_TYPE = 3;
  
  public static final ST_PhoneticType NOCONVERSION = new ST_PhoneticType(3, "noConversion");
  
  private static Hashtable _memberTable = init();
  
  private int type = -1;
  
  private String stringValue = null;
  
  private ST_PhoneticType(int type, String value) {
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
    Hashtable<String, ST_PhoneticType> table = new Hashtable<String, ST_PhoneticType>();
    table.put("halfwidthKatakana", HALFWIDTHKATAKANA);
    table.put("fullwidthKatakana", FULLWIDTHKATAKANA);
    table.put("Hiragana", HIRAGANA);
    table.put("noConversion", NOCONVERSION);
    return table;
  }
  
  /**
   * If the stream carries a token that is not in the table, deserialization fails with the
   * IllegalArgumentException from valueOf().
   */
  private Object readResolve() {
    return valueOf(this.stringValue);
  }
  
  @Override
public String toString() {
    return this.stringValue;
  }
  
  public static ST_PhoneticType valueOf(String s) {
    Object obj = null;
    if (s != null)
      obj = _memberTable.get(s); 
    if (obj == null) {
      String errorMessage = "" + s + " is not a valid ST_PhoneticType";
      throw new IllegalArgumentException(errorMessage);
    } 
    return (ST_PhoneticType)obj;
  }
}
