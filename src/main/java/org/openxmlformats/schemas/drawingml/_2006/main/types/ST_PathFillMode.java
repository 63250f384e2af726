package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.util.Hashtable;

/**
 * Type-safe enumeration of the six path fill modes. Each mode exists once, and getType returns 0
 * to 5 in declaration order.
 */
public class ST_PathFillMode implements java.io.Serializable
{
    public static final int NONE_TYPE = 0;
    public static final ST_PathFillMode NONE = new ST_PathFillMode(NONE_TYPE, "none");
    public static final int NORM_TYPE = 1;
    public static final ST_PathFillMode NORM = new ST_PathFillMode(NORM_TYPE, "norm");
    public static final int LIGHTEN_TYPE = 2;
    public static final ST_PathFillMode LIGHTEN = new ST_PathFillMode(LIGHTEN_TYPE, "lighten");
    public static final int LIGHTENLESS_TYPE = 3;
    public static final ST_PathFillMode LIGHTENLESS = new ST_PathFillMode(LIGHTENLESS_TYPE, "lightenLess");
    public static final int DARKEN_TYPE = 4;
    public static final ST_PathFillMode DARKEN = new ST_PathFillMode(DARKEN_TYPE, "darken");
    public static final int DARKENLESS_TYPE = 5;
    public static final ST_PathFillMode DARKENLESS = new ST_PathFillMode(DARKENLESS_TYPE, "darkenLess");
    /**
     * Has to stay below all six constants, since the static initializers run top to bottom and
     * init reads those fields.
     */
    private static java.util.Hashtable _memberTable = init();
    // Type

    private final int type;
    
    /**
     * The camel-case tokens such as "lightenLess" are case sensitive; valueOf("lightenless")
     * throws.
     */
    private java.lang.String stringValue = null;


    // Constructor

    private ST_PathFillMode(int type, String stringValue)
    {
      this.type = type;
      this.stringValue = stringValue;
    }

    // Enumeration method

    public static java.util.Enumeration enumerate()
    {
      return _memberTable.elements();
    }

    // Type accessor

    public int getType() { return type; }

    // Table utility method

    private static java.util.Hashtable init()
    {
      // Every constant needs an entry here, or enumerate omits it and a deserialized instance of
      // it cannot be resolved.
      Hashtable table = new Hashtable();
      table.put("none", NONE);
      table.put("norm", NORM);
      table.put("lighten", LIGHTEN);
      table.put("lightenLess", LIGHTENLESS);
      table.put("darken", DARKEN);
      table.put("darkenLess", DARKENLESS);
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
    public static ST_PathFillMode valueOf(String s)
    {
      java.lang.Object obj = null;
      // Lookup is exact and case sensitive; null skips the lookup and falls through to the
      // exception.
      if (s != null) obj = _memberTable.get(s);
      if (obj == null)
      {
        // The message for null input reads "null is not a valid ST_PathFillMode".
        String err = s+" is not a valid ST_PathFillMode";
        throw new java.lang.IllegalArgumentException(err);
      }
      return (ST_PathFillMode) obj;
    }

}
