/*
 * Type-safe enumeration of the three text capitalization settings. Each constant pairs an int code
 * with its schema string, and a static table maps strings back to the shared instances, which
 * valueOf and readResolve use.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_TextCapsType implements Serializable {

	public static final int NONE_TYPE = 0;
	public static final ST_TextCapsType NONE = new ST_TextCapsType(0, "none");
	public static final int SMALL_TYPE = 1;
	public static final ST_TextCapsType SMALL = new ST_TextCapsType(1, "small");
	public static final int ALL_TYPE = 2;
	public static final ST_TextCapsType ALL = new ST_TextCapsType(2, "all");


	public static Enumeration enumerate() {
		return _memberTable.elements();
	}


	public int getType() {
		return type;
	}


	// Private constructor 
	private ST_TextCapsType(int type, String s) {
		stringValue = s;
		this.type = type;
	}


	private static Hashtable init() {
		Hashtable table = new Hashtable();
		table.put("none", NONE);
		table.put("small", SMALL);
		table.put("all", ALL);
		return table;
	}


	private Object readResolve() {
		return valueOf(stringValue);
	}


	public String toString() {
		return stringValue;
	}


	/**
	 * The lookup is case-sensitive: "small" gives SMALL with type 1, while "Small", null, or any
	 * other string throws IllegalArgumentException.
	 */
	public static ST_TextCapsType valueOf(String s) {
		ST_TextCapsType enumValue = null;
		if (s != null)
			enumValue = (ST_TextCapsType)_memberTable.get(s);
		if (enumValue == null)
			throw new IllegalArgumentException(s + " is not a valid "
					+ "ST_TextCapsType");
		return enumValue;
	}


	private final int type;
	private String stringValue = null;
	/**
	 * This must be declared after NONE, SMALL and ALL, so that init() stores initialized constants
	 * rather than nulls.
	 */
	private static Hashtable _memberTable = init();
}
