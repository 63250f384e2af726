/*
 * Holds the two cell reference styles, A1 with code 0 and R1C1 with code 1, as shared constants
 * found by their exact strings through valueOf. Deserialization goes through readResolve to the
 * same lookup, so == comparisons still hold afterwards.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_RefMode implements Serializable 
{
	public static final int A1_TYPE = 0;
	public static final ST_RefMode A1 = new ST_RefMode(A1_TYPE ,"A1");
    
	public static final int R1C1_TYPE = 1;
	public static final ST_RefMode R1C1 = new ST_RefMode(R1C1_TYPE ,"R1C1");
    
	/**
	 * Built after A1 and R1C1 exist; it maps "A1" and "R1C1" to them and nothing else.
	 */
	private static Hashtable _memberTable = init();
	private int type      = -1;
	private String stringValue = null;

	private ST_RefMode(int type, String stringValue)
	{
		this.type                  = type;
		this.stringValue           = stringValue;
	}

	public  static Enumeration enumerate()
	{
		return _memberTable.elements();
	}

	public  int getType()
	{
		return type;
	}

	private static Hashtable init()
	{
		Hashtable table = new Hashtable();
		table.put(A1.toString() , A1);
		table.put(R1C1.toString() , R1C1);
		return table;
	}

	private Object readResolve()
		throws java.io.ObjectStreamException
	{
		return valueOf(this.stringValue);
	}
	public String toString()
	{
		return this.stringValue;
	}
	/**
	 * Matching is exact: "a1" or null throws IllegalArgumentException.
	 */
	public static ST_RefMode valueOf(String s)
	{
		ST_RefMode enumValue = null;
		if (s != null)
		{
			enumValue = (ST_RefMode)_memberTable.get(s);
		}
		if (enumValue == null)
		{
			throw new IllegalArgumentException(s + " is not a valid ST_RefMode");
		}
		return enumValue;
	}
}
