/*
 * Encodes sheet visibility as three shared constants, visible (0), hidden (1) and veryHidden (2),
 * each with the exact string used to read and write it. init() maps those strings to the constants
 * after they are built, valueOf looks them up, and readResolve sends deserialized copies through
 * valueOf back to the shared instances.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_SheetState implements Serializable 
{
	public static final int VISIBLE_TYPE = 0;
	public static final ST_SheetState VISIBLE = new ST_SheetState(VISIBLE_TYPE ,"visible");
    
	public static final int HIDDEN_TYPE = 1;
	public static final ST_SheetState HIDDEN = new ST_SheetState(HIDDEN_TYPE ,"hidden");
    
	public static final int VERYHIDDEN_TYPE = 2;
	/**
	 * The string is camel case "veryHidden", so valueOf("veryhidden") finds no entry and throws.
	 */
	public static final ST_SheetState VERYHIDDEN = new ST_SheetState(VERYHIDDEN_TYPE ,"veryHidden");
    
	private static Hashtable _memberTable = init();
	private int type      = -1;
	private String stringValue = null;

	private ST_SheetState(int type, String stringValue)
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
		table.put(VISIBLE.toString() , VISIBLE);
		table.put(HIDDEN.toString() , HIDDEN);
		table.put(VERYHIDDEN.toString() , VERYHIDDEN);
		return table;
	}

	/**
	 * A stream value whose string is not one of the three makes this throw
	 * IllegalArgumentException.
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
	public static ST_SheetState valueOf(String s)
	{
		ST_SheetState enumValue = null;
		if (s != null)
		{
			enumValue = (ST_SheetState)_memberTable.get(s);
		}
		if (enumValue == null)
		{
			throw new IllegalArgumentException(s + " is not a valid ST_SheetState");
		}
		return enumValue;
	}
}
