/*
 * Defines three scope values, selection (0), data (1) and field (2), as shared constants, with a
 * table from each string to its constant filled once the constants exist. valueOf reads that table
 * and throws IllegalArgumentException for null or unlisted strings, and readResolve uses valueOf
 * so a deserialized value becomes the shared constant again.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_Scope implements Serializable 
{
	public static final int SELECTION_TYPE = 0;
	public static final ST_Scope SELECTION = new ST_Scope(SELECTION_TYPE ,"selection");
    
	public static final int DATA_TYPE = 1;
	public static final ST_Scope DATA = new ST_Scope(DATA_TYPE ,"data");
    
	public static final int FIELD_TYPE = 2;
	public static final ST_Scope FIELD = new ST_Scope(FIELD_TYPE ,"field");
    
	private static Hashtable _memberTable = init();
	private int type      = -1;
	private String stringValue = null;

	private ST_Scope(int type, String stringValue)
	{
		this.type                  = type;
		this.stringValue           = stringValue;
	}

	/**
	 * The returned constants come in Hashtable order, not in code order 0 to 2.
	 */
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
		table.put(SELECTION.toString() , SELECTION);
		table.put(DATA.toString() , DATA);
		table.put(FIELD.toString() , FIELD);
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
	 * For example valueOf("field").getType() gives 2.
	 */
	public static ST_Scope valueOf(String s)
	{
		ST_Scope enumValue = null;
		if (s != null)
		{
			enumValue = (ST_Scope)_memberTable.get(s);
		}
		if (enumValue == null)
		{
			throw new IllegalArgumentException(s + " is not a valid ST_Scope");
		}
		return enumValue;
	}
}
