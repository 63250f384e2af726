/*
 * Represents the four ways errors can be printed as singleton constants, each pairing an int code
 * from 0 to 3 with its exact string. init() files them by string once all four exist, and valueOf
 * and readResolve return those shared instances, throwing IllegalArgumentException for null or
 * unknown text.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PrintError implements Serializable 
{
	public static final int DISPLAYED_TYPE = 0;
	public static final ST_PrintError DISPLAYED = new ST_PrintError(DISPLAYED_TYPE ,"displayed");
    
	public static final int BLANK_TYPE = 1;
	public static final ST_PrintError BLANK = new ST_PrintError(BLANK_TYPE ,"blank");
    
	public static final int DASH_TYPE = 2;
	public static final ST_PrintError DASH = new ST_PrintError(DASH_TYPE ,"dash");
    
	/**
	 * The string is upper case "NA", and matching is case-sensitive, so valueOf("na") throws.
	 */
	public static final int NA_TYPE = 3;
	public static final ST_PrintError NA = new ST_PrintError(NA_TYPE ,"NA");
    
	/**
	 * Must follow the constants, since init() calls toString() on each of them.
	 */
	private static Hashtable _memberTable = init();
	private int type      = -1;
	private String stringValue = null;

	private ST_PrintError(int type, String stringValue)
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
		table.put(DISPLAYED.toString() , DISPLAYED);
		table.put(BLANK.toString() , BLANK);
		table.put(DASH.toString() , DASH);
		table.put(NA.toString() , NA);
		return table;
	}

	/**
	 * Swaps a deserialized copy for the shared constant with the same string.
	 */
	private Object readResolve()
		throws java.io.ObjectStreamException
	{
		return valueOf(this.stringValue);
	}
	public String toString()
	{
		return this.stringValue;
	}
	public static ST_PrintError valueOf(String s)
	{
		ST_PrintError enumValue = null;
		if (s != null)
		{
			enumValue = (ST_PrintError)_memberTable.get(s);
		}
		if (enumValue == null)
		{
			throw new IllegalArgumentException(s + " is not a valid ST_PrintError");
		}
		return enumValue;
	}
}
