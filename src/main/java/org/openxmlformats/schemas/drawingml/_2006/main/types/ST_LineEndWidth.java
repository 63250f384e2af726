package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.util.Hashtable;

/**
 * Type-safe enumeration of the three line end widths. Instances are singletons, so identity
 * comparison with == is valid as long as deserialization goes through readResolve.
 */
public class ST_LineEndWidth implements java.io.Serializable
{
    public static final int SM_TYPE = 0;
    public static final ST_LineEndWidth SM = new ST_LineEndWidth(SM_TYPE, "sm");
    public static final int MED_TYPE = 1;
    public static final ST_LineEndWidth MED = new ST_LineEndWidth(MED_TYPE, "med");
    public static final int LG_TYPE = 2;
    public static final ST_LineEndWidth LG = new ST_LineEndWidth(LG_TYPE, "lg");
    /**
     * Must be declared after SM, MED and LG: static initializers run in textual order, so moving
     * this line above them would store null values in the table.
     */
    private static java.util.Hashtable _memberTable = init();
    // Type

    private final int type;
    
    /**
     * Holds the schema token; readResolve uses it to map a deserialized copy back to the shared
     * constant.
     */
    private java.lang.String stringValue = null;


    // Constructor

    private ST_LineEndWidth(int type, String stringValue)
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
      // Keys must match the strings passed to the constructors exactly, otherwise valueOf and
      // readResolve fail for that member.
      Hashtable table = new Hashtable();
      table.put("sm", SM);
      table.put("med", MED);
      table.put("lg", LG);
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
    public static ST_LineEndWidth valueOf(String s)
    {
      java.lang.Object obj = null;
      // A null argument is rejected like an unknown token rather than throwing
      // NullPointerException, because Hashtable does not accept null keys.
      if (s != null) obj = _memberTable.get(s);
      if (obj == null)
      {
        String err = s+" is not a valid ST_LineEndWidth";
        throw new java.lang.IllegalArgumentException(err);
      }
      return (ST_LineEndWidth) obj;
    }

}
