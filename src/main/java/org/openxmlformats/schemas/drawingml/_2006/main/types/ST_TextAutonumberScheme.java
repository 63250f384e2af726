/*
 * Represents the fixed set of automatic numbering scheme names as a type-safe enumeration class.
 * Each constant pairs an int code with its exact string name, and a static table maps each name
 * back to its shared instance. valueOf parses a name, toString writes it back, getType returns the
 * int code for switch statements, and readResolve replaces deserialized copies with the shared
 * constant. The table is filled from the constants during class initialization, so every constant
 * must exist before the table is built.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The constructor is private and readResolve returns the shared constant, so each name has one
 * object and callers can compare values with == rather than equals.
 */
public class ST_TextAutonumberScheme implements Serializable {

	/**
	 * Each *_TYPE code equals the int passed to the matching constant's constructor, running 0 to
	 * 40 in declaration order. Keep the two in step when adding a value, because code that
	 * switches on getType depends on these codes.
	 */
	public static final int ALPHALCPARENBOTH_TYPE = 0;
	/**
	 * The string given here is the exact, case-sensitive token that valueOf accepts and toString
	 * returns.
	 */
	public static final ST_TextAutonumberScheme ALPHALCPARENBOTH = new ST_TextAutonumberScheme(0, "alphaLcParenBoth");
	public static final int ALPHAUCPARENBOTH_TYPE = 1;
	public static final ST_TextAutonumberScheme ALPHAUCPARENBOTH = new ST_TextAutonumberScheme(1, "alphaUcParenBoth");
	public static final int ALPHALCPARENR_TYPE = 2;
	public static final ST_TextAutonumberScheme ALPHALCPARENR = new ST_TextAutonumberScheme(2, "alphaLcParenR");
	public static final int ALPHAUCPARENR_TYPE = 3;
	public static final ST_TextAutonumberScheme ALPHAUCPARENR = new ST_TextAutonumberScheme(3, "alphaUcParenR");
	public static final int ALPHALCPERIOD_TYPE = 4;
	public static final ST_TextAutonumberScheme ALPHALCPERIOD = new ST_TextAutonumberScheme(4, "alphaLcPeriod");
	public static final int ALPHAUCPERIOD_TYPE = 5;
	public static final ST_TextAutonumberScheme ALPHAUCPERIOD = new ST_TextAutonumberScheme(5, "alphaUcPeriod");
	public static final int ARABICPARENBOTH_TYPE = 6;
	public static final ST_TextAutonumberScheme ARABICPARENBOTH = new ST_TextAutonumberScheme(6, "arabicParenBoth");
	public static final int ARABICPARENR_TYPE = 7;
	public static final ST_TextAutonumberScheme ARABICPARENR = new ST_TextAutonumberScheme(7, "arabicParenR");
	public static final int ARABICPERIOD_TYPE = 8;
	public static final ST_TextAutonumberScheme ARABICPERIOD = new ST_TextAutonumberScheme(8, "arabicPeriod");
	public static final int ARABICPLAIN_TYPE = 9;
	public static final ST_TextAutonumberScheme ARABICPLAIN = new ST_TextAutonumberScheme(9, "arabicPlain");
	public static final int ROMANLCPARENBOTH_TYPE = 10;
	public static final ST_TextAutonumberScheme ROMANLCPARENBOTH = new ST_TextAutonumberScheme(10, "romanLcParenBoth");
	public static final int ROMANUCPARENBOTH_TYPE = 11;
	public static final ST_TextAutonumberScheme ROMANUCPARENBOTH = new ST_TextAutonumberScheme(11, "romanUcParenBoth");
	public static final int ROMANLCPARENR_TYPE = 12;
	public static final ST_TextAutonumberScheme ROMANLCPARENR = new ST_TextAutonumberScheme(12, "romanLcParenR");
	public static final int ROMANUCPARENR_TYPE = 13;
	public static final ST_TextAutonumberScheme ROMANUCPARENR = new ST_TextAutonumberScheme(13, "romanUcParenR");
	public static final int ROMANLCPERIOD_TYPE = 14;
	public static final ST_TextAutonumberScheme ROMANLCPERIOD = new ST_TextAutonumberScheme(14, "romanLcPeriod");
	public static final int ROMANUCPERIOD_TYPE = 15;
	public static final ST_TextAutonumberScheme ROMANUCPERIOD = new ST_TextAutonumberScheme(15, "romanUcPeriod");
	public static final int CIRCLENUMDBPLAIN_TYPE = 16;
	public static final ST_TextAutonumberScheme CIRCLENUMDBPLAIN = new ST_TextAutonumberScheme(16, "circleNumDbPlain");
	public static final int CIRCLENUMWDBLACKPLAIN_TYPE = 17;
	public static final ST_TextAutonumberScheme CIRCLENUMWDBLACKPLAIN = new ST_TextAutonumberScheme(17, "circleNumWdBlackPlain");
	public static final int CIRCLENUMWDWHITEPLAIN_TYPE = 18;
	public static final ST_TextAutonumberScheme CIRCLENUMWDWHITEPLAIN = new ST_TextAutonumberScheme(18, "circleNumWdWhitePlain");
	public static final int ARABICDBPERIOD_TYPE = 19;
	public static final ST_TextAutonumberScheme ARABICDBPERIOD = new ST_TextAutonumberScheme(19, "arabicDbPeriod");
	public static final int ARABICDBPLAIN_TYPE = 20;
	public static final ST_TextAutonumberScheme ARABICDBPLAIN = new ST_TextAutonumberScheme(20, "arabicDbPlain");
	public static final int EA1CHSPERIOD_TYPE = 21;
	public static final ST_TextAutonumberScheme EA1CHSPERIOD = new ST_TextAutonumberScheme(21, "ea1ChsPeriod");
	public static final int EA1CHSPLAIN_TYPE = 22;
	public static final ST_TextAutonumberScheme EA1CHSPLAIN = new ST_TextAutonumberScheme(22, "ea1ChsPlain");
	public static final int EA1CHTPERIOD_TYPE = 23;
	public static final ST_TextAutonumberScheme EA1CHTPERIOD = new ST_TextAutonumberScheme(23, "ea1ChtPeriod");
	public static final int EA1CHTPLAIN_TYPE = 24;
	public static final ST_TextAutonumberScheme EA1CHTPLAIN = new ST_TextAutonumberScheme(24, "ea1ChtPlain");
	public static final int EA1JPNCHSDBPERIOD_TYPE = 25;
	public static final ST_TextAutonumberScheme EA1JPNCHSDBPERIOD = new ST_TextAutonumberScheme(25, "ea1JpnChsDbPeriod");
	public static final int EA1JPNKORPLAIN_TYPE = 26;
	public static final ST_TextAutonumberScheme EA1JPNKORPLAIN = new ST_TextAutonumberScheme(26, "ea1JpnKorPlain");
	public static final int EA1JPNKORPERIOD_TYPE = 27;
	public static final ST_TextAutonumberScheme EA1JPNKORPERIOD = new ST_TextAutonumberScheme(27, "ea1JpnKorPeriod");
	public static final int ARABIC1MINUS_TYPE = 28;
	public static final ST_TextAutonumberScheme ARABIC1MINUS = new ST_TextAutonumberScheme(28, "arabic1Minus");
	public static final int ARABIC2MINUS_TYPE = 29;
	public static final ST_TextAutonumberScheme ARABIC2MINUS = new ST_TextAutonumberScheme(29, "arabic2Minus");
	public static final int HEBREW2MINUS_TYPE = 30;
	public static final ST_TextAutonumberScheme HEBREW2MINUS = new ST_TextAutonumberScheme(30, "hebrew2Minus");
	public static final int THAIALPHAPERIOD_TYPE = 31;
	public static final ST_TextAutonumberScheme THAIALPHAPERIOD = new ST_TextAutonumberScheme(31, "thaiAlphaPeriod");
	public static final int THAIALPHAPARENR_TYPE = 32;
	public static final ST_TextAutonumberScheme THAIALPHAPARENR = new ST_TextAutonumberScheme(32, "thaiAlphaParenR");
	public static final int THAIALPHAPARENBOTH_TYPE = 33;
	public static final ST_TextAutonumberScheme THAIALPHAPARENBOTH = new ST_TextAutonumberScheme(33, "thaiAlphaParenBoth");
	public static final int THAINUMPERIOD_TYPE = 34;
	public static final ST_TextAutonumberScheme THAINUMPERIOD = new ST_TextAutonumberScheme(34, "thaiNumPeriod");
	public static final int THAINUMPARENR_TYPE = 35;
	public static final ST_TextAutonumberScheme THAINUMPARENR = new ST_TextAutonumberScheme(35, "thaiNumParenR");
	public static final int THAINUMPARENBOTH_TYPE = 36;
	public static final ST_TextAutonumberScheme THAINUMPARENBOTH = new ST_TextAutonumberScheme(36, "thaiNumParenBoth");
	public static final int HINDIALPHAPERIOD_TYPE = 37;
	public static final ST_TextAutonumberScheme HINDIALPHAPERIOD = new ST_TextAutonumberScheme(37, "hindiAlphaPeriod");
	public static final int HINDINUMPERIOD_TYPE = 38;
	public static final ST_TextAutonumberScheme HINDINUMPERIOD = new ST_TextAutonumberScheme(38, "hindiNumPeriod");
	public static final int HINDINUMPARENR_TYPE = 39;
	public static final ST_TextAutonumberScheme HINDINUMPARENR = new ST_TextAutonumberScheme(39, "hindiNumParenR");
	public static final int HINDIALPHA1PERIOD_TYPE = 40;
	public static final ST_TextAutonumberScheme HINDIALPHA1PERIOD = new ST_TextAutonumberScheme(40, "hindiAlpha1Period");


	/**
	 * The values come back in Hashtable order, which is not declaration order, so callers that
	 * need a stable order should sort by getType.
	 */
	public static Enumeration enumerate() {
		return _memberTable.elements();
	}


	/**
	 * For example, valueOf("arabicPeriod").getType() returns 8, the same as ARABICPERIOD_TYPE.
	 */
	public int getType() {
		return type;
	}


	// Private constructor 
	private ST_TextAutonumberScheme(int type, String s) {
		// Only the constant initializers above call this, so the set of instances is fixed once
		// the class is loaded.
		stringValue = s;
		this.type = type;
	}


	/**
	 * Every key must match the string passed to its constant's constructor. A constant left out
	 * here would still exist, but valueOf and readResolve would reject its name. This runs only
	 * after all constants are assigned, so no value put here is null, which Hashtable.put would
	 * reject with a NullPointerException.
	 */
	private static Hashtable init() {
		Hashtable table = new Hashtable();
		table.put("alphaLcParenBoth", ALPHALCPARENBOTH);
		table.put("alphaUcParenBoth", ALPHAUCPARENBOTH);
		table.put("alphaLcParenR", ALPHALCPARENR);
		table.put("alphaUcParenR", ALPHAUCPARENR);
		table.put("alphaLcPeriod", ALPHALCPERIOD);
		table.put("alphaUcPeriod", ALPHAUCPERIOD);
		table.put("arabicParenBoth", ARABICPARENBOTH);
		table.put("arabicParenR", ARABICPARENR);
		table.put("arabicPeriod", ARABICPERIOD);
		table.put("arabicPlain", ARABICPLAIN);
		table.put("romanLcParenBoth", ROMANLCPARENBOTH);
		table.put("romanUcParenBoth", ROMANUCPARENBOTH);
		table.put("romanLcParenR", ROMANLCPARENR);
		table.put("romanUcParenR", ROMANUCPARENR);
		table.put("romanLcPeriod", ROMANLCPERIOD);
		table.put("romanUcPeriod", ROMANUCPERIOD);
		table.put("circleNumDbPlain", CIRCLENUMDBPLAIN);
		table.put("circleNumWdBlackPlain", CIRCLENUMWDBLACKPLAIN);
		table.put("circleNumWdWhitePlain", CIRCLENUMWDWHITEPLAIN);
		table.put("arabicDbPeriod", ARABICDBPERIOD);
		table.put("arabicDbPlain", ARABICDBPLAIN);
		table.put("ea1ChsPeriod", EA1CHSPERIOD);
		table.put("ea1ChsPlain", EA1CHSPLAIN);
		table.put("ea1ChtPeriod", EA1CHTPERIOD);
		table.put("ea1ChtPlain", EA1CHTPLAIN);
		table.put("ea1JpnChsDbPeriod", EA1JPNCHSDBPERIOD);
		table.put("ea1JpnKorPlain", EA1JPNKORPLAIN);
		table.put("ea1JpnKorPeriod", EA1JPNKORPERIOD);
		table.put("arabic1Minus", ARABIC1MINUS);
		table.put("arabic2Minus", ARABIC2MINUS);
		table.put("hebrew2Minus", HEBREW2MINUS);
		table.put("thaiAlphaPeriod", THAIALPHAPERIOD);
		table.put("thaiAlphaParenR", THAIALPHAPARENR);
		table.put("thaiAlphaParenBoth", THAIALPHAPARENBOTH);
		table.put("thaiNumPeriod", THAINUMPERIOD);
		table.put("thaiNumParenR", THAINUMPARENR);
		table.put("thaiNumParenBoth", THAINUMPARENBOTH);
		table.put("hindiAlphaPeriod", HINDIALPHAPERIOD);
		table.put("hindiNumPeriod", HINDINUMPERIOD);
		table.put("hindiNumParenR", HINDINUMPARENR);
		table.put("hindiAlpha1Period", HINDIALPHA1PERIOD);
		return table;
	}


	/**
	 * A deserialized object is a new copy, so looking up its name again returns the shared
	 * constant and keeps == comparisons valid. A name that is not in the table makes
	 * deserialization fail with IllegalArgumentException.
	 */
	private Object readResolve() {
		return valueOf(stringValue);
	}


	/**
	 * Returns the schema token, so valueOf(x.toString()) returns x for every constant.
	 */
	public String toString() {
		return stringValue;
	}


	/**
	 * The lookup is exact and case-sensitive: "arabicPeriod" gives ARABICPERIOD, but
	 * "ArabicPeriod" is not a key.
	 */
	public static ST_TextAutonumberScheme valueOf(String s) {
		ST_TextAutonumberScheme enumValue = null;
		if (s != null)
			enumValue = (ST_TextAutonumberScheme)_memberTable.get(s);
		// A null argument skips the lookup and reaches this same exception, whose message then
		// starts with "null".
		if (enumValue == null)
			throw new IllegalArgumentException(s + " is not a valid "
					+ "ST_TextAutonumberScheme");
		return enumValue;
	}


	private final int type;
	/**
	 * This name is the key that readResolve looks up, so it must stay equal to a key in
	 * _memberTable.
	 */
	private String stringValue = null;
	/**
	 * This must stay after all constants. Static fields are initialized in textual order, so
	 * placing it above them would run init() while the constants are still null.
	 */
	private static Hashtable _memberTable = init();
}
