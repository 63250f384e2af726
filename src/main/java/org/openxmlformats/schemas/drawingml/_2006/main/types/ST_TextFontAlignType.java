/*
 * Type-safe enumeration of the five font alignment tokens. Each constant pairs an int code from 0
 * to 4 with its short schema string, and a static table maps those strings back to the shared
 * instances used by valueOf and readResolve.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_TextFontAlignType implements Serializable {

	/**
	 * The string is the token that valueOf matches. For example, "t" maps to T and "b" to B, with
	 * codes 1 and 4.
	 */
	public static final int AUTO_TYPE = 0;
	public static final ST_TextFontAlignType AUTO = new ST_TextFontAlignType(0, "auto");
	public static final int T_TYPE = 1;
	public static final ST_TextFontAlignType T = new ST_TextFontAlignType(1, "t");
	public static final int CTR_TYPE = 2;
	public static final ST_TextFontAlignType CTR = new ST_TextFontAlignType(2, "ctr");
	public static final int BASE_TYPE = 3;
	public static final ST_TextFontAlignType BASE = new ST_TextFontAlignType(3, "base");
	public static final int B_TYPE = 4;
	public static final ST_TextFontAlignType B = new ST_TextFontAlignType(4, "b");


	public static Enumeration enumerate() {
		return _memberTable.elements();
	}


	public int getType() {
		return type;
	}


	// Private constructor 
	private ST_TextFontAlignType(int type, String s) {
		stringValue = s;
		this.type = type;
	}


	private static Hashtable init() {
		Hashtable table = new Hashtable();
		table.put("auto", AUTO);
		table.put("t", T);
		table.put("ctr", CTR);
		table.put("base", BASE);
		table.put("b", B);
		return table;
	}


	private Object readResolve() {
		return valueOf(stringValue);
	}


	public String toString() {
		return stringValue;
	}


	/**
	 * The match is exact: "ctr" returns CTR, whose getType() is 2, but "CTR" or "center" throws
	 * IllegalArgumentException, as does null.
	 */
	public static ST_TextFontAlignType valueOf(String s) {
		ST_TextFontAlignType enumValue = null;
		if (s != null)
			enumValue = (ST_TextFontAlignType)_memberTable.get(s);
		if (enumValue == null)
			throw new IllegalArgumentException(s + " is not a valid "
					+ "ST_TextFontAlignType");
		return enumValue;
	}


	private final int type;
	private String stringValue = null;
	/**
	 * This must follow all five constants, because static fields initialize in textual order and
	 * init() reads them.
	 */
	private static Hashtable _memberTable = init();
}
