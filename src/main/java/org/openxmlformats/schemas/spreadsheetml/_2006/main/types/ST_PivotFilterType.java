/*
 * Models pivot filter types as a fixed set of singleton constants, each pairing an int code from 0
 * to 65 with the exact string written for it. Class initialization first builds every constant,
 * then init() files them in _memberTable keyed by string. valueOf and readResolve both read that
 * table, so a name read from text or a deserialized object maps back to the one shared instance.
 * Code can therefore compare constants with ==, switch on getType() against the _TYPE ints, and
 * use toString() to write the value back out.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Instances exist only as the public constants below, because the constructor is private; since
 * the class is Serializable, readResolve keeps that true across serialization.
 */
public class ST_PivotFilterType implements Serializable 
{
	/**
	 * The string "unknown" is a listed member like any other: valueOf("unknown") returns UNKNOWN,
	 * but an unlisted string does not fall back to it and throws instead.
	 */
	public static final int UNKNOWN_TYPE = 0;
	public static final ST_PivotFilterType UNKNOWN = new ST_PivotFilterType(UNKNOWN_TYPE ,"unknown");
    
	/**
	 * Each _TYPE int equals the code passed to the constant right after it, and the codes rise by
	 * one down the file; renumbering would change what getType() returns to callers that switch on
	 * these ints.
	 */
	public static final int COUNT_TYPE = 1;
	public static final ST_PivotFilterType COUNT = new ST_PivotFilterType(COUNT_TYPE ,"count");
    
	public static final int PERCENT_TYPE = 2;
	public static final ST_PivotFilterType PERCENT = new ST_PivotFilterType(PERCENT_TYPE ,"percent");
    
	public static final int SUM_TYPE = 3;
	public static final ST_PivotFilterType SUM = new ST_PivotFilterType(SUM_TYPE ,"sum");
    
	/**
	 * Caption filters take codes 4 through 17, each positive form followed by its negated or
	 * or-equal partner.
	 */
	public static final int CAPTIONEQUAL_TYPE = 4;
	public static final ST_PivotFilterType CAPTIONEQUAL = new ST_PivotFilterType(CAPTIONEQUAL_TYPE ,"captionEqual");
    
	public static final int CAPTIONNOTEQUAL_TYPE = 5;
	public static final ST_PivotFilterType CAPTIONNOTEQUAL = new ST_PivotFilterType(CAPTIONNOTEQUAL_TYPE ,"captionNotEqual");
    
	public static final int CAPTIONBEGINSWITH_TYPE = 6;
	public static final ST_PivotFilterType CAPTIONBEGINSWITH = new ST_PivotFilterType(CAPTIONBEGINSWITH_TYPE ,"captionBeginsWith");
    
	public static final int CAPTIONNOTBEGINSWITH_TYPE = 7;
	public static final ST_PivotFilterType CAPTIONNOTBEGINSWITH = new ST_PivotFilterType(CAPTIONNOTBEGINSWITH_TYPE ,"captionNotBeginsWith");
    
	public static final int CAPTIONENDSWITH_TYPE = 8;
	public static final ST_PivotFilterType CAPTIONENDSWITH = new ST_PivotFilterType(CAPTIONENDSWITH_TYPE ,"captionEndsWith");
    
	public static final int CAPTIONNOTENDSWITH_TYPE = 9;
	public static final ST_PivotFilterType CAPTIONNOTENDSWITH = new ST_PivotFilterType(CAPTIONNOTENDSWITH_TYPE ,"captionNotEndsWith");
    
	public static final int CAPTIONCONTAINS_TYPE = 10;
	public static final ST_PivotFilterType CAPTIONCONTAINS = new ST_PivotFilterType(CAPTIONCONTAINS_TYPE ,"captionContains");
    
	public static final int CAPTIONNOTCONTAINS_TYPE = 11;
	public static final ST_PivotFilterType CAPTIONNOTCONTAINS = new ST_PivotFilterType(CAPTIONNOTCONTAINS_TYPE ,"captionNotContains");
    
	public static final int CAPTIONGREATERTHAN_TYPE = 12;
	public static final ST_PivotFilterType CAPTIONGREATERTHAN = new ST_PivotFilterType(CAPTIONGREATERTHAN_TYPE ,"captionGreaterThan");
    
	public static final int CAPTIONGREATERTHANOREQUAL_TYPE = 13;
	public static final ST_PivotFilterType CAPTIONGREATERTHANOREQUAL = new ST_PivotFilterType(CAPTIONGREATERTHANOREQUAL_TYPE ,"captionGreaterThanOrEqual");
    
	public static final int CAPTIONLESSTHAN_TYPE = 14;
	public static final ST_PivotFilterType CAPTIONLESSTHAN = new ST_PivotFilterType(CAPTIONLESSTHAN_TYPE ,"captionLessThan");
    
	public static final int CAPTIONLESSTHANOREQUAL_TYPE = 15;
	public static final ST_PivotFilterType CAPTIONLESSTHANOREQUAL = new ST_PivotFilterType(CAPTIONLESSTHANOREQUAL_TYPE ,"captionLessThanOrEqual");
    
	public static final int CAPTIONBETWEEN_TYPE = 16;
	public static final ST_PivotFilterType CAPTIONBETWEEN = new ST_PivotFilterType(CAPTIONBETWEEN_TYPE ,"captionBetween");
    
	public static final int CAPTIONNOTBETWEEN_TYPE = 17;
	public static final ST_PivotFilterType CAPTIONNOTBETWEEN = new ST_PivotFilterType(CAPTIONNOTBETWEEN_TYPE ,"captionNotBetween");
    
	/**
	 * Value filters run from 18 to 25 and date comparisons from 26 to 33; each string is the
	 * camel-case name with its prefix, e.g. VALUEBETWEEN is "valueBetween" with code 24.
	 */
	public static final int VALUEEQUAL_TYPE = 18;
	public static final ST_PivotFilterType VALUEEQUAL = new ST_PivotFilterType(VALUEEQUAL_TYPE ,"valueEqual");
    
	public static final int VALUENOTEQUAL_TYPE = 19;
	public static final ST_PivotFilterType VALUENOTEQUAL = new ST_PivotFilterType(VALUENOTEQUAL_TYPE ,"valueNotEqual");
    
	public static final int VALUEGREATERTHAN_TYPE = 20;
	public static final ST_PivotFilterType VALUEGREATERTHAN = new ST_PivotFilterType(VALUEGREATERTHAN_TYPE ,"valueGreaterThan");
    
	public static final int VALUEGREATERTHANOREQUAL_TYPE = 21;
	public static final ST_PivotFilterType VALUEGREATERTHANOREQUAL = new ST_PivotFilterType(VALUEGREATERTHANOREQUAL_TYPE ,"valueGreaterThanOrEqual");
    
	public static final int VALUELESSTHAN_TYPE = 22;
	public static final ST_PivotFilterType VALUELESSTHAN = new ST_PivotFilterType(VALUELESSTHAN_TYPE ,"valueLessThan");
    
	public static final int VALUELESSTHANOREQUAL_TYPE = 23;
	public static final ST_PivotFilterType VALUELESSTHANOREQUAL = new ST_PivotFilterType(VALUELESSTHANOREQUAL_TYPE ,"valueLessThanOrEqual");
    
	public static final int VALUEBETWEEN_TYPE = 24;
	public static final ST_PivotFilterType VALUEBETWEEN = new ST_PivotFilterType(VALUEBETWEEN_TYPE ,"valueBetween");
    
	public static final int VALUENOTBETWEEN_TYPE = 25;
	public static final ST_PivotFilterType VALUENOTBETWEEN = new ST_PivotFilterType(VALUENOTBETWEEN_TYPE ,"valueNotBetween");
    
	public static final int DATEEQUAL_TYPE = 26;
	public static final ST_PivotFilterType DATEEQUAL = new ST_PivotFilterType(DATEEQUAL_TYPE ,"dateEqual");
    
	public static final int DATENOTEQUAL_TYPE = 27;
	public static final ST_PivotFilterType DATENOTEQUAL = new ST_PivotFilterType(DATENOTEQUAL_TYPE ,"dateNotEqual");
    
	public static final int DATEOLDERTHAN_TYPE = 28;
	public static final ST_PivotFilterType DATEOLDERTHAN = new ST_PivotFilterType(DATEOLDERTHAN_TYPE ,"dateOlderThan");
    
	public static final int DATEOLDERTHANOREQUAL_TYPE = 29;
	public static final ST_PivotFilterType DATEOLDERTHANOREQUAL = new ST_PivotFilterType(DATEOLDERTHANOREQUAL_TYPE ,"dateOlderThanOrEqual");
    
	public static final int DATENEWERTHAN_TYPE = 30;
	public static final ST_PivotFilterType DATENEWERTHAN = new ST_PivotFilterType(DATENEWERTHAN_TYPE ,"dateNewerThan");
    
	public static final int DATENEWERTHANOREQUAL_TYPE = 31;
	public static final ST_PivotFilterType DATENEWERTHANOREQUAL = new ST_PivotFilterType(DATENEWERTHANOREQUAL_TYPE ,"dateNewerThanOrEqual");
    
	public static final int DATEBETWEEN_TYPE = 32;
	public static final ST_PivotFilterType DATEBETWEEN = new ST_PivotFilterType(DATEBETWEEN_TYPE ,"dateBetween");
    
	public static final int DATENOTBETWEEN_TYPE = 33;
	public static final ST_PivotFilterType DATENOTBETWEEN = new ST_PivotFilterType(DATENOTBETWEEN_TYPE ,"dateNotBetween");
    
	/**
	 * From here to LASTYEAR the relative periods come in threes, starting with tomorrow, today and
	 * yesterday and then next, this and last week, month, quarter and year, covering codes 34
	 * through 48.
	 */
	public static final int TOMORROW_TYPE = 34;
	public static final ST_PivotFilterType TOMORROW = new ST_PivotFilterType(TOMORROW_TYPE ,"tomorrow");
    
	public static final int TODAY_TYPE = 35;
	public static final ST_PivotFilterType TODAY = new ST_PivotFilterType(TODAY_TYPE ,"today");
    
	public static final int YESTERDAY_TYPE = 36;
	public static final ST_PivotFilterType YESTERDAY = new ST_PivotFilterType(YESTERDAY_TYPE ,"yesterday");
    
	public static final int NEXTWEEK_TYPE = 37;
	public static final ST_PivotFilterType NEXTWEEK = new ST_PivotFilterType(NEXTWEEK_TYPE ,"nextWeek");
    
	public static final int THISWEEK_TYPE = 38;
	public static final ST_PivotFilterType THISWEEK = new ST_PivotFilterType(THISWEEK_TYPE ,"thisWeek");
    
	public static final int LASTWEEK_TYPE = 39;
	public static final ST_PivotFilterType LASTWEEK = new ST_PivotFilterType(LASTWEEK_TYPE ,"lastWeek");
    
	public static final int NEXTMONTH_TYPE = 40;
	public static final ST_PivotFilterType NEXTMONTH = new ST_PivotFilterType(NEXTMONTH_TYPE ,"nextMonth");
    
	public static final int THISMONTH_TYPE = 41;
	public static final ST_PivotFilterType THISMONTH = new ST_PivotFilterType(THISMONTH_TYPE ,"thisMonth");
    
	public static final int LASTMONTH_TYPE = 42;
	public static final ST_PivotFilterType LASTMONTH = new ST_PivotFilterType(LASTMONTH_TYPE ,"lastMonth");
    
	public static final int NEXTQUARTER_TYPE = 43;
	public static final ST_PivotFilterType NEXTQUARTER = new ST_PivotFilterType(NEXTQUARTER_TYPE ,"nextQuarter");
    
	public static final int THISQUARTER_TYPE = 44;
	public static final ST_PivotFilterType THISQUARTER = new ST_PivotFilterType(THISQUARTER_TYPE ,"thisQuarter");
    
	public static final int LASTQUARTER_TYPE = 45;
	public static final ST_PivotFilterType LASTQUARTER = new ST_PivotFilterType(LASTQUARTER_TYPE ,"lastQuarter");
    
	public static final int NEXTYEAR_TYPE = 46;
	public static final ST_PivotFilterType NEXTYEAR = new ST_PivotFilterType(NEXTYEAR_TYPE ,"nextYear");
    
	public static final int THISYEAR_TYPE = 47;
	public static final ST_PivotFilterType THISYEAR = new ST_PivotFilterType(THISYEAR_TYPE ,"thisYear");
    
	public static final int LASTYEAR_TYPE = 48;
	public static final ST_PivotFilterType LASTYEAR = new ST_PivotFilterType(LASTYEAR_TYPE ,"lastYear");
    
	/**
	 * YEARTODATE, code 49, stands alone outside those groups of three.
	 */
	public static final int YEARTODATE_TYPE = 49;
	public static final ST_PivotFilterType YEARTODATE = new ST_PivotFilterType(YEARTODATE_TYPE ,"yearToDate");
    
	/**
	 * Q1 to Q4 take codes 50 to 53, and their strings are upper case, so valueOf("q1") throws
	 * rather than matching.
	 */
	public static final int Q1_TYPE = 50;
	public static final ST_PivotFilterType Q1 = new ST_PivotFilterType(Q1_TYPE ,"Q1");
    
	public static final int Q2_TYPE = 51;
	public static final ST_PivotFilterType Q2 = new ST_PivotFilterType(Q2_TYPE ,"Q2");
    
	public static final int Q3_TYPE = 52;
	public static final ST_PivotFilterType Q3 = new ST_PivotFilterType(Q3_TYPE ,"Q3");
    
	public static final int Q4_TYPE = 53;
	public static final ST_PivotFilterType Q4 = new ST_PivotFilterType(Q4_TYPE ,"Q4");
    
	/**
	 * M1 to M12 follow at 54 to 65, so Mn has code 53 + n; for example M12 is 53 + 12 = 65, the
	 * highest code in the class.
	 */
	public static final int M1_TYPE = 54;
	public static final ST_PivotFilterType M1 = new ST_PivotFilterType(M1_TYPE ,"M1");
    
	public static final int M2_TYPE = 55;
	public static final ST_PivotFilterType M2 = new ST_PivotFilterType(M2_TYPE ,"M2");
    
	public static final int M3_TYPE = 56;
	public static final ST_PivotFilterType M3 = new ST_PivotFilterType(M3_TYPE ,"M3");
    
	public static final int M4_TYPE = 57;
	public static final ST_PivotFilterType M4 = new ST_PivotFilterType(M4_TYPE ,"M4");
    
	public static final int M5_TYPE = 58;
	public static final ST_PivotFilterType M5 = new ST_PivotFilterType(M5_TYPE ,"M5");
    
	public static final int M6_TYPE = 59;
	public static final ST_PivotFilterType M6 = new ST_PivotFilterType(M6_TYPE ,"M6");
    
	public static final int M7_TYPE = 60;
	public static final ST_PivotFilterType M7 = new ST_PivotFilterType(M7_TYPE ,"M7");
    
	public static final int M8_TYPE = 61;
	public static final ST_PivotFilterType M8 = new ST_PivotFilterType(M8_TYPE ,"M8");
    
	public static final int M9_TYPE = 62;
	public static final ST_PivotFilterType M9 = new ST_PivotFilterType(M9_TYPE ,"M9");
    
	public static final int M10_TYPE = 63;
	public static final ST_PivotFilterType M10 = new ST_PivotFilterType(M10_TYPE ,"M10");
    
	public static final int M11_TYPE = 64;
	public static final ST_PivotFilterType M11 = new ST_PivotFilterType(M11_TYPE ,"M11");
    
	public static final int M12_TYPE = 65;
	public static final ST_PivotFilterType M12 = new ST_PivotFilterType(M12_TYPE ,"M12");
    
	/**
	 * Must stay declared after every constant: static fields initialize top to bottom, so init()
	 * runs once all constants exist. If it were placed above them, init() would call toString() on
	 * null fields and class loading would fail with an ExceptionInInitializerError.
	 */
	private static Hashtable _memberTable = init();
	/**
	 * The -1 initializer is always replaced by the constructor, so every instance holds its code
	 * from 0 to 65.
	 */
	private int type      = -1;
	/**
	 * This string is both the table key and what toString() returns, so it must be unique among
	 * the constants.
	 */
	private String stringValue = null;

	/**
	 * Private so no instance beyond the listed constants can be made from outside; readResolve
	 * covers the other route, deserialization.
	 */
	private ST_PivotFilterType(int type, String stringValue)
	{
		this.type                  = type;
		this.stringValue           = stringValue;
	}

	/**
	 * Returns the shared constants in Hashtable order, which follows hashing rather than the type
	 * codes, so callers must not expect COUNT before PERCENT.
	 */
	public  static Enumeration enumerate()
	{
		return _memberTable.elements();
	}

	/**
	 * Gives the int code for switch statements, e.g. CAPTIONEQUAL.getType() is 4, the same value
	 * as CAPTIONEQUAL_TYPE.
	 */
	public  int getType()
	{
		return type;
	}

	/**
	 * Builds the string-to-constant map used by valueOf; each key comes from toString(), so a
	 * constant is found by exactly the string given to its constructor. A constant left out here
	 * would still exist, but valueOf and readResolve would reject its string, and two constants
	 * with equal strings would leave only the later one in the table.
	 */
	private static Hashtable init()
	{
		Hashtable table = new Hashtable();
		// Hashtable rejects a null key with NullPointerException, so every constant needs a
		// non-null string.
		table.put(UNKNOWN.toString() , UNKNOWN);
		table.put(COUNT.toString() , COUNT);
		table.put(PERCENT.toString() , PERCENT);
		table.put(SUM.toString() , SUM);
		table.put(CAPTIONEQUAL.toString() , CAPTIONEQUAL);
		table.put(CAPTIONNOTEQUAL.toString() , CAPTIONNOTEQUAL);
		table.put(CAPTIONBEGINSWITH.toString() , CAPTIONBEGINSWITH);
		table.put(CAPTIONNOTBEGINSWITH.toString() , CAPTIONNOTBEGINSWITH);
		table.put(CAPTIONENDSWITH.toString() , CAPTIONENDSWITH);
		table.put(CAPTIONNOTENDSWITH.toString() , CAPTIONNOTENDSWITH);
		table.put(CAPTIONCONTAINS.toString() , CAPTIONCONTAINS);
		table.put(CAPTIONNOTCONTAINS.toString() , CAPTIONNOTCONTAINS);
		table.put(CAPTIONGREATERTHAN.toString() , CAPTIONGREATERTHAN);
		table.put(CAPTIONGREATERTHANOREQUAL.toString() , CAPTIONGREATERTHANOREQUAL);
		table.put(CAPTIONLESSTHAN.toString() , CAPTIONLESSTHAN);
		table.put(CAPTIONLESSTHANOREQUAL.toString() , CAPTIONLESSTHANOREQUAL);
		table.put(CAPTIONBETWEEN.toString() , CAPTIONBETWEEN);
		table.put(CAPTIONNOTBETWEEN.toString() , CAPTIONNOTBETWEEN);
		table.put(VALUEEQUAL.toString() , VALUEEQUAL);
		table.put(VALUENOTEQUAL.toString() , VALUENOTEQUAL);
		table.put(VALUEGREATERTHAN.toString() , VALUEGREATERTHAN);
		table.put(VALUEGREATERTHANOREQUAL.toString() , VALUEGREATERTHANOREQUAL);
		table.put(VALUELESSTHAN.toString() , VALUELESSTHAN);
		table.put(VALUELESSTHANOREQUAL.toString() , VALUELESSTHANOREQUAL);
		table.put(VALUEBETWEEN.toString() , VALUEBETWEEN);
		table.put(VALUENOTBETWEEN.toString() , VALUENOTBETWEEN);
		table.put(DATEEQUAL.toString() , DATEEQUAL);
		table.put(DATENOTEQUAL.toString() , DATENOTEQUAL);
		table.put(DATEOLDERTHAN.toString() , DATEOLDERTHAN);
		table.put(DATEOLDERTHANOREQUAL.toString() , DATEOLDERTHANOREQUAL);
		table.put(DATENEWERTHAN.toString() , DATENEWERTHAN);
		table.put(DATENEWERTHANOREQUAL.toString() , DATENEWERTHANOREQUAL);
		table.put(DATEBETWEEN.toString() , DATEBETWEEN);
		table.put(DATENOTBETWEEN.toString() , DATENOTBETWEEN);
		table.put(TOMORROW.toString() , TOMORROW);
		table.put(TODAY.toString() , TODAY);
		table.put(YESTERDAY.toString() , YESTERDAY);
		table.put(NEXTWEEK.toString() , NEXTWEEK);
		table.put(THISWEEK.toString() , THISWEEK);
		table.put(LASTWEEK.toString() , LASTWEEK);
		table.put(NEXTMONTH.toString() , NEXTMONTH);
		table.put(THISMONTH.toString() , THISMONTH);
		table.put(LASTMONTH.toString() , LASTMONTH);
		table.put(NEXTQUARTER.toString() , NEXTQUARTER);
		table.put(THISQUARTER.toString() , THISQUARTER);
		table.put(LASTQUARTER.toString() , LASTQUARTER);
		table.put(NEXTYEAR.toString() , NEXTYEAR);
		table.put(THISYEAR.toString() , THISYEAR);
		table.put(LASTYEAR.toString() , LASTYEAR);
		table.put(YEARTODATE.toString() , YEARTODATE);
		table.put(Q1.toString() , Q1);
		table.put(Q2.toString() , Q2);
		table.put(Q3.toString() , Q3);
		table.put(Q4.toString() , Q4);
		table.put(M1.toString() , M1);
		table.put(M2.toString() , M2);
		table.put(M3.toString() , M3);
		table.put(M4.toString() , M4);
		table.put(M5.toString() , M5);
		table.put(M6.toString() , M6);
		table.put(M7.toString() , M7);
		table.put(M8.toString() , M8);
		table.put(M9.toString() , M9);
		table.put(M10.toString() , M10);
		table.put(M11.toString() , M11);
		table.put(M12.toString() , M12);
		// The table holds 66 entries, one per code from 0 to 65, and nothing below changes it.
		return table;
	}

	/**
	 * Called by Java serialization after an instance is read; it swaps the fresh copy for the
	 * shared constant with the same string, so == comparisons still hold. If the stream carries a
	 * string that is not in the table, valueOf throws IllegalArgumentException, which escapes as
	 * an unchecked exception rather than an ObjectStreamException.
	 */
	private Object readResolve()
		throws java.io.ObjectStreamException
	{
		return valueOf(this.stringValue);
	}
	/**
	 * Returns the exact schema string, e.g. "captionNotBetween", which is also the key valueOf
	 * accepts, so valueOf(x.toString()) == x for every constant.
	 */
	public String toString()
	{
		return this.stringValue;
	}
	/**
	 * Maps a string to its constant by exact, case-sensitive match; valueOf("dateEqual") returns
	 * DATEEQUAL, whose type is 26.
	 */
	public static ST_PivotFilterType valueOf(String s)
	{
		ST_PivotFilterType enumValue = null;
		// A null argument skips the lookup, since Hashtable.get(null) throws NullPointerException,
		// and falls through to the exception below.
		if (s != null)
		{
			enumValue = (ST_PivotFilterType)_memberTable.get(s);
		}
		// Both null and unknown strings land here, so callers get an IllegalArgumentException and
		// never a null result; for null the message reads "null is not a valid
		// ST_PivotFilterType".
		if (enumValue == null)
		{
			throw new IllegalArgumentException(s + " is not a valid ST_PivotFilterType");
		}
		return enumValue;
	}
}
