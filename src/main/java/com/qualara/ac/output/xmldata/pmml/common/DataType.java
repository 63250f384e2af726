/*
 * Validates a data-type name against a fixed list and answers which family the type belongs to:
 * string, integer, real, date, date-time or time. It also turns stored numeric date and time
 * values into display text. The constructor accepts only the listed names, plus "numerical", which
 * it rewrites to "double". The predicates compare that stored name with the constants.
 * toDateOrTime converts seconds or days to milliseconds, builds a Date and formats it with a
 * per-thread formatter. Unhandled types and the missing marker pass through unchanged.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@Copyright
public class DataType {
	public static final String STRING = "string";
	public static final String INTEGER = "integer";
	public static final String FLOAT = "float";
	public static final String DOUBLE = "double";
	public static final String BOOLEAN = "boolean";
	public static final String NUMERICAL = "numerical";

	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String DATETIME = "dateTime";

	public static final String DATEDAYSSINCE0 = "dateDaysSince[0]";
	public static final String DATEDAYSSINCE1960 = "dateDaysSince[1960]";
	public static final String DATEDAYSSINCE1970 = "dateDaysSince[1970]";
	public static final String DATEDAYSSINCE1980 = "dateDaysSince[1980]";
	public static final String TIMESECONDS = "timeSeconds";
	public static final String DATETIMESECONDSSINCE0 = "dateTimeSecondsSince[0]";
	public static final String DATETIMESECONDSSINCE1960 = "dateTimeSecondsSince[1960]";
	public static final String DATETIMESECONDSSINCE1970 = "dateTimeSecondsSince[1970]";
	public static final String DATETIMESECONDSSINCE1980 = "dateTimeSecondsSince[1980]";
	
	public static final String DATE_INPUT = "yyyyMMdd";
	public static final String TIME_INPUT = "HHmmss";
	public static final String DATETIME_INPUT = "yyyyMMddHHmmss";
	
	/**
	 * ThreadLocal gives each thread its own SimpleDateFormat, because a single SimpleDateFormat
	 * instance must not be shared across threads.
	 */
	public static final ThreadLocal<SimpleDateFormat> defaultDateFormat = new ThreadLocal<SimpleDateFormat>(){
		@Override
		protected SimpleDateFormat initialValue() {
			return zeroZoneFormat("yyyy-MM-dd");
		}
	};
	public static final ThreadLocal<SimpleDateFormat> defaultDateTimeFormat = new ThreadLocal<SimpleDateFormat>(){
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};
	public static final ThreadLocal<SimpleDateFormat> defaultTimeFormat = new ThreadLocal<SimpleDateFormat>(){
		@Override
		protected SimpleDateFormat initialValue() {
			return zeroZoneFormat("HH:mm:ss");
		}
	};

	private static SimpleDateFormat zeroZoneFormat(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// TimeZone.getDefault returns a copy, so the JVM default is untouched. Every thread's date
		// and time formats use zero-offset zones. The datetime format keeps the default zone.
		TimeZone zeroZone = TimeZone.getDefault();
		zeroZone.setRawOffset(0);
		format.setTimeZone(zeroZone);
		return format;
	}

	/**
	 * NUMERICAL is left out of the accepted list on purpose; the constructor handles it
	 * separately.
	 */
	private static final String[] types = { STRING, INTEGER,
		FLOAT, DOUBLE, BOOLEAN,
		DATE, TIME, DATETIME,
		DATEDAYSSINCE0, DATEDAYSSINCE1960, DATEDAYSSINCE1970, DATEDAYSSINCE1980,
		TIMESECONDS, DATETIMESECONDSSINCE0, DATETIMESECONDSSINCE1960, DATETIMESECONDSSINCE1970, DATETIMESECONDSSINCE1980
	};
	/**
	 * Both bases are computed once, in the JVM default zone. toDateOrTime uses only their
	 * difference to move a value counted from the 1582 base onto the 1970 epoch.
	 */
	public static final long BASE_LOCAL_1582 = new GregorianCalendar(1582,GregorianCalendar.OCTOBER,14, 0, 0, 0).getTimeInMillis();
	public static final long BASE_LOCAL_1970 = new GregorianCalendar(1970,GregorianCalendar.JANUARY,1, 0, 0, 0).getTimeInMillis();
	public static final String XML_VAL_MISSING = "__MISSING__";
	private String dataType;

	/**
	 * Matching is exact and case-sensitive. "numerical" is stored as "double". A null or unknown
	 * name leaves dataType null, which triggers IllegalArgumentException.
	 */
	public DataType(String dataType) {
		for (String t : types) {
			if (t.equals(dataType)) {
				this.dataType = dataType;
				break;
			}
		}

		if ("numerical".equals(dataType))
			this.dataType = DataType.DOUBLE;
		if (null == this.dataType)
			throw new IllegalArgumentException("Illegal dataType value.");
	}

	public boolean isString() {
		// Boolean values are treated as strings.
		return dataType.equals(STRING) || dataType.equals(BOOLEAN);
	}

	public boolean isInteger() {
		return dataType.equals(INTEGER);
	}

	public boolean isReal() {
		return dataType.equals(FLOAT) || dataType.equals(DOUBLE) || dataType.equals(NUMERICAL);
	}

	public boolean isDateOrTime() {
		return isDate() || isTime();
	}

	/**
	 * True for "date", "dateTime" and every dateDaysSince and dateTimeSecondsSince variant. A
	 * date-time type therefore answers true to both isDate and isDateTime.
	 */
	public boolean isDate() {
		return !(!dataType.equals(DATE) && !dataType.equals(DATETIME)
				&& !dataType.equals(DATEDAYSSINCE0) && !dataType.equals(DATEDAYSSINCE1960) && !dataType.equals(DATEDAYSSINCE1970) && !dataType.equals(DATEDAYSSINCE1980)
				&& !dataType.equals(DATETIMESECONDSSINCE0) && !dataType.equals(DATETIMESECONDSSINCE1960)
				&& !dataType.equals(DATETIMESECONDSSINCE1970) && !dataType.equals(DATETIMESECONDSSINCE1980));
	}
	public boolean isDateTime() {
		return !(!dataType.equals(DATETIME)
				&& !dataType.equals(DATETIMESECONDSSINCE0) && !dataType.equals(DATETIMESECONDSSINCE1960)
				&& !dataType.equals(DATETIMESECONDSSINCE1970) && !dataType.equals(DATETIMESECONDSSINCE1980));
	}
	public boolean isTime() {
		return !(!dataType.equals(TIME) && !dataType.equals(TIMESECONDS));
	}
	
	/**
	 * Non-numeric input makes Double.parseDouble throw NumberFormatException. The cast to long
	 * drops fractional milliseconds. The dateDaysSince and dateTimeSecondsSince variants for the
	 * 0, 1960 and 1980 bases fall through and are returned as given.
	 */
	public String toDateOrTime(String value){
		if(XML_VAL_MISSING.equals(value))
			return value;
		if(dataType.equals(DATETIMESECONDSSINCE1970)){
			Date d = new Date((long)(Double.parseDouble(value) * 1000));
			return defaultDateTimeFormat.get().format(d);
		}else if(dataType.equals(DATEDAYSSINCE1970)){
			// The value counts days, so 1 becomes 86,400,000 ms, one day after the epoch. It is
			// formatted as yyyy-MM-dd in the zero-offset zone.
			Date d = new Date((long)(Double.parseDouble(value) * 24 * 60 * 60 * 1000));
			return defaultDateFormat.get().format(d);
		}else if(dataType.equals(DATE)){
			// The value counts seconds from the 1582 base. Adding BASE_LOCAL_1582 and subtracting
			// BASE_LOCAL_1970 re-expresses it as epoch milliseconds, so 0 maps to the 1582 base
			// instant.
			Date d = new Date((long)(BASE_LOCAL_1582 + Double.parseDouble(value) * 1000 - BASE_LOCAL_1970));
			return defaultDateFormat.get().format(d);
		}else if(dataType.equals(DATETIME)){
			Date d = new Date((long)(BASE_LOCAL_1582 + Double.parseDouble(value) * 1000 - BASE_LOCAL_1970));
			return defaultDateTimeFormat.get().format(d);
		}else if(dataType.equals(TIME) || dataType.equals(TIMESECONDS)){
			// The value counts seconds into the day, so 3661 becomes 3,661,000 ms and prints as
			// one hour, one minute and one second. Only the HH:mm:ss part is formatted.
			Date d = new Date((long)(Double.parseDouble(value) * 1000));
			return defaultTimeFormat.get().format(d);
		}
		return value;
	}

	@Override
	public String toString() {
		return dataType;
	}
}
