/*
 * Type-safe enumeration of the two horizontal overflow settings, "overflow" with code 0 and "clip"
 * with code 1. A static name table serves valueOf, and readResolve uses it so deserialized values
 * stay identical to the constants.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_TextHorzOverflowType implements Serializable {

	public static final int OVERFLOW_TYPE = 0;
	public static final ST_TextHorzOverflowType OVERFLOW = new ST_TextHorzOverflowType(0, "overflow");
	public static final int CLIP_TYPE = 1;
	public static final ST_TextHorzOverflowType CLIP = new ST_TextHorzOverflowType(1, "clip");


	public static Enumeration enumerate() {
		return _memberTable.elements();
	}


	public int getType() {
		return type;
	}


	// Private constructor 
	private ST_TextHorzOverflowType(int type, String s) {
		stringValue = s;
		this.type = type;
	}


	private static Hashtable init() {
		Hashtable table = new Hashtable();
		table.put("overflow", OVERFLOW);
		table.put("clip", CLIP);
		return table;
	}


	private Object readResolve() {
		return valueOf(stringValue);
	}


	public String toString() {
		return stringValue;
	}


	/**
	 * Only the two exact lowercase names are accepted. Any other string, or null, throws
	 * IllegalArgumentException.
	 */
	public static ST_TextHorzOverflowType valueOf(String s) {
		ST_TextHorzOverflowType enumValue = null;
		if (s != null)
			enumValue = (ST_TextHorzOverflowType)_memberTable.get(s);
		if (enumValue == null)
			throw new IllegalArgumentException(s + " is not a valid "
					+ "ST_TextHorzOverflowType");
		return enumValue;
	}


	private final int type;
	private String stringValue = null;
	/**
	 * This must follow OVERFLOW and CLIP so that init() does not see them as null during class
	 * initialization.
	 */
	private static Hashtable _memberTable = init();
}
