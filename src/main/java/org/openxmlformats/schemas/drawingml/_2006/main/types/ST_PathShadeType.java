package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.util.Hashtable;

/**
 * Type-safe enumeration of the three path shade types, with type codes 0 to 2.
 */
public class ST_PathShadeType implements java.io.Serializable
{
    public static final int SHAPE_TYPE = 0;
    public static final ST_PathShadeType SHAPE = new ST_PathShadeType(SHAPE_TYPE, "shape");
    public static final int CIRCLE_TYPE = 1;
    public static final ST_PathShadeType CIRCLE = new ST_PathShadeType(CIRCLE_TYPE, "circle");
    public static final int RECT_TYPE = 2;
    public static final ST_PathShadeType RECT = new ST_PathShadeType(RECT_TYPE, "rect");
    /**
     * Placed after the constants on purpose, because init would otherwise see SHAPE, CIRCLE and
     * RECT still null.
     */
    private static java.util.Hashtable _memberTable = init();
    // Type

    private final int type;
    
    private java.lang.String stringValue = null;


    // Constructor

    private ST_PathShadeType(int type, String stringValue)
    {
      this.type = type;
      this.stringValue = stringValue;
    }

    // Enumeration method

    public static java.util.Enumeration enumerate()
    {
      // Order follows the hash table, not the type codes, so callers should not rely on it.
      return _memberTable.elements();
    }

    // Type accessor

    public int getType() { return type; }

    // Table utility method

    private static java.util.Hashtable init()
    {
      // Keys duplicate the constructor strings; keep both in step when adding a member.
      Hashtable table = new Hashtable();
      table.put("shape", SHAPE);
      table.put("circle", CIRCLE);
      table.put("rect", RECT);
      return table;
    }

    // Serialization-resolve method

    //
    // Called after an object is deserialized.  The value returned
    // from this method is returned from the deserialization instead of this object.
    //
    private Object readResolve() { return valueOf(stringValue); }

    // Common method

    //
    // Returns the string representation of this type.
    //
    public String toString() { return stringValue; }

    // Static factory method

    //
    // Returns an instance of the type from the string value.
    //
    public static ST_PathShadeType valueOf(String s)
    {
      java.lang.Object obj = null;
      // Null input cannot reach Hashtable.get, which would throw NullPointerException; it yields
      // IllegalArgumentException instead.
      if (s != null) obj = _memberTable.get(s);
      if (obj == null)
      {
        String err = s+" is not a valid ST_PathShadeType";
        throw new java.lang.IllegalArgumentException(err);
      }
      return (ST_PathShadeType) obj;
    }

}
