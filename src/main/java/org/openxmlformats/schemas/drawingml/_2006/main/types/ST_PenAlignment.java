package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.util.Hashtable;

/**
 * Type-safe enumeration of the two pen alignments, "ctr" as type 0 and "in" as type 1.
 */
public class ST_PenAlignment implements java.io.Serializable
{
    public static final int CTR_TYPE = 0;
    public static final ST_PenAlignment CTR = new ST_PenAlignment(CTR_TYPE, "ctr");
    public static final int IN_TYPE = 1;
    public static final ST_PenAlignment IN = new ST_PenAlignment(IN_TYPE, "in");
    /**
     * Must come after CTR and IN in the source, otherwise the table is built from null references.
     */
    private static java.util.Hashtable _memberTable = init();
    // Type

    private final int type;
    
    /**
     * Serialized form carries this string; on read, readResolve swaps in the canonical instance so
     * == keeps working.
     */
    private java.lang.String stringValue = null;


    // Constructor

    private ST_PenAlignment(int type, String stringValue)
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
      // Must list every constant; one left out here is rejected by valueOf and cannot be
      // deserialized.
      Hashtable table = new Hashtable();
      table.put("ctr", CTR);
      table.put("in", IN);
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
    public static ST_PenAlignment valueOf(String s)
    {
      java.lang.Object obj = null;
      // Unknown, differently cased or null strings all end in IllegalArgumentException below.
      if (s != null) obj = _memberTable.get(s);
      if (obj == null)
      {
        String err = s+" is not a valid ST_PenAlignment";
        throw new java.lang.IllegalArgumentException(err);
      }
      return (ST_PenAlignment) obj;
    }

}
